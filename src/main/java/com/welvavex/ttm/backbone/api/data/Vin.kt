/*
 * Same shape as the turn-signal input, but under "vehicle/ecm/vin": a string value and its send
 * time parsed from one JSON object.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone

import java.util.Date

import org.json.JSONObject

data class Vin(public override val value: String,
               override val sentTime: Date) : PublisherSensorInput<String>() {

    companion object : Backbone.Retriever<Vin>("vehicle/ecm/vin") {
        override fun convert(json: String) = JSONObject(json).run {
            Vin(getString("data"), getUnixDate("time"))
        }
    }

    /**
     * Uses the companion's key so the instance matches its retriever.
     */
    override val key = Companion.key
}
