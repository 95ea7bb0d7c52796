/*
 * Specializes the caching item for vehicles: partner vehicle records map to and from VehicleInfo,
 * the vehicle name is the cache and query key, and backend lookups call getOrCreateVehicleInfo
 * with the VIN and name. Updates run on the executor, and a response for the current key is
 * cached, kept fresh and passed to the listener.
 */
package com.dalraren.tfp.common.configuration.item;

import com.dalraren.tfp.common.configuration.ConfigurationClient;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.configuration.cache.CacheRefresher;
import com.dalraren.tfp.common.configuration.cache.InfoCache;
import com.dalraren.tfp.common.configuration.cache.VehicleInfoCache;
import com.dalraren.tfp.common.httpclients.VnomicsApiClient;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.common.vehicle.VehiclePartnerData;
import com.dalraren.tfp.wrappers.net.ConnectivityManager;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * Implements vehicle-specific clients, caches, derives required mapping methods.
 */
public class VehicleConfigurationItem
		extends CachingAbstractConfigurationItem<VehiclePartnerData, VehicleInfo> {
	
    public VehicleConfigurationItem(
    		VehiclePartnerData partnerData,
    		ExecutorService exec,
    		StorageSystemFactory factory,
    		VnomicsApiClient vnomicsApiClient,
    		ConnectivityManager connectivityManager,
    		Consumer<VehicleInfo> configurationListener) {
    	
    	// The lambda calls getOrCreateVehicleInfo on its first argument with the partner data's
    	// VIN and vehicle name; the cache uses the factory's JSON storage for VehicleInfoCache.
    	super(partnerData, exec, vnomicsApiClient, connectivityManager,
    			(x, y) -> x.getOrCreateVehicleInfo(y.getVin(), y.getVehicleName()),
    											
				new VehicleInfoCache("vehicleInfoCache",
						factory.getJsonStorageSystemInstance(VehicleInfoCache.class)),
				
				configurationListener);
    }
    
    public VehicleConfigurationItem(
    		ExecutorService exec,
    		StorageSystemFactory factory,
    		VnomicsApiClient vnomicsApiClient,
    		ConnectivityManager connectivityManager,
    		Consumer<VehicleInfo> configurationListener) {
    	
    	// Null partner data maps to an empty VehicleInfo, so the current value starts non-null.
    	this(null, exec, factory, vnomicsApiClient, connectivityManager, configurationListener);
    }
    
    VehicleConfigurationItem(
    		VehiclePartnerData partnerData,
    		ExecutorService exec,
    		ConfigurationClient<VehiclePartnerData, VehicleInfo> userConfigClient,
    		InfoCache<VehicleInfo> infoCache,
    		CacheRefresher<VehiclePartnerData> dataCacheRefresher,
    		Consumer<VehicleInfo> configurationListener) {

    	super(partnerData, exec, userConfigClient, infoCache, dataCacheRefresher, configurationListener);
    }

	@Override
	protected VehicleInfo mapPartnerDataToEntryValue(VehiclePartnerData newPartnerData) {
		// The vehicle name becomes the entry's vehicle id, so name "T7" with VIN "V1" gives
		// vehicleId "T7" and vin "V1".
		return newPartnerData == null ? new VehicleInfo() :
				new VehicleInfo()
						.withVehicleId(newPartnerData.getVehicleName())
						.withVin(newPartnerData.getVin());
	}

	@Override
	protected VehiclePartnerData mapEntryValueToPartnerData(VehicleInfo vehicleInfo) {
		// Passes the VIN and the vehicle id, which the forward mapping took from the name, for
		// hasChanged to compare against incoming data; null uses the one-argument constructor.
		return vehicleInfo == null ?
				new VehiclePartnerData(null) :
				new VehiclePartnerData(
						vehicleInfo.getVin(),
						vehicleInfo.getVehicleId());
	}

	@Override
	protected String getIndexKey(VehiclePartnerData newPartnerData) {
		// The key is the vehicle name, not the VIN; null data or a null name makes onUpdate skip
		// the backend query.
		return newPartnerData != null ? newPartnerData.getVehicleName() : null;
	}

	@Override
	protected String getCrashlyticsContext() {
		// Key under which onEntryUpdate writes the current entry's text to Crashlytics.
		return "vehicle";
	}
}
