/*
 * Tracks the device type from partner data without caching. Each update is handed to the executor,
 * and the listener receives a new HardwareInfo only when the incoming data differs from partner
 * data rebuilt from the current value.
 */
package com.dalraren.tfp.common.configuration.item;

import com.dalraren.tfp.common.configuration.HardwareInfo;
import com.dalraren.tfp.common.device.DeviceTypePartnerData;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * A device type configuration item.
 */
public class HardwareConfigurationItem
		extends AbstractConfigurationItem<DeviceTypePartnerData, HardwareInfo> {
	
    public HardwareConfigurationItem(DeviceTypePartnerData partnerData,
    		ExecutorService exec,
    		Consumer<HardwareInfo> hardwareConfigurationListener) {
    	
    	super(partnerData, exec, hardwareConfigurationListener);
    }
    
    public HardwareConfigurationItem(ExecutorService exec,
    		Consumer<HardwareInfo> hardwareConfigurationListener) {
    	this(null, exec, hardwareConfigurationListener);
    }

	@Override
	protected HardwareInfo mapPartnerDataToEntryValue(DeviceTypePartnerData newPartnerData) {
		// Null partner data yields an empty HardwareInfo rather than null, and only the device
		// type is carried across in either direction.
		return newPartnerData == null ? new HardwareInfo() :
				new HardwareInfo()
						.withDeviceType(newPartnerData.getDeviceType());
	}

	@Override
	protected DeviceTypePartnerData mapEntryValueToPartnerData(HardwareInfo hardwareInfo) {
		return hardwareInfo == null ? new DeviceTypePartnerData() :
				new DeviceTypePartnerData()
						.withDeviceType(hardwareInfo.getDeviceType());
	}
}
