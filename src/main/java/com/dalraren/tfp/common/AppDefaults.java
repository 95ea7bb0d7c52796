/*
 * Holds application settings from a properties stream in one static sorted map shared by the whole
 * process. load() merges the stream into that map and then throws IllegalArgumentException if any
 * of the five required keys is still absent. The typed getters read the same map and return the
 * caller's default when a key is absent or, for numbers, cannot be parsed. clear() empties the map
 * so the next load starts from nothing.
 */
package com.dalraren.tfp.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Collectors;

public final class AppDefaults {
  /** Path to device config file */
  public static final String DEVICE_CONFIG_FILE = "device.config.file";
  /** Path to registration config file */
  public static final String REGISTRATION_CONFIG_FILE = "registration.config.file";
  /** REST API endpoint for TFP Hub */
  public static final String TFP_HUB_URL = "tfphub.url";
  /** registration secret used to register and authenticate the device with TFP Hub */
  public static final String TFP_HUB_REGISTRATION_SECRET = "tfphub.registration.secret";
  /** REST API endpoint for trip service */
  public static final String TRIP_SERVICE_URL = "tripService.url";
  /** (Optional) frequency to refresh local cache in millis */
  public static final String CACHE_REFRESH_INTERVAL_MILLIS = "cache.refreshInterval";
  /** (Optional) REST API endpoint for vnomicsUI */
  public static final String TFP_UI_DEVICE_URL = "tfpUiDevice.url";

  /**
   * These keys are checked against the merged map after each load, so a key supplied by an earlier
   * load still counts.
   */
  private static final List<String> requiredKeys =
      Arrays.asList(
          DEVICE_CONFIG_FILE,
          REGISTRATION_CONFIG_FILE,
          TFP_HUB_URL,
          TFP_HUB_REGISTRATION_SECRET,
          TRIP_SERVICE_URL);

  private static final Map<String, String> entries = new TreeMap<>();

  public static String get(String key) {
    return entries.get(key);
  }

  public static String getString(String key, String defaultValue) {
    String value = entries.get(key);
    return value != null ? value : defaultValue;
  }

  public static Boolean getBoolean(String key, Boolean defaultValue) {
    String value = entries.get(key);
    if (value == null) {
      return defaultValue;
    }
    // Any present value other than "true", in any letter case, yields false rather than the
    // default, so "yes" gives false.
    return Boolean.parseBoolean(value);
  }

  public static Integer getInteger(String key, Integer defaultValue) {
    try {
      // A missing key, or text such as "12a" or " 5", makes parsing throw, and the default is
      // returned instead.
      return Integer.parseInt(entries.get(key));
    } catch (NumberFormatException | NullPointerException e) {
      return defaultValue;
    }
  }

  public static Long getLong(String key, Long defaultValue) {
    try {
      return Long.parseLong(entries.get(key));
    } catch (NumberFormatException | NullPointerException e) {
      return defaultValue;
    }
  }

  public static void load(InputStream inputStream) throws IOException {
    Properties properties = new Properties();
    properties.load(inputStream);

    // Keys from an earlier load are overwritten and the rest are kept. The map changes before the
    // check runs, so a failed check still leaves the new entries in place.
    entries.putAll(
        properties
            .entrySet()
            .stream()
            .collect(
                Collectors.toMap(
                    (entry) -> entry.getKey().toString(), (entry) -> entry.getValue().toString())));

    checkForMissingKeys();
  }

  public static void clear() {
    entries.clear();
  }

  private static void checkForMissingKeys() throws IllegalArgumentException {
    // All absent keys are gathered in requiredKeys order, so one exception names every missing
    // key.
    List<String> missingKeys =
        requiredKeys.stream().filter((key) -> !entries.containsKey(key)).collect(Collectors.toList());

    if (!missingKeys.isEmpty()) {
      throw new IllegalArgumentException("Missing required app default keys: " + missingKeys.toString());
    }
  }
}
