package com.dalraren.tfp.common.configuration;

/**
 * A general listener for configuration changes within the agent configuration.
 */
public interface ConfigurationListener {
}
