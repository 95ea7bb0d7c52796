package com.dalraren.tfp.common.configuration.cache;

import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.utils.StorageSystem;

/**
 * Driver configurations by driver id.
 */
public class DriverInfoCache extends InfoCache<DriverInfo> {

    public DriverInfoCache(String name, StorageSystem<DriverInfoCache> storageSystem) {
        super(name, storageSystem);
    }

    /**
     * Used by Jackson to read the stored cache.
     */
    private DriverInfoCache() {
        this(null, null);
    }
}
