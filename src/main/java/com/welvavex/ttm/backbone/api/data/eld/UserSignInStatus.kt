/*
 * Tracks a sign-in state per user: convert turns a flat JSON object of user IDs to state names
 * into a map, and update publishes one user's state as that same ID-to-name pair.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

@Deprecated("UserSignInStatus is being replaced by UserLogInStatus in Backbone")
enum class UserSignInStatus {
    SIGNED_IN, AUTHENTICATED, SIGNED_OUT;

    fun update(userId: String) = object : Publisher.Update {
        override val key = Companion.key
        override val values = listOf(userId to name)
    }

    companion object : Backbone.Retriever<Map<String, UserSignInStatus>>("user/sign_in/status") {
        override fun convert(json: String): Map<String, UserSignInStatus> {
            val jsonObject = JSONObject(json)
            return jsonObject.keys().asSequence().associateWith { key ->
                val userName = jsonObject.getString(key)
                // valueOf throws for any name other than the three constants, which aborts the
                // whole conversion.
                UserSignInStatus.valueOf(userName)
            }
        }
    }
}
