package com.dalraren.tfp.common.configuration.item;

import com.dalraren.tfp.common.configuration.CustomerInfo;
import com.dalraren.tfp.common.customer.CustomerPartnerData;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * This entity configurationItem is a class that will receive partner customer
 * information and propagate changes of it to the client via the provided
 * callback (configurationListener). No propagation occurs if the
 * information did not change.
 */
public class CustomerConfigurationItem
		extends AbstractConfigurationItem<CustomerPartnerData, CustomerInfo> {
	
    public CustomerConfigurationItem(
    		CustomerPartnerData partnerData,
    		ExecutorService exec,
    		Consumer<CustomerInfo> userConfigurationResultConsumer) {
    	
    	super(partnerData, exec, userConfigurationResultConsumer);
    }
    
    public CustomerConfigurationItem(
    		ExecutorService exec,
    		Consumer<CustomerInfo> userConfigurationResultConsumer) {
    	this(null, exec, userConfigurationResultConsumer);
    }

	@Override
	protected CustomerInfo mapPartnerDataToEntryValue(CustomerPartnerData newPartnerData) {
		// Null maps to a CustomerInfo with no fleet id, so the current value is never null. A null
		// update therefore always counts as a change and notifies again.
		return newPartnerData == null ? new CustomerInfo(null) :
				new CustomerInfo(newPartnerData.getFleetId())
						.withPartnerName(newPartnerData.getPartnerName());
	}

	@Override
	protected CustomerPartnerData mapEntryValueToPartnerData(CustomerInfo newCustomerEntryValue) {
		// This must rebuild equal partner data from a mapped value, or hasChanged reports
		// unchanged data as changed.
		return newCustomerEntryValue == null ? new CustomerPartnerData() :
				new CustomerPartnerData()
						.withFleetId(newCustomerEntryValue.getFleetId())
						.withPartnerName(newCustomerEntryValue.getPartnerName());
	}
}
