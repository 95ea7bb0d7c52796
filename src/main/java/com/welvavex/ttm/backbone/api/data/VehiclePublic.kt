/*
 * Wraps one string for "vehicle/public" that is both parsed from and written back to a JSON object
 * whose "data" field holds it.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone

import org.json.JSONObject

data class VehiclePublic(public override val value: String) : ValueOnlyInput<String>() {

    companion object : Backbone.Retriever<VehiclePublic>("vehicle/public") {
        override fun convert(json: String) = JSONObject(json).getString("data").let(::VehiclePublic)
    }

    /**
     * Mirrors convert, so convert(asJSON()) yields an equal instance.
     */
    override fun asJSON() = JSONObject().put("data", value).toString()

    override val key = Companion.key
}
