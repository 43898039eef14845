package im.toss.uikit.extensions

private fun Throwable.getSafeStackTrace(maxFrames: Int): String =
    StringBuilder().apply {
        append(toString()).append(System.getProperty("line.separator"))
        for ((index, line) in stackTrace.withIndex()) {
            append(line).append(System.getProperty("line.separator"))
            // The check runs after the frame is appended, so maxFrames = 2 writes frames 0 to 3
            // and then "...", even when no frames are left.
            if (index > maxFrames) {
                append("...")
                break
            }
        }
    }.toString()


fun Throwable.simpleStackTrace(maxFrames: Int = 100): String {
    return getSafeStackTrace(maxFrames)
}
