/*
 * Lets a logo view be driven by plain resource ids or URLs. The default methods wrap each one in a
 * Logo and pass the list to play. When allowSingleLogo is false, they throw
 * IllegalArgumentException for fewer than two entries.
 */
package im.toss.uikit.widget.logo

interface LogoAnimatable {

    fun allowSingleLogo(): Boolean

    fun play(logos: List<Logo>)

    fun playWithResources(resIds: List<Int>) {
        val allowSingle = allowSingleLogo()
        if (!allowSingle && resIds.size < 2) throw IllegalArgumentException()
        val logos = ArrayList<Logo>(resIds.size)
        resIds.forEach { resId ->
            logos.add(Logo(resId))
        }
        play(logos)
    }

    fun playWithUrls(imageUrls: List<String>) {
        val allowSingle = allowSingleLogo()
        if (!allowSingle && imageUrls.size < 2) throw IllegalArgumentException()
        val logos = ArrayList<Logo>(imageUrls.size)
        imageUrls.forEach { url ->
            logos.add(Logo(url))
        }
        play(logos)
    }
}
