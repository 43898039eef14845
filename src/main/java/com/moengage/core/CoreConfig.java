/*
 * Holds the SDK's settings as public, mutable fields, each preset to a default. It shares them
 * through one lazily created, process-wide instance. Other code reads and assigns the fields on
 * getInstance() directly, and setInstance lets code in this package swap in a whole configuration.
 * toString prints each sub-config on its own line.
 */
package com.moengage.core;

import com.moengage.core.config.CardConfig;
import com.moengage.core.config.DataSyncConfig;
import com.moengage.core.config.GeofenceConfig;
import com.moengage.core.config.InAppConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.PushConfig;
import com.moengage.core.config.RttConfig;
import com.moengage.core.config.TrackingOptOutConfig;

/**
 * Entire SDK configuration encapsulated in this class.
 */

public class CoreConfig {
    /**
     * Default region used until code assigns another value to this field.
     */
    public DataCenter dataRegion = DataCenter.DATA_CENTER_1;

    /**
     * Stays null until assigned; toString then prints the text "null" for it.
     */
    public String appId = null;

    public CardConfig cardConfig = new CardConfig(-1, -1, "MMM dd, hh:mm a", true);

    public PushConfig pushConfig = new PushConfig();


    /**
     * CoreDispatcher.onAppOpen switches logging on at level 5 here when storage has the log flag
     * set.
     */
    public LogConfig logConfig = new LogConfig();

    public TrackingOptOutConfig trackingOptOutConfig = new TrackingOptOutConfig();

    public RttConfig rttConfig = new RttConfig(true);

    public InAppConfig inAppConfig = new InAppConfig();

    public DataSyncConfig dataSyncConfig = new DataSyncConfig();

    /**
     * CoreDispatcher replaces this with a fresh GeofenceConfig(false, false) when the stored
     * opt-out state asks for data clearing.
     */
    public GeofenceConfig geofenceConfig = new GeofenceConfig(false, false);

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile CoreConfig instance = null;

    /**
     * Creates a new instance of CoreConfig initialised with default configuration.
     */
    CoreConfig() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each building one.
     */
    public static CoreConfig getInstance() {
        if (instance == null) {
            synchronized (CoreConfig.class) {
                if (instance == null) {
                    instance = new CoreConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared instance without taking the lock; passing null makes the next
     * getInstance build fresh defaults.
     */
    static void setInstance(CoreConfig config) {
        instance = config;
    }

    @Override
    public String toString() {
        // The isEncryptionEnabled and integrationPartner entries are fixed values (false and
        // null), not read from any field.
        return new StringBuilder("{" + '\n')
                .append("appId: ").append(appId).append('\n')
                .append("dataRegion: ").append(dataRegion).append(',').append('\n')
                .append("cardConfig: ").append(cardConfig).append(',').append('\n')
                .append("pushConfig: ").append(pushConfig).append(',').append('\n')
                .append("isEncryptionEnabled: ").append(false).append(',').append('\n')
                .append("log: ").append(logConfig).append(',').append('\n')
                .append("trackingOptOut : ").append(trackingOptOutConfig).append('\n')
                .append("rtt: ").append(rttConfig).append('\n')
                .append("inApp :").append(inAppConfig).append("\n")
                .append("dataSync: ").append(dataSyncConfig).append('\n')
                .append("geofence: ").append(geofenceConfig).append('\n')
                .append("integrationPartner: ").append((Object) null).append('\n')
                .append('}').toString();
    }

}
