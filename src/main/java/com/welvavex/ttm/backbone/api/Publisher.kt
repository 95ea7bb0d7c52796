package com.welvavex.ttm.backbone.api

import org.json.JSONObject

/**
 * Every operation defaults onError to rethrowing, so failures reach the caller unless a handler is
 * passed.
 */
interface Publisher {
    /**
     * The key and the JSON from asJSON are published together as one object.
     */
    interface Input {
        /**
         * The key under which the data is located in the Backbone
         */
        val key: String

        /**
         * The JSON representation of the data
         */
        fun asJSON(): String
    }

    /**
     * Each pair is one value to write at its own path under key, rather than replacing the whole
     * object.
     */
    interface Update {
        /**
         * The key under which the data is located in the Backbone
         */
        val key: String
        /**
         * The values to be extracted and written into the backbone at different paths
         */
        val values: List<Pair<String, String>>
    }

    /**
     * Publish the given input to the Backbone
     *
     * @param input: Input data model object
     */
    fun publish(input: Input, onError: (Throwable) -> Unit = { throw it })

    /**
     * Publish the values of the given update to the Backbone
     *
     * @param update: Update data model object
     */
    fun publish(update: Update, onError: (Throwable) -> Unit = { throw it })

    /**
     * Selectively alter the specified branch within the library with the provided json data
     *
     * @param key The key under which to set the data
     * @param data The data to be written as a json object at the specified location in the library
     */
    fun publish(key: String, data: JSONObject, onError: (Throwable) -> Unit = { throw it })

    /**
     * Delete the target location from the black box
     *
     * @param key The key under which the data is located
     */
    fun delete(key: Backbone.Key, onError: (Throwable) -> Unit = { throw it })
}
