/*
 * Forwards zze, with its URL, to onUnconfirmedClickReceived and zzf to onUnconfirmedClickCancelled
 * on the wrapped UnconfirmedClickListener.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class Il extends zg {
  private final NativeAd.UnconfirmedClickListener a;

  public Il(NativeAd.UnconfirmedClickListener listener) {
    this.a = listener;
  }

  @Override
  public final void zze(String url) {
    a.onUnconfirmedClickReceived(url);
  }

  @Override
  public final void zzf() {
    a.onUnconfirmedClickCancelled();
  }
}
