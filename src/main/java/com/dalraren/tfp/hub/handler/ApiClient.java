/*
 * Sends one HTTP request per execute call and turns the answer into an ApiResponse. execute builds
 * the URL from path segments and a query map through buildUrl, opens a connection with one-minute
 * timeouts, lets authenticate add credentials, and writes any body as UTF-8 JSON. It then throws
 * for a non-2xx status, streams the body to a temp file, or decodes it with Gson. Subclasses
 * change only authenticate, and the base path is the one piece of mutable state.
 */
package com.dalraren.tfp.hub.handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Sends hub requests with HttpURLConnection: bodies and answers as JSON through JSON.getGson(), a
 * File for downloads, and an ApiException for every status outside 2xx.
 */
public class ApiClient {
    /**
     * One minute is 60000 ms, cast to int because HttpURLConnection takes its timeouts as int
     * milliseconds.
     */
    private static final int CONNECT_TIMEOUT = (int) TimeUnit.MINUTES.toMillis(1);
    private static final int READ_TIMEOUT = (int) TimeUnit.MINUTES.toMillis(1);

    /**
     * Every segment is appended with a leading slash, so a base path ending in "/" gives a double
     * slash, e.g. "host/" plus customers becomes "host//customers".
     */
    private String basePath = "http://localhost";

    public String getBasePath() {
        return basePath;
    }

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    /**
     * Adds the credentials to a request that needs them; this plain client sends none.
     */
    protected void authenticate(HttpURLConnection connection) {
    }

    /**
     * Sends one request. Each path segment is escaped on its own, so a name holding "/" stays one
     * segment. Null query values are left out. A 204, or a null returnType, gives null data.
     */
    @SuppressWarnings("unchecked")
    public <T> ApiResponse<T> execute(String method, List<Object> pathSegments, Map<String, Object> query,
                                      Object body, Type returnType, boolean authenticated) throws ApiException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(buildUrl(pathSegments, query)).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            // Credentials must be set here, before the output stream is opened below, because
            // HttpURLConnection rejects new request properties once it is connected.
            if (authenticated) {
                authenticate(connection);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream output = connection.getOutputStream()) {
                    output.write(JSON.getGson().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }

            // getResponseCode sends the request and reads the status; a connect or read failure
            // here is an IOException, which the catch below turns into an ApiException with code
            // 0.
            int code = connection.getResponseCode();
            Map<String, List<String>> headers = connection.getHeaderFields();
            if (code < 200 || code >= 300) {
                // getErrorStream can be null when the error answer has no body; the exception's
                // body is then null and its message ends in "null".
                throw new ApiException(code, headers, readString(connection.getErrorStream()));
            }
            Object data = null;
            // Streams the body into a new temp file with the prefix "download-" and the default
            // ".tmp" suffix; nothing here deletes it, so the caller owns the file.
            if (code != 204 && returnType == File.class) {
                File file = File.createTempFile("download-", null);
                try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                    copy(input, output);
                }
                data = file;
            } else if (code != 204 && returnType != null) {
                String text = readString(connection.getInputStream());
                // An empty body gives null data without calling Gson; the unchecked cast below
                // relies on returnType matching the caller's T.
                data = text.isEmpty() ? null : JSON.getGson().fromJson(text, returnType);
            }
            return new ApiResponse<>(code, headers, (T) data);
        } catch (IOException e) {
            throw new ApiException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String buildUrl(List<Object> pathSegments, Map<String, Object> query) {
        StringBuilder url = new StringBuilder(basePath);
        for (Object segment : pathSegments) {
            url.append('/').append(escape(String.valueOf(segment)));
        }
        // When no query value is non-null the joiner yields an empty string, so no "?" is added;
        // e.g. getOrCreate true and limit null give just "?getOrCreate=true".
        StringJoiner params = new StringJoiner("&", "?", "").setEmptyValue("");
        for (Map.Entry<String, Object> param : query.entrySet()) {
            if (param.getValue() != null) {
                params.add(escape(param.getKey()) + "=" + escape(toQueryValue(param.getValue())));
            }
        }
        return url.append(params).toString();
    }

    /**
     * Lists are sent comma-joined, date-times in ISO-8601 with their offset.
     */
    private static String toQueryValue(Object value) {
        if (value instanceof Collection) {
            return ((Collection<?>) value).stream().map(ApiClient::toQueryValue).collect(Collectors.joining(","));
        }
        if (value instanceof OffsetDateTime) {
            // escape runs after formatting, so ":" reaches the URL as "%3A" and a "+" offset as
            // "%2B".
            return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format((OffsetDateTime) value);
        }
        return String.valueOf(value);
    }

    private static String escape(String text) {
        try {
            // URLEncoder writes a space as "+" and a literal "+" as "%2B", so this replace changes
            // only spaces; "a b/1" becomes "a%20b%2F1".
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readString(InputStream input) throws IOException {
        // A null stream gives null instead of an exception, which is what lets a bodiless error
        // answer still produce an ApiException.
        if (input == null) {
            return null;
        }
        try (InputStream in = input) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            copy(in, buffer);
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }
}
