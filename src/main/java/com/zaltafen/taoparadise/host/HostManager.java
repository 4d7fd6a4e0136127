/*
 * Holds the current host configuration and turns it into the base URLs the app uses, falling back
 * to built-in defaults. The single instance is created lazily through the holder class on the
 * first getInstance call. Its constructor restores the last saved bean from CacheManager under the
 * key "host". updateHost is the only writer: it replaces and saves the bean, or on a 404 drops it.
 */
package com.zaltafen.taoparadise.host;

import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.bean.HostBean;

import retrofit2.HttpException;

public class HostManager {

    private HostBean host;

    private static class Holder{
        private final static HostManager instance = new HostManager();
    }

    public static HostManager getInstance(){
        return HostManager.Holder.instance;
    }

    private HostManager(){
        // The cached value is cast to HostBean; when nothing is cached, host stays null and every
        // getter returns its default.
        host = (HostBean) CacheManager.getInstance().get("host");
    }

    public String getApiUrl() {
        // The API default ends with a slash, unlike the other three defaults.
        if(host==null) return "https://api.app-host.example/";
        String apiHost = host.getApiHost();
        if(TextHelper.isEmpty(apiHost)) return "https://api.app-host.example/";
        return apiHost;
    }

    public String getGameUrl() {
        if(host==null) return "https://game.app-host.example";
        String gameHost = host.getGameHost();
        if(TextHelper.isEmpty(gameHost)) return "https://game.app-host.example";
        return gameHost;

    }

    public String getAppUrl() {
        if(host==null) return "https://app.app-host.example";
        String appHost = host.getAppHost();
        if(TextHelper.isEmpty(appHost)) return "https://app.app-host.example";
        return appHost;
    }

    public String getMallUrl() {
        if(host==null) return "https://mall.store-host.example";
        String mallHost = host.getMallHost();
        if(TextHelper.isEmpty(mallHost)) return "https://mall.store-host.example";
        return mallHost;
    }




    /**
     * A success with a non-null bean replaces and saves it. An HttpException with code 404 drops the bean so
     * the defaults apply. Any other error keeps the current host.
     */
    public void updateHost(final HostBean host, Throwable throwable){
        if(throwable==null&&host!=null){
            this.host = host;
            CacheManager.getInstance().put("host", this.host);
        }
        // instanceof is false for a null throwable, so a successful update never reaches this
        // branch.
        if(throwable instanceof HttpException){
           int code = ((HttpException) throwable).code();
           if(code==404){
               //404 重置域名信息
               CacheManager.getInstance().remove("host");
               this.host = null;
           }
        }
    }
}
