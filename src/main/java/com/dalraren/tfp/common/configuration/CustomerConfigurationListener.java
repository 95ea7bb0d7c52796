/*
 * Receives CustomerInfo updates that ConfigurationManager dispatches to implementers of this
 * interface.
 */
package com.dalraren.tfp.common.configuration;

public interface CustomerConfigurationListener extends ConfigurationListener {
    void onCustomerUpdate(CustomerInfo customerInfo);
}
