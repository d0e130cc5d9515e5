/*
 * Runs HttpUtils against a JDK HttpServer on a loopback port the system picks, pointing
 * HttpApi.BASE_URL at it for each test and restoring it afterwards. The handler echoes /echo's
 * method, query, content type, body and token header inside a code/msg/data envelope. It answers
 * /broken with HTTP 500 and other paths with fixed bodies. call turns a listener's onSuccess or
 * onFailed into a prefixed string by idling the main looper, where the callbacks are delivered.
 * The tests cover data unwrapping, each kind of failure message, and how params, form, JSON and
 * the login token are sent.
 */
package com.dorratec.chaishu.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dorratec.chaishu.bean.LoginTokenBean;
import com.dorratec.chaishu.util.CommonUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.HttpParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * HttpUtils against a loopback server: the envelope unwrapped for onSuccess, every failure to
 * onFailed, and what goes out (query, form, JSON body, token header after login).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private HttpServer server;
    private String oldBaseUrl;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            int status = 200;
            String answer;
            if (path.equals("/echo")) {
                JsonObject data = new JsonObject();
                data.addProperty("method", ex.getRequestMethod());
                data.addProperty("query", ex.getRequestURI().getQuery());
                data.addProperty("type", ex.getRequestHeaders().getFirst("Content-Type"));
                // The body is read in full; a GET gives an empty string.
                data.addProperty("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                data.addProperty("token", ex.getRequestHeaders().getFirst("token"));
                // The echo data sits in the same envelope as real answers, so onSuccess gets it
                // unwrapped.
                answer = "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}";
            } else if (path.equals("/broken")) {
                status = 500;
                answer = "Internal Server Error";
            } else {
                answer = Map.of(
                        "/num", "{\"code\":200,\"msg\":\"ok\",\"data\":42}",
                        "/str", "{\"code\":200,\"msg\":\"ok\",\"data\":\"第一章\"}",
                        "/obj", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":7,\"list\":[1,2]}}",
                        "/null", "{\"code\":200,\"msg\":\"ok\",\"data\":null}",
                        "/denied", "{\"code\":401,\"msg\":\"登录已失效\",\"data\":null}",
                        "/html", "<html>not json</html>").get(path);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, because of the Chinese
            // text.
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // BASE_URL is static, so it is saved here and put back in stopServer.
        oldBaseUrl = HttpApi.BASE_URL;
        HttpApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        HttpApi.BASE_URL = oldBaseUrl;
        server.stop(0);
    }

    /** "ok:" + the onSuccess text or "failed:" + the onFailed message, idling the main looper. */
    private static String call(Consumer<HttpListener> request) throws InterruptedException {
        // A one-element array lets the anonymous listener store its result.
        String[] result = new String[1];
        request.accept(new HttpListener() {
            @Override
            public void onSuccess(String json) {
                result[0] = "ok:" + json;
            }

            @Override
            public void onFailed(String error) {
                result[0] = "failed:" + error;
            }
        });
        // Up to 1000 rounds of 10 ms, about 10 seconds. Each round idles the main looper so posted
        // callbacks run. The result is null if neither callback ran.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    private String get(String path) throws InterruptedException {
        return call(l -> HttpUtils.getInstance().get(context, path, null, null, l));
    }

    @Test
    public void envelopeDataReachesOnSuccessAsJsonText() throws Exception {
        // Only the envelope's data reaches onSuccess, as JSON text: a number, a quoted string, an
        // object, or the literal null.
        assertEquals("ok:42", get("/num"));
        assertEquals("ok:\"第一章\"", get("/str"));
        assertEquals("ok:{\"id\":7,\"list\":[1,2]}", get("/obj"));
        assertEquals("ok:null", get("/null"));
    }

    @Test
    public void failuresReachOnFailed() throws Exception {
        // A non-200 code passes the server's msg.
        assertEquals("failed:登录已失效", get("/denied"));
        // An HTTP 500 gives a generic retry message.
        assertEquals("failed:请求失败，请稍后重试", get("/broken"));
        // A body that is not JSON gives the parse-failure message.
        assertEquals("failed:数据解析失败", get("/html"));

        int closedPort;
        // The socket is bound only to reserve a free port and is then closed, so nothing listens
        // there and the request fails as a network error.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        HttpApi.BASE_URL = "http://127.0.0.1:" + closedPort;
        assertEquals("failed:网络异常，请稍后重试", get("/num"));
    }

    @Test
    public void requestsCarryParamsAndTheTokenAfterLogin() throws Exception {
        HttpParams params = new HttpParams("page", "2");
        params.put("name", "ab");
        // A GET puts the params in the query in insertion order, with no content type, an empty
        // body and no token before login.
        assertEquals("ok:{\"method\":\"GET\",\"query\":\"page=2&name=ab\",\"type\":null,\"body\":\"\",\"token\":null}",
                call(l -> HttpUtils.getInstance().get(context, "/echo", params, null, l)));

        // After login data is saved, every request carries a token header.
        CommonUtils.saveLoginData(new LoginTokenBean("tk-1"));
        // Posting HttpParams sends a form-encoded body.
        assertEquals("ok:{\"method\":\"POST\",\"query\":null,\"type\":\"application/x-www-form-urlencoded\","
                        + "\"body\":\"page=2&name=ab\",\"token\":\"tk-1\"}",
                call(l -> HttpUtils.getInstance().post(context, "/echo", params, null, l)));

        // LinkedHashMap keeps id before ids, so the JSON body's text is predictable.
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", 5L);
        json.put("ids", new long[]{1, 2});
        // A Map is posted as a JSON body, with the array written as a JSON array.
        assertEquals("ok:{\"method\":\"POST\",\"query\":null,\"type\":\"application/json; charset=utf-8\","
                        + "\"body\":\"{\\\"id\\\":5,\\\"ids\\\":[1,2]}\",\"token\":\"tk-1\"}",
                call(l -> HttpUtils.getInstance().post(context, "/echo", json, null, l)));

        // Clearing the login data removes the token header again.
        CommonUtils.clearLoginData();
        assertEquals("ok:{\"method\":\"GET\",\"query\":null,\"type\":null,\"body\":\"\",\"token\":null}", get("/echo"));
    }
}
