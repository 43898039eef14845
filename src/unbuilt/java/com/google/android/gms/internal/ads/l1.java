/*
 * On zza, casts the argument to o2 and calls k with target's m and the stored index.
 */
package com.google.android.gms.internal.ads;

final class l1 implements D3 {
  private final k2 a;

  private final int b;

  l1(k2 target, int index) {
    this.a = target;
    this.b = index;
  }

  @Override
  public final void zza(Object obj) {
    ((o2) obj).k(a.m, b);
  }
}
