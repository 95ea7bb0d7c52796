/*
 * Reads and publishes, under BUSINESS_ADMIN_NAME, which organization controls the device
 * configuration, as JSON whose "data" field holds the enum constant's name.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 * Identify the organization that controls the device configuration.
 */
enum class BusinessAdminName : Publisher.Input {
    PEOPLENET, TOGS;

    companion object : Backbone.Retriever<BusinessAdminName>(BUSINESS_ADMIN_NAME) {
        private const val DATA_KEY = "data"
        override fun convert(json: String): BusinessAdminName {
            // valueOf is case-sensitive and throws IllegalArgumentException for any name other
            // than the two constants.
            return JSONObject(json).getString(DATA_KEY).run(BusinessAdminName::valueOf)
        }
    }

    override val key: String by lazy { Companion.key }

    override fun asJSON(): String = JSONObject().put(DATA_KEY, name).toString()
}
