/*
 * Holds a user's name parts, read and published as a JSON object mapping each user ID to a
 * serialized name object keyed by the companion constants.
 */
package com.welvavex.ttm.backbone.api.data.user

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class UserName(
    val userId: String,
    val firstName: String,
    val lastName: String,
    @Deprecated("This field is no longer supported") val middleName: String?,
    @Deprecated("This field is no longer supported") val title: String?
) : Publisher.Update {
    companion object : Backbone.Retriever<Map<String, UserName>>("user/name/v2") {
        const val FIRST_NAME_KEY = "first"
        const val LAST_NAME_KEY = "last"
        const val MIDDLE_NAME_KEY = "middle"
        const val TITLE_KEY = "title"

        override fun convert(json: String): Map<String, UserName> {
            val jsonObject = JSONObject(json)
            return jsonObject.keys().asSequence().associateWith { key ->
                val nameJson = jsonObject.getString(key)
                val nameObject = JSONObject(nameJson)
                // First and last names are required, so a missing one throws and fails the whole
                // map; middle and title fall back to null when absent.
                UserName(
                        key,
                        nameObject.getString(FIRST_NAME_KEY),
                        nameObject.getString(LAST_NAME_KEY),
                        nameObject.optString(MIDDLE_NAME_KEY, null),
                        nameObject.optString(TITLE_KEY, null)
                    )
            }
        }
    }

    override val key = Companion.key
    /**
     * Putting a null middleName or title removes that key, so it is left out of the string and
     * reads back as null through optString's fallback.
     */
    override val values = listOf(userId to JSONObject().put(FIRST_NAME_KEY, firstName)
        .put(LAST_NAME_KEY, lastName)
        .put(MIDDLE_NAME_KEY, middleName)
        .put(TITLE_KEY, title)
        .toString())

}
