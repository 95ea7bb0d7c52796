/*
 * Tracks partner and common software versions without caching. Updates run on the executor and
 * reach the listener only when the incoming data differs from partner data rebuilt from the
 * current SoftwareInfo.
 */
package com.dalraren.tfp.common.configuration.item;

import com.dalraren.tfp.common.configuration.SoftwareInfo;
import com.dalraren.tfp.common.software.SoftwarePartnerData;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * A software version configuration item.
 */
public class SoftwareConfigurationItem
		extends AbstractConfigurationItem<SoftwarePartnerData, SoftwareInfo> {

    public SoftwareConfigurationItem(SoftwarePartnerData partnerData,
    		ExecutorService exec,
    		Consumer<SoftwareInfo> softwareConfigurationResultConsumer) {
    	
    	super(partnerData, exec, softwareConfigurationResultConsumer);
    }
    
    public SoftwareConfigurationItem(ExecutorService exec,
    		Consumer<SoftwareInfo> softwareConfigurationResultConsumer) {
    	this(null, exec, softwareConfigurationResultConsumer);
    }

	@Override
	protected SoftwareInfo mapPartnerDataToEntryValue(SoftwarePartnerData partnerData) {
		// The partner data's common version fills the entry's common software version, and null
		// input yields an empty SoftwareInfo rather than null.
		return partnerData == null ? new SoftwareInfo() :
				new SoftwareInfo()
						.withPartnerSoftwareVersion(partnerData.getPartnerSoftwareVersion())
						.withCommonSoftwareVersion(partnerData.getCommonVersion());
	}

	@Override
	protected SoftwarePartnerData mapEntryValueToPartnerData(SoftwareInfo partnerData) {
		// Rebuilds partner data from the entry value for hasChanged, so both versions must map
		// back to the same fields they came from.
		return partnerData == null ? new SoftwarePartnerData() :
				new SoftwarePartnerData()
						.withPartnerSoftwareVersion(partnerData.getPartnerSoftwareVersion())
						.withCommonVersion(partnerData.getCommonSoftwareVersion());
	}
}
