package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 * Driver ELD Third Party ID
 *
 * [userId] of driver
 * [thirdPartyId] of driver, may be null
 */
data class UserEldThirdPartyId(
    val userId:String,
    val thirdPartyId:String?,
):Publisher.Update {
    override val key = Companion.key
    /**
     * A null thirdPartyId is published as an empty string.
     */
    override val values = listOf(userId to thirdPartyId.orEmpty())
    companion object:Backbone.Retriever<Map<String,UserEldThirdPartyId>>("user/eld/third_party_id"){
        override fun convert(json:String):Map<String,UserEldThirdPartyId>{
            val jsonObj = JSONObject(json)
            return jsonObj.keys().asSequence().associateWith {
                // Reading uses getString, so a parsed entry never carries a null thirdPartyId,
                // even though the constructor allows one.
                UserEldThirdPartyId(userId = it, thirdPartyId = jsonObj.getString(it))
            }
        }
    }
}
