package com.welvavex.ttm.backbone.api.data

import java.util.Date
import org.json.JSONObject

/**
 * The date as Unix time in seconds.
 */
val Date.unixTime: Long
    get() = this.time.div(1000)

/**
 * Get a standard Date object from the json value.
 */
fun JSONObject.getUnixDate(key: String): Date {
    // The input is whole seconds. For example, 1700 becomes Date(1700000) milliseconds.
    return Date(this.getLong(key) * 1000)
}
