// Stand-in for play-services-auth's GoogleSignInOptionsExtension (Google sign-in is done by the Play
// services app, which can't run here): the scopes an extension such as FitnessOptions asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public interface GoogleSignInOptionsExtension {
    List<Scope> getImpliedScopes();
}
