/*
 * Holds one string parsed from the JSON "data" field by the companion retriever for "vehicle/id".
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone

import org.json.JSONObject

data class VehicleId(public override val value: String) : ValueOnlyInput<String>() {

    companion object : Backbone.Retriever<VehicleId>("vehicle/id") {
        /**
         * Throws JSONException if the text is not a JSON object or lacks "data".
         */
        override fun convert(json: String) = JSONObject(json).getString("data").let(::VehicleId)
    }

    override val key = Companion.key
}
