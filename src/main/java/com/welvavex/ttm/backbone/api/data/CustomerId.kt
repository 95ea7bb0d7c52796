/*
 * Wraps the customer identifier kept under VEHICLE_CUSTOMER_ID, taken from the "data" string of
 * the JSON payload, and reports that same key.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class CustomerId(public override val value: String) : ValueOnlyInput<String>() {
    companion object : Backbone.Retriever<CustomerId>(VEHICLE_CUSTOMER_ID) {
        override fun convert(json: String): CustomerId =
            JSONObject(json).getString("data").run(::CustomerId)
    }

    override val key = CustomerId.key
}
