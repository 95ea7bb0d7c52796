/*
 * Publishes the vehicle's shipment ids as a JSON array under data, and reads them back as strings
 * from the vehicle/eld/shipments key.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONArray
import org.json.JSONObject

data class Shipments(val value: List<String>) : Publisher.Input {

    companion object : Backbone.Retriever<List<String>>(key = "vehicle/eld/shipments") {
        private const val DATA_KEY = "data"
        override fun convert(json: String): List<String> {
            val jsonArray = JSONObject(json).getJSONArray(DATA_KEY)
            // Maps the indices 0 until length, so order is kept and an empty array gives an empty
            // list.
            return (0 until jsonArray.length()).map(jsonArray::getString)
        }
    }

    override val key = Companion.key
    /**
     * For example, listOf("A", "B") is written as {"data":["A","B"]}.
     */
    override fun asJSON(): String = JSONObject().put(DATA_KEY, JSONArray(value)).toString()

}
