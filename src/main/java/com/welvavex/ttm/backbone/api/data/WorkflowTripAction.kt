/*
 * Lists the two trip actions; parsing matches their names exactly.
 */
package com.welvavex.ttm.backbone.api.data

enum class WorkflowTripAction {
    START,
    END
}
