/*
 * Asynchronous source of the bearer token, configuration manager and data-source installed and
 * accessible flags that WebviewManager reads before loading its page.
 */
package com.dalraren.tfp.common.webview;

import com.dalraren.tfp.common.configuration.ConfigurationManager;

import java.util.concurrent.CompletableFuture;

public interface TfpPartnerConfigDataProvider {

    CompletableFuture<String> getLatestBearerToken();

    CompletableFuture<ConfigurationManager> getConfigurationManager();

    CompletableFuture<Boolean> isDataSourceInstalled();

    CompletableFuture<Boolean> isDataSourceAccessible();

}
