/*
 * Reports expiry once lastCalculatedTime plus validityTime falls strictly before currentTime.
 */
package com.moengage.core.startup;

public class TimeCheck {

    public boolean isExpired(long lastCalculatedTime, long validityTime, long currentTime) {
        return lastCalculatedTime + validityTime < currentTime;
    }
}
