/*
 * Binder that bound clients receive from WelvavexService.onBind; MainActivity uses it as its
 * configuration provider. The bearer token and configuration manager are futures obtained from the
 * hub authenticator. The two data-source checks are answered at once and wrapped in already
 * completed futures.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import android.os.Binder;

import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.webview.HubAuthenticator;
import com.dalraren.tfp.common.webview.TfpPartnerConfigDataProvider;

import java.util.concurrent.CompletableFuture;

/**
 * Binder used by other components to access data authenticated and retrieved by the
 * {@link WelvavexService}
 **/
public class WelvavexServiceBinder extends Binder implements TfpPartnerConfigDataProvider {

  private final HubAuthenticator hubAuthenticator;
  private final BackboneApiServicesWrapper backboneApiServices;

  public WelvavexServiceBinder(
      final HubAuthenticator hubAuthenticator,
      final BackboneApiServicesWrapper backboneApiServices) {

    this.hubAuthenticator = hubAuthenticator;
    this.backboneApiServices = backboneApiServices;
  }

  @Override
  public CompletableFuture<String> getLatestBearerToken() {
    return hubAuthenticator.getBearerToken();
  }

  @Override
  public CompletableFuture<ConfigurationManager> getConfigurationManager() {
    return hubAuthenticator.getConfigurationManager();
  }

  @Override
  public CompletableFuture<Boolean> isDataSourceInstalled() {
    // Evaluated synchronously on the calling thread; the returned future is already done.
    if (backboneApiServices.isInstalled()) {
      return CompletableFuture.completedFuture(true);
    } else {
      return CompletableFuture.completedFuture(false);
    }
  }

  @Override
  public CompletableFuture<Boolean> isDataSourceAccessible() {
    // Accessibility is queried only when the source is installed; otherwise the result is false
    // without asking.
    if (backboneApiServices.isInstalled() && backboneApiServices.isAccessible()) {
      return CompletableFuture.completedFuture(true);
    } else {
      return CompletableFuture.completedFuture(false);
    }
  }
}
