package im.toss.dream.datastore

import im.toss.dream.util.md5Hex

/**
 * The form a JS key is stored under: its MD5 in lower-case hex.
 */
fun hashKey(key: String): String = md5Hex(key)
