/*
 * Receives a host fetch result; HostFetcher passes either the bean or the error, with the other
 * null.
 */
package com.zaltafen.taoparadise.host;

import com.zaltafen.taoparadise.bean.HostBean;

public interface HostCallback {

    void onResult(HostBean data, Throwable throwable);
}
