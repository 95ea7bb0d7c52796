/*
 * Hands out Backbone entry points: one shared publisher built lazily from the application context,
 * and a fresh content-resolver-backed Backbone on each backbone call.
 */
package com.welvavex.ttm.backbone.api

import android.content.Context
import com.welvavex.ttm.backbone.api.contentProviderBackbone.ContentProviderBackbone
import com.welvavex.ttm.backbone.api.contentProviderBackbone.ContentProviderPublisher
import com.welvavex.ttm.backbone.api.contentProviderBackbone.getBackboneContentResolver

object BackboneFactory {

    private lateinit var publisherInstance: ContentProviderPublisher

    @JvmStatic
    fun publisher(context: Context): Publisher {
        return synchronized(this) {
            // Checked inside the lock, so concurrent first calls build only one publisher;
            // contexts passed on later calls are ignored.
            if (!::publisherInstance.isInitialized)
                this.publisherInstance =
                    ContentProviderPublisher(context.applicationContext)
            this.publisherInstance
        }
    }

    @JvmStatic
    fun backbone(context: Context): com.welvavex.ttm.backbone.api.Backbone {
        return ContentProviderBackbone(getBackboneContentResolver(context))
    }
}
