/*
 * Acts as an HTTP client for the trip service, built on HttpURLConnection. Each operation goes
 * through withConnection. It opens a connection, sets timeouts, the Accept header, output mode for
 * POST and PUT and, when a TokenFetcher is set, an Authorization header. It then runs a lambda
 * that writes the body and reads the status code. Trip data goes as gzipped protobuf, log requests
 * as Jackson JSON, and log files as raw bytes. Settings from withAuthentication and
 * ignoreServerLoggedBadRequests are plain fields read on each call.
 */
package com.dalraren.tfp.trip.service.sdk;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.auth.client.utils.TokenFetcher;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.trip.service.model.TripLogRequest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

public class TripServiceSdkImpl implements TripServiceSdk {

    private static final String SUBMIT_ENDPOINT = "tripData";
    /**
     * 60000 ms each, applied separately to connecting and to each read.
     */
    private static final int CONNECT_TIMEOUT = (int) TimeUnit.MINUTES.toMillis(1);
    private static final int READ_TIMEOUT = (int) TimeUnit.MINUTES.toMillis(1);
    private static final int DEFAULT_COPY_BUFFER = 8192;
    /**
     * Jackson maps TripLogRequest through its public getRequests and setRequests, giving the same
     * "requests" key the Gson model uses.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();
    private static final String BAD_REQUEST_FAILURE_LOGGED = "FAILURE_LOGGED";

    private final URI webserviceUri;
    private final URI submitTripUri;
    private Optional<TokenFetcher> tokenFetcher = Optional.empty();
    private boolean ignoreServerLoggedBadRequests;

    /**
     * URI.create throws IllegalArgumentException for a malformed string.
     */
    public static TripServiceSdk create(String webserviceUri) {
        return new TripServiceSdkImpl(URI.create(webserviceUri));
    }

    private TripServiceSdkImpl(URI webserviceUri) {
        this.webserviceUri = webserviceUri;
        // A base path of "/api" or "/api/" both give "/api/tripData", since addPathSegments adds a
        // slash only when one is missing.
        this.submitTripUri = UriBuilderFunctions.addPathSegments(webserviceUri, SUBMIT_ENDPOINT);
        this.ignoreServerLoggedBadRequests = false;
    }

    @Override
    public TripServiceSdk withAuthentication(TokenFetcher tokenFetcher) {
        // ofNullable lets a null argument switch authentication off again instead of throwing.
        this.tokenFetcher = Optional.ofNullable(tokenFetcher);

        return this;
    }

    @Override
    public TripServiceSdk ignoreServerLoggedBadRequests(boolean ignoreServerLoggedBadRequests) {
        this.ignoreServerLoggedBadRequests = ignoreServerLoggedBadRequests;
        return this;
    }

    private <T> T withConnection(String method, URI uri, ThrowingFunction<T> function) {
        HttpURLConnection conn = null;
        T functionOutput;

        try {
            conn = (HttpURLConnection) uri.toURL().openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod(method);
            conn.setRequestProperty("Accept", "application/json");

            // Must be set before the lambda calls getOutputStream; the GET and DELETE calls send
            // no body.
            if ("POST".equals(method) || "PUT".equals(method)) {
                conn.setDoOutput(true);
            }

            if (tokenFetcher.isPresent()) {
                // A token is fetched for every connection, before the lambda runs.
                conn.setRequestProperty("Authorization", tokenFetcher.get().fetchToken().formatAuthorizationHeader());
            }

            functionOutput = function.apply(conn);
        } catch (IOException e) {
            // Only IOException is wrapped; runtime exceptions from the lambda pass through
            // unchanged.
            throw new TripServiceSdkException(e.getMessage(), e);
        } finally {
            if (conn != null) {
                // drain any remaining response body before disconnecting
                try (InputStream inputStream = conn.getInputStream()) {
                    TripServiceSdkImpl.toString(inputStream);
                } catch (IOException e) {
                    // ignore this on the way out
                }
                conn.disconnect();
            }
        }

        return functionOutput;
    }

    @Override
    public void submit(TripDataProtobuf.TripData payload) {
        withConnection("POST", submitTripUri, connection -> {
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            connection.setRequestProperty("Content-Encoding", "gzip");
            // Closing this chain at the end of the try writes the gzip trailer and flushes
            // everything before the status code is read.
            try (OutputStream output = new GZIPOutputStream(new BufferedOutputStream(connection.getOutputStream()))) {
                payload.writeTo(output);
            }

            // Response
            int responseCode = connection.getResponseCode();
            // Any code below 400 counts as success, and its body is left for the drain in
            // withConnection.
            if (responseCode >= 400) {
                // getErrorStream may return null when there is no body, and toString then returns
                // null, which never matches the ignorable body.
                String responseBody = toString(connection.getErrorStream());

                if (!ignorableFailureResponse(responseCode, responseBody)) {
                    throw new TripServiceSdkResponseException(responseCode, responseBody);
                }
            }

            return null;
        });
    }

