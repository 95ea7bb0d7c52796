/*
 * Carries each user's distance for the day in kilometres: convert reads a flat JSON object of user
 * IDs to numbers, and each instance publishes itself as one such pair under the companion's key.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class UserTripDistanceKm(val userId: String, val distance: Double) : Publisher.Update {
    companion object : Backbone.Retriever<Map<String, UserTripDistanceKm>>("user/eld/distance_driven_today_km") {
        override fun convert(json: String): Map<String, UserTripDistanceKm> {
            val jsonObject = JSONObject(json)
            return jsonObject.keys().asSequence().associateWith { key ->
                UserTripDistanceKm(key, jsonObject.getDouble(key))
            }
        }
    }

    override val key = Companion.key
    /**
     * Written as Double.toString text, so 12.5 becomes "12.5".
     */
    override val values = listOf(userId to distance.toString())
}
