/*
 * Marker interface that adds nothing to ApiService; CommonApiImpl implements it.
 */
package com.zaltafen.taoparadise.api.common;

import com.zaltafen.taoparadise.service.ApiService;

public interface CommonApi extends ApiService {
}
