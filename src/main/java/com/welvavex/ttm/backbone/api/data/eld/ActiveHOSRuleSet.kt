/*
 * Publishes one user's active hours-of-service rule set as an update, and reads every user's entry
 * back from the same key. Each user's value is written as a JSON string, so convert parses an
 * outer object keyed by user id and then parses each string again.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class ActiveHOSRuleSet(val userId: String, val ruleSetId: Int, val ruleSet: String, val regulation: String) :
    Publisher.Update {

    override val key = Companion.key
    override val values = listOf(
        userId to JSONObject()
            .put(RULESET_ID_KEY, ruleSetId)
            .put(REGULATION_KEY, regulation)
            .put(RULESET_KEY, ruleSet).toString()
    )

    companion object : Backbone.Retriever<Map<String, ActiveHOSRuleSet>>(key = "user/eld/active_hos_ruleset") {

        const val RULESET_ID_KEY = "rulesetId"
        const val RULESET_KEY = "ruleset"
        const val REGULATION_KEY = "regulation"

        override fun convert(json: String): Map<String, ActiveHOSRuleSet> {
            val jsonObject = JSONObject(json)
            return jsonObject.keys().asSequence().associateWith {
                // Each entry needs all three fields, or getInt or getString throws and the whole
                // map fails.
                val hos = JSONObject(jsonObject.getString(it))
                ActiveHOSRuleSet(
                    userId = it,
                    ruleSetId = hos.getInt(RULESET_ID_KEY),
                    ruleSet = hos.getString(RULESET_KEY),
                    regulation = hos.getString(REGULATION_KEY)
                )
            }
        }

    }

}
