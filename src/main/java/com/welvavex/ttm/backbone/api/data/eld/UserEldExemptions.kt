/*
 * Converts each driver's ELD exemption list to and from Backbone entries keyed by user id, with
 * the list carried as JSON array text such as ["a","b"].
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONArray
import org.json.JSONObject

/**
 * Driver ELD Exemption
 *
 * [userId] of driver
 * [list] of exemptions
 */
data class UserEldExemptions(
    val userId: String,
    val list: List<String>
) : Publisher.Update {

    override val key = Companion.key
    override val values = listOf(userId to JSONArray(list).toString())

    companion object : Backbone.Retriever<Map<String, UserEldExemptions>>("user/eld/exemptions") {
        override fun convert(json: String): Map<String, UserEldExemptions> {
            val jsonObj = JSONObject(json)
            // Map keys repeat each entry's userId.
            return jsonObj.keys().asSequence().associateWith {
                UserEldExemptions(it, jsonObj.optStringList(it))
            }
        }

        private fun JSONObject.optStringList(key: String): List<String> {
            // Value text that does not parse as a JSON array makes this throw, which aborts the
            // whole convert call.
            val jsonArray = JSONArray(this.optString(key, "[]"))
            return (0 until jsonArray.length()).map(jsonArray::getString)
        }
    }
}
