/*
 * Wraps a java.net.URL so a base address can be extended with relative paths and opened; every
 * MalformedURLException becomes an unchecked RuntimeException.
 */
package com.dalraren.tfp.common.httpclients;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Internal class that wraps a URL.
 */
public class URLWrapper {
    URL actualUrl;

    public URLWrapper(String spec) {
        try {
            actualUrl = new URL(spec);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public URLWrapper(String baseUrlSpec, String spec) {
        try {
            actualUrl = new URL(new URL(baseUrlSpec), spec);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    private URLWrapper(URL actualUrl) {
        this.actualUrl = actualUrl;
    }

    public URLWrapper fromSpec(String relativePath) {
        try {
            // The relative path is appended to the current path as plain text, with no separator
            // added: for example, base path /api/ plus v1/items gives /api/v1/items, while /api
            // plus v1 gives /apiv1.
            return new URLWrapper(new URL(actualUrl, actualUrl.getPath() + relativePath));
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public URL getActualUrl() {
        return actualUrl;
    }

    public URLConnection openConnection() throws IOException {
        return actualUrl.openConnection();
    }
}
