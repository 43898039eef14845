package im.toss.extensions
