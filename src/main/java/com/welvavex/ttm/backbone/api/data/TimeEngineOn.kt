/*
 * Carries a long value with its send time; convert reads data with getLong and reads time as Unix
 * seconds, and the inherited asJSON writes both keys back.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

data class TimeEngineOn(
    public override val value: Long,
    override val sentTime: Date
) : PublisherSensorInput<Long>() {

    override val key = Companion.key
    companion object : Backbone.Retriever<TimeEngineOn>("vehicle/ecm/engine/time_on_seconds") {
        override fun convert(json: String): TimeEngineOn {
            return with(JSONObject(json)) {
                TimeEngineOn(
                    getLong(DATA_KEY),
                    getUnixDate(MESSAGE_SENT_TIME_KEY)
                )
            }
        }
    }
}
