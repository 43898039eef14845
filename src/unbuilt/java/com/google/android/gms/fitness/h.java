/*
 * Options value wrapping an optional GoogleSignInAccount, returned by l(). Equality compares the
 * stored accounts through k.a.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class h implements com.google.android.gms.common.api.a.d_2.b_2 {
  @Nullable
  private final GoogleSignInAccount a;

  public h(Context context, GoogleSignInAccount account) {
    // The account is stored as null only when its x() equals "<<default account>>" and the device
    // has the "cn.google" feature; a null account throws NullPointerException here.
    if ("<<default account>>".equals(account.x())
        && context.getPackageManager().hasSystemFeature("cn.google")) {
      this.a = null;
    } else {
      this.a = account;
    }
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    return obj == this || (obj instanceof h) && com.google.android.gms.common.internal.k.a(
        ((h) obj).a, a);
  }

  @Override
  public final int hashCode() {
    // A null account hashes to 0.
    if (a != null) {
      return a.hashCode();
    } else {
      return 0;
    }
  }

  @Override
  @Nullable
  public final GoogleSignInAccount l() {
    return a;
  }
}
