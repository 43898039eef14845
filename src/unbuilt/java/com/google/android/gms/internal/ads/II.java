/*
 * Holds an L9 and passes it to q of each fa it is applied to.
 */
package com.google.android.gms.internal.ads;

final class II implements s9 {
  private final L9 a;

  @Override
  public final void a(fa target) {
    target.q(a);
  }

  II(L9 delegate) {
    this.a = delegate;
  }
}
