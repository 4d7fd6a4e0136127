/*
 * Process-wide singleton that loads a list of reward-video ads from a remote service, opens
 * VideoActivity with one ad picked at random, and sends view, completion and click reports back.
 * Each request carries a sign field: the MD5 of appId, a position id (posId, the ad's posid or the
 * caller's), deviceId and appSecret joined in that order; fetchPopShow leaves the position id out.
 * Requests run asynchronously, so their replies arrive off the calling thread. Results and
 * listener callbacks are then posted through mainHandler. setContext must come before init, the
 * show methods or saveConfig. init and setDeviceId must come before loadAd or any report, because
 * the Intents, Toast, preferences and signatures read those fields.
 */
package com.callarex.ad.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.callarex.ad.VideoActivity;
import com.callarex.ad.listener.IRewardVideoAdListener;

import i.e0;
import i.h0;
import i.j0;
import i.k_2;
import i.l_2;
import i.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    private String appId;
    private String appSecret;
    private String posId;
    private String deviceId;
    private IRewardVideoAdListener listener;
    /**
     * Each entry maps the JSON keys of one ad to string values, as built by parseAds. loadAd
     * replaces the whole list on the main handler, so a reference read earlier may go stale.
     */
    public ArrayList<HashMap<String,Object>> adList = new ArrayList<>();
    /**
     * Maps a remote URL to the local file path it was saved to. Written by putCache after a
     * finished download and read by resolveCache.
     */
    public HashMap<String,String> cacheMap = new HashMap<>();
    /**
     * Static and null until setContext. It is used for the Intents, the Toast in init and
     * SharedPreferences.
     */
    public static Context appContext;
    /**
     * These four flags hold "no" or "yes" and are all reset to "no" by init. reportClick sets
     * clicked to "yes", and fetchPopShow stores the raw reply text in popShow.
     */
    public String preloaded;
    public String clicked;
    public String popShow;
    public String playState;
    /**
     * Starts as "yes" and changes only through setFeeState.
     */
    public String feeState = "yes";
    /**
     * Gate for notifyLandingPageClose. At 0 one close callback may fire, and it then becomes 1.
     * notifyPreSuccess, init, reportClick and onVideoComplete set it back to 0.
     */
    private int closed = 0;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the singleton, which is
     * the first caller of getInstance. That thread must have a Looper, or construction throws.
     */
    Handler mainHandler = new Handler();

    private AdManager(){
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static AdManager instance = null;
    //静态方法。
    public static AdManager getInstance(){
        if(instance == null) {
            synchronized (AdManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if(instance == null){
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void putCache(String url,String path){
        // A second download of the same URL overwrites the stored path.
        this.cacheMap.put(url,path);
        Log.d("cache-file",this.cacheMap.toString());
    }

    public void setFeeState(String state){
        this.feeState = state;
    }

    /**
     * Does nothing and fires no callback when adList is empty. One random index selects the ad for
     * both the Intent and the view report.
     */
    public void showVideo(String posid){
        if(adList.size() > 0){
            Random r = new Random();
            // nextInt(n) yields 0 to n-1. For example, with three ads the index is 0, 1 or 2.
            int randomIndex = r.nextInt(adList.size());
            Intent dialogIntent = new Intent(appContext, VideoActivity.class);
            // appContext may not be an Activity, and Android requires this flag to start an
            // activity from a non-Activity context.
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info",adList.get(randomIndex));
            // String concatenation turns a null posid into the text "null".
            bundle.putString("posid","" + posid);
            dialogIntent.putExtras(bundle);
            appContext.startActivity(dialogIntent);

            // Posted, so onLandingPageOpen runs after showVideo returns, on the handler's thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null){
                        listener.onLandingPageOpen();
                    }
                }
            });
            // The report is signed and tagged with the caller's posid, not the ad's own posid
            // field.
            reportView(adList.get(randomIndex),posid);
        }
    }

    /**
     * Returns null when no ads are loaded, so callers must check or call hasAds first.
     */
    public HashMap<String,Object> randomAd(){
        if(this.adList.size() > 0){
            Random r = new Random();
            int randomIndex = r.nextInt(this.adList.size());
            return this.adList.get(randomIndex);
        }
        return null;
    }

    public Boolean hasAds(){
        if(this.adList.size() > 0){
            return true;
        }
        return false;
    }

    public String getFeeState() {
        return feeState;
    }

    public void notifyPreSuccess(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(listener != null){
                    listener.onAdPreSuccess();
                }
            }
        });
        // Re-arms the close gate so the next notifyLandingPageClose fires once.
        this.closed = 0;
    }

    public void notifyLandingPageClose(){
        // Two close calls in a row post only one onLandingPageClose, until something resets closed
        // to 0.
        if(this.closed == 0){
            this.closed = 1;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null){
                        listener.onLandingPageClose();
                    }
                }
            });
        }
    }

    /**
     * Unlike showVideo, it adds no posid extra and reports with the ad's own "posid" entry.
     * toString on a missing entry throws NullPointerException after the activity has already
     * started.
     */
    public void showRandomVideo(){
        if(adList.size() > 0){
            Random r = new Random();
            int randomIndex = r.nextInt(adList.size());
            Intent dialogIntent = new Intent(appContext, VideoActivity.class);
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info",adList.get(randomIndex));
            dialogIntent.putExtras(bundle);
            appContext.startActivity(dialogIntent);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null){
                        listener.onLandingPageOpen();
                    }
                }
            });
            reportView(adList.get(randomIndex),adList.get(randomIndex).get("posid").toString());
        }
    }

    public String getDeviceId(){
        return deviceId;
    }

    /**
     * Its signature uses the ad's posid. The reply body is read and dropped, and a failed request
     * is ignored. An ad without "id" or "posid" throws while the body is built, and the catch
     * below only prints it.
     */
    public void reportViewFinished(final HashMap<String,Object> adInfo){
        // Example: appId "A1", posid "P", deviceId "D" and secret "S" give the MD5 of "A1PDS".
        String needSign = appId + adInfo.get("posid").toString() + deviceId + AdManager.getInstance().getAppSecret();
        String sign = Md5Util.md5(needSign);
        try {
            final e0 okHttpClient = new e0.b_2().b();
            x.a_2 bodyBuilder = new x.a_2();
            bodyBuilder.a("appid",AdManager.getInstance().getAppId());
            bodyBuilder.a("deviceid",AdManager.getInstance().getDeviceId());
            bodyBuilder.a("os_version",""+ Build.VERSION.SDK_INT);
            bodyBuilder.a("sign",sign);
            bodyBuilder.a("adid",adInfo.get("id").toString());
            bodyBuilder.a("posid",adInfo.get("posid").toString());
            x body = bodyBuilder.c();
            h0.a_2 requestBuilder = new h0.a_2();
            requestBuilder.j("https://api.example/Service/Ad/viewfinishad");
            requestBuilder.g(body);
            h0 request = requestBuilder.b();
            okHttpClient.a(request).U(new l_2() {
                @Override
                public void onFailure(k_2 call, IOException e) {

                }

                @Override
                public void onResponse(k_2 call, j0 response) throws IOException {
                    response.g().w();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this, so a call can be chained as setContext(ctx).init(...). Being static, the
     * context is shared by the whole process.
     */
    public AdManager setContext(Context context){
        appContext = context;
        return this;
    }

    public void init(String appId, String posId, String appSecret, IRewardVideoAdListener listener){
        // appId and appSecret must be non-empty, but posId may be empty. On failure the Toast
        // shows and every earlier field keeps its value.
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)){
            Toast.makeText(appContext,"请检查参数",Toast.LENGTH_SHORT).show();
            return;
        }
        this.appId = appId;
        this.posId = posId;
        this.appSecret = appSecret;
        this.listener = listener;
        this.clicked = "no";
        this.popShow = "no";
        this.playState = "no";
        this.preloaded = "no";
        this.closed = 0;
        // Persists the credentials under the keys "appId" and "app_secret" in the shared
        // preferences file.
        this.saveConfig("appId",appId);
        this.saveConfig("app_secret",appSecret);
    }

    public void fetchPopShow(){
        // The signature leaves posId out, unlike the other requests.
        String needSign = appId + deviceId + appSecret;
        String sign = Md5Util.md5(needSign);
        try {
            final e0 okHttpClient = new e0.b_2().b();
            x.a_2 bodyBuilder = new x.a_2();
            bodyBuilder.a("appid",appId);
            bodyBuilder.a("deviceid",deviceId);
            bodyBuilder.a("sign",sign);
            x body = bodyBuilder.c();
            h0.a_2 requestBuilder = new h0.a_2();
            requestBuilder.j("https://api.example/Service/Ad/getPopShow");
            requestBuilder.g(body);
            h0 request = requestBuilder.b();
            okHttpClient.a(request).U(new l_2() {
                @Override
                public void onFailure(k_2 call, IOException e) {

                }

                @Override
                public void onResponse(k_2 call, j0 response) {
                    try {
                        String result = response.g().w();
                        Log.i("--------","result:" + result);
                        // Assigned on the reply thread, not through mainHandler. A main-thread
                        // reader may therefore still see the old value for a while.
                        popShow = result;
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports to the callback argument, not to the stored listener. Every outcome after the
     * request starts is posted to mainHandler, except the outer catch.
     */
    public void loadAd(final IRewardVideoAdListener callback){
        String needSign = appId + posId + deviceId + appSecret;
        String sign = Md5Util.md5(needSign);
        try {
            final e0 okHttpClient = new e0.b_2().b();
            int sdkVersion = Build.VERSION.SDK_INT;
            x.a_2 bodyBuilder = new x.a_2();
            bodyBuilder.a("appid",appId);
            bodyBuilder.a("posid",posId);
            bodyBuilder.a("deviceid",deviceId);
            bodyBuilder.a("os_version",""+ sdkVersion);
            bodyBuilder.a("sign",sign);
            bodyBuilder.a("version","3.0.5");
            x body = bodyBuilder.c();
            h0.a_2 requestBuilder = new h0.a_2();
            requestBuilder.j("https://api.example/Service/Ad/getlist");
            requestBuilder.g(body);
            h0 request = requestBuilder.b();
            okHttpClient.a(request).U(new l_2() {
                @Override
                public void onFailure(k_2 call, IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdFailed("loadAd 请求失败");
                        }
                    });
                }

                @Override
                public void onResponse(k_2 call, j0 response) throws IOException {
                    try {
                        String result = response.g().w();
                        // The list is cleared on the main thread before any result is applied. An
                        // error result or malformed JSON therefore leaves no ads, and hasAds returns false.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                adList.clear();
                            }
                        });
                        final JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when "result" or "error" is missing,
                        // which ends in the catch below with onAdFailed.
                        if(jsonObject.getString("result").equals("error")){
                            final String error = jsonObject.getString("error");
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onAdFailed(error);
                                }
                            });
                        }else {
                            // The "list" value is read as a string and then parsed again as an
                            // array.
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("list"));
                            // The list is replaced with a new instance, not filled in place;
                            // references taken earlier were emptied by the clear above.
                            final ArrayList<HashMap<String,Object>> ads = parseAds(jsonArray);
                            // Runnables posted to one Handler run in order, so this replacement
                            // always runs after the clear posted above.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    adList = ads;
                                    callback.onAdSuccess();
                                }
                            });
                        }
                    } catch (final JSONException | IOException e) {
                        e.printStackTrace();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdFailed(e.getMessage());
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other failure paths, this calls the callback at once on the calling
            // thread.
            callback.onAdFailed("loadAd 请求错误:" + e.getMessage());
        }
    }

    /**
     * It sends the click to the service and maps the reply to listener events. A result of "error"
     * becomes onAdFailed with a prefix. A fee of "yes" turns the "reward" object into onReward.
     * Any other fee value produces no event. A failed request is ignored.
     */
    private void reportClickResult(final HashMap<String,Object> adInfo,long time){
        String needSign = appId + adInfo.get("posid").toString() + deviceId + AdManager.getInstance().getAppSecret();
        String sign = Md5Util.md5(needSign);
        try {
            final e0 okHttpClient = new e0.b_2().b();
            String clickError = "no";
            // click_error defaults to "no" and is sent under two field names with the same value.
            if(adInfo.containsKey("click_error")){
                clickError = adInfo.get("click_error").toString();
            }
            x.a_2 bodyBuilder = new x.a_2();
            bodyBuilder.a("appid",AdManager.getInstance().getAppId());
            bodyBuilder.a("deviceid",AdManager.getInstance().getDeviceId());
            bodyBuilder.a("os_version",""+ Build.VERSION.SDK_INT);
            bodyBuilder.a("sign",sign);
            bodyBuilder.a("adid",adInfo.get("id").toString());
            bodyBuilder.a("posid",adInfo.get("posid").toString());
            bodyBuilder.a("click_error",clickError);
            bodyBuilder.a("click_error_now",clickError);
            // The time is sent as its decimal text. For example, 1500 becomes "1500".
            bodyBuilder.a("time", "" + time);
            x body = bodyBuilder.c();
            h0.a_2 requestBuilder = new h0.a_2();
            requestBuilder.j("https://api.example/Service/Ad/postad");
            requestBuilder.g(body);
            h0 request = requestBuilder.b();
            okHttpClient.a(request).U(new l_2() {
                @Override
                public void onFailure(k_2 call, IOException e) {

                }

                @Override
                public void onResponse(k_2 call, j0 response) throws IOException {
                    String result = response.g().w();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if(jsonObject.getString("result").equals("error")){
                            final String error = jsonObject.getString("error");
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // listener is checked for null here, like the other
                                    // callbacks.
                                    if(listener != null){
                                        listener.onAdFailed("点击error：" + error);
                                    }
                                }
                            });
                        }else if(jsonObject.getString("fee").equals("yes")){
                            JSONObject rewardObj = jsonObject.getJSONObject("reward");
                            final HashMap reward = new HashMap<>();
                            Iterator iterator = rewardObj.keys();
                            while(iterator.hasNext()){
                                String k = iterator.next().toString();
                                // Every reward value is stored as a string, so a JSON number 10
                                // arrives as "10".
                                reward.put(k,rewardObj.getString(k));
                            }
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(listener != null){
                                        listener.onReward(reward);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String resolveCache(String url){
        // Returns the local path of a finished download, or the URL unchanged when none is cached.
        if(cacheMap.containsKey(url)){
            return cacheMap.get(url).toString();
        }
        return url;
    }

    public void reportClick(final HashMap<String,Object> adInfo,final long time){
        // Set at once on the calling thread, while the listener call and the report run later on
        // the handler.
        clicked = "yes";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // onAdClick is skipped only when click_error is exactly "yes". reportClickResult
                // runs in either case.
                if(!adInfo.containsKey("click_error") || !adInfo.get("click_error").toString().equals("yes")){
                    if(listener != null) {
                        listener.onAdClick(time);
                    }
                }
                reportClickResult(adInfo,time);
            }
        });
        // Reset on the calling thread, before the posted runnable runs.
        this.closed = 0;
    }

    public void onVideoComplete(final HashMap<String, Object> adInfo){
        // Re-arms the close gate. The completion report and onVideoPlayComplete then run on the
        // handler thread in that order.
        this.closed = 0;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                reportViewFinished(adInfo);
                if(listener != null){
                    listener.onVideoPlayComplete();
                }
            }
        });
    }

    public void onProgress(int p){
    }

    public void reportView(HashMap<String,Object> adInfo,String posid){
        // A null deviceId or appSecret is joined into the text as "null", so the signature still
        // builds.
        String needSign = appId + posid + deviceId + AdManager.getInstance().getAppSecret();
        String sign = Md5Util.md5(needSign);
        try {
            final e0 okHttpClient = new e0.b_2().b();
            int sdkVersion = android.os.Build.VERSION.SDK_INT;
            x.a_2 bodyBuilder = new x.a_2();
            bodyBuilder.a("appid",AdManager.getInstance().getAppId());
            bodyBuilder.a("deviceid",AdManager.getInstance().getDeviceId());
            bodyBuilder.a("os_version",""+ sdkVersion);
            bodyBuilder.a("sign",sign);
            bodyBuilder.a("adid",adInfo.get("id").toString());
            bodyBuilder.a("posid",posid);
            x body = bodyBuilder.c();
            h0.a_2 requestBuilder = new h0.a_2();
            requestBuilder.j("https://api.example/Service/Ad/viewad");
            requestBuilder.g(body);
            h0 request = requestBuilder.b();
            okHttpClient.a(request).U(new l_2() {
                @Override
                public void onFailure(k_2 call, IOException e) {

                }

                @Override
                public void onResponse(k_2 call, j0 response) throws IOException {
                    // The reply is parsed into a map of string values. Malformed JSON is only
                    // printed, and a failed request is ignored.
                    String result = response.g().w();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        HashMap<String,String> resultMap = new HashMap<>();
                        Iterator iterator = jsonObject.keys();
                        while(iterator.hasNext()){
                            String k = iterator.next().toString();
                            resultMap.put(k, jsonObject.getString(k));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    public String getAppSecret(){
        return this.appSecret;
    }

    public String getAppId(){
        return this.appId;
    }

    public void saveConfig(String key,String val){
        // The file is private to the app. commit writes to disk before returning, so it blocks the
        // calling thread, and its success flag is ignored.
        SharedPreferences prefs = appContext.getApplicationContext().getSharedPreferences("shi_wan_common_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.commit();
    }

    /**
     * Each ad object becomes a map of its keys with every value read by getString. On a
     * JSONException it stops and returns the ads parsed so far. For example, if the second of
     * three entries is not an object, only the first is returned.
     */
    private ArrayList<HashMap<String,Object>> parseAds(JSONArray adArray){
        ArrayList<HashMap<String,Object>> ads = new ArrayList<>();
        try {
            for (int i = 0; i < adArray.length(); i++) {
                JSONObject adObj = adArray.getJSONObject(i);
                HashMap<String,Object> info = new HashMap<>();
                Iterator iterator = adObj.keys();
                while(iterator.hasNext()){
                    String k = iterator.next().toString();
                    info.put(k,adObj.getString(k));
                }
                ads.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ads;
    }

}
