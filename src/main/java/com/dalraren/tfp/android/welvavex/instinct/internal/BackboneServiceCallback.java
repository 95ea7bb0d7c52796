/*
 * Receives each Backbone query result, from both monitoring and one-shot requests.
 */
package com.dalraren.tfp.android.welvavex.instinct.internal;

import com.welvavex.ttm.backbone.api.MultipleEntryQuery;

public interface BackboneServiceCallback {
    void onUpdate (MultipleEntryQuery.Result data);
}
