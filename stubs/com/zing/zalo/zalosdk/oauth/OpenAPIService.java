// Stands in for the Zalo SDK's OpenAPIService (com.zing.zalo.zalosdk, not served here). Sharing hands
// the feed to the Zalo app: where that app is not installed, or takes no share, the share ends in an
// error result (isSuccess false, the error code this stand-in gives for it, and a message).
package com.zing.zalo.zalosdk.oauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

public class OpenAPIService {
    public static final String ZALO_PACKAGE_NAME = "com.zing.zalo";
    public static final int ERROR_ZALO_APP_NOT_AVAILABLE = -1;
    private static final OpenAPIService INSTANCE = new OpenAPIService();

    public static OpenAPIService getInstance() {
        return INSTANCE;
    }

    public void shareMessage(Activity activity, FeedData feed, ZaloPluginCallback callback) {
        Intent share = new Intent(Intent.ACTION_SEND).setPackage(ZALO_PACKAGE_NAME).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, feed.appName)
                .putExtra(Intent.EXTRA_TEXT, feed.msg + "\n" + feed.link);
        try {
            activity.getPackageManager().getPackageInfo(ZALO_PACKAGE_NAME, 0);
            activity.startActivity(share);
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            callback.onResult(false, ERROR_ZALO_APP_NOT_AVAILABLE, "Zalo app is not available", null);
            return;
        }
        callback.onResult(true, 0, null, null);
    }
}
