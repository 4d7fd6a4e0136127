/*
 * Fetches configuration entries by code from the server, turns each entry's raw value list into
 * typed objects, and stores the entries in the shared CacheManager, where ConfigUtils reads them.
 * requestConfigs joins the codes into one parameter, adds app and channel details, and subscribes
 * an ErrorHandlingObserver. When data arrives, each usable entry is converted with a class chosen
 * from its code and then cached, and the whole map goes to the listener. On failure the listener
 * receives only the error.
 */
package com.zaltafen.taoparadise.config;

import com.qualerix.baselibrary.network.ApiException;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.rx.Disposer;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.JsonUtils;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.ErrorHandlingObserver;
import com.zaltafen.taoparadise.bean.channel.BottomTabBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100003;
import com.zaltafen.taoparadise.bean.config.ConfigBean100012;
import com.zaltafen.taoparadise.bean.config.ConfigBean100020;
import com.zaltafen.taoparadise.bean.config.ConfigBean100120;
import com.zaltafen.taoparadise.bean.config.ConfigBean100122;
import com.zaltafen.taoparadise.bean.config.ConfigBean100123;
import com.zaltafen.taoparadise.bean.config.ConfigBean100124;
import com.zaltafen.taoparadise.bean.config.ConfigBean100125;
import com.zaltafen.taoparadise.bean.config.ConfigBean100126;
import com.zaltafen.taoparadise.bean.config.ConfigBean100127;
import com.zaltafen.taoparadise.bean.config.ConfigBean100128;
import com.zaltafen.taoparadise.bean.config.ConfigBean100129;
import com.zaltafen.taoparadise.bean.config.ConfigBean100130;
import com.zaltafen.taoparadise.bean.config.ConfigBean100131;
import com.zaltafen.taoparadise.bean.config.ConfigBean100132;
import com.zaltafen.taoparadise.bean.config.ConfigBean100134;
import com.zaltafen.taoparadise.bean.config.ConfigBean100136;
import com.zaltafen.taoparadise.bean.config.ConfigBean100137;
import com.zaltafen.taoparadise.bean.config.ConfigBean100138;
import com.zaltafen.taoparadise.bean.config.ConfigBean100139;
import com.zaltafen.taoparadise.bean.config.ConfigBean100140;
import com.zaltafen.taoparadise.bean.config.ConfigBean200120;
import com.zaltafen.taoparadise.bean.config.ConfigBean400200;
import com.zaltafen.taoparadise.bean.config.ConfigBean500101;
import com.zaltafen.taoparadise.bean.config.ConfigItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigServiceImpl extends BaseService implements ConfigService {
    /**
     * ConfigUtils reads from CacheManager.getInstance() using the same code keys written here.
     */
    private CacheManager cache = CacheManager.getInstance();

    @Override
    public void fetchConfigs(ConfigListener listener, String... paramCodes) {
        // Always asks with configVersion 0.
        requestConfigs(listener, 0, paramCodes);
    }

    /**
     * The version goes out as configVersion. Null or empty codes return without a request and
     * without calling the listener.
     */
    public void requestConfigs(ConfigListener listener, int version, String... paramCodes) {
        if (paramCodes == null || paramCodes.length == 0) {
            return;
        }

        // Comma-separated list of the requested codes
        StringBuilder paramCodeBuilder = new StringBuilder();
        // A null element is appended as the text "null" by StringBuilder.
        for (String paramCode : paramCodes) {
            paramCodeBuilder.append(paramCode).append(",");
        }
        // Drops the trailing comma: codes "100003" and "100012" build "100003,100012," and leave
        // "100003,100012". The length check above ensures there is a comma to drop.
        paramCodeBuilder.deleteCharAt(paramCodeBuilder.length() - 1);

        HashMap<String, Object> params = new HashMap<>();
        params.put("paramCodes", paramCodeBuilder.toString());
        params.put("configVersion", version);
        params.put("appVersion", AppInfoUtils.getVersionName());
        params.put("channel", AppInfoUtils.getChannel());
        // appId and osType are fixed values, while appVersion and channel come from AppInfoUtils
        // at call time.
        params.put("appId", "joy");
        params.put("osType", "android");

        ErrorHandlingObserver<Response<Map<String, ConfigBean>>> observer =
                new ErrorHandlingObserver<Response<Map<String, ConfigBean>>>() {

                    @Override
                    protected void onFailure(Response<Map<String, ConfigBean>> response, ApiException error) {
                        if (listener != null) {
                            listener.onConfigsLoaded(null, error);
                        }
                    }

                    @Override
                    protected void onData(Response<Map<String, ConfigBean>> response) {
                        // Keys are the config codes; this same map is updated in place and handed
                        // to the listener.
                        Map<String, ConfigBean> configBeans = response.getData();
                        if (configBeans != null) {
                            // Declared outside the loop: once raised it stays for the following codes
                            int cacheTime = 1;
                            // Keys run in the map's own order. With codes "100003", "100000" and
                            // "100012" iterated in that order, 100003 is cached with 1 and both
                            // later codes with 3.
                            for (String paramCode : configBeans.keySet()) {
                                ConfigBean bean = configBeans.get(paramCode);
                                // A null entry is skipped: it is not cached but stays under its
                                // key in the map the listener gets.
                                if (bean == null) {
                                    continue;
                                }
                                List<Object> objects = bean.getParamValue();
                                // Entries without a value list are skipped the same way, so any
                                // cached copy of them is left as it was.
                                if (objects == null) {
                                    continue;
                                }

                                Class clazz;
                                // Picks the element class for this code: "100001" and "100002"
                                // share UpdateBean, "100000" uses BottomTabBean and raises
                                // cacheTime to 3, and any code not listed is converted to Map.
                                switch (paramCode) {
                                    case "100000":
                                        clazz = BottomTabBean.class;
                                        cacheTime = 3;
                                        break;
                                    case "100120":
                                        clazz = ConfigBean100120.class;
                                        break;
                                    case "100001":
                                    case "100002":
                                        clazz = UpdateBean.class;
                                        break;
                                    case "100003":
                                        clazz = ConfigBean100003.class;
                                        break;
                                    case "100012":
                                        clazz = ConfigBean100012.class;
                                        break;
                                    case "200120":
                                        clazz = ConfigBean200120.class;
                                        break;
                                    case "500100":
                                        clazz = ConfigItemBean.class;
                                        break;
                                    case "500101":
                                        clazz = ConfigBean500101.class;
                                        break;
                                    case "100122":
                                        clazz = ConfigBean100122.class;
                                        break;
                                    case "400200":
                                        clazz = ConfigBean400200.class;
                                        break;
                                    case "100020":
                                        clazz = ConfigBean100020.class;
                                        break;
                                    case "100123":
                                        clazz = ConfigBean100123.class;
                                        break;
                                    case "100124":
                                        clazz = ConfigBean100124.class;
                                        break;
                                    case "100125":
                                        clazz = ConfigBean100125.class;
                                        break;
                                    case "100126":
                                        clazz = ConfigBean100126.class;
                                        break;
                                    case "100127":
                                        clazz = ConfigBean100127.class;
                                        break;
                                    case "100128":
                                        clazz = ConfigBean100128.class;
                                        break;
                                    case "100129":
                                        clazz = ConfigBean100129.class;
                                        break;
                                    case "100131":
                                        clazz = ConfigBean100131.class;
                                        break;
                                    case "100130":
                                        clazz = ConfigBean100130.class;
                                        break;
                                    case "100132":
                                        clazz = ConfigBean100132.class;
                                        break;
                                    case "100134":
                                        clazz = ConfigBean100134.class;
                                        break;
                                    case "100136":
                                        clazz = ConfigBean100136.class;
                                        break;
                                    case "100137":
                                        clazz = ConfigBean100137.class;
                                        break;
                                    case "100138":
                                        clazz = ConfigBean100138.class;
                                        break;
                                    case "100139":
                                        clazz = ConfigBean100139.class;
                                        break;
                                    case "100140":
                                        clazz = ConfigBean100140.class;
                                        break;
                                    default:
                                        // Unlisted codes keep generic maps as elements, so callers
                                        // read their fields by key.
                                        clazz = Map.class;
                                }
                                // Replaces the raw list with the converted one on the same bean,
                                // so the map and the cache both hold typed elements, e.g. a list
                                // of ConfigBean100003 for code "100003".
                                bean.setParamValue(JsonUtils.convertToList(objects, clazz));

                                // Stored under the code with the current cacheTime, which is 1 or
                                // 3.
                                cache.put(paramCode, bean, cacheTime);
                                // bean is the object already under this key, so this put only
                                // writes the same value back.
                                configBeans.put(paramCode, bean);
                            }
                        }
                        // Also runs when the response has no data, and then passes a null map and
                        // a null error.
                        if (listener != null) {
                            listener.onConfigsLoaded(configBeans, null);
                        }
                    }

                    @Override
                    protected boolean shouldShowError(ApiException error) {
                        return false;
                    }
                };
        ApiClient.getInstance().getApiService()
                .getConfigs(params)
                .compose(Disposer::transform)
                .subscribeWith(observer);
        // Registered so release() clears this observer with the service's other requests.
        api.add(observer);
    }

    /**
     * Not declared in ConfigService. It requests ten codes at version 0, including "100000", which
     * raises cacheTime to 3.
     */
    public void fetchDefaultConfigs(ConfigListener listener) {
        fetchConfigs(listener,
                "100003",
                "100012",
                "100120",
                "100000",
                "200120",
                "400200",
                "100124",
                "100125",
                "100132",
                "100137");
    }
}
