/*
 * Base for request services: subclasses add each request's observer to api, and release() clears
 * them all at once.
 */
package com.zaltafen.taoparadise.config;

import com.qualerix.commonlibrary.rx.DisposableManager;
import com.zaltafen.taoparadise.service.ApiService;

public class BaseService implements ApiService {
    protected DisposableManager api = new DisposableManager();

    @Override
    public void release() {
        api.clear();
    }
}
