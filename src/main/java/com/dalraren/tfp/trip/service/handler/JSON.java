package com.dalraren.tfp.trip.service.handler;

import com.dalraren.tfp.trip.service.model.TripLogRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson the trip-service models read and write with.
 */
public class JSON {
  private static final Gson gson = new GsonBuilder()
      .registerTypeAdapterFactory(new TripLogRequest.CustomTypeAdapterFactory())
      .create();

  public static Gson getGson() {
    return gson;
  }
}
