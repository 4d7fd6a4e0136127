package com.qualerix.baselibrary.network;

/**
 * An API error: the server's error code with its message, passed down the Rx error path.
 */
public class ApiException extends RuntimeException {

  private final int code;

  public ApiException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
