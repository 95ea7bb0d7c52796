/*
 * Wraps the current user's id as a publishable input on the user/current key.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class CurrentUser(val userId: String) : Publisher.Input {

    companion object : Backbone.Retriever<String>(key = "user/current") {
        private const val DATA_KEY = "data"
        /**
         * Returns only the id string, not a CurrentUser, and a missing data field makes getString
         * throw.
         */
        override fun convert(json: String) = JSONObject(json).getString(DATA_KEY)
    }

    override val key = Companion.key
    override fun asJSON(): String = JSONObject().put(DATA_KEY, userId).toString()

}
