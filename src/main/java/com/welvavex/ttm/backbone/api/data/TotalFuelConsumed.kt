/*
 * Carries a fuel total in liters with its send time, implementing Publisher.Input directly rather
 * than through PublisherSensorInput. Its private keys use the same data and time strings, so its
 * JSON has the same shape.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import java.util.Date
import org.json.JSONObject

/**
 * Total Fuel Consumed sensor
 */
data class TotalFuelConsumed(
    val liters: Double,
    val sentTime: Date
) : Publisher.Input {

    override val key = Companion.key
    companion object : Backbone.Retriever<TotalFuelConsumed>("vehicle/ecm/engine/fuel_l") {

        private const val DATA_KEY = "data"
        private const val MESSAGE_SENT_TIME_KEY = "time"

        override fun convert(json: String): TotalFuelConsumed = JSONObject(json).let { data ->
            TotalFuelConsumed(
                data.getDouble(DATA_KEY),
                data.getUnixDate(MESSAGE_SENT_TIME_KEY)
            )
        }
    }

    override fun asJSON(): String {
        // with returns the value of the last put, which is the same JSONObject, so toString
        // includes both keys.
        return with(JSONObject()) {
            put(DATA_KEY, liters)
            put(MESSAGE_SENT_TIME_KEY, sentTime.unixTime)
        }.toString()
    }
}
