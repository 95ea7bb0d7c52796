/*
 * Represents the current trip as an integer id plus a START or END action, parsed from the nested
 * "data" object and exposed again as a JSON value.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone

import org.json.JSONObject

data class WorkflowCurrentTrip(
                               val id: Int,
                               val action: WorkflowTripAction) : ValueOnlyInput<JSONObject>() {

    companion object : Backbone.Retriever<WorkflowCurrentTrip>("workflow/current_trip") {
        override fun convert(json: String) = JSONObject(json).getJSONObject("data").run {
            // valueOf needs the exact enum name, so "start" or any other text throws
            // IllegalArgumentException.
            WorkflowCurrentTrip(getInt(ID), WorkflowTripAction.valueOf(getString(ACTION)))
        }

        const val ID = "id"
        const val ACTION = "action"
    }

    /**
     * Built at construction; id 7 with END gives {"id":7,"action":"END"}, the shape convert reads.
     */
    override val value = JSONObject().put(ID, id).put(ACTION, action.toString())

    override val key = Companion.key
}
