package im.toss.uikit.extensions

private fun Throwable.getSafeStackTrace(maxFrames: Int): String =
    StringBuilder().apply {
        append(toString()).append(System.getProperty("line.separator"))
        for ((index, line) in stackTrace.withIndex()) {
            // The check runs before the frame is appended, so at most maxFrames frames are written
            // and "..." is added only when frames are left.
            if (index >= maxFrames) {
                append("...")
                break
            }
            append(line).append(System.getProperty("line.separator"))
        }
    }.toString()


fun Throwable.simpleStackTrace(maxFrames: Int = 100): String {
    return getSafeStackTrace(maxFrames)
}
