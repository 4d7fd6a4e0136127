package com.zaltafen.taoparadise.utils;

import java.math.BigDecimal;

/**
 * BigDecimal math on decimal strings, so add2(0.1, 0.2) gives 0.3, not 0.30000000000000004.
 */
public class DecimalMath {
    /**
     * 提供精确加法计算
     * @param value1 被加数
     * @param value2 加数
     * @return 两个参数的和
     */
    public static double add2(double value1,double value2){
        // Double.toString keeps the short form; new BigDecimal(0.1) would carry the binary error
        // digits. NaN or infinite input makes the constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }
    /**
     * 提供精确减法运算
     * @param value1 被减数
     * @param value2 减数
     * @return 两个参数的差
     */
    public static double subtract2(double value1,double value2){
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }
    /**
     * 提供精确乘法运算
     * @param value1 被乘数
     * @param value2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double value1,double value2){
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2).doubleValue();
    }
    /**
     * 提供精确的除法运算（保留10位小数）
     * @param value1 被除数
     * @param value2 除数
     * @return 两个参数的商
     */
    public static double divide3(double value1,double value2){
        // Ten places, rounded half up: 1 / 3 gives 0.3333333333.
        return divide2(value1,value2,10);
    }
    /**
     * 提供（相对）精确的除法运算
     * @param value1 被除数
     * @param value2 除数
     * @param scale 精确度（表示小数点后scale位）
     * @return 两个参数的商
     */
    public static double divide2(double value1, double value2, int scale){
        // Only a negative scale is rejected here; a zero divisor makes divide throw
        // ArithmeticException.
        if(scale < 0){
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        //ROUND_HALF_UP 表示四舍五入模式
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
