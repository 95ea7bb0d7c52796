/*
 * Specializes the caching item for drivers: partner driver records map to and from DriverInfo, the
 * partner driver id is the cache and query key, and backend lookups call getOrCreateDriverInfo.
 * Updates run on the executor, and a response for the current key is cached, kept fresh and passed
 * to the listener.
 */
package com.dalraren.tfp.common.configuration.item;

import com.dalraren.tfp.common.configuration.ConfigurationClient;
import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.configuration.cache.CacheRefresher;
import com.dalraren.tfp.common.configuration.cache.DriverInfoCache;
import com.dalraren.tfp.common.configuration.cache.InfoCache;
import com.dalraren.tfp.common.driver.DriverPartnerData;
import com.dalraren.tfp.common.httpclients.VnomicsApiClient;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.wrappers.net.ConnectivityManager;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * Implements driver-specific clients, caches, and derives required mapping methods.
 */
public class DriverConfigurationItem
		extends CachingAbstractConfigurationItem<DriverPartnerData, DriverInfo> {
	
    public DriverConfigurationItem(
    		DriverPartnerData partnerData,
    		ExecutorService exec,
    		StorageSystemFactory factory,
    		VnomicsApiClient vnomicsApiClient,
    		ConnectivityManager connectivityManager,
    		Consumer<DriverInfo> configurationListener) {
    	
    	// The lambda calls getOrCreateDriverInfo on its first argument with the id and names from
    	// the partner data; the cache is backed by the factory's JSON storage for DriverInfoCache.
    	super(partnerData, exec, vnomicsApiClient, connectivityManager,
    			(x, y) -> x.getOrCreateDriverInfo(y.getPartnerDriverId(),
								y.getDriverFirstName(), y.getDriverLastName()),
				
				new DriverInfoCache("driverInfoCache",
						factory.getJsonStorageSystemInstance(DriverInfoCache.class)),
				
				configurationListener);
    }
    
    public DriverConfigurationItem(
    		ExecutorService exec,
    		StorageSystemFactory factory,
    		VnomicsApiClient vnomicsApiClient,
    		ConnectivityManager connectivityManager,
    		Consumer<DriverInfo> configurationListener) {
    	// With no partner data, the base constructor maps null to a DriverInfo with all fields
    	// null, so the current value starts non-null.
    	this(null, exec, factory, vnomicsApiClient, connectivityManager, configurationListener);
    }

    /**
     * Takes a ready-made client, cache and refresher instead of building them from an API client
     * and storage factory.
     */
    DriverConfigurationItem(
    		DriverPartnerData partnerData,
    		ExecutorService exec,
    		ConfigurationClient<DriverPartnerData, DriverInfo> userConfigClient,
    		InfoCache<DriverInfo> infoCache,
    		CacheRefresher<DriverPartnerData> dataCacheRefresher,
    		Consumer<DriverInfo> configurationListener) {
    	
    	super(partnerData, exec, userConfigClient, infoCache, dataCacheRefresher, configurationListener);
    }

	@Override
	protected DriverInfo mapPartnerDataToEntryValue(DriverPartnerData newPartnerData) {
		return newPartnerData == null ?
				new DriverInfo(null, null, null) :
				new DriverInfo(
						newPartnerData.getPartnerDriverId(),
						newPartnerData.getDriverFirstName(),
						newPartnerData.getDriverLastName());
	}

	@Override
	protected DriverPartnerData mapEntryValueToPartnerData(DriverInfo driverInfo) {
		// hasChanged compares incoming data with this mapping of the current value, so the two
		// mappings must round-trip: ("D1","A","B") becomes DriverInfo("D1","A","B") and then equal
		// partner data, which counts as no change.
		return driverInfo == null ?
				new DriverPartnerData(null, null, null) :
				new DriverPartnerData(
						driverInfo.getDriverId(),
						driverInfo.getFirstName(),
						driverInfo.getLastName());
	}

	@Override
	protected String getIndexKey(DriverPartnerData newPartnerData) {
		// Null data or a null driver id yields a null key, and onUpdate then skips the backend
		// query.
		return newPartnerData != null ? newPartnerData.getPartnerDriverId() : null;
	}

	@Override
	protected String getCrashlyticsContext() {
		// Key under which onEntryUpdate writes the current entry's text to Crashlytics.
		return "driver";
	}
}
