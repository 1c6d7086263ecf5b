/*
 * Converts loosely typed values to String or BigDecimal, treating null and the empty string as
 * absent: null for strings, zero for decimals.
 */
package com.yn.bbc.desktop.manager.utils;

import java.math.BigDecimal;

public class TransformationUtils {

    /**
     * 统一将对象转换为String，null或空字符串返回null
     * @param object 待转换的对象
     * @return
     */
    public static String objToString(Object object){
        if(null!=object && !"".equals(object)){
            return object.toString();
        }else{
            return null;
        }
    }

    /**
     * 统一将对象转换为BigDecimal，null或空字符串返回0
     * @param object 待转换的对象
     * @return
     */
    public static BigDecimal objToBigDecimal(Object object){
        if(null!=object && !"".equals(object)){
            // Parses the toString form, so "12.50" gives 12.50; non-numeric text makes the
            // BigDecimal constructor throw NumberFormatException.
            return new BigDecimal(objToString(object));
        }else{
            return BigDecimal.ZERO;
        }
    }

}
