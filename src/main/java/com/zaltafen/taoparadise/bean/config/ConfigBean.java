/*
 * Serializable holder for one configuration entry: its numeric id, the version it was issued
 * under, and a list of parameter values, all read and written through plain accessors.
 */
package com.zaltafen.taoparadise.bean.config;

import java.io.Serializable;
import java.util.List;

public class ConfigBean implements Serializable {
    /**
     * The raw List gives its elements no compile-time type, so callers must cast each element they
     * read.
     */
    private List paramValue;
    // 版本号
    private int configVersion;
    // 参数id
    private int id;

    public int getConfigVersion() {
        return configVersion;
    }

    public int getId() {
        return id;
    }

    public List getParamValue() {
        return paramValue;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParamValue(List paramValue) {
        this.paramValue = paramValue;
    }
}
