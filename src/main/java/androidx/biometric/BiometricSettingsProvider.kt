/*
 * Decides once per process whether fingerprint should be forced, stores that choice in private
 * SharedPreferences and exposes it through the companion object. The provider serves no data:
 * every query, insert, update, delete and getType call throws UnsupportedOperationException. Its
 * work happens in onCreate, which runs when the provider is created. onCreate reads the stored
 * flag, or seeds it on first run, into DeviceConfig.shouldForceFingerprint. setForceFingerprint
 * later changes the same field and the same preference, so the two stay in step.
 */
package androidx.biometric

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.util.Log

/**
 * BiometricSettingsProvider
 *
 * @constructor Create empty Biometric settings provider
 */
class BiometricSettingsProvider : ContentProvider() {
    /**
     * Delete
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    /**
     * Get type
     */
    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException()
    }

    /**
     * Insert
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    /**
     * On create
     *
     */
    override fun onCreate(): Boolean {

        // If context is null, onCreate returns true without touching DeviceConfig, so
        // shouldForceFingerprint keeps whatever value it already holds.
        val context = context ?: return true

        val sharedPreferences =
                context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        // Whether the key is present, not its value, decides if the first-run default was already
        // written. A stored false still counts as present.
        val containsForceFingerprintKey =
                sharedPreferences.contains(KEY_FORCE_FINGERPRINT)

        // On first run, force fingerprint only below Android Q and not on Pixel 4 models.
        DeviceConfig.shouldForceFingerprint =
                if (!containsForceFingerprintKey) {
                    // Example: a device on API 28 whose model lacks the substring gets true. Any
                    // device on API 29 or above gets false.
                    val shouldForceFingerprint =
                            !(Build.MODEL.contains("Pixel 4") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    // apply() writes asynchronously; the in-memory flag takes the computed value
                    // at once through the expression result below.
                    sharedPreferences.edit()
                            .putBoolean(KEY_FORCE_FINGERPRINT, shouldForceFingerprint)
                            .apply()
                    shouldForceFingerprint
                } else {
                    // The default of true applies only if the key is missing at read time, after
                    // contains reported it present.
                    sharedPreferences.getBoolean(KEY_FORCE_FINGERPRINT, true)
                }

        Log.i(SHARED_PREFERENCE_NAME, "forceFingerprint:${DeviceConfig.shouldForceFingerprint}")

        // Returning true reports successful creation even when context was null.
        return true
    }

    /**
     * Query
     */
    override fun query(
            uri: Uri,
            projection: Array<out String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?,
    ): Cursor? {
        throw UnsupportedOperationException()
    }

    /**
     * Update
     */
    override fun update(
            uri: Uri,
            values: ContentValues?,
            selection: String?,
            selectionArgs: Array<out String>?,
    ): Int {
        throw UnsupportedOperationException()
    }

    companion object {
        /**
         * Is force fingerprint
         *
         */
        val isForceFingerprint get() = DeviceConfig.shouldForceFingerprint

        /**
         * Is on screen fingerprint device
         */
        fun isOnScreenFingerprintDevice(context: Context): Boolean =
                DeviceConfig.shouldHideFingerprintDialog(context, Build.MODEL)

        /**
         * Sets the in-memory flag first, so isForceFingerprint reflects the change immediately. It
         * then persists the flag, so the next onCreate reads it instead of recomputing the
         * first-run default.
         */
        fun setForceFingerprint(context: Context, shouldForceFingerprint: Boolean) {
            DeviceConfig.shouldForceFingerprint = shouldForceFingerprint

            context
                    .getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(KEY_FORCE_FINGERPRINT, shouldForceFingerprint)
                    .apply()
        }

        const val KEY_FORCE_FINGERPRINT = "forceFingerprint"

        const val SHARED_PREFERENCE_NAME = "BiometricSettings"
    }
}
