/*
 * Maps Backbone onto BackboneContentResolver. Each retrieve or monitor call builds a new
 * ContentProviderMultipleEntryQuery over the shared resolver and adds the retrievers to it,
 * through alsoRetrieve for reads and alsoMonitor for change tracking. The single-retriever
 * overloads wrap that query, with its retriever, in a ContentProviderSingleEntryQuery.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.MultipleEntryQuery
import com.welvavex.ttm.backbone.api.SingleEntryQuery

/**
 * ContentProvider implementation of [Backbone]. Every call starts a new query on the resolver.
 */
class ContentProviderBackbone(private val contentResolver: BackboneContentResolver) : Backbone {

    /**
     * The resolver acquires and releases a provider client on each call to answer this.
     */
    override fun isInstalled(): Boolean = contentResolver.isInstalled()

    override fun <T> retrieveDataFor(retriever: Backbone.Retriever<T>): SingleEntryQuery<T> =
        ContentProviderSingleEntryQuery(retriever, ContentProviderMultipleEntryQuery(contentResolver).alsoRetrieve(retriever))

    override fun retrieveDataFor(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery =
        ContentProviderMultipleEntryQuery(contentResolver).alsoRetrieve(retriever, *retrievers)

    override fun <T> monitorChangesInDataFor(retriever: Backbone.Retriever<T>): SingleEntryQuery<T> =
        ContentProviderSingleEntryQuery(retriever, ContentProviderMultipleEntryQuery(contentResolver).alsoMonitor(retriever))

    override fun monitorChangesInDataFor(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery =
        ContentProviderMultipleEntryQuery(contentResolver).alsoMonitor(retriever, *retrievers)
}
