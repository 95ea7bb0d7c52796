package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * OBC Cellular Data Connectivity Sensor
 *
 * Key: vehicle/obc/network/cellular/data_connection
 *
 * Data: True | False
 *
 * True indicates that the OBC has a cellular data connection.
 * False indicates that the OBC does not have a cellular data connection.
 */
data class ObcCellDataConnection(
        public override val value: Boolean,
        override val sentTime: Date
) : PublisherSensorInput<Boolean>() {

    override val key = Companion.key

    companion object : Backbone.Retriever<ObcCellDataConnection>("vehicle/obc/network/cellular/data_connection") {
        /**
         * "data" must be a boolean or the string "true" or "false" in any case, otherwise
         * JSONException. sentTime is read from the top-level "time".
         */
        override fun convert(json: String): ObcCellDataConnection {
            val jObj = JSONObject(json)
            return ObcCellDataConnection(jObj.getBoolean("data"), jObj.getUnixDate("time"))
        }
    }
}
