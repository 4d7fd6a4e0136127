package com.zaltafen.taoparadise.bean.config;

/**
 * Order of the information channels, as keys such as "news", "mall", "game", "novel".
 */
public class ConfigBean100125 {
    private String[] sort;

    public String[] getSort() {
        return sort;
    }

    public void setSort(String[] sort) {
        this.sort = sort;
    }
}
