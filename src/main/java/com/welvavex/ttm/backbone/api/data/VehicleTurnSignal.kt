/*
 * Pairs a string value with a send time, both parsed from one JSON object by the
 * "vehicle/turn_signal" retriever.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone

import java.util.Date

import org.json.JSONObject

data class VehicleTurnSignal(
                             override val value: String,
                             override val sentTime: Date) : PublisherSensorInput<String>() {

    companion object : Backbone.Retriever<VehicleTurnSignal>("vehicle/turn_signal") {
        /**
         * Throws JSONException if the text is not a JSON object or lacks "data".
         */
        override fun convert(json: String) = JSONObject(json).run {
            VehicleTurnSignal(getString("data"), getUnixDate("time"))
        }
    }

    /**
     * Shares the companion's key so each instance and its retriever agree.
     */
    override val key = Companion.key
}
