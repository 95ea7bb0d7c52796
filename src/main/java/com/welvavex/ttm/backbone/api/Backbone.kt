package com.welvavex.ttm.backbone.api

import java.util.Date

/**
 * The single-retriever overloads return a typed SingleEntryQuery. The vararg overloads always take
 * at least one retriever and return an untyped MultipleEntryQuery. A call with exactly one
 * retriever resolves to the non-vararg overload.
 */
interface Backbone {

    /**
     * Provides a check for whether the underlying implementation is available for use (i.e. is installed)
     */
    fun isInstalled(): Boolean

    /**
     * An empty fields set means the whole object under key is fetched, not nothing.
     */
    interface Key {
        /**
         * The key under which to look for the data in the Backbone
         */
        val key: String
        /**
         * The individual fields of the object to be fetched under the specified key
         *
         * If this set is empty the entire object will be retrieved and deserialised
         */
        val fields: Set<String>
    }

    /**
     * Represents how to extract a single string from the backbone by specifying which named source to retrieve the
     * data from, and how to convert it into a type by implementing [convert].
     *
     * @param key The name to give to this source of data
     */
    abstract class Retriever<out T>(override val key: String) : Key {
        /**
         * This is a Set, so naming the same field twice has no effect.
         */
        private val _fields = mutableSetOf<String>()

        /**
         * This returns the backing set itself as a read-only view, not a copy. Fields added later
         * through monitorFields show up here too.
         */
        override val fields: Set<String>
            get() = _fields

        /**
         * Add as many fields as there are Strings in the passed varargs to the list of fields to be monitored in the options
         *
         * @param fields: The fields to be retrieved from the backbone
         */
        fun monitorFields(vararg fields: String) = this.apply {
            // Calling this with no arguments leaves fields unchanged, and an empty set still means
            // the whole object. Because apply returns this retriever, calls can be chained onto
            // the constructor.
            _fields.addAll(fields)
        }

        /**
         * Convert the raw json string into a usable object of the desired type
         *
         * @param json: The JSON data retrieved from a Backbone query
         */
        abstract fun convert(json: String): T
    }

    /**
     * A wrapper for the data extracted from the library.
     *
     * @param data The data as a type
     * @param receivedTime The time the data was received by the library,
     * @param origin The package names of the processes which have accessed the data, if available
     */
    data class Entry<out T>(val data: T, val receivedTime: Date, val origin: List<String>)

    /**
     * Single use method to create a wrapper for the most recent state of the given source(s)
     *
     * If multiple sources are specified the generic [MultipleEntryQuery] will be returned, which will provide access to
     * the data through the [MultipleEntryQuery.Result] class. Otherwise a [SingleEntryQuery] will be returned, which will
     * provide access to the data through an [Entry].
     *
     * @param retriever The first retriever that will be used to extract data from the library
     *
     * @return An object providing the ability to look up the data
     */
    fun <T> retrieveDataFor(retriever: Retriever<T>): SingleEntryQuery<T>
    /**
     * Single use method to create a wrapper for the most recent state of the given source(s)
     *
     * @param retriever The first retriever that will be used to extract data from the library
     * @param retrievers Optionally add more retrievers to extract multiple data from the library
     *
     * @return An object providing the ability to look up the data
     */
    fun retrieveDataFor(retriever: Retriever<*>, vararg retrievers: Retriever<*>) : MultipleEntryQuery

    /**
     * Flexible method to reference the stored data to be manipulated in whichever way the developer chooses.
     * Since the returned query will be in a state watching for changes, any queries forked from it will be as well.
     *
     * If multiple sources are specified the generic [MultipleEntryQuery] will be returned, which will provide access to
     * the data through the [MultipleEntryQuery.Result] class. Otherwise a [SingleEntryQuery] will be returned, which will
     * provide access to the data through an [Entry].
     *
     * @param retriever The first retriever that will be used to extract data from the library
     *
     * @return An object which which can be used to reference the underlying data
     */
    fun <T> monitorChangesInDataFor(retriever: Retriever<T>): SingleEntryQuery<T>
    /**
     * Flexible method to reference the stored data to be manipulated in whichever way the developer chooses.
     * Since the returned query will be in a state watching for changes, any queries forked from it will be as well.
     *
     * @param retriever The first retriever that will be used to extract data from the library
     * @param retrievers Optionally add more retrievers to extract multiple data from the library
     *
     * @return An object which which can be used to reference the underlying data
     */
    fun monitorChangesInDataFor(retriever: Retriever<*>, vararg retrievers: Retriever<*>): MultipleEntryQuery

}
