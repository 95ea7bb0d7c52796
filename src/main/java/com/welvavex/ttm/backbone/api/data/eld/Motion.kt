/*
 * Wraps whether the vehicle is moving as a publishable input on the vehicle/motion key.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class Motion(val value: Boolean) : Publisher.Input {

    companion object : Backbone.Retriever<Boolean>(key = "vehicle/motion") {
        private const val DATA_KEY = "data"
        /**
         * getBoolean accepts a boolean or the string "true" or "false" in any case under data, and
         * throws otherwise.
         */
        override fun convert(json: String) = JSONObject(json).getBoolean(DATA_KEY)
    }

    override val key = Companion.key
    override fun asJSON(): String = JSONObject().put(DATA_KEY, value).toString()

}
