package com.dalraren.tfp.common.httpclients;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Base class for implementing REST clients that use JSON-based APIs. */
public class AbstractHttpRestJsonClient {

  /**
   * Shared by all subclasses; logs under this class's name, not the subclass's.
   */
  private static final Logger log = LoggerFactory.getLogger(AbstractHttpRestJsonClient.class);

  /** Timeout for connecting to server. */
  private static final int CONNECT_TIMEOUT = 30_000;

  /** Timeout for reading from server. */
  private static final int READ_TIMEOUT = 30_000;

  private final URLWrapper baseUrl;
  private final String authHeaderValue;

  /** Custom JSON field names by (DTO) class, applied when serializing request bodies. */
  private final Map<Class<?>, Map<String, String>> customFieldNameMappings;

  private final boolean removeAts;
  private final ObjectMapper objectMapper;

  /**
   * Creates an instance.
   *
   * @param baseUrl base URL of the API
   * @param username username for basic authentication
   * @param password password for basic authentication
   * @param removeAts true to remove "@" prefix from JSON field names, false to leave as-is
   * @param customFieldNameMappings mapping of custom field names by (DTO) class
   * @param jsonSubtypes possible subtypes for composition-based JSON deserialization
   */
  protected AbstractHttpRestJsonClient(
      URLWrapper baseUrl,
      String username,
      String password,
      boolean removeAts,
      Map<Class<?>, Map<String, String>> customFieldNameMappings,
      Class<?>... jsonSubtypes) {
    this.baseUrl = baseUrl;

    // Create the authorization header given the username and password
    this.authHeaderValue =
        "Basic "
            + new String(
                Base64.getEncoder()
                    .encode((username + ":" + password).getBytes(StandardCharsets.UTF_8)));

    this.customFieldNameMappings = customFieldNameMappings;
    this.removeAts = removeAts;
    this.objectMapper = new ObjectMapper();

    // Empty arrays, null map values and empty or null fields are left out of request bodies. The
    // server must treat a missing field the same as an empty one.
    objectMapper.disable(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS);
    objectMapper.disable(SerializationFeature.WRITE_NULL_MAP_VALUES);
    objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
    // Responses may carry fields the DTOs lack, and enums are matched by their toString() value
    // rather than their constant name.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    objectMapper.configure(DeserializationFeature.READ_ENUMS_USING_TO_STRING, true);
    objectMapper.enable(MapperFeature.USE_WRAPPER_NAME_AS_PROPERTY_NAME);
    objectMapper.registerSubtypes(jsonSubtypes);

    // Called last so a subclass can override any default above. It runs inside this constructor,
    // so subclass fields are not yet assigned when it executes.
    configureObjectMapper(objectMapper);
  }

  protected void configureObjectMapper(ObjectMapper objectMapper) {}

  /**
   * GET method.
   *
   * @param path relative path of the target resource
   * @param responseClass expected response type, may not be null
   * @param <RESP> response type
   * @return the returned object, or null on HTTP 404
   */
  protected <RESP> RESP get(String path, Class<RESP> responseClass)
      throws HttpRestJsonException, IOException {
    if (responseClass == null) {
      throw new IllegalArgumentException("responseClass cannot be null for get()");
    }
    // Only a 404 becomes null. Every other non-200 status, including other 2xx codes, still
    // reaches the caller as an exception.
    try {
      return call(path, "GET", null, responseClass);
    } catch (HttpRestJsonException e) {
      // return null on 404's
      if (e.getErrCode() == 404) {
        return null;
      } else {
        throw e;
      }
    }
  }

