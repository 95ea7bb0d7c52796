/*
 * Carries an integer gear value with its send time; convert reads data with getInt and reads time
 * as Unix seconds, and the inherited asJSON writes both back.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * The current gear.
 */
data class VehicleCurrentGear(
    public override val value: Int,
    override val sentTime: Date
) : PublisherSensorInput<Int>() {

    override val key = Companion.key
    companion object : Backbone.Retriever<VehicleCurrentGear>("vehicle/current_gear") {
        override fun convert(json: String): VehicleCurrentGear = with(JSONObject(json)) {
            VehicleCurrentGear(
                getInt(DATA_KEY),
                getUnixDate(MESSAGE_SENT_TIME_KEY)
            )
        }
    }
}
