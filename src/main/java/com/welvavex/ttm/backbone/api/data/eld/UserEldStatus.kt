package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 * List of ELD Status
 *
 * It provides method to publish update to Backbone
 */
enum class UserEldStatus(private val driving:Boolean) {
    /* Off Duty */
    OFF_DUTY(driving=false),
    /* Sleeper Berth */
    SLEEPER(driving=false),
    /* On Duty Not Driving */
    ON_DUTY(driving=false),
    /* Driving */
    DRIVING(driving=true),
    /* Primary driver */
    PRIMARY_DRIVER(driving=true),
    /* Yard Moves */
    YARD_MOVES(driving=true),
    /* Personal Conveyance */
    PERSONAL_CONVEYANCE(driving=true)
    ;

    /**
     * Only DRIVING, PRIMARY_DRIVER, YARD_MOVES and PERSONAL_CONVEYANCE report true.
     */
    fun isDriving() = driving

    fun update(userId: String) = object : Publisher.Update {
        override val key = Companion.key
        // The constant name is published and read back with valueOf, so renaming a constant breaks
        // parsing of stored values.
        override val values = listOf(userId to name)
    }

    companion object : Backbone.Retriever<Map<String, UserEldStatus>>("user/eld/status") {
        override fun convert(json: String): Map<String, UserEldStatus> {
            val jsonObj = JSONObject(json)
            // valueOf throws on an unknown name, which fails the whole map, not just that user.
            return jsonObj.keys().asSequence().associateWith { UserEldStatus.valueOf(jsonObj.getString(it)) }
        }
    }
}
