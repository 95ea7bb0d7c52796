package com.welvavex.ttm.backbone.api.data.user

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class UserTID(
    val userId: String,
    val welvavexId: String
) : Publisher.Update {
    companion object : Backbone.Retriever<Map<String, UserTID>>("user/welvavex/id") {
        const val WELVAVEX_ID_KEY = "welvavexId"

        override fun convert(json: String): Map<String, UserTID> {
            val jsonObject = JSONObject(json)
            return jsonObject.keys().asSequence().associateWith { key ->
                val nameJson = jsonObject.getString(key)
                // The per-user value is a JSON object held as a string, hence the second parse.
                val userTIDObject = JSONObject(nameJson)
                // A missing welvavexId throws and fails the whole map.
                UserTID(
                    key,
                    userTIDObject.getString(WELVAVEX_ID_KEY)
                )
            }
        }
    }

    override val key: String = Companion.key
    /**
     * Uses the nested form convert reads: the userId maps to a serialized object holding
     * welvavexId.
     */
    override val values: List<Pair<String, String>> = listOf(
        userId to
            JSONObject().put(WELVAVEX_ID_KEY, welvavexId).toString()
    )
}
