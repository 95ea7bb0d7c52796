package com.dalraren.tfp.trip.service.sdk;

/**
 * The trip service answered with an error status; the body may be null when it sent none.
 */
public class TripServiceSdkResponseException extends TripServiceSdkException {

  private final int statusCode;
  private final String body;

  public TripServiceSdkResponseException(int statusCode, String body) {
    super("Trip service responded with status " + statusCode + ": " + body);
    this.statusCode = statusCode;
    this.body = body;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getBody() {
    return body;
  }

}
