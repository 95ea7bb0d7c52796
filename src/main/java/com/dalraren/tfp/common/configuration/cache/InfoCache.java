package com.dalraren.tfp.common.configuration.cache;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.dalraren.tfp.common.utils.StorageSystem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the last known item for each index key and persists the whole cache as JSON under its
 * name, so the items are still there after a restart without the back end.
 *
 * @param <T> the cached item type
 */
public abstract class InfoCache<T extends Cacheable> {

    private static final Logger log = LoggerFactory.getLogger(InfoCache.class);

    /**
     * The only property written to the JSON store; name and storage system are not.
     */
    @JsonProperty
    private Map<String, T> items = new HashMap<>();

    private final String name;
    private final StorageSystem<InfoCache<T>> storageSystem;

    /**
     * The storage system is made for the subclass, which is what this cache writes and reads.
     */
    @SuppressWarnings("unchecked")
    protected InfoCache(String name, StorageSystem<? extends InfoCache<T>> storageSystem) {
        this.name = name;
        this.storageSystem = (StorageSystem<InfoCache<T>>) storageSystem;
    }

    /**
     * Adds the stored items to this cache. A missing or unreadable store leaves it as it is.
     */
    public synchronized void initializeFromPersistentStore() {
        try {
            InfoCache<T> stored = storageSystem.read(name);
            if (stored != null) {
                items.putAll(stored.items);
            }
            log.debug("Read {} items from '{}'", items.size(), name);
        } catch (FileNotFoundException e) {
            log.debug("No stored cache '{}'", name);
        } catch (IOException e) {
            log.warn("Could not read cache '{}': {}", name, e.getMessage());
        }
    }

    /**
     * Replaces the item under its index key and writes the cache through to the store. The item
     * stays cached even when the write fails.
     */
    public synchronized void put(T item) throws IOException {
        items.put(item.getIndexKey(), item);
        storageSystem.write(this, name);
    }

    public synchronized Optional<T> getItem(String indexKey) {
        return Optional.ofNullable(items.get(indexKey));
    }
}
