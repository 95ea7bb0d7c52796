package com.dalraren.tfp.common.configuration.item;

import com.dalraren.tfp.common.configuration.UserInfo;
import com.dalraren.tfp.common.user.UserPartnerData;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * This entity configurationItem is a class that will receive partner user
 * information and propagate changes of it to the client via the provided
 * callback (configurationListener). No propagation occurs if the
 * information did not change.
 */
public class UserConfigurationItem
		extends AbstractConfigurationItem<UserPartnerData, UserInfo> {
	
    public UserConfigurationItem(
    		UserPartnerData partnerData,
			ExecutorService exec,
    		Consumer<UserInfo> userConfigurationResultConsumer) {
    	
    	super(partnerData, exec, userConfigurationResultConsumer);
    }
    
    public UserConfigurationItem(
			ExecutorService exec, Consumer<UserInfo> userConfigurationResultConsumer) {
    	this(null, exec, userConfigurationResultConsumer);
    }

	@Override
	protected UserInfo mapPartnerDataToEntryValue(UserPartnerData newPartnerData) {
		// Null maps to an empty UserInfo rather than null, so a later null update always counts as
		// a change.
		return newPartnerData == null ?
				new UserInfo() :
				new UserInfo()
						.withUserId(newPartnerData.getPartnerUserId())
						.withFirstName(newPartnerData.getUserFirstName())
						.withLastName(newPartnerData.getUserLastName());
	}

	@Override
	protected UserPartnerData mapEntryValueToPartnerData(UserInfo userInfo) {
		// Constructor order is id, first, last. This must mirror the mapping above for the round
		// trip in hasChanged to compare equal.
		return userInfo == null ?
				new UserPartnerData(null, null, null) :
				new UserPartnerData(
						userInfo.getUserId(),
						userInfo.getFirstName(),
						userInfo.getLastName());
	}
}
