// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, a vendor one-click
// sign-in SDK): the JSON answer handed to TokenResultListener, {"code":..,"msg":..,"token":..}.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    private TokenRet() {
    }

    /**
     * Parses the JSON text given to the listener. Missing fields stay null.
     */
    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            ret.code = object.optString("code", null);
            ret.msg = object.optString("msg", null);
            ret.token = object.optString("token", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a TokenRet: " + json, e);
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
