package com.dalraren.tfp.common.configuration.cache;

/**
 * An item an {@link InfoCache} can hold: it is stored and looked up under its index key.
 */
public interface Cacheable {
    String getIndexKey();
}
