// Stands in for the Zalo SDK's FeedData (com.zing.zalo.zalosdk, not served here): what a share sends.
package com.zing.zalo.zalosdk.oauth;

public class FeedData {
    public String appName;
    public String link;
    public String msg;
}
