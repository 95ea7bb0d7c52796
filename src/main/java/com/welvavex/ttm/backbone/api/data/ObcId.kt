/*
 * Holds a unit type and unit id with a send time; convert reads them from an object nested under
 * data, and the inherited asJSON rebuilds that nesting from value.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

data class ObcId(
    val type: String,
    val unitId: String,
    override val sentTime: Date
) : PublisherSensorInput<JSONObject>() {

    override val key = Companion.key
    companion object : Backbone.Retriever<ObcId>("vehicle/obc/id") {

        const val TYPE = "type"
        const val UNIT_ID = "unit"

        override fun convert(json: String): ObcId = JSONObject(json).let { data ->
            with(data.getJSONObject(DATA_KEY)) {
                ObcId(
                    getString(TYPE),
                    getString(UNIT_ID),
                    data.getUnixDate(MESSAGE_SENT_TIME_KEY))
            }
        }
    }

    /**
     * Built once when the object is constructed, so asJSON writes type and unit nested under data,
     * beside time.
     */
    override val value: JSONObject = JSONObject().put(TYPE, type).put(UNIT_ID, unitId)
}
