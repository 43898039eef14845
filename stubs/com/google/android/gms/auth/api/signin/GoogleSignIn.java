// Stand-in for play-services-auth's GoogleSignIn (Google sign-in is done by the Play services app and
// Google's servers, which can't run here). A plain stand-in: asking for permissions signs in as a user
// who accepts them; the account and its granted scopes are kept in the app's SharedPreferences. The
// consent screen is asked for with startActivityForResult, so its result reaches the activity as on a
// device.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String KEY_SCOPES = "grantedScopes";

    private GoogleSignIn() {}

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The signed-in account, or null when nobody has signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        Set<String> uris = prefs(context).getStringSet(KEY_SCOPES, null);
        if (uris == null) return null;
        Set<Scope> scopes = new HashSet<>();
        for (String uri : uris) scopes.add(new Scope(uri));
        return new GoogleSignInAccount(scopes);
    }

    /** The signed-in account, or an account without granted scopes when nobody has signed in. */
    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        GoogleSignInAccount account = getLastSignedInAccount(context);
        return account != null ? account : new GoogleSignInAccount(new HashSet<Scope>());
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return account != null && account.grantedScopes.containsAll(extension.getImpliedScopes());
    }

    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account,
                                          GoogleSignInOptionsExtension extension) {
        Set<String> uris = new HashSet<>();
        for (Scope scope : account.grantedScopes) uris.add(scope.getScopeUri());
        for (Scope scope : extension.getImpliedScopes()) uris.add(scope.getScopeUri());
        prefs(activity).edit().putStringSet(KEY_SCOPES, uris).apply();
        activity.startActivityForResult(new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(activity.getPackageName()), requestCode);
    }
}
