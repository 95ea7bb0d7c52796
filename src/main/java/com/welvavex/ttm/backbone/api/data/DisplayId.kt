/*
 * Wraps the display identifier kept under DISPLAY_ID, built from the "data" string of the JSON
 * payload, and reuses that key as its own.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class DisplayId(override val value: String) : ValueOnlyInput<String>() {
    companion object : Backbone.Retriever<DisplayId>(DISPLAY_ID) {
        override fun convert(json: String) : DisplayId =
            JSONObject(json).getString("data").run(::DisplayId)
    }

    override val key = DisplayId.key
}
