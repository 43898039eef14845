package im.toss.uikit.extensions

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * Create a request with nullable image url. A null, empty or blank url is loaded as null.
 *
 * @param url It could be null or empty string.
 */
fun Picasso.loadSafely(url: String?): RequestCreator {
    // Whitespace-only urls such as "  " also become null; isNullOrBlank alone already covers the
    // null and empty cases.
    val imageUrl = if (url.isNullOrEmpty() || url.isNullOrBlank()) null else url
    return load(imageUrl)
}
