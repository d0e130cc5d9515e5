/*
 * Callback receiving a request's JSON result string or its error text.
 */
package com.dorratec.chaishu.http;

public interface HttpListener {

    void onSuccess(String json);

    void onFailed(String error);
}
