/*
 * Base for inputs that carry only a value; asJSON writes it under data with no time key.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 * A Publisher.Input that sends only a value.
 */
abstract class ValueOnlyInput<T> : Publisher.Input {
    protected abstract val value: T

    companion object {
        const val DATA_KEY = "data"
    }
    override fun asJSON(): String {
        return JSONObject().put(DATA_KEY, value).toString()
    }
}
