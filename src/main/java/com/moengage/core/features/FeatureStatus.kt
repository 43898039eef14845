/*
 * Holds the SDK-enabled flag and serializes it to JSON under the key isSdkEnabled.
 */
package com.moengage.core.features

import com.moengage.core.internal.logger.Logger
import org.json.JSONObject

data class FeatureStatus(val isSdkEnabled: Boolean) {

    fun toJson(): JSONObject {
        return JSONObject().apply {
            try {
                put("isSdkEnabled", isSdkEnabled)
            } catch (e: Exception) {
                // On failure, the object is returned without the key.
                Logger.error("FeatureStatus toJson() : ", e)
            }

        }
    }
}
