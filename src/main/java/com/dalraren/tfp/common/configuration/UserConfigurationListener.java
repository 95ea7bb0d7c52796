/*
 * Receives UserInfo updates that ConfigurationManager dispatches to implementers of this
 * interface.
 */
package com.dalraren.tfp.common.configuration;

public interface UserConfigurationListener extends ConfigurationListener {
    void onUserUpdate(UserInfo userInfo);
}
