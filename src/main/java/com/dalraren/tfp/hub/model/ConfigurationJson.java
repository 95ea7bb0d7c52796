package com.dalraren.tfp.hub.model;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;

/**
 * Free-form JSON object (the configuration in effect for a key cycle); every key is kept as given,
 * so Gson reads and writes it as a plain map.
 */
public class ConfigurationJson extends HashMap<String, Object> {

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to ConfigurationJson
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // Any key is allowed and none is required; only a missing object is refused.
      if (jsonObj == null) {
        throw new IllegalArgumentException("The JSON object of ConfigurationJson is null");
      }
  }
}
