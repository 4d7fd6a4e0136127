/*
 * Carries one bridge message as five optional strings and converts it to and from JSON: toJson
 * builds one object to send to the page, and parseMessages reads the array of messages the page
 * hands back. In BridgeWebView a set responseId marks a reply, and a set callbackId asks the
 * receiver for one.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
    public String responseId;
    public String responseData;
    public String data;
    public String callbackId;
    public String handlerName;

    /**
     * Null fields are left out, because org.json's put removes the key when the value is null; a
     * JSONException yields null instead of a string.
     */
    public String toJson() {
        JSONObject data = new JSONObject();
        try {
            data.put("callbackId", callbackId);
            data.put("data", this.data);
            data.put("handlerName", handlerName);
            data.put("responseData", responseData);
            data.put("responseId", responseId);
            return data.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Never returns null: absent keys become null fields, and on malformed JSON the messages
     * parsed before the error are returned, possibly none.
     */
    public static List<BridgeMessage> parseMessages(String messageJson) {
        List<BridgeMessage> messages = new ArrayList<BridgeMessage>();
        try {
            JSONArray array = new JSONArray(messageJson);
            for (int i = 0; i < array.length(); i++) {
                BridgeMessage m = new BridgeMessage();
                JSONObject data = array.getJSONObject(i);
                m.handlerName = data.has("handlerName") ? data.getString("handlerName") : null;

                m.callbackId = data.has("callbackId") ? data.getString("callbackId") : null;

                m.responseData = data.has("responseData") ? data.getString("responseData") : null;
                m.responseId = data.has("responseId") ? data.getString("responseId") : null;
                m.data = data.has("data") ? data.getString("data") : null;
                messages.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return messages;
    }
}
