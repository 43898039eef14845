package com.google.android.gms.common.util.k;

import android.os.Process;

/**
 * Keeps a pooled task from running at whatever priority the spawning thread had.
 */
final class c_2 implements Runnable {
  private final Runnable a;

  c_2(Runnable delegate) {
    this.a = delegate;
  }

  @Override
  public final void run() {
    // Reset to the default priority before running the wrapped task.
    Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
    a.run();
  }
}
