package com.dorratec.chaishu.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's one HTTP client. Paths are joined to HttpApi.BASE_URL when each request is made, so a
 * changed BASE_URL takes effect at once (a full http(s) URL is used as it is).
 * <ul>
 * <li>GET sends HttpParams as the query; POST sends HttpParams as a form and a Map as a JSON body;
 * upload sends one file as a multipart form.</li>
 * <li>Every answer is the envelope {"code":..,"msg":..,"data":..}. On code 200 the listener's
 * onSuccess gets the data element as JSON text (a bare number, a quoted string, an object, an
 * array, true/false, or "null"); any other code gives onFailed(msg). A network error or an answer
 * that is no envelope gives onFailed as well.</li>
 * <li>Callbacks run on the main thread; a null listener is skipped.</li>
 * <li>A non-empty loadingText shows a progress dialog over the calling activity until the answer
 * arrives (none when the context is no live activity).</li>
 * </ul>
 */
public class HttpUtils {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final int CODE_SUCCESS = 200;
    private static final String NETWORK_ERROR = "网络异常，请稍后重试";
    private static final String PARSE_ERROR = "数据解析失败";
    private static final String REQUEST_ERROR = "请求失败，请稍后重试";

    private static volatile HttpUtils instance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private HttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(HttpApi.TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(HttpApi.TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(HttpApi.TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
                .addInterceptor(new CommonHeaderInterceptor())
                .build();
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The shared client. Its CommonHeaderInterceptor already adds getHeaders() to every request.
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * The headers every request carries: "token" with the stored token while the user is logged
     * in, nothing otherwise.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        try {
            if (CommonUtils.getBoolean("system_user_login_is_login", false)) {
                String token = CommonUtils.getString(CommonUtils.KEY_USER_TOKEN);
                if (!TextUtils.isEmpty(token)) {
                    headers.put("token", token);
                }
            }
        } catch (IllegalStateException e) {
            // CommonUtils is not set up yet (no Application): no one is logged in.
        }
        return headers;
    }

    public void get(Context context, String url, HttpParams params, String loadingText, HttpListener listener) {
        get(context, url, params, loadingText, listener, true);
    }

    /**
     * @param cancelable whether the back key may close the progress dialog; the request goes on
     *                   and its listener is still called either way. Only matters with a
     *                   loadingText.
     */
    public void get(Context context, String url, HttpParams params, String loadingText, HttpListener listener,
                    boolean cancelable) {
        HttpUrl httpUrl = HttpUrl.parse(fullUrl(url));
        if (httpUrl == null) {
            deliverFailure(null, listener, REQUEST_ERROR);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        execute(context, request, loadingText, listener, cancelable);
    }

    public void post(Context context, String url, HttpParams params, String loadingText, HttpListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        postBody(context, url, form.build(), loadingText, listener);
    }

    /**
     * Sends the map as a JSON object (beans and lists inside it become JSON too).
     */
    public void post(Context context, String url, Map<String, ?> params, String loadingText, HttpListener listener) {
        String json = gson.toJson(params == null ? new HashMap<String, Object>() : params);
        postBody(context, url, RequestBody.create(json, MEDIA_TYPE_JSON), loadingText, listener);
    }

    /**
     * Uploads one file as the multipart form part "file" (POST); the answer is handled like any
     * other.
     */
    public void upload(Context context, String url, File file, String loadingText, HttpListener listener) {
        String type = FileUtils.getMediaType(file);
        MediaType mediaType = MediaType.parse(TextUtils.isEmpty(type) ? "application/octet-stream" : type);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, mediaType))
                .build();
        postBody(context, url, body, loadingText, listener);
    }

    private void postBody(Context context, String url, RequestBody body, String loadingText, HttpListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(fullUrl(url));
        if (httpUrl == null) {
            deliverFailure(null, listener, REQUEST_ERROR);
            return;
        }
        Request request = new Request.Builder().url(httpUrl).post(body).build();
        execute(context, request, loadingText, listener, true);
    }

    private static String fullUrl(String url) {
        if (url == null) {
            url = "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return HttpApi.BASE_URL + url;
    }

    private void execute(Context context, Request request, String loadingText, HttpListener listener,
                         boolean cancelable) {
        final LoadingDialog dialog = TextUtils.isEmpty(loadingText) ? null
                : new LoadingDialog(context, loadingText, cancelable);
        if (dialog != null) {
            runOnMain(dialog::show);
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(dialog, listener, NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliverFailure(dialog, listener, NETWORK_ERROR);
                    return;
                }
                handleAnswer(dialog, listener, response.code(), body);
            }
        });
    }

    private void handleAnswer(LoadingDialog dialog, HttpListener listener, int httpCode, String body) {
        JsonObject envelope;
        try {
            JsonElement root = JsonParser.parseString(body);
            envelope = root != null && root.isJsonObject() ? root.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            envelope = null;
        }
        if (envelope == null) {
            deliverFailure(dialog, listener, httpCode >= 200 && httpCode < 300 ? PARSE_ERROR : REQUEST_ERROR);
            return;
        }
        int code;
        try {
            JsonElement codeElement = envelope.get("code");
            code = codeElement == null || codeElement.isJsonNull() ? -1 : codeElement.getAsInt();
        } catch (RuntimeException e) {
            code = -1;
        }
        if (code == CODE_SUCCESS) {
            JsonElement data = envelope.get("data");
            String text = data == null || data.isJsonNull() ? "null" : data.toString();
            runOnMain(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onSuccess(text);
                }
            });
        } else {
            String msg = null;
            JsonElement msgElement = envelope.get("msg");
            if (msgElement != null && msgElement.isJsonPrimitive()) {
                msg = msgElement.getAsString();
            }
            deliverFailure(dialog, listener, TextUtils.isEmpty(msg) ? REQUEST_ERROR : msg);
        }
    }

    private void deliverFailure(LoadingDialog dialog, HttpListener listener, String msg) {
        runOnMain(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onFailed(msg);
            }
        });
    }

    /**
     * Runs at once on the main thread, posts from any other.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The progress dialog of one request. It is shown only over a live activity and closes quietly
     * if that activity has gone meanwhile.
     */
    private static class LoadingDialog {
        private final Activity activity;
        private final String text;
        private final boolean cancelable;
        private ProgressDialog dialog;

        LoadingDialog(Context context, String text, boolean cancelable) {
            this.activity = findActivity(context);
            this.text = text;
            this.cancelable = cancelable;
        }

        void show() {
            if (!isAlive(activity)) {
                return;
            }
            try {
                dialog = new ProgressDialog(activity);
                dialog.setMessage(text);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } catch (RuntimeException e) {
                dialog = null;
            }
        }

        void dismiss() {
            ProgressDialog current = dialog;
            dialog = null;
            // A finishing activity may still close its dialog; a destroyed one has no window left.
            if (current == null || !current.isShowing() || activity.isDestroyed()) {
                return;
            }
            try {
                current.dismiss();
            } catch (RuntimeException e) {
                // The window has already gone with its activity.
            }
        }

        private static boolean isAlive(Activity activity) {
            return activity != null && !activity.isFinishing() && !activity.isDestroyed();
        }

        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
