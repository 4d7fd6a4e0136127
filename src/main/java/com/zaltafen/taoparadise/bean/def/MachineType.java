/*
 * Machine category codes, kept as strings, so they must be compared with equals; Machine is a
 * source-only marker annotation.
 */
package com.zaltafen.taoparadise.bean.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MachineType {
    //分红矿机
    public static final String DIVIDEND = "2";
    public static final String ELEMENT = "4";
    //全部矿机
    public static final String ALL = "0";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Machine {
    }
}
