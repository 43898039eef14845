/*
 * Checks that HashedKeyFlow, given a preferences flow and a key, emits the string stored under the
 * key's hashed form. Here that is the entry the inline comment labels as the MD5 of "token". It
 * ignores an entry under the plain key and emits null when no hashed entry exists.
 */
package im.toss.dream.datastore

import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HashKeyTest {
    @Test
    fun readsTheEntryUnderTheKeysMd5HexOnlyAndNullWhenAbsent() = runBlocking {
        val prefs = preferencesOf(
            stringPreferencesKey("94a08da1fecbb6e8b46990538c7b50b2") to "hashed", // MD5("token")
            stringPreferencesKey("token") to "plain",
        )
        // "plain", stored under the literal "token", must not be returned.
        assertEquals("hashed", HashedKeyFlow(flowOf(prefs), "token").first())
        assertNull(HashedKeyFlow(flowOf(prefs), "other").first())
    }
}