    private boolean ignorableFailureResponse(int responseCode, String responseBody) {
        // Example: with the flag on, a 400 with body exactly "FAILURE_LOGGED" is ignored, but a
        // 500 with that body or a 400 with "FAILURE_LOGGED\n" is thrown.
        return ignoreServerLoggedBadRequests && responseCode == 400 && BAD_REQUEST_FAILURE_LOGGED.equals(responseBody);
    }

    @Override
    public void createTripLogRequest(VehicleKey vehicle, TripLogRequest request) {
        withConnection("POST", toTripRequestUri(vehicle), connection -> {
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream output = new BufferedOutputStream(connection.getOutputStream())) {
                // Jackson writes the whole object, for example {"requests":[1,2]}.
                output.write(objectMapper.writeValueAsBytes(request));
            }

            // Response
            int responseCode = connection.getResponseCode();
            if (responseCode >= 400) {
                String responseBody = toString(connection.getErrorStream());
                throw new TripServiceSdkResponseException(responseCode, responseBody);
            }

            return null;
        });
    }

    @Override
    public Optional<TripLogRequest> getTripLogRequest(VehicleKey vehicle) {
        return fetchTripLogRequest("GET", vehicle);
    }

    @Override
    public Optional<TripLogRequest> deleteTripLogRequest(VehicleKey vehicle) {
        return fetchTripLogRequest("DELETE", vehicle);
    }

    /**
     * Shared by GET and DELETE; both map 200 to a parsed body and 204 to empty.
     */
    private Optional<TripLogRequest> fetchTripLogRequest(String method, VehicleKey vehicle) {
        return withConnection(method, toTripRequestUri(vehicle), connection -> {

            // Response
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                String responseBody = toString(connection.getInputStream());
                // A body of "null" parses to null, so ofNullable gives empty here as well.
                return Optional.ofNullable(objectMapper.readValue(responseBody, TripLogRequest.class));
            } else if (responseCode == 204) {
                return Optional.empty();
            } else if (responseCode >= 400) {
                String responseBody = toString(connection.getErrorStream());
                throw new TripServiceSdkResponseException(responseCode, responseBody);
            } else {
                // Codes such as 201 or 304 land here.
                throw new TripServiceSdkException("Unexpected response code: " + responseCode);
            }
        });
    }

    private URI toTripRequestUri(VehicleKey vehicle) {
        // Each value is URL-encoded, so customer "c1" and vehicle "v 7" give
        // .../tripLog/request/customer/c1/vehicle/v%207, and a null or empty value throws
        // IllegalArgumentException.
        return UriBuilderFunctions.addPathSegments(webserviceUri, "tripLog", "request",
          "customer", vehicle.getCustomerId().getShortName(),
          "vehicle", vehicle.getName());
    }

    @Override
    public void submitTripLog(VehicleKey vehicle, File toUpload) {
        // Only the file's own name, without its directory, goes into the fileName query parameter.
        withConnection("POST", UriBuilderFunctions.addQueryParam(UriBuilderFunctions.addPathSegments(webserviceUri, "tripLog",
                "customer", vehicle.getCustomerId().getShortName(),
                "vehicle", vehicle.getName()), "fileName", toUpload.getName()), (connection) -> {

            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // A missing file makes FileInputStream throw FileNotFoundException, an IOException
            // that withConnection wraps.
            try (
                    InputStream in = new FileInputStream(toUpload);
                    OutputStream out = connection.getOutputStream()
            ) {
                copy(in, out);
            }

            // Response
            int responseCode = connection.getResponseCode();
            if (responseCode >= 400) {
                String responseBody = toString(connection.getErrorStream());
                throw new TripServiceSdkResponseException(responseCode, responseBody);
            }

            return null;
        });
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[DEFAULT_COPY_BUFFER];
        int bufferLength = -1;

        // With a non-empty buffer, read returns -1 at end of stream and never 0, so the loop stops
        // only at the end.
        while ((bufferLength = in.read(buffer)) > 0) {
            out.write(buffer, 0, bufferLength);
        }

        out.flush();
    }

    private static String toString(InputStream inputStream) throws IOException {
        // Returning null lets callers pass getErrorStream's result straight in.
        if (inputStream == null) {
            return null;
        }

        String string;
        try (BufferedInputStream bis = new BufferedInputStream(inputStream)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();

            // Bytes are gathered first and decoded once at the end, so a multi-byte UTF-8
            // character is never split.
            int result = bis.read();

            while (result != -1) {
                buf.write(result);
                result = bis.read();
            }

            string = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }

        return string;
    }

    /**
     * Lets request lambdas throw IOException, which withConnection converts into
     * TripServiceSdkException.
     */
    @FunctionalInterface
    interface ThrowingFunction<T> {

        T apply(HttpURLConnection connection) throws IOException;
    }

}