  /**
   * PUT method.
   *
   * @param path relative path of the target resource
   * @param data content to be written to the body of the request, may not be null
   */
  protected void put(String path, Object data) throws HttpRestJsonException, IOException {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null for put()");
    }
    call(path, "PUT", data, null);
  }

  /**
   * POST method.
   *
   * @param path relative path of the target resource
   * @param data content to be written to the body of the request, may not be null
   */
  protected void post(String path, Object data) throws HttpRestJsonException, IOException {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null for post()");
    }
    // call() treats anything but 200 as an error, so a 201 Created arrives here as an exception
    // and is swallowed as success.
    try {
      call(path, "POST", data, null);
    } catch (HttpRestJsonException e) {
      // ignore HTTP 201 responses
      if (e.getErrCode() != 201) {
        throw e;
      }
    }
  }

  /**
   * HTTP method.
   *
   * @param path relative path of the target resource
   * @param method HTTP method, i.e. GET, POST, PATCH, etc.
   * @param data content to be written to the body of the request, if any
   * @param responseClass expected response type, do not expect a response if null
   * @param <RESP> response type
   * @return the returned object
   */
  protected <RESP> RESP call(
      String path, String method, Object data, Class<RESP> responseClass)
      throws HttpRestJsonException, IOException {
    log.debug(method + " " + path);

    // Serialized before the connection opens, so a mapping failure never leaves a connection open.
    String requestBody = (data != null) ? toJson(data) : null;

    HttpURLConnection connection;
    try {
      connection = (HttpURLConnection) baseUrl.fromSpec(path).openConnection();
    } catch (IOException e) {
      // A bad URL or a failure to open surfaces as unchecked, so callers' IOException comes only
      // from the exchange itself.
      throw new RuntimeException(e.getMessage(), e);
    }
    try {
      connection.setConnectTimeout(CONNECT_TIMEOUT);
      connection.setReadTimeout(READ_TIMEOUT);
      connection.setRequestMethod(method);
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept", "application/json");
      connection.setRequestProperty("Authorization", authHeaderValue);
      connection.setDoInput(true);
      // Output is enabled only when there is a body, which keeps GET requests from being sent with
      // one.
      connection.setDoOutput(requestBody != null);

      if (requestBody != null) {
        log.debug("Request body: {}", requestBody);

        // Write the json to the output stream
        OutputStream stream = new BufferedOutputStream(connection.getOutputStream());
        stream.write(requestBody.getBytes());
        stream.close();
      }

      int responseCode = connection.getResponseCode();

      log.debug("got " + responseCode + " from calling " + method + " " + path);

      // Only 200 counts as success. The error body may be null when the server sends none, and
      // toString() passes that through.
      if (responseCode != 200) {
        throw new HttpRestJsonException(responseCode, toString(connection.getErrorStream()));
      } else if (responseClass == null) {
        return null;
      } else {
        return fromJson(responseClass, toString(connection.getInputStream()));
      }
    } catch (IOException e) {
      throw e;
    } finally {
      // These streams are closed by disconnecting.
      connection.disconnect();
    }
  }

  <T> T fromJson(Class<T> responseClass, String json) throws JsonProcessingException {
    // Strips the "@" from every quote-then-"@" sequence, not only from keys. For example,
    // {"@id":1} is read as {"id":1}.
    if (removeAts) {
      // remove @ from json keys
      json = json.replace("\"@", "\"");
    }
    return objectMapper.readerFor(responseClass).readValue(json);
  }

  String toJson(Object o) {
    StringWriter w = new StringWriter();
    try {
      objectMapper.writeValue(w, o);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    // Mappings are looked up by the object's exact runtime class, so a subclass of a mapped DTO
    // keeps the default names.
    return fixJsonFieldMappings(o.getClass(), w.getBuffer().toString());
  }

  private String fixJsonFieldMappings(Class<?> clazz, String json) {
    if (customFieldNameMappings == null || !customFieldNameMappings.containsKey(clazz)) {
      return json;
    }
    for (Map.Entry<String, String> entry : customFieldNameMappings.get(clazz).entrySet()) {
      // Each mapping renames a quoted token, for example "from" becoming "to" wherever it appears
      // in the text.
      json = json.replace("\"" + entry.getKey() + "\"", "\"" + entry.getValue() + "\"");
    }
    return json;
  }

  private static String toString(InputStream inStream) throws IOException {
    if (inStream == null) {
      return null;
    }
    inStream = new BufferedInputStream(inStream);
    StringBuilder builder = new StringBuilder();
    try {
      BufferedReader rdr =
          new BufferedReader(new InputStreamReader(inStream, StandardCharsets.UTF_8));
      String line;
      // Lines are joined with no separator and the result is trimmed, so line breaks inside the
      // body are lost.
      while ((line = rdr.readLine()) != null) {
        builder.append(line);
      }
    } finally {
      close(inStream);
    }
    return builder.toString().trim();
  }

  /**
   * Close failures are only logged, so reading an already-read body never fails on close.
   */
  private static void close(Closeable c) {
    if (c != null) {
      try {
        c.close();
      } catch (IOException e) {
        log.warn(e.getMessage(), e);
      }
    }
  }
}
