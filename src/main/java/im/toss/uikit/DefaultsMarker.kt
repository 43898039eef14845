package im.toss.uikit

/** Marks the constructor that fills in defaults from a bit mask (Java callers of default arguments). */
class DefaultsMarker private constructor()
