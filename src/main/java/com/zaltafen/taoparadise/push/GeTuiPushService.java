package com.zaltafen.taoparadise.push;

import com.igexin.sdk.PushService;

/**
 * 继承 PushService 实现个推的推送服务
 */
public class GeTuiPushService extends PushService {

}
