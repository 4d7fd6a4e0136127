/*
 * String codes for exchange units, plus a lookup that turns a code into its display label.
 */
package com.zaltafen.taoparadise.bean.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExchangeUnitType {
    //乐豆
    public static final String POWER = "power";
    //乐钻
    public static final String CANDY = "candy";
    //碎片
    public static final String FRAGMENT = "fragment";

    /**
     * Falls back to "乐钻", so CANDY, null and unknown codes all get that label. For example,
     * "power" gives "乐豆" and "fragment" gives "分红矿机碎片". Calling equals on the constant keeps a
     * null argument from throwing.
     */
    public static String getUnitTypeDes(String unitType) {
        String type = "乐钻";
        if (POWER.equals(unitType)) {
            type = "乐豆";
        } else if (FRAGMENT.equals(unitType)) {
            type = "分红矿机碎片";
        }
        return type;
    }

    private String type;

    public String getType() {
        return this.type;
    }

    public void setType(String unitType) {
        this.type = unitType;
    }

    /**
     * SOURCE retention means this marker is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}
