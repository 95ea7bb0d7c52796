package com.welvavex.ttm.backbone.api

import android.os.Handler
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Represents a Backbone query that can be extended with a handler. Simple conversion means that all
 * calls to [every] and [observe] can ultimately be expressed in implementation agnostic terms without creating 
 * unnecessary coupling between the library user and the implementation.
 */
interface SingleEntryQuery<out T> {
    /**
     * Add as many sources to the list of sources to monitor through the query as there are in the collection passed to this method
     *
     * @param retriever The first retriever that will be used to extract data from the library
     * @param retrievers Optionally add more retrievers to extract multiple data from the library
     */
    fun alsoMonitor(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery

    /**
     * Add as many sources to the list of sources to retrieve through the query as there are in the collection passed to this method
     *
     * @param retriever The first retriever that will be used to extract data from the library
     * @param retrievers Optionally add more retrievers to extract multiple data from the library
     */
    fun alsoRetrieve(retriever: Backbone.Retriever<*>, vararg retrievers: Backbone.Retriever<*>): MultipleEntryQuery

    /**
     * Adjusts the poll frequency to the specified time period
     *
     * @param value The amount of time represented by an integer
     * @param unit The unit of (time) measurement to be applied to the [value]
     *
     * @return Updated [SingleEntryQuery] object
     */
    fun every(value: Long, unit: TimeUnit): SingleEntryQuery<T>

    /**
     * Gets the result of the query the Result object specified, indicating if there was a change in data from the client,
     * as well as giving first hand access to the data from the Backbone
     *
     * @return Result object to access the data
     */
    fun fetch(): Backbone.Entry<T>?

    /**
     * Registers the passed callback function to be invoked for each result of a query returned from the backbone, defaulting
     * to having error behaviour rethrowing and the ability to invoke immediately, while achieving these implicit defaults
     * through pure convenience.
     *
     * @param onEach The callback function to be invoked with the backbone query data received by the library (only if a
     * change has occurred from the client the library has been accessed)
     *
     * @return [Stoppable] object to manually remove the callback when desired as well as access to control if
     */
    fun handle(onEach: (Backbone.Entry<T>) -> Unit): Stoppable = handle(onEach, { throw it })

    /**
     * Registers the passed callback function to be invoked for each result of a query returned from the backbone, defaulting
     * to having the ability to invoke immediately, while achieving these implicit defaults through pure convenience.
     *
     * @param onEach The callback function to be invoked with the backbone query data received by the library (only if a
     * change has occurred from the client the library has been accessed)
     * @param onError The callback to be automatically run when an exception occurs within the assigned observable data flow
     *
     * @return [Stoppable] object to manually remove the callback when desired as well as access to control if
     */
    fun handle(onEach: (Backbone.Entry<T>) -> Unit, onError: (Throwable) -> Unit, handler: Handler = Handler()): Stoppable =
        handle(onEach, onError, handler, true)

    /**
     * Creates a subscription to the observable object tied to the event generator data source with the backbone
     *
     * @param onEach The function to be run when a new value is hit. This function should be derived from the application
     * itself.
     * @param onError The function that will be run if an exception occurs within the data flow of the assigned observable
     * object.
     * @param fetchOnRegistration Whether the result of the query should be delivered to the consumer immediately on
     * registration
     *
     * @return The disposable (rx) object to remove the callback if desired. Note that the developer must not access the
     * inner entry value class as it is only expected to be accessed by the rx library.
     */
    fun handle(onEach: (Backbone.Entry<T>) -> Unit, onError: (Throwable) -> Unit, handler: Handler = Handler(), fetchOnRegistration: Boolean): Stoppable

    /**
     * Exposes observable object, which is updated when there are any changes in the data through this query
     *
     * @return The inner [Entry] objects that comprise the observable object stream
     */
    fun observe(): Observable<out Backbone.Entry<T>>
}
