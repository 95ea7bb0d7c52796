package com.dalraren.tfp.trip.service.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Objects;

public class UriBuilderFunctions {

  public static URI addPathSegments(URI uri, String... segments) {
    StringBuilder sb = new StringBuilder(uri.toString());
    for (String segment : segments) {
      // Null or empty segments are rejected rather than producing "//" in the path.
      if (Objects.isNull(segment) || segment.isEmpty()) {
        throw new IllegalArgumentException(String.format(
          "Cannot build URI with invalid segment '%s' - uri: %s, segments: %s",
          segment,
          uri,
          String.join(",", segments)));
      } else {
        if (sb.length() == 0 || sb.charAt(sb.length() - 1) != '/') {
          sb.append('/');
        }
        sb.append(urlEncode(segment));
      }
    }

    // normalize removes "." and ".." path segments and reduces repeated slashes.
    return URI.create(sb.toString()).normalize();

  }


  /**
   * Appends name=value to any existing query: "a=1" plus fileName=log.gz gives
   * "a=1&fileName=log.gz".
   */
  public static URI addQueryParam(URI uri, String paramName, String paramValue) {
    String param = paramName + "=" + urlEncode(paramValue);
    String query = uri.getRawQuery() == null ? param : uri.getRawQuery() + "&" + param;
    try {
      // The value is percent-encoded, so '&', '=' and '+' in it cannot alter the query; the
      // encoded query is appended as is so it is not quoted a second time.
      URI base = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, null);
      String fragment = uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment();
      return new URI(base + "?" + query + fragment);
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException(String.format(
        "Cannot add query parameter %s to uri %s",
        param,
        uri),
        e);
    }
  }


  private static String urlEncode(String segment) {
    try {
      // Form encoding with '+' turned back into "%20": a space becomes "%20" and '/' becomes "%2F",
      // so one segment cannot add path levels.
      return URLEncoder.encode(segment, "UTF8").replace("+", "%20");
    } catch (UnsupportedEncodingException ex) {
      throw new RuntimeException("This shouldn't be possible, as UTF8 should always be supported!", ex);
    }
  }

}
