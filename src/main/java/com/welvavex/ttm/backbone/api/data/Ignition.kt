package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * Ignition Sensor
 *
 * Key: vehicle/ecm/ignition
 *
 * Data: Boolean
 *
 * Value of true indicates that ignition is on
 * Value of false indicates that ignition is off
 */
data class Ignition(
        public override val value: Boolean,
        override val sentTime: Date
) : PublisherSensorInput<Boolean>() {

    override val key = Companion.key

    companion object : Backbone.Retriever<Ignition>("vehicle/ecm/ignition") {
        /**
         * A missing "data", or a value that is neither a boolean nor "true" or "false" in any
         * case, throws JSONException.
         */
        override fun convert(json: String): Ignition {
            val jObj = JSONObject(json)
            return Ignition(jObj.getBoolean("data"), jObj.getUnixDate("time"))
        }
    }
}
