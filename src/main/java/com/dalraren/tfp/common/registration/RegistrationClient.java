/*
 * Turns a fleet id and device id into a device password with two hub calls: fetch a nonce, then
 * send a registration signed with the shared secret over the fleet id, device id and nonce. Every
 * failure, whether from the API or not, is rethrown as RegistrationException, the one exception
 * type that PartnerRegisterer retries.
 */
package com.dalraren.tfp.common.registration;

import com.dalraren.tfp.hub.common.utils.SignatureValidator;
import com.dalraren.tfp.hub.handler.ApiException;
import com.dalraren.tfp.hub.handler.TfpHubApi;
import com.dalraren.tfp.hub.model.CustomerKey;
import com.dalraren.tfp.hub.model.DeviceRegistrationRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistrationClient {
    private static final Logger log = LoggerFactory.getLogger(RegistrationClient.class);
    private final TfpHubApi client;
    private final String registrationSecret;

    public RegistrationClient(TfpHubApi tfpClient, String registrationSecret) {
        this.client = tfpClient;
        this.registrationSecret = registrationSecret;
    }

    /**
     * Builds its own hub API from the base URL.
     */
    public RegistrationClient(String baseUrl, String registrationSecret) {
        this.client = TfpHubApi.build(baseUrl);
        this.registrationSecret = registrationSecret;
    }

    /**
     * A new nonce is fetched on every call, so each retry signs a fresh nonce; the fleet id is
     * sent as the customer short name.
     */
    public String register(RegistrationRequest registrationRequest) throws RegistrationException {
        String fleetId = registrationRequest.getFleetId();
        String uniqueDeviceId = registrationRequest.getUniqueDeviceId();
        try {
            String nonce = this.client.deviceNonce().getNonce();
            String signature = new SignatureValidator(this.registrationSecret).generateSignature(fleetId, uniqueDeviceId, nonce);
            DeviceRegistrationRequest deviceRegistrationRequest = new DeviceRegistrationRequest().customerId(new CustomerKey().shortName(fleetId)).deviceUuid(uniqueDeviceId);
            return this.client.registerDevice(deviceRegistrationRequest.nonce(nonce).signature(signature)).getPassword();
        } catch (ApiException e) {
            log.error("Unexpected response: " + e);
            throw new RegistrationException(e);
        } catch (Exception e2) {
            log.error("Unknown registration exception: " + e2);
            throw new RegistrationException(e2);
        }
    }
}
