/*
 * Declares one preferences DataStore per process, named by AppHelpers.storeName("user"), with
 * migrations from UserDataStoreMigration.
 */
package im.toss.dream.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.common.util.AppHelpers

val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(
    name = AppHelpers.storeName("user"),
    produceMigrations = UserDataStoreMigration
)
