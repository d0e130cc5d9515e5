package com.dorratec.chaishu.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dorratec.chaishu.http.CommonHeaderInterceptor;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * AI 流式写作：读取服务端的 text/event-stream 输出，逐段回调；以及结果文件的保存与分享。
 * <p>
 * Stream format: one "data: &lt;chunk&gt;" line per chunk, events separated by a blank line; the
 * data lines of one event are joined with "\n" (so a chunk holding a line break comes as several
 * data lines); "data: [DONE]" ends the stream. Every callback runs on the main thread.
 * <p>
 * Only one stream runs at a time: a new submit drops the one before it. The loading flag is
 * shared by all screens: true from a submit until onWriteOver is delivered, or until a screen
 * clears it (the stop button), which stops reading; onWriteOver then still follows once.
 */
public class WriteCommonUtils {

    /**
     * AI 帮写类型，作为 AI_WRITE_TOOL 之后的路径段：世界观、小说情节、小说名称。
     */
    public enum WriteType {
        sjgbx, xsqjbx, xsmcbx
    }

    public interface OnWriteResult {

        void onWriteResult(String result);

        void onWriteOver();
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile boolean isLoading = false;
    private static volatile boolean isOnPause = false;
    /**
     * Grows with every submit and endWrite; callbacks of an older stream are dropped.
     */
    private static volatile int mWriteId = 0;
    private static Call mCall;

    /**
     * Main thread only: what arrived while paused, handed over on resume.
     */
    private static OnWriteResult mListener;
    private static WeakReference<Activity> mActivity;
    private static final StringBuilder mPendingText = new StringBuilder();
    private static boolean mPendingOver = false;

    public static boolean isIsLoading() {
        return isLoading;
    }

    /**
     * false stops reading the running stream (its onWriteOver still comes once).
     */
    public static void setIsLoading(boolean loading) {
        isLoading = loading;
        if (!loading) {
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * While paused, text and the end are held back; un-pausing hands them over.
     */
    public static void setIsOnPause(boolean onPause) {
        isOnPause = onPause;
        if (!onPause) {
            final int writeId = mWriteId;
            runOnMain(() -> flushPending(writeId));
        }
    }

    /**
     * 结束写作：停止读取，不再回调。Called when the screen goes away.
     */
    public static void endWrite() {
        mWriteId++;
        isLoading = false;
        isOnPause = false;
        Call call = mCall;
        mCall = null;
        if (call != null) {
            call.cancel();
        }
        runOnMain(WriteCommonUtils::clearPending);
    }

    /**
     * Streams the result of the task id: GET HttpApi.AI_WRITE_QUESTION_READ?id=&lt;id&gt;.
     */
    public static void submitQuestionById(Activity activity, long id, OnWriteResult onWriteResult) {
        HttpUrl url = HttpUrl.parse(HttpApi.BASE_URL + HttpApi.AI_WRITE_QUESTION_READ);
        if (url == null) {
            startFailed(activity, onWriteResult, "请求地址错误");
            return;
        }
        HttpUrl fullUrl = url.newBuilder().addQueryParameter("id", String.valueOf(id)).build();
        startWrite(activity, new Request.Builder().url(fullUrl).get(), onWriteResult);
    }

    /**
     * Streams what url writes for params: POST, params as a JSON object.
     *
     * @param url a full address (HttpApi.BASE_URL + path)
     */
    public static void submitQuestion(Activity activity, Map<String, ?> params, OnWriteResult onWriteResult, String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            startFailed(activity, onWriteResult, "请求地址错误");
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                // Text from views (Editable, SpannableString) goes as plain strings.
                body.put(entry.getKey(), value instanceof CharSequence ? value.toString() : value);
            }
        }
        RequestBody requestBody = RequestBody.create(new Gson().toJson(body), JSON);
        startWrite(activity, new Request.Builder().url(httpUrl).post(requestBody), onWriteResult);
    }

    private static void startFailed(Activity activity, OnWriteResult listener, String msg) {
        mWriteId++;
        final int writeId = mWriteId;
        isLoading = true;
        isOnPause = false;
        mListener = listener;
        mActivity = new WeakReference<>(activity);
        runOnMain(() -> {
            clearPendingKeepListener();
            ToastUtils.showShort(msg);
            deliverOver(writeId);
        });
    }

