/*
 * Narrows a multiple-entry query to the entry of one retriever. Every call is forwarded to the
 * wrapped query, and each result is filtered by using the retriever as the key. alsoRetrieve and
 * alsoMonitor return the wrapped multiple-entry query, which leaves this single-entry view. every
 * changes the wrapped query's schedule and returns this wrapper.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.os.Handler
import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.MultipleEntryQuery
import com.welvavex.ttm.backbone.api.SingleEntryQuery
import com.welvavex.ttm.backbone.api.Stoppable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ContentProviderSingleEntryQuery<out T>(retriever: Backbone.Retriever<@UnsafeVariance T>, private val query: MultipleEntryQuery): SingleEntryQuery<T> {
    private val retriever = (retriever as Backbone.Retriever<T>)
    override fun alsoRetrieve(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery {
        return query.alsoRetrieve(retriever, *retrievers)
    }

    override fun alsoMonitor(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery {
        return query.alsoMonitor(retriever, *retrievers)
    }

    override fun every(value: Long, unit: TimeUnit): SingleEntryQuery<T> {
        query.every(value, unit)
        return this
    }

    override fun fetch(): Backbone.Entry<T>? {
        // This gives null when the fetched entries hold nothing for this retriever.
        return query.fetch().get(retriever)
    }

    override fun observe(): Observable<out Backbone.Entry<T>> {
        // An emission without this retriever's entry becomes Observable.empty(), so it is skipped
        // rather than sent on as null.
        return query.observe()
                .flatMap { entries ->
                    entries[retriever]
                        ?.let { Observable.just(it) }
                        ?: Observable.empty()
                }
    }

    override fun handle(onEach: (Backbone.Entry<T>) -> Unit, onError: (Throwable) -> Unit, handler: Handler, fetchOnRegistration: Boolean): Stoppable {
        // onEach is called only for updates that hold this retriever's entry.
        return query.handle(
                onEach = { entries ->
                    entries[retriever]?.let(onEach)
                },
                onError = onError,
                handler = handler,
                fetchOnRegistration = fetchOnRegistration
        )
    }
}
