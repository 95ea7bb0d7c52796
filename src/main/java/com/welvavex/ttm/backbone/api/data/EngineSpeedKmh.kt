package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * Engine Speed Kilometers per Hour Sensor
 *
 * Key: vehicle/ecm/speed_kmh
 *
 * Data: Double
 *
 * Speed in Kilometers per Hour
 */
data class EngineSpeedKmh(
        public override val value: Double,
        override val sentTime: Date
) : PublisherSensorInput<Double>() {

    /**
     * key is a body property, so equals, hashCode and copy look only at value and sentTime.
     */
    override val key = Companion.key

    companion object : Backbone.Retriever<EngineSpeedKmh>("vehicle/ecm/speed_kmh") {
        override fun convert(json: String): EngineSpeedKmh {
            val jObj = JSONObject(json)
            return EngineSpeedKmh(jObj.getDouble("data"), jObj.getUnixDate("time"))
        }
    }
}
