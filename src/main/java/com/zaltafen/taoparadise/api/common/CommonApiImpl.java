/*
 * Empty CommonApi implementation; whatever behaviour it has comes from BaseService.
 */
package com.zaltafen.taoparadise.api.common;

import com.zaltafen.taoparadise.config.BaseService;

public class CommonApiImpl extends BaseService implements CommonApi {
}
