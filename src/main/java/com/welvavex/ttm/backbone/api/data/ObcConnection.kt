/*
 * Models a connection flag with its send time and interval; the companion's convert parses the
 * keys data, time and interval, and asJSON writes the same keys back.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import java.util.Date
import org.json.JSONObject

data class ObcConnection(
    val value: Boolean,
    val sentTime: Date,
    val intervalInSeconds: Int
) : Publisher.Input {

    override val key = Companion.key
    companion object : Backbone.Retriever<ObcConnection>("vehicle/obc/connection") {

        const val DATA_KEY = "data"
        const val MESSAGE_SENT_TIME_KEY = "time"
        const val INTERVAL_SENT_KEY = "interval"

        /**
         * A missing key or a wrong type makes the org.json getters throw JSONException; no
         * defaults are used.
         */
        override fun convert(json: String) = with(JSONObject(json)) {
            ObcConnection(
                getBoolean(DATA_KEY),
                getUnixDate(MESSAGE_SENT_TIME_KEY),
                getInt(INTERVAL_SENT_KEY)
            )
        }
    }

    /**
     * sentTime drops its milliseconds here, so 1500 ms is written as 1 and read back as 1000 ms.
     */
    override fun asJSON(): String {
        return JSONObject().put(DATA_KEY, value).put(MESSAGE_SENT_TIME_KEY, sentTime.unixTime).put(
            INTERVAL_SENT_KEY, intervalInSeconds).toString()
    }
}
