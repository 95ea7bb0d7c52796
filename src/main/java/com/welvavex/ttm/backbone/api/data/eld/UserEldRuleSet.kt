/*
 * Publishes and retrieves each driver's ELD rule set id under "user/eld/rule_set_id", sending one
 * user-id-to-id pair per update.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 * Driver ELD RuleSet
 *
 * [userId] of driver
 * [ruleSetId] id of rule set.
 */
data class UserEldRuleSet(
    val userId: String,
    val ruleSetId: String
) : Publisher.Update {

    override val key = Companion.key
    override val values = listOf(userId to ruleSetId)

    companion object : Backbone.Retriever<Map<String, UserEldRuleSet>>("user/eld/rule_set_id") {
        override fun convert(json: String): Map<String, UserEldRuleSet> {
            val jsonObj = JSONObject(json)
            return jsonObj.keys().asSequence().associateWith {
                // Each top-level key is a user id whose value is the rule set id itself, so no
                // second parse is needed, unlike the exemption lists.
                UserEldRuleSet(it, jsonObj.getString(it))
            }
        }
    }
}
