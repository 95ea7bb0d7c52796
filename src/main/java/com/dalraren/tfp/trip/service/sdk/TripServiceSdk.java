package com.dalraren.tfp.trip.service.sdk;

import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.auth.client.utils.TokenFetcher;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.trip.service.model.TripLogRequest;

import java.io.File;
import java.util.Optional;

/**
 * Client for the trip service; the configuration methods return the SDK, so calls can be chained.
 */
public interface TripServiceSdk {

  /**
   * Sets the {@link TokenFetcher} used to authorize requests and returns this SDK.
   */
  TripServiceSdk withAuthentication(TokenFetcher tokenFetcher);

  /**
   * If called with {@code true} as the argument, a 400 response to a {@code submit} request whose body is
   * exactly {@code "FAILURE_LOGGED"} is not treated as a failure.
   */
  TripServiceSdk ignoreServerLoggedBadRequests(boolean ignoreServerLoggedBadRequests);

  void submit(TripDataProtobuf.TripData tripData);

  void createTripLogRequest(VehicleKey vehicle, TripLogRequest request);

  /**
   * An empty result means the service sent back no request.
   */
  Optional<TripLogRequest> getTripLogRequest(VehicleKey vehicle);

  Optional<TripLogRequest> deleteTripLogRequest(VehicleKey vehicle);

  void submitTripLog(VehicleKey vehicle, File toUpload);

}
