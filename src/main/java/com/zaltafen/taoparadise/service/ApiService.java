package com.zaltafen.taoparadise.service;

/**
 * Api服务接口
 */
public interface ApiService {

    /**
     * Every service interface here extends this, so each service must provide release.
     */
    void release();
}
