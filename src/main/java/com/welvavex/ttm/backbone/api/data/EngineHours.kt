/*
 * Parses engine hours as a Double from the "data" field, with its send time from "time", both read
 * from the VEHICLE_ECM_ENGINE_HOURS payload.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

data class EngineHours(
        override val value: Double,
        override val sentTime: Date
) : PublisherSensorInput<Double>() {
    companion object : Backbone.Retriever<EngineHours>(VEHICLE_ECM_ENGINE_HOURS) {
        override fun convert(json: String): EngineHours {
            // Constructing JSONObject throws JSONException for text that is not a JSON object, so
            // a malformed payload fails here before any field is read.
            val dataJSON = JSONObject(json)
            return EngineHours(
                    dataJSON.getDouble("data"),
                    dataJSON.getUnixDate("time"))
        }
    }

    override val key = EngineHours.key
}
