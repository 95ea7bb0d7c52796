package com.dalraren.tfp.common.httpclients;

/**
 * A REST call answered with a status other than 200; the body is the error text, or null.
 */
public class HttpRestJsonException extends Exception {

  private final int errCode;

  public HttpRestJsonException(int errCode, String body) {
    super("HTTP " + errCode + ": " + body);
    this.errCode = errCode;
  }

  public int getErrCode() {
    return errCode;
  }
}
