package com.zaltafen.taoparadise.bean.config;

/**
 * ConfigItemBean implements this by returning its stored type field.
 */
public interface ConfigItemType {
    /**
     * 获取UI类型
     *
     * @return 类型
     */
    int getItemType();
}
