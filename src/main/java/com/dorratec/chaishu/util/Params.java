package com.dorratec.chaishu.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面跳转参数，ActivityUtility.switchTo 按值的类型逐个放入 Intent。
 */
public class Params {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public Params() {
    }

    public Params(String key, Object value) {
        put(key, value);
    }

    /**
     * A key put twice keeps the last value.
     */
    public Params put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    Map<String, Object> getParams() {
        return params;
    }
}
