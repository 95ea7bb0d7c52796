/*
 * Reads a set of keys through the content resolver, either once or as a live feed that re-reads
 * whenever monitored keys change, optionally also on a fixed period. The builder calls store keys
 * and the period in the query's own fields, which fetch, observe and handle all read later.
 * observe ties an observer to the stream's lifetime, while handle posts reads to a Handler until
 * stopped.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.database.ContentObserver
import android.os.Handler

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.MultipleEntryQuery
import com.welvavex.ttm.backbone.api.Stoppable
import com.welvavex.ttm.backbone.api.internal.JSON_URI

import io.reactivex.Observable

import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class ContentProviderMultipleEntryQuery(
    private val contentResolver: BackboneContentResolver,
    private val fetchKeys: MutableSet<Backbone.Key> = LinkedHashSet(),
    private val monitorKeys: MutableSet<Backbone.Key> = LinkedHashSet(),
    private var periodMillis: Long? = null
) : MultipleEntryQuery {

    override fun alsoRetrieve(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery {
        // Sets keep insertion order and drop duplicates; returning this lets calls chain.
        fetchKeys.add(retriever)
        retrievers.forEach { fetchKeys.add(it) }
        return this
    }

    override fun alsoMonitor(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery {
        monitorKeys.add(retriever)
        retrievers.forEach { monitorKeys.add(it) }
        return this
    }

    override fun every(value: Long, unit: TimeUnit): MultipleEntryQuery {
        // For example, every(2, SECONDS) stores 2000.
        periodMillis = unit.toMillis(value)
        return this
    }

    override fun fetch(): MultipleEntryQuery.Result {
        // Monitored keys are read too, so each result covers every watched key.
        return MultiResult(contentResolver.read((fetchKeys union monitorKeys).map { it.key }))
    }

    override fun observe(): Observable<MultipleEntryQuery.Result> {
        return Observable.using(
            {
                // Handler() binds to the subscribing thread's Looper, so observe must be
                // subscribed on a Looper thread.
                RxContentObserver(Handler()).also {
                    contentResolver.registerObserver(monitorKeys.flattenKeys(), it)
                }
            }, {
                // Starting with JSON_URI triggers a first read at subscription without waiting for
                // a change.
                it.observable.startWith(JSON_URI)
                    .switchMap {
                        periodMillis?.let {
                            Observable.interval(0, it, TimeUnit.MILLISECONDS).map { fetch() }
                        } ?: Observable.just(fetch())
                    }
            }, {
                // Runs when the stream ends or is disposed, releasing the observer registered
                // above.
                contentResolver.unregisterObserver(it)
            })
    }

    override fun handle(
        onEach: (MultipleEntryQuery.Result) -> Unit,
        onError: (Throwable) -> Unit,
        handler: Handler,
        fetchOnRegistration: Boolean
    ): Stoppable {
        return MultipleResultHandler(onEach, onError, handler, fetchOnRegistration)
    }

    // Expands each key into "key/field" paths, or the bare key when it has no fields
    private fun Collection<Backbone.Key>.flattenKeys() = flatMap { key -> key.fields.map { "${key.key}/$it" }.takeIf { it.isNotEmpty() } ?: listOf(key.key) }

    data class MultiResult(private val results: Map<String, Backbone.Entry<String>>) : MultipleEntryQuery.Result {
        override operator fun <T> get(retriever: Backbone.Retriever<out T>): Backbone.Entry<T>? {
            // A missing key gives null; a null value stays null and only non-null values pass
            // through the retriever's convert.
            return results[retriever.key]?.let { (value, checked, by) ->
                Backbone.Entry(value?.let { retriever.convert(it) } as T, checked, by)
            }
        }

        override fun iterator(): Iterator<Backbone.Entry<String>> {
            return results.values.iterator()
        }

    }

    private inner class MultipleResultHandler(
        private val onEachResult: (MultipleEntryQuery.Result) -> Unit,
        private val onEachError: (Throwable) -> Unit,
        private val handler: Handler,
        fetchOnRegistration: Boolean
    ) : ContentObserver(handler), Runnable, Stoppable {

        init {
            try {
                if (fetchOnRegistration) {
                    // Without fetchOnRegistration the first read waits one period, or for a change
                    // when no period is set.
                    handler.post(this)
                } else {
                    periodMillis?.let { handler.postDelayed(this, it) }
                }
                // If posting or registration throws, the error goes to onEachError and the handler
                // is still returned.
                contentResolver.registerObserver(monitorKeys.flattenKeys(), this)
            } catch (ex: Exception) {
                onEachError(ex)
            }
        }

        override fun run() {
            try {
                onEachResult(fetch())
                // Rescheduling only follows a successful read, so an exception ends the periodic
                // chain until the next change.
                periodMillis?.let { handler.postDelayed(this, it) }
            } catch (ex: Exception) {
                onEachError(ex)
            }
        }

        override fun onChange(selfChange: Boolean) {
            // Removing pending runs first collapses a burst of changes into one immediate read and
            // restarts the period.
            handler.removeCallbacks(this)
            handler.post(this)
        }

        override fun stop() {
            handler.removeCallbacks(this)
            contentResolver.unregisterObserver(this)
        }
    }
}
