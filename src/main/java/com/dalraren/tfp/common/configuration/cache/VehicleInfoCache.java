package com.dalraren.tfp.common.configuration.cache;

import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.utils.StorageSystem;

/**
 * Vehicle configurations by vehicle id.
 */
public class VehicleInfoCache extends InfoCache<VehicleInfo> {

    public VehicleInfoCache(String name, StorageSystem<VehicleInfoCache> storageSystem) {
        super(name, storageSystem);
    }

    /**
     * Used by Jackson to read the stored cache.
     */
    private VehicleInfoCache() {
        this(null, null);
    }
}
