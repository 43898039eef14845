package com.moengage.core

import android.location.Location
import androidx.annotation.RestrictTo
import com.moe.pushlibrary.models.GeoLocation
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class c_2 {
    private val a_4 = com.moe.pushlibrary.b_2()
    private val b_4 = "Core_Properties"

    /**
     * Use this method to add attribute. Attribute can be of type String,
     * Integer, Long, Double, Float, Boolean, Date, GeoLocation, JSONArray,
     * JSONObject and Location.
     *
     * @param attributeName  unique identifier for the attribute
     * @param attributeValue value associated with the key
     */
    fun a(attributeName: String, attributeValue: Any?): c_2 {
        // A null value is dropped without logging, and the builder is still returned for chaining.
        if (attributeValue == null) {
            return this
        }
        // Values of any type outside this list are ignored without logging.
        if ((attributeValue is String || attributeValue is Int || attributeValue is Long || attributeValue is Double || attributeValue is Float || attributeValue is Boolean || attributeValue is Date || attributeValue is GeoLocation || attributeValue is JSONArray || attributeValue is JSONObject || attributeValue is Location)) {
            try {
                // The attribute is added only when q reports false for the name.
                if (!com.moengage.core.internal.utils.c_2.q(attributeName)) {
                    // GeoLocation, Date and Location each get their own call; every other accepted
                    // type goes through i.
                    when (attributeValue) {
                        is GeoLocation -> {
                            a_4.h(attributeName, attributeValue)
                        }
                        is Date -> {
                            a_4.d(attributeName, attributeValue)
                        }
                        is Location -> {
                            a_4.g(attributeName, attributeValue)
                        }
                        else -> {
                            a_4.i(attributeName, attributeValue)
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are logged and swallowed, so the caller can keep chaining.
                com.moengage.core.internal.logger.f_2.d("$b_4 addAttributeInternal() : ", e)
            }
        }
        return this
    }

    /**
     * Use this method to add long attribute.
     * Calling this add Long attribute with type.
     *
     * @param attributeName  unique identifier for the attribute
     * @param attributeValue value associated with the key
     */
    fun b(attributeName: String, attributeValue: Long): c_2 {
        // Unlike a, this skips the type and name checks and always passes the value on.
        a_4.e(attributeName, attributeValue)
        return this
    }

    /**
     * Use this method to add string attribute.
     * Calling this add String attribute with type.
     *
     * @param attributeName  unique identifier for the attribute
     * @param attributeValue value associated with the key
     */
    fun c(attributeName: String, attributeValue: String): c_2 {
        a_4.f(attributeName, attributeValue)
        return this
    }

    /**
     * Exposes the underlying collector itself, so changes to it affect this builder.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun d(): com.moe.pushlibrary.b_2 = a_4

    fun e(): c_2 {
        a_4.j()
        return this
    }
}
