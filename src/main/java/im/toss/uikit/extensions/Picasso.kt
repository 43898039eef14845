package im.toss.uikit.extensions

/** The kit's name for Picasso: the library class itself. */
typealias Picasso = com.squareup.picasso.Picasso
