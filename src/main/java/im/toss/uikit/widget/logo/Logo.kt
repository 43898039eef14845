/*
 * Holds one logo source, a URL or a drawable resource id, plus an optional Picasso transformation;
 * id joins the two, so Logo(5) gives "null_5".
 */
package im.toss.uikit.widget.logo

import com.squareup.picasso.Transformation

class Logo {
    val url: String?
    val resId: Int?

    constructor(url: String) {
        this.url = url
        resId = null
    }

    constructor(resId: Int) {
        url = null
        this.resId = resId
    }

    val id: String get() = "${url}_${resId}"

    var transformation: Transformation? = null
}
