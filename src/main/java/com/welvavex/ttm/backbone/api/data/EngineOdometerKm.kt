package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * Engine Odometer Kilometers Sensor
 *
 * Key: vehicle/ecm/odometer_km
 *
 * Data: Double
 *
 * Accumulated distance travelled by the vehicle in kilometers
 */
data class EngineOdometerKm(
        public override val value: Double,
        override val sentTime: Date
) : PublisherSensorInput<Double>() {

    /**
     * key is declared in the body, not the constructor, so equals, hashCode and copy compare only
     * value and sentTime.
     */
    override val key = Companion.key

    companion object : Backbone.Retriever<EngineOdometerKm>("vehicle/ecm/odometer_km") {
        /**
         * Throws JSONException when "data" is missing or not numeric. A numeric string such as
         * "12.5" is still accepted.
         */
        override fun convert(json: String): EngineOdometerKm {
            val jObj = JSONObject(json)
            return EngineOdometerKm(jObj.getDouble("data"), jObj.getUnixDate("time"))
        }
    }
}
