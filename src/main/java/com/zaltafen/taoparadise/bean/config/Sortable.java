/*
 * Contract for types that expose an int sort key through getSort.
 */
package com.zaltafen.taoparadise.bean.config;

public interface Sortable {
    int getSort();
}
