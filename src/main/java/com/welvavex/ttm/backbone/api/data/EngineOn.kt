package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * Engine On Sensor
 *
 * Key: vehicle/ecm/engine/on
 *
 * Data: Boolean
 *
 * Value of true indicates that the engine is on
 * Value of false indicates the engine is off
 */
data class EngineOn(
        public override val value: Boolean,
        override val sentTime: Date
) : PublisherSensorInput<Boolean>() {

    override val key = Companion.key

    companion object : Backbone.Retriever<EngineOn>("vehicle/ecm/engine/on") {
        /**
         * getBoolean accepts a JSON boolean or the strings "true" and "false" in any case.
         * Anything else, or a missing "data", throws JSONException.
         */
        override fun convert(json: String): EngineOn {
            val jObj = JSONObject(json)
            return EngineOn(jObj.getBoolean("data"), jObj.getUnixDate("time"))
        }
    }
}
