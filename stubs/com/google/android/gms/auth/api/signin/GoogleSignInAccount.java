// Stand-in for play-services-auth's GoogleSignInAccount (Google sign-in is done by the Play services
// app, which can't run here): the signed-in user and the scopes granted to the app.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class GoogleSignInAccount {
    final Set<Scope> grantedScopes;

    GoogleSignInAccount(Set<Scope> grantedScopes) {
        this.grantedScopes = grantedScopes;
    }
}
