// Stands in for the Zalo SDK's share callback (com.zing.zalo.zalosdk, not served here).
package com.zing.zalo.zalosdk.oauth;

public interface ZaloPluginCallback {
    void onResult(boolean isSuccess, int sendAction, String message, String resultData);
}
