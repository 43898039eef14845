/*
 * Runnable that calls zzt.zzb() first, then calls overlay.zzm.zza with the owner's a field, the
 * stored parcel and true.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.zzt;

final class ll implements Runnable {
  final zzbye b;
  final AdOverlayInfoParcel a;

  @Override
  public final void run() {
    zzt.zzb();
    com.google.android.gms.ads.internal.overlay.zzm.zza(this.b.a, this.a, true);
  }

  ll(zzbye owner, AdOverlayInfoParcel parcel) {
    this.b = owner;
    this.a = parcel;
  }
}
