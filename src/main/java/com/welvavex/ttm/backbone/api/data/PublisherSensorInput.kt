package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Publisher
import java.util.Date
import org.json.JSONObject

/**
 * A Publisher.Input that sends a value together with the time it was sent.
 */
abstract class PublisherSensorInput<T> : Publisher.Input {
    protected abstract val value: T
    abstract val sentTime: Date

    companion object {
        const val DATA_KEY = "data"
        const val MESSAGE_SENT_TIME_KEY = "time"
    }

    /**
     * Subclass converters read back these two keys. Time is written in whole seconds, so
     * milliseconds are lost.
     */
    override fun asJSON(): String {
        return JSONObject().put(DATA_KEY, value).put(MESSAGE_SENT_TIME_KEY, sentTime.unixTime).toString()
    }
}
