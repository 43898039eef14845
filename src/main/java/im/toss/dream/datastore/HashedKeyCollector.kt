/*
 * Turns each Preferences snapshot into the string stored under hashKey(key), or null when absent,
 * and forwards it to the wrapped collector.
 */
package im.toss.dream.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class HashedKeyCollector(
    private val collector: FlowCollector<String?>,
    private val key: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[stringPreferencesKey(hashKey(key))])
    }
}
