/*
 * Wraps a single manual-enabled flag with no send time; convert reads data, and the inherited
 * asJSON writes only that key back.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class OerManualEnabled(
    public override val value: Boolean
) : ValueOnlyInput<Boolean>() {

    override val key = Companion.key
    companion object : Backbone.Retriever<OerManualEnabled>("oer/manual_enabled") {

        override fun convert(json: String) = OerManualEnabled(
            JSONObject(json).getBoolean(DATA_KEY)
        )
    }
}
