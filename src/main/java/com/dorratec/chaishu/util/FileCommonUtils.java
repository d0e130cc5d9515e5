/*
 * Loads the split chapters or the imitation chapters for an id. The data comes from a cache string
 * read through CommonUtils.getString, or else page by page from an HTTP endpoint. getInstance
 * stores the Context and listener in static fields, and every later call uses those fields. A load
 * first checks the cache. On a miss it shows a progress dialog and requests page 1, and each
 * non-empty page adds its items and requests the next. The first empty page ends the load, and the
 * collected list, serialized to JSON, is cached and delivered. removeContent empties both caches
 * for an id.
 */
package com.dorratec.chaishu.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class FileCommonUtils {

    /**
     * Static, so each getInstance call replaces the Context and listener for every instance,
     * including requests already in flight.
     */
    private static Context mContext;
    private static FileCommonLoadListener fileCommonLoadListener;
    /**
     * Chapter and imitation loads use separate keys, so each id has one cache entry per kind.
     */
    private static String fileNameKey = "EChaiShu_";
    private static String imitationNameKey = "EChaiShu_Imitation_";

    public interface FileCommonLoadListener {

        void onLoadSuccess(String loadResult);

        void onLoadError(String loadError);
    }

    public static FileCommonUtils getInstance(Context activity, FileCommonLoadListener mListener) {
        mContext = activity;
        fileCommonLoadListener = mListener;
        // Each call returns a new object, but all the state it uses is in the static fields set
        // just above.
        return new FileCommonUtils();
    }

    //清除缓存的内容
    public static void removeContent(long id) {
        // An empty string counts as no cache in the TextUtils.isEmpty checks, so the next load for
        // this id goes to the server again.
        CommonUtils.put(fileNameKey + id, "");
        CommonUtils.put(imitationNameKey + id, "");
    }

    //加载拆书内容
    public void loadChaiShuContentFoId(long id) {
        String chaiShuList = CommonUtils.getString(fileNameKey + id);
        if (!TextUtils.isEmpty(chaiShuList)) {
            if (fileCommonLoadListener != null) {
                fileCommonLoadListener.onLoadSuccess(chaiShuList);
            }
        } else {
            DialogUtils.showProgress(mContext, "正在拼命加载中...");
            List<ChaiShuChapterBean> result = new ArrayList<>();
            // Starts at page 1 with an empty list that every later page appends to.
            getChaiShuResult(id,1, result);
        }
    }

    //分页加载，直到返回空页为止
    private void getChaiShuResult(long id,int pageNum,List<ChaiShuChapterBean> result) {
        HttpParams mParams = new HttpParams();
        mParams.put("id", id);
        mParams.put("pageNum", pageNum);
        // For example, 40 chapters come back as pages of 16, 16 and 8, and an empty page 4 ends
        // the load after four requests.
        mParams.put("pageSize", 16);
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_CHAI_SHU_RESULT_LIST, mParams, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The response must be a JSON array of chapters; a null parse is handled like an
                // empty page.
                List<ChaiShuChapterBean> list = new Gson().fromJson(response, new TypeToken<List<ChaiShuChapterBean>>() {
                }.getType());
                if (list != null && !list.isEmpty()) {
                    result.addAll(list);
                    // The next page is requested only from this callback, so pages are fetched one
                    // after another and keep their order.
                    getChaiShuResult(id,pageNum+1,result);
                } else {
                    DialogUtils.hideProgress();
                    if (result != null && !result.isEmpty()) {
                        // The string cached here is the same JSON sent to the listener, so a
                        // cached load and a fresh one give the listener the same data.
                        CommonUtils.put(fileNameKey + id, new Gson().toJson(result));
                        if (fileCommonLoadListener != null) {
                            fileCommonLoadListener.onLoadSuccess(new Gson().toJson(result));
                        }
                    } else {
                        if (fileCommonLoadListener != null) {
                            fileCommonLoadListener.onLoadError("暂无内容");
                        }
                    }
                }
            }
            @Override
            public void onFailed(String error) {
                // A failure on any page drops the pages already collected and caches nothing.
                DialogUtils.hideProgress();
                if (fileCommonLoadListener != null) {
                    fileCommonLoadListener.onLoadError(error);
                }
            }
        });
    }

    public void loadImitationContentFoId(long id) {
        String imitationList = CommonUtils.getString(imitationNameKey + id);
        if (!TextUtils.isEmpty(imitationList)) {
            if (fileCommonLoadListener != null) {
                fileCommonLoadListener.onLoadSuccess(imitationList);
            }
        } else {
            DialogUtils.showProgress(mContext, "正在拼命加载中...");
            List<ImitationChapterBean> result = new ArrayList<>();
            getImitationResult(id,1,result);
        }
    }

    private void getImitationResult(long id,int pageNum,List<ImitationChapterBean> result) {
        HttpParams mParams = new HttpParams();
        mParams.put("id", id);
        mParams.put("pageNum", pageNum);
        // Imitation chapters are fetched 5 per page, against 16 for split chapters.
        mParams.put("pageSize", 5);
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_IMITATION_CHAPTER_RESULT_LIST, mParams, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                List<ImitationChapterBean> list = new Gson().fromJson(response, new TypeToken<List<ImitationChapterBean>>() {
                }.getType());
                if (list != null && !list.isEmpty()) {
                    result.addAll(list);
                    getImitationResult(id,pageNum+1,result);
                } else {
                    DialogUtils.hideProgress();
                    if (result != null && !result.isEmpty()) {
                        CommonUtils.put(imitationNameKey + id, new Gson().toJson(result));
                        if (fileCommonLoadListener != null) {
                            fileCommonLoadListener.onLoadSuccess(new Gson().toJson(result));
                        }
                    } else {
                        if (fileCommonLoadListener != null) {
                            fileCommonLoadListener.onLoadError("暂无内容");
                        }
                    }
                }
            }
            @Override
            public void onFailed(String error) {
                DialogUtils.hideProgress();
                if (fileCommonLoadListener != null) {
                    fileCommonLoadListener.onLoadError(error);
                }
            }
        });
    }
}
