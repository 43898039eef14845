/*
 * Posts each submitted task to a Handler created for the given Looper, so tasks run on that
 * Looper's thread and execute returns without waiting.
 */
package com.google.android.gms.common.util.k;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;

public class a implements Executor {
  private final Handler a;

  public a(@NonNull Looper looper) {
    a = new zzi(looper);
  }

  @Override
  public final void execute(@NonNull Runnable runnable) {
    a.post(runnable);
  }
}
