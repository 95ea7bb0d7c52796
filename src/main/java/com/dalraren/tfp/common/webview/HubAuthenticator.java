/*
 * Thin wrapper that requires a non-null CoachAndCollect at construction and forwards bearer-token
 * and configuration requests to it, returning its futures unchanged.
 */
package com.dalraren.tfp.common.webview;

import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.configuration.ConfigurationManager;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HubAuthenticator {

    private static final Logger log = LoggerFactory.getLogger(HubAuthenticator.class);

    private final CoachAndCollect partnerFacade;

    /**
     * Rejecting null here with IllegalArgumentException lets both forwarding methods call the
     * facade without further checks.
     */
    public HubAuthenticator(final CoachAndCollect partnerFacade) {

        if (Objects.isNull(partnerFacade)) {

            throw new IllegalArgumentException("Partner facade cannot me null");
        }

        this.partnerFacade = partnerFacade;

    }

    public CompletableFuture<String> getBearerToken() {

        return partnerFacade.getBearerToken();
    }

    public CompletableFuture<ConfigurationManager> getConfigurationManager() {

        return partnerFacade.getConfigurationManager();
    }

}
