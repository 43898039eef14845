/*
 * Creates threads whose work is wrapped in c_2, which resets the thread priority to the default
 * before the task runs; each thread comes from the platform default factory.
 */
package com.google.android.gms.common.util.k;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class b_2 implements ThreadFactory {
  private final String a;

  private final ThreadFactory b = Executors.defaultThreadFactory();

  public b_2(@NonNull String name) {
    Preconditions.checkNotNull(name, "Name must not be null");
    this.a = name;
  }

  @NonNull
  @Override
  public final Thread newThread(@NonNull Runnable runnable) {
    Thread thread = b.newThread(new c_2(runnable));
    // Every thread from this factory gets the same fixed name; no counter or suffix is added.
    thread.setName(a);
    return thread;
  }
}
