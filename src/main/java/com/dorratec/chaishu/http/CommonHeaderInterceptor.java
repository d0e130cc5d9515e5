/*
 * Rebuilds each outgoing OkHttp request with its original method, body and headers, then adds
 * every entry of the header map that HttpUtils returns, and hands the rebuilt request to the rest
 * of the chain.
 */
package com.dorratec.chaishu.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());
        // 添加默认的header
        Headers oldHeaders = request.headers();
        if (oldHeaders != null) {
            for (String n : oldHeaders.names()) {
                // A name sent several times keeps all of its values.
                builder.removeHeader(n);
                for (String v : oldHeaders.values(n)) {
                    builder.addHeader(n, v);
                }
            }
        }
        // 根据业务需要添加header
        Map<String, String> headers = HttpUtils.getInstance().getHeaders();
        // A null or empty map leaves the request with only its own headers.
        if (headers != null && headers.size() > 0) {
            for (String n : headers.keySet()) {
                // addHeader appends rather than replaces, so a name the request already carries
                // ends up sent with both values.
                builder.addHeader(n, headers.get(n));
            }
        }
        request = builder.build();
        return chain.proceed(request);
    }
}
