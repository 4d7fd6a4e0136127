/*
 * Sort direction strings "asc" and "desc", with a source-only marker annotation, Order.
 */
package com.zaltafen.taoparadise.bean.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderType {
    //升序
    public static final String ASC = "asc";
    //降序
    public static final String DESC = "desc";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Order {
    }
}
