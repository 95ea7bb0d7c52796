/*
 * Parses the instantaneous fuel economy in km per litre from the "data" field, with its send time
 * from "time", and reuses the retriever's key when publishing.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

data class EcmFuelEconomyInstantaneousKmL(
        override val value: Double,
        override val sentTime: Date
) : PublisherSensorInput<Double>() {
    companion object : Backbone.Retriever<EcmFuelEconomyInstantaneousKmL>(VEHICLE_ECM_FUEL_ECONOMY_INSTANTANEOUS_KML) {
        override fun convert(json: String): EcmFuelEconomyInstantaneousKmL {
            val dataJSON = JSONObject(json)
            return EcmFuelEconomyInstantaneousKmL(
                    dataJSON.getDouble("data"),
                    dataJSON.getUnixDate("time"))
        }
    }

    override val key = EcmFuelEconomyInstantaneousKmL.key
}
