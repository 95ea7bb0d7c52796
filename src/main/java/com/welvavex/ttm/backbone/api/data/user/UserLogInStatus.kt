/*
 * Holds a logged-in flag and last-active time per user, read and published as a JSON object whose
 * values are themselves serialized JSON objects keyed by the two companion constants.
 */
package com.welvavex.ttm.backbone.api.data.user

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject
import java.util.Date

/**
 * Data holder class for [UserLogInStatus]. This is the representation of the user sign in status.
 */
data class UserLogInStatus(val userId: String, val loggedIn: Boolean, val whenActive: Date) : Publisher.Update {
    companion object : Backbone.Retriever<Map<String, UserLogInStatus>>("user/login/status") {
        const val LOGGED_IN_KEY = "loggedIn"
        const val WHEN_ACTIVE_KEY = "activeDate"

        override fun convert(json: String): Map<String, UserLogInStatus> {
            val jsonObject = JSONObject(json)
            return jsonObject.keys().asSequence().associateWith { key ->
                val userState = JSONObject(jsonObject.getString(key))
                UserLogInStatus(
                    key,
                    userState.getBoolean(LOGGED_IN_KEY),
                    Date(userState.getLong(WHEN_ACTIVE_KEY))
                )
            }
        }
    }

    override val key = Companion.key
    /**
     * Same nested form convert reads, with the date as epoch milliseconds.
     */
    override val values = listOf(
        userId to JSONObject()
            .put(LOGGED_IN_KEY, loggedIn)
            .put(WHEN_ACTIVE_KEY, whenActive.time)
            .toString()
    )
}
