/*
 * Unchecked exception the SDK implementation throws for I/O failures and unexpected responses.
 */
package com.dalraren.tfp.trip.service.sdk;

public class TripServiceSdkException extends RuntimeException {

  public TripServiceSdkException(String message, Throwable cause) {
    super(message, cause);
  }

  public TripServiceSdkException(String message) {
    super(message);
  }

}
