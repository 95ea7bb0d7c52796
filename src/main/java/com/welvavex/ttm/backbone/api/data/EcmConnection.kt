/*
 * Parses the ECM connection state from JSON with a boolean "data" field and a "time" field, which
 * getUnixDate turns into the sentTime of a PublisherSensorInput.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

data class EcmConnection(
        override val value: Boolean,
        override val sentTime: Date
) : PublisherSensorInput<Boolean>() {
    companion object : Backbone.Retriever<EcmConnection>(VEHICLE_ECM_CONNECTION) {
        override fun convert(json: String): EcmConnection {
            val dataJSON = JSONObject(json)
            return EcmConnection(
                    dataJSON.getBoolean("data"),
                    dataJSON.getUnixDate("time"))
        }
    }

    override val key = EcmConnection.key
}
