/*
 * Views a Preferences flow as one key's values: collecting it collects upstream through a
 * HashedKeyCollector, emitting that key's string or null per snapshot.
 */
package im.toss.dream.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HashedKeyFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            HashedKeyCollector(
                collector = collector,
                key = key,
            )
        )
    }
}
