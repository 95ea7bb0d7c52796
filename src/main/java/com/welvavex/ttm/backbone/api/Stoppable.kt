package com.welvavex.ttm.backbone.api

/**
 * Returned by the handle calls of a query; stop ends the delivery of its results.
 */
interface Stoppable {
    fun stop()
}
