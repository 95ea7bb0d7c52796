package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.internal.AUTHORITY
import com.welvavex.ttm.backbone.api.internal.JSON_URI
import com.welvavex.ttm.backbone.api.internal.ORIGIN
import com.welvavex.ttm.backbone.api.internal.UPDATE_TIMESTAMP
import com.welvavex.ttm.backbone.api.internal.VALUE
import com.welvavex.ttm.backbone.api.internal.with
import java.util.Date

fun getBackboneContentResolver(context: Context): BackboneContentResolver =
    BackboneContentResolver(context.contentResolver)

/**
 * Reads and writes the backbone provider's rows, one per key at `JSON_URI.with(key)`. Every read
 * and write throws [BackboneNotInstalledException] while the provider is absent.
 */
class BackboneContentResolver(private val contentResolver: ContentResolver) {

    fun isInstalled(): Boolean =
        contentResolver.acquireContentProviderClient(AUTHORITY)?.let { it.release(); true } ?: false

    /**
     * Keys without a row are left out of the map. The origin column is a comma-separated list.
     */
    fun read(keys: Collection<String>): Map<String, Backbone.Entry<String>> = ifInstalled {
        keys.mapNotNull { key ->
            contentResolver.query(JSON_URI.with(key), arrayOf(VALUE, UPDATE_TIMESTAMP, ORIGIN), null, null, null)?.use {
                if (it.moveToFirst()) key to Backbone.Entry(it.getString(0), Date(it.getLong(1)), it.getString(2)?.split(',').orEmpty())
                else null
            }
        }.toMap()
    }

    fun registerObserver(keys: Collection<String>, observer: ContentObserver) {
        keys.forEach { contentResolver.registerContentObserver(JSON_URI.with(it), false, observer) }
    }

    fun unregisterObserver(observer: ContentObserver) {
        contentResolver.unregisterContentObserver(observer)
    }

    /**
     * Replaces the whole value under key.
     */
    fun write(key: String, json: String) {
        ifInstalled { contentResolver.insert(JSON_URI.with(key), ContentValues().apply { put(VALUE, json) }) }
    }

    /**
     * Each pair is a path inside the key's JSON object and the value to write there.
     */
    fun update(key: String, values: List<Pair<String, String>>) {
        ifInstalled {
            contentResolver.update(JSON_URI.with(key), ContentValues().apply { values.forEach { (path, value) -> put(path, value) } }, null, null)
        }
    }

    fun delete(key: String) {
        ifInstalled { contentResolver.delete(JSON_URI.with(key), null, null) }
    }

    private fun <R> ifInstalled(action: () -> R): R =
        if (isInstalled()) action() else throw BackboneNotInstalledException()
}