    private static void startWrite(Activity activity, Request.Builder builder, OnWriteResult listener) {
        Call oldCall = mCall;
        if (oldCall != null) {
            oldCall.cancel();
        }
        mWriteId++;
        final int writeId = mWriteId;
        isLoading = true;
        isOnPause = false;
        mListener = listener;
        mActivity = new WeakReference<>(activity);
        runOnMain(WriteCommonUtils::clearPendingKeepListener);

        OkHttpClient baseClient = HttpUtils.getInstance().getClient();
        builder.header("Accept", "text/event-stream");
        // The client's CommonHeaderInterceptor adds the common headers itself; add them here only
        // when it has none, so no header goes out twice.
        if (!hasHeaderInterceptor(baseClient)) {
            Map<String, String> headers = HttpUtils.getInstance().getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        // Long answers may pause between chunks; the read limit applies per read, not per stream.
        OkHttpClient client = baseClient.newBuilder().readTimeout(5, TimeUnit.MINUTES).build();
        Call call = client.newCall(builder.build());
        mCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    postError(writeId, "网络异常，请稍后重试");
                }
                postOver(writeId);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    readResponse(writeId, response, body);
                } catch (IOException e) {
                    if (!call.isCanceled() && isLoading && writeId == mWriteId) {
                        postError(writeId, "网络异常，请稍后重试");
                    }
                }
                postOver(writeId);
            }
        });
    }

    private static boolean hasHeaderInterceptor(OkHttpClient client) {
        for (Interceptor interceptor : client.interceptors()) {
            if (interceptor instanceof CommonHeaderInterceptor) {
                return true;
            }
        }
        for (Interceptor interceptor : client.networkInterceptors()) {
            if (interceptor instanceof CommonHeaderInterceptor) {
                return true;
            }
        }
        return false;
    }

    private static void readResponse(int writeId, Response response, ResponseBody body) throws IOException {
        if (body == null) {
            postError(writeId, "请求失败，请稍后重试");
            return;
        }
        MediaType contentType = body.contentType();
        boolean isStream = contentType != null && "event-stream".equalsIgnoreCase(contentType.subtype());
        if (!isStream) {
            // Not a stream: the server answered with its JSON envelope (an error such as 401, or a
            // whole answer at once).
            readEnvelope(writeId, response, body.string());
            return;
        }
        BufferedSource source = body.source();
        StringBuilder event = null;
        String line;
        while ((line = source.readUtf8Line()) != null) {
            if (writeId != mWriteId || !isLoading) {
                return;
            }
            if (line.isEmpty()) {
                if (event != null) {
                    postText(writeId, event.toString());
                    event = null;
                }
                continue;
            }
            if (!line.startsWith("data:")) {
                // Comments (":") and the other event fields (event:, id:, retry:) carry no text.
                continue;
            }
            String data = line.substring(5);
            if (data.startsWith(" ")) {
                data = data.substring(1);
            }
            if ("[DONE]".equals(data.trim())) {
                break;
            }
            if (event == null) {
                event = new StringBuilder(data);
            } else {
                event.append("\n").append(data);
            }
        }
        if (event != null && writeId == mWriteId && isLoading) {
            postText(writeId, event.toString());
        }
    }

    private static void readEnvelope(int writeId, Response response, String text) {
        String msg = null;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                int code = object.has("code") && !object.get("code").isJsonNull() ? object.get("code").getAsInt() : response.code();
                if (code == 200) {
                    JsonElement data = object.get("data");
                    if (data != null && data.isJsonPrimitive()) {
                        postText(writeId, data.getAsString());
                    }
                    return;
                }
                if (object.has("msg") && !object.get("msg").isJsonNull()) {
                    msg = object.get("msg").getAsString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(msg)) {
            msg = response.isSuccessful() ? "暂无内容" : "请求失败(" + response.code() + ")";
        }
        postError(writeId, msg);
    }

    private static void postText(int writeId, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        runOnMain(() -> {
            if (writeId != mWriteId) {
                return;
            }
            mPendingText.append(text);
            flushPending(writeId);
        });
    }

    private static void postError(int writeId, String msg) {
        runOnMain(() -> {
            if (writeId == mWriteId) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private static void postOver(int writeId) {
        runOnMain(() -> deliverOver(writeId));
    }

    /**
     * Main thread. Marks the end; it is handed over at once unless paused.
     */
    private static void deliverOver(int writeId) {
        if (writeId != mWriteId) {
            return;
        }
        mPendingOver = true;
        flushPending(writeId);
    }

    /**
     * Main thread. Hands over the text held back and then the end, unless paused or the screen is
     * gone.
     */
    private static void flushPending(int writeId) {
        if (writeId != mWriteId || isOnPause || mListener == null) {
            return;
        }
        Activity activity = mActivity == null ? null : mActivity.get();
        if (activity != null && activity.isDestroyed()) {
            // The screen is gone without endWrite: end the stream here so the shared flag does
            // not stay set.
            endWrite();
            return;
        }
        OnWriteResult listener = mListener;
        if (mPendingText.length() > 0) {
            String text = mPendingText.toString();
            mPendingText.setLength(0);
            listener.onWriteResult(text);
        }
        if (mPendingOver && writeId == mWriteId) {
            mPendingOver = false;
            mListener = null;
            mCall = null;
            isLoading = false;
            listener.onWriteOver();
        }
    }

    private static void clearPendingKeepListener() {
        mPendingText.setLength(0);
        mPendingOver = false;
    }

    private static void clearPending() {
        clearPendingKeepListener();
        mListener = null;
        mActivity = null;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * 保存文本为 txt 文件（应用自己的下载目录），返回文件路径；失败时返回 null。
     * The name is fileName plus ".txt" (characters a file name cannot hold become "_"); an
     * empty name becomes the current time. An existing file of that name is overwritten.
     */
    public static String saveTextToFile(Context context, String text, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showShort("文件保存失败");
            return null;
        }
        String name = fileName == null ? "" : fileName.trim().replaceAll("[\\\\/:*?\"<>|\\r\\n]", "_");
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(dir, name + ".txt");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text == null ? "" : text);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("文件保存失败");
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 分享文件：通过 FileProvider（authority 为 包名 + ".fileprovider"）交给系统分享。
     */
    public static void shareFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            ToastUtils.showShort("分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享到");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可分享的应用");
        }
    }
}
