package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

@Deprecated("This UserName is being replaced by a newer version of UserName in Backbone")
/*
    * This class facilitates the access of dynamic user names in the Backbone SDK.
    * Convert method is implemented according to the format expected by the service provided by the backbone.
*/
data class UserName(
    val userId:String,
    val display:String,
    val thirdPartyId:String?,
):Publisher.Update {
    override val key = Companion.key
    /**
     * The value is a nested JSON string, e.g. {"display":"Ann","thirdPartyId":"7"}. A null
     * thirdPartyId removes that key, because org.json put with null removes.
     */
    override val values = listOf(userId to
            JSONObject()
                .put(DISPLAY_KEY,display)
                .put(THIRD_PARTY_KEY,thirdPartyId)
                .toString())
    companion object:Backbone.Retriever<Map<String,UserName>>("user/name"){
        // These keys are shared by publish and convert, so changing one breaks the round trip.
        const val DISPLAY_KEY = "display"
        const val THIRD_PARTY_KEY = "thirdPartyId"
        override fun convert(json:String):Map<String,UserName>{
            val jsonObj=JSONObject(json)
            return jsonObj.keys().asSequence().associateWith {
                // Each value is itself JSON text that must be parsed again.
                val userJson = JSONObject(jsonObj.getString(it))
                // The null fallback matches a key omitted on publish, so an absent thirdPartyId
                // comes back as null.
                UserName(
                    it,
                    userJson.getString(DISPLAY_KEY),
                    userJson.optString(THIRD_PARTY_KEY,null))
            }
        }
    }
}
