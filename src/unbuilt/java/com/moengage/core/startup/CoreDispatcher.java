/*
 * Routes app lifecycle, logout, event and push-click work through one process-wide dispatcher,
 * built around the first Context given to getInstance. onAppOpen applies stored opt-out state,
 * refreshes remote config when it is stale, queues the app-open task and starts a periodic flush.
 * onAppClose flushes reports and the event cache, stops that flush and records an exit event. Much
 * of the work is queued on the task manager, and several entry points return early while remote
 * config reports the SDK disabled. Storage, remote config and CoreConfig are looked up through
 * their singletons on each call.
 */
package com.moengage.core.startup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.CoreConfig;
import com.moengage.core.MoEngage;
import com.moengage.core.PropertiesBuilder;
import com.moengage.core.SdkListenerRegistry;
import com.moengage.core.config.GeofenceConfig;
import com.moengage.core.contract.ContextInitializer;
import com.moengage.core.contract.LogoutCompleteListener;
import com.moengage.core.internal.data.reports.BatchingDataTask;
import com.moengage.core.internal.data.reports.ReportsManager;
import com.moengage.core.internal.executor.TaskManager;
import com.moengage.core.internal.lifecycle.AppOpenTask;
import com.moengage.core.internal.lifecycle.LifecycleManager;
import com.moengage.core.internal.logger.Logger2;
import com.moengage.core.internal.model.ComplianceType;
import com.moengage.core.internal.model.DataEvent;
import com.moengage.core.internal.model.EventData;
import com.moengage.core.internal.model.OptOutState;
import com.moengage.core.internal.model.StorableEvent;
import com.moengage.core.internal.push.PushManager;
import com.moengage.core.internal.push.pushamp.PushAmpManager;
import com.moengage.core.internal.remoteconfig.RConfigManager;
import com.moengage.core.internal.remoteconfig.RemoteConfigTask;
import com.moengage.core.internal.rtt.RttManager;
import com.moengage.core.internal.utils.AttributeUtils;
import com.moengage.core.startup.cleanup.DataCleaner;
import com.moengage.core.startup.event.PostReportTask;
import com.moengage.core.startup.event.post.PostEventTask;
import com.moengage.core.startup.event.task.EventCache;
import com.moengage.core.startup.inapp.InAppHandler;
import com.moengage.core.startup.lifecycle.LifecycleTracker;
import com.moengage.core.startup.storage.ConfigStateHolder;
import com.moengage.core.startup.storage.CoreStorage;
import com.moengage.core.startup.storage.StorageMigrator;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * This is an internal class and not meant for public usage.
 * @hide
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreDispatcher {

    /**
     * Set once by the double-checked lock in getInstance; volatile so another thread never sees a
     * half-built dispatcher.
     */
    private static volatile CoreDispatcher instance = null;

    /**
     * One-thread scheduler for periodic sync; schedulePeriodicFlush shuts the previous one down
     * before creating a new one, and onAppClose shuts it down too.
     */
    private ScheduledExecutorService periodicFlushExecutor;

    private Context context;

    /**
     * Created on the first getCache call; handleLogout and onAppClose reach it only through
     * getCache, so neither reads it as null.
     */
    private EventCache cache = null;

    private LifecycleManager lifecycleManager = new LifecycleManager();

    /**
     * A null context is only logged; the field then stays null and is passed on by every later
     * call.
     */
    private CoreDispatcher(Context context) {

        if (context != null) {

            this.context = context;
        } else {

            Logger2.info("Core_MoEDispatcher context is null");
        }
    }

    /**
     * The context argument matters only to the call that creates the instance; later calls return
     * the existing dispatcher and ignore it.
     */
    public static CoreDispatcher getInstance(Context context) {

        if (instance == null) {

            synchronized (CoreDispatcher.class) {

                if (instance == null) {

                    instance = new CoreDispatcher(context);
                }
            }
        }

        return instance;
    }

    /**
     * Cancels any earlier schedule first, so repeated app opens do not stack timers. It schedules
     * only when both the remote flag and local data sync allow it; if either is off, the old
     * executor stays shut down and no new one starts.
     */
    private void schedulePeriodicFlush() {
        try {

            Logger2.info("Core_MoEDispatcher schedulePeriodicFlushIfRequired() : Will try to schedule periodic flush if enabled.");

            if (periodicFlushExecutor != null) {
                periodicFlushExecutor.shutdownNow();
            }

            if (RConfigManager.INSTANCE.getConfig().isPeriodicFlushEnabled() && CoreConfig.getInstance().dataSyncConfig.isDataSyncEnabled()) {

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        Logger2.info("Core_MoEDispatcher schedulePeriodicFlushIfRequired() inside runnable, will sync now");
                        // Runs on the scheduler thread and only queues a batching task, so each
                        // tick returns quickly.
                        batchAndSyncData();
                    }
                };

                // Both intervals are in seconds, as the TimeUnit below shows: a remote 60 with a
                // configured 900 schedules every 900, while a configured 30 keeps the remote 60.
                long scheduleTime = RConfigManager.INSTANCE.getConfig().getPeriodicFlushInterval();

                // the larger of the remote and the configured interval is used
                if (CoreConfig.getInstance().dataSyncConfig.getSyncInterval() > scheduleTime) {

                    scheduleTime = CoreConfig.getInstance().dataSyncConfig.getSyncInterval();
                }

                Logger2.info("Core_MoEDispatcher schedulePeriodicFlushIfRequired() scheduling periodic sync");
                periodicFlushExecutor = Executors.newScheduledThreadPool(1);
                // With a fixed delay, the first sync waits one full interval, and each later one
                // starts that long after the previous run returns.
                periodicFlushExecutor.scheduleWithFixedDelay(runnable, scheduleTime, scheduleTime, TimeUnit.SECONDS);

            }
        } catch (Exception e) {

            Logger2.error("Core_MoEDispatcher schedulePeriodicFlushIfRequired() ", e);
        }
    }

    @WorkerThread
    private void trackLogout(boolean isForceLogout) {
        try {
            // Checks the stored config state rather than remote config, so no logout event is
            // written while storage marks the SDK disabled.
            if (!CoreStorage.getInstance(context, CoreConfig.getInstance()).getConfigState().isSdkEnabled()) {
                Logger2.info("Core_MoEDispatcher trackLogoutEvent() : SDK disabled.");
                return;
            }
            PropertiesBuilder attributes = new PropertiesBuilder();

            if (isForceLogout) {

                // Only a forced logout carries a "type" attribute; a normal logout stores the
                // event without it.
                attributes.addAttribute("type", "forced");
            }

            attributes.send();

            // The event is built from the push builder's output and inserted straight into
            // storage, not passed through the helper's trackEvent used elsewhere in this class.
            EventData eventData = new EventData("MOE_LOGOUT", attributes.getPushBuilder().build());
            StorableEvent event = new StorableEvent(-1L, eventData.name, eventData.payload);
            CoreStorage.getInstance(context, CoreConfig.getInstance()).insertEvent(event);

        } catch (Exception e) {

            Logger2.error("Core_MoEDispatcher trackLogoutEvent(): ", e);
        }
    }

    public EventCache getCache() {

        if (cache == null) {
            cache = new EventCache();
        }
        return cache;
    }

    public LifecycleManager getLifecycleManager() {

        return lifecycleManager;
    }

    /**
     * Records an UPDATE event that pairs the stored previous version with the current version from
     * the config state, for example VERSION_FROM 12 and VERSION_TO 13. It does nothing while
     * remote config is disabled, and exceptions are logged, not thrown.
     */
    @WorkerThread
    public void handleAppUpdate() {
        try {

            if (!RConfigManager.INSTANCE.getConfig().isEnabled()) {
                return;
            }

            int lastAppVersion = CoreStorage.getInstance(context, CoreConfig.getInstance()).getLastAppVersion();
            PropertiesBuilder properties2 = new PropertiesBuilder();
            properties2.addAttribute("VERSION_FROM", lastAppVersion);
            properties2.addAttribute("VERSION_TO", ConfigStateHolder.getInstance().getState(context).getVersion());

            Logger2.info("Core_MoEDispatcher handleAppUpdateEvent() : Logging update event.");
            MoEHelper helper = MoEHelper.getInstance(context);
            helper.trackEvent("UPDATE", properties2);

            // While the SDK is not yet initialized, a batch and sync is queued at once;
            // batchAndSyncData tags it with sync type 1 in that state.
            if (!MoEngage.isSdkInitialized())
                batchAndSyncData();

        } catch (Exception e) {

            Logger2.error("Core_MoEDispatcher handleAppUpdateEvent() : ", e);
        }
    }

    /**
     * Runs the whole logout on the calling worker thread in a fixed order: lifecycle reset, logout
     * event, reports, in-app data, storage, migration, data cleaner, push data, event cache, Rtt
     * handler, push amp, and then listeners.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @WorkerThread
    public void handleLogout(boolean isForceLogout) {

        try {

            Logger2.info("Core_MoEDispatcher handleLogout() : Started logout process");

            if (!RConfigManager.INSTANCE.getConfig().isEnabled()) {

                return;
            }

            LifecycleTracker.getInstance().reset(context);
            // The logout event is inserted before clearStorage and the other clearing calls below
            // run.
            trackLogout(isForceLogout);
            ReportsManager reportsManager = ReportsManager.getInstance();
            reportsManager.clearReports(context);
            reportsManager.sendReports(context, CoreConfig.getInstance().appId, -1);
            InAppHandler.getInstance().clearInAppData(context);
            CoreStorage.getInstance(context, CoreConfig.getInstance()).clearStorage();
            // Migration runs right after storage is cleared and before DataCleaner.clearAllData.
            new StorageMigrator(context).migrate();
            DataCleaner.getInstance(context).clearAllData(context);
            PushManager.getInstance().clearPushData(context);
            getCache().clearCache(context);
            RttManager.INSTANCE.getHandler().clearRtt(context);
            PushAmpManager.getInstance().onLogout(context);

            Logger2.info("Core_MoEDispatcher notifyLogoutCompleteListener() : Notifying listeners");
            // Listeners are notified only after every clearing step has returned. An exception in
            // any earlier step lands in the outer catch and skips them, while one failing listener
            // does not stop the rest.
            for (LogoutCompleteListener listener : SdkListenerRegistry.getOrCreate().getLogoutListeners()) {
                try {

                    listener.onLogoutComplete();

                } catch (Exception e) {

                    Logger2.error("Core_MoEDispatcher notifyLogoutCompleteListener() : ", e);
                }
            }

            Logger2.info("Core_MoEDispatcher handleLogout() : Logout process complete.");

        } catch (Exception e) {

            Logger2.error("Core_MoEDispatcher handleLogout() : ", e);
        }
    }

    /**
     * Does no clearing itself. It packs the force flag into a Bundle under IS_FORCE_LOGOUT,
     * submits an ErrorInfo task tagged "LOGOUT" to the task manager and returns; failures while
     * building or submitting are only logged.
     */
    public void logoutUser(boolean isForceLogout) {
        try {

            Bundle logoutBundle = new Bundle();
            logoutBundle.putBoolean("IS_FORCE_LOGOUT", isForceLogout);

            TaskManager.getOrCreateInstance().submitTask(new ErrorInfo(context, "LOGOUT", logoutBundle));

        }catch (Exception e) {
            Logger2.error("Core_MoEDispatcher logoutUser() ", e);
        }
    }

    /**
     * Handles the app going to background and notifies registered listeners.
     */
    public void onAppClose() {

        if (!RConfigManager.INSTANCE.getConfig().isEnabled()) {
            return;
        }
        Logger2.info("Core_MoEDispatcher onAppClose(): Application going to background.");
        // Reports are flushed before the listeners and the event cache, and the exit event is
        // tracked only after the periodic flush is stopped.
        ReportsManager.getInstance().flushReports(context);
        // Each listener's initialize receives the stored context; a throwing listener is logged
        // and the loop moves on to the next.
        for (ContextInitializer listener : SdkListenerRegistry.getOrCreate().getListeners()) {
            try {

                listener.initialize(context);

            } catch (Exception e) {

                Logger2.error("Core_MoEDispatcher notifyOnAppBackground() : ", e);
            }
        }
        getCache().flushCache(context);

        try {

            // Any scheduled periodic flush is shut down, whatever the current flags.
            // shutdownNow also interrupts a sync that is already running.
            if (periodicFlushExecutor != null) {
                Logger2.info("Core_MoEDispatcher shutDownPeriodicFlush() shutting down periodic flush");
                periodicFlushExecutor.shutdownNow();
            }
        } catch (Exception e) {

            Logger2.error("Core_MoEDispatcher shutDownPeriodicFlush() ", e);
        }

        // The steps from here on are not wrapped in a try, so an exception from the exit event,
        // session clearing, in-app handling or session update reaches the caller.
        MoEHelper helper = MoEHelper.getInstance(context);
        helper.trackEvent("MOE_APP_EXIT", new PropertiesBuilder());
        DataCleaner.getInstance(context).clearSessionData(context);
        InAppHandler.getInstance().onAppBackground(context);
        // Writes to storage whatever session state ConfigStateHolder currently holds.
        CoreStorage.getInstance(context, CoreConfig.getInstance()).updateSessionState(ConfigStateHolder.getInstance().getCurrentState());
    }

    /**
     * Notifies listeners on app open. <br/>
     * In case of exception logs error, if any.
     */
    public void onAppOpen() {

        try {

            // Opt-out handling runs before the SDK-enabled check, so a disabled SDK still gets its
            // compliance clearing on every app open.
            updateFeatureConfigForOptOut();

            if (!CoreStorage.getInstance(context, CoreConfig.getInstance()).getConfigState().isSdkEnabled()) {

                Logger2.info("Core_MoEDispatcher onAppOpen() : SDK disabled");
                return;
            }

            // The stored SDK flag gates the remote-config refresh, and the remote flag checked
            // next gates everything after it.
            syncRemoteConfigIfNeeded();

            if (!RConfigManager.INSTANCE.getConfig().isEnabled()) {
                return;
            }

            Logger2.info("Core_MoEDispatcher onAppOpen(): Application coming to foreground.");
            // App-open work is queued rather than run here, while the periodic flush is scheduled
            // right after on this thread.
            TaskManager.getOrCreateInstance().submitTask(new AppOpenTask(context));
            schedulePeriodicFlush();

            // A stored log flag turns logging on at level 5 for this process, overriding the
            // logConfig defaults.
            if (CoreStorage.getInstance(context, CoreConfig.getInstance()).isLogEnabled()) {

                CoreConfig.getInstance().logConfig.enabled = true;
                CoreConfig.getInstance().logConfig.logLevel = 5;
            }

            // When PushManager reports neither push nor push amp enabled, "FCM" is stored as the
            // push service.
            if (!PushManager.getInstance().isPushEnabled() && !PushManager.getInstance().isPushAmpEnabled()) {
                CoreStorage.getInstance(context, CoreConfig.getInstance()).setPushService("FCM");
            }
        } catch (Exception e) {

            Logger2.error("Core_MoEDispatcher onAppOpen() ", e);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void batchAndSyncData() {
        Logger2.info("Core_DataSyncManager batchAndSyncData() : Will batch and sync data");
        // syncType is 1 while the SDK is not initialized and -1 otherwise; the task is only
        // queued, so this method returns before any data is sent.
        int syncType = !MoEngage.isSdkInitialized() ? 1 : -1;
        Logger2.info("Core_DataSyncManager queueBatchingDataTask() : Will queue batching data task.");
        TaskManager.getOrCreateInstance().submitTask(new BatchingDataTask(context, true, null, syncType));
    }

    /**
     * Dropped silently while remote config is disabled; otherwise queued as a PostEventTask.
     */
    public void postEvent(DataEvent dataEvent) {

        if (!RConfigManager.INSTANCE.getConfig().isEnabled()) {

            return;
        }

        TaskManager.getOrCreateInstance().submitTask(new PostEventTask(context, dataEvent));
    }

    /**
     * Unlike postEvent, this queues the task without checking remote config.
     */
    public void postReport(DataEvent dataEvent) {

        TaskManager.getOrCreateInstance().submitTask(new PostReportTask(context, dataEvent));
    }

    /**
     * Processes payload received via Push Notification Click to show a dialog box
     *
     * @param context MoEHelper instance's Activity Reference
     */
    public void showDialogAfterPushClick(Activity context) {

        try {

            // The Activity parameter shadows the context field, so the intent and the dialogs
            // belong to the Activity passed in.
            Intent intent = context.getIntent();
            if (intent == null)
                return;

            Bundle extras = intent.getExtras();

            if (extras != null && extras.containsKey("gcm_show_dialog")) {

                // Because the flag is removed, a later call on the same intent finds no
                // gcm_show_dialog and shows nothing.
                intent.removeExtra("gcm_show_dialog"); // delete it so it doesn't propagate

                // A coupon code selects the coupon dialog, with the alert text as its message;
                // without one, only the alert dialog is shown. Either way, the keys used are
                // removed from the intent afterwards.
                if (extras.containsKey("gcm_coupon_code")) {

                    String message = extras.getString("gcm_alert");
                    String coupon = extras.getString("gcm_coupon_code");
                    AttributeUtils.showCouponDialog(message, coupon, context);
                    intent.removeExtra("gcm_alert");
                    intent.removeExtra("gcm_coupon_code");
                } else {

                    String alert = extras.getString("gcm_alert");
                    AttributeUtils.showAlertDialog(alert, context);
                    intent.removeExtra("gcm_alert");
                }
            }
        } catch (Exception e) {

            Logger2.error("Core_MoEDispatcher showDialogAfterPushClick : ", e);
        }
    }

    public void showInAppFromPush(Bundle pushPayload) {
        try {
            // Passes the payload to the in-app handler with the stored context; failures are
            // logged and not rethrown.
            InAppHandler.getInstance().showInAppFromPush(context, pushPayload);
        } catch (Exception e) {

            Logger2.error("Core_MoEDispatcher showInAppFromPush() : ", e);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void syncRemoteConfigIfNeeded() {

        // The stored time is compared with the wall clock in milliseconds. A last sync at
        // 1,000,000 with now at 4,700,000 gives 4,600,000 < 4,700,000, so a refresh runs. This is
        // the same test TimeCheck.isExpired(last, 3600000, now) performs.
        long lastSyncTime = CoreStorage.getInstance(context, CoreConfig.getInstance()).getLastConfigSyncTime();

        //if last sync happen before an hour ago, sync now.
        if (lastSyncTime + 3600000L < System.currentTimeMillis()) {

            // Uses executeTask, whereas the other calls in this class use submitTask.
            TaskManager.getOrCreateInstance().executeTask(new RemoteConfigTask(context));
        }
    }

    void updateFeatureConfigForOptOut() {

        // Three independent checks on stored state, applied in order. A clear-data flag resets the
        // event, attribute and device opt-outs and the geofence config. A push opt-out clears the
        // stored push token. A disabled SDK triggers ComplianceHelper clearing with type OTHER.
        OptOutState optOutState = CoreStorage.getInstance(context, CoreConfig.getInstance()).getOptOutState();

        if (optOutState.clearData) {

            CoreConfig.getInstance().trackingOptOutConfig.setEventsOptedOut(false);
            CoreConfig.getInstance().trackingOptOutConfig.setAttributesOptedOut(false);
            // A new object is assigned, so code still holding the old geofenceConfig reference
            // does not see this reset.
            CoreConfig.getInstance().geofenceConfig = new GeofenceConfig(false, false);
            CoreConfig.getInstance().trackingOptOutConfig.setDeviceOptedOut(false);
        }

        if (optOutState.pushOptedOut) {

            Logger2.info("Core_MoEDispatcher updateFeatureConfigForOptOutIfRequired() : Push opted out clearing Push Token.");
            CoreStorage.getInstance(context, CoreConfig.getInstance()).clearPushToken();
        }

        if (!CoreStorage.getInstance(context, CoreConfig.getInstance()).getConfigState().isSdkEnabled()) {

            Logger2.info("Core_MoEDispatcher updateFeatureConfigForOptOutIfRequired() : Sdk disabled clearing data if any.");
            new ComplianceHelper().clearData(context, ComplianceType.OTHER);
        }
    }
}
