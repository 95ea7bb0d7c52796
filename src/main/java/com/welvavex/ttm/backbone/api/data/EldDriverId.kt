/*
 * Wraps the ELD driver identifier kept under ELD_DRIVER_ID, taken from the "data" string of the
 * JSON payload, and reports that same key.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class EldDriverId(override val value:String) : ValueOnlyInput<String>() {
    companion object : Backbone.Retriever<EldDriverId>(ELD_DRIVER_ID) {
        override fun convert(json: String): EldDriverId =
            JSONObject(json).getString("data").run(::EldDriverId)
    }
    override val key = EldDriverId.key
}
