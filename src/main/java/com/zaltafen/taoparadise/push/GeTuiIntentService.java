/*
 * Receives callbacks from the GeTui push SDK. Every callback only logs except
 * onReceiveMessageData. That one turns the pass-through payload bytes into a string and reads it
 * with Jackson as a flat JSON object of string values. It then hands the resulting map to
 * PushManager.dispatchMessage, with this service as the context.
 */
package com.zaltafen.taoparadise.push;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qualerix.commonlibrary.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GeTuiIntentService extends GTIntentService {
	/**
	 * Prefix for each log line, so output from these callbacks can be filtered by class name.
	 */
	private static final String TAG = GeTuiIntentService.class.getSimpleName();
	/**
	 * 通知展示
	 */
	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
		LogUtils.logDebug(TAG + "  onNotificationMessageArrived: " + msg.getContent());
	}

	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
		LogUtils.logDebug(TAG + "  onNotificationMessageClicked: " + msg.getContent());
	}

	@Override
	public void onReceiveClientId(Context context, String clientId) {
		LogUtils.logDebug(TAG + "  onReceiveClientId: " + clientId);
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
		LogUtils.logDebug(TAG + "  onReceiveCommandResult: " + cmdMessage);
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		String response = new String(msg.getPayload());
		LogUtils.logDebug(TAG + "  onReceiveMessageData   taskId: " + msg.getTaskId());
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			// If the payload is not a JSON object whose values read as strings, readValue throws
			// an IOException subclass, the trace is printed and nothing is dispatched; a payload
			// such as {"type":"1"} yields a one-entry map.
			HashMap<String, String> map = objectMapper.readValue(response, new TypeReference<HashMap<String, String>>() {
			});
			PushManager.dispatchMessage(this, map);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		LogUtils.logDebug(TAG + "  onReceiveOnlineState: " + (online ? "online" : "offline"));
	}

	@Override
	public void onReceiveServicePid(Context context, int pid) {
		LogUtils.logDebug(TAG + "  onReceiveServicePid: " + pid);
	}
}
