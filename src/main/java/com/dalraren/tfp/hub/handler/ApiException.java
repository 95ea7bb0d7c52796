package com.dalraren.tfp.hub.handler;

import java.util.List;
import java.util.Map;

/**
 * A hub call that failed: the hub answered with a non-2xx status (getCode) or the exchange itself
 * failed (code 0, the IOException as cause).
 */
public class ApiException extends Exception {
    private int code = 0;
    private Map<String, List<String>> responseHeaders = null;
    private String responseBody = null;

    public ApiException(Throwable throwable) {
        super(throwable);
    }

    public ApiException(int code, Map<String, List<String>> responseHeaders, String responseBody) {
        super("HTTP " + code + ": " + responseBody);
        this.code = code;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
