/*
 * Converts between the "environment" key's JSON payload and two enum constants: asJSON writes the
 * constant's name under "data", and convert reads that name back.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 * Environment
 *
 * Key: environment
 *
 * Data: String {STAGE, PROD}
 */
enum class Environment : Publisher.Input {
    STAGE,
    PROD;

    /**
     * Lazy because enum constants are built before their companion object, so reading
     * Companion.key eagerly would come too early.
     */
    override val key by lazy { Companion.key }

    override fun asJSON(): String = JSONObject().put(DATA_KEY, this.name).toString()

    companion object : Backbone.Retriever<Environment>("environment") {
        private const val DATA_KEY = "data"

        override fun convert(json: String): Environment {
            val jObj = JSONObject(json)
            val data = jObj.getString(DATA_KEY)
            // valueOf is case-sensitive and throws IllegalArgumentException for any name other
            // than STAGE or PROD.
            return valueOf(data)
        }
    }
}
