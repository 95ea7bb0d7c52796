package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.content.Context
import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * ContentProvider implementation of [Publisher].
 *
 * If the Backbone service is not installed on the user's device, we CACHE any messages
 * that are sent via this publisher, which we send when the Backbone service is installed.
 */
class ContentProviderPublisher(context: Context) : Publisher {
    private val contentResolver: BackboneContentResolver =
        getBackboneContentResolver(context)

    private val locks =
        ConcurrentHashMap<String, Lock>()
    private val cache =
        ConcurrentHashMap<String, CacheAction>()

    private data class CacheAction(
        val onError: (Throwable) -> Unit,
        val behaviour: (BackboneContentResolver) -> Unit
    )

    init {
        // Each time the monitor fires, cached actions are replayed through syncCache.
        BackboneMonitor.register(context) { syncCache() }
    }

    override fun publish(key: String, data: JSONObject, onError: (Throwable) -> Unit) {
        safePublish(key, onError) { r -> r.write(key, data.toString()) }
    }

    override fun publish(input: Publisher.Input, onError: (Throwable) -> Unit) {
        safePublish(input.key, onError) { r -> r.write(input.key, input.asJSON()) }
    }

    override fun publish(update: Publisher.Update, onError: (Throwable) -> Unit) {
        safePublish(update.key, onError) { r -> r.update(update.key, update.values) }
    }

    override fun delete(key: Backbone.Key, onError: (Throwable) -> Unit) {
        safePublish(key.key, onError) { r -> r.delete(key.key) }
    }

    /**
     * Publishes under this key's lock. On success any cached action for the key is dropped, so an
     * older failed write is never replayed over a newer one. Only BackboneNotInstalledException is
     * cached, one latest action per key, and onError runs on every failure.
     */
    private fun safePublish(key: String, onError: (Throwable) -> Unit, action: (BackboneContentResolver) -> Unit) {
        try {
            // Lock only against a publication on a particular key.
            lock(locks, key)

            action(contentResolver)

            // Publication worked: remove the entry from the cache.
            cache.remove(key)
        } catch(e: Exception) {
            if (e is BackboneNotInstalledException) {
                // Raise the error, and try to publish it later.
                cache[key] = CacheAction(onError, action)
            }
            onError(e)
        } finally {
            unlock(locks, key)
        }
    }

    private fun syncCache() {
        // Holds every known key lock so no publish on those keys interleaves with the replay.
        val held = locks.values.toList()
        held.forEach { it.lock() }

        try {
            val replayed = cache.toMap()
            replayed.values.forEach { action ->
                try {
                    action.behaviour(contentResolver)
                } catch(e: BackboneNotInstalledException) {
                    // Backbone not installed: return immediately.
                    return
                } catch(e: Exception) {
                    try {
                        action.onError(e)
                    } catch (ignore: Exception) {
                        // Errors thrown by the error callback are ignored.
                    }
                }
            }

            // Only reached when every action ran, whether or not it succeeded; failures other than
            // not-installed are reported and then dropped.
            replayed.forEach { (k, a) -> cache.remove(k, a) }
        } finally {
            held.forEach { it.unlock() }
        }
    }

    // Gets the lock for the key, creating it if none exists yet.
    private fun lock(map: ConcurrentHashMap<String, Lock>, key: String) {
        val lock =
            map[key] ?: ReentrantLock().let {
                // If two threads race, putIfAbsent makes both use whichever lock was stored first.
                map.putIfAbsent(key, it) ?: it
            }

        lock.lock()
    }

    private fun unlock(map: ConcurrentHashMap<String, Lock>, key: String) {
        val lock =
            map[key] ?: ReentrantLock().let {
                map.putIfAbsent(key, it) ?: it
            }

        lock.unlock()
    }
}
