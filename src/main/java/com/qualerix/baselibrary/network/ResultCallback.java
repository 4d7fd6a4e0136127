/*
 * Reports a request's outcome: success flag, data, full response and error.
 */
package com.qualerix.baselibrary.network;

import com.qualerix.commonlibrary.bean.Response;

public interface ResultCallback<T> {
  void onResult(boolean success, T data, Response<T> response, Throwable throwable);
}
