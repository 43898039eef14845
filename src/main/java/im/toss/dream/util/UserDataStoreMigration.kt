/*
 * Supplies a single migration that copies keys from the SharedPreferences file of the same name on
 * the DataStore's first read.
 */
package im.toss.dream.util

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.common.util.AppHelpers

internal object UserDataStoreMigration : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        val migration = SharedPreferencesMigration(
            context = context,
            sharedPreferencesName = AppHelpers.storeName("user")
        )
        return listOf(migration)
    }
}
