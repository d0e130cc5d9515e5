// Stand-in for OkGo (com.lzy.okgo, a JitPack HTTP library): the ordered key/value request
// parameters that HttpUtils sends as a query (GET) or a form (POST).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    /**
     * The parameters in the order they were first put; a later put of the same key replaces the
     * value in place. Every value is kept as its text.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    /**
     * isReplace (here and below) is accepted for the library's signature; a put always replaces.
     */
    public void put(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value));
    }
}
