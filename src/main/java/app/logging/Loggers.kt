package app.logging

import android.util.Log

/**
 * Named loggers writing to Logcat under their name (the scrambled `g.c.c_2.d(name)` / `g.c.b_2`
 * of some callers are these).
 */
object Loggers {
    @JvmStatic
    fun named(name: String): Logger = Logger(name)
}

class Logger(private val name: String) {
    fun debug(message: String) {
        Log.d(name, message)
    }

    fun info(message: String) {
        Log.i(name, message)
    }

    fun log(message: String, throwable: Throwable?) {
        Log.e(name, message, throwable)
    }
}
