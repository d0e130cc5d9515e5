package com.dorratec.chaishu.base;

import android.content.Context;

import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list presenters: subclasses say what to query (queryList) and how to read a page
 * (getListDate); this class runs the request and reports to the list view.
 * <ul>
 * <li>A query answer with rows gives loadListSuccess; an answer without rows gives
 * loadEmpty(emptyText); a failure gives loadEmpty(its message).</li>
 * <li>Paged queries send pageNum and pageSize (PAGE_SIZE); a full page means another may follow.
 * Unpaged queries are always page 1 with nothing more.</li>
 * <li>delete POSTs the form {id} to the given path and gives deleteSuccess, or showError.</li>
 * </ul>
 */
public abstract class BaseListPresenter<T> extends BasePresenter<IView> implements BaseListContract.Presenter {

    public static final int PAGE_SIZE = 16;

    private final BaseListContract.View<T> listView;

    public BaseListPresenter(BaseListContract.View<T> view) {
        super(view);
        this.listView = view;
    }

    @Override
    public abstract void queryList(Context context, int pageNum, String key);

    @Override
    public abstract Object getListDate(String json);

    /**
     * Lists whose rows cannot be deleted keep this: it does nothing.
     */
    @Override
    public void delete(Context context, String id) {
    }

    /**
     * Loads the whole list in one request.
     */
    protected void queryListForGet(Context context, HttpParams params, String url, String emptyText) {
        HttpUtils.getInstance().get(context, url, params, "", new ListListener(1, false, emptyText));
    }

    /**
     * Loads page pageNum of the list.
     */
    protected void queryListForGet(Context context, HttpParams params, int pageNum, String url, String emptyText) {
        if (params == null) {
            params = new HttpParams();
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        HttpUtils.getInstance().get(context, url, params, "", new ListListener(pageNum, true, emptyText));
    }

    protected void delete(Context context, String id, String url, String loadingText) {
        HttpParams params = new HttpParams("id", id);
        HttpUtils.getInstance().post(context, url, params, loadingText, new HttpListener() {
            @Override
            public void onSuccess(String json) {
                listView.deleteSuccess();
            }

            @Override
            public void onFailed(String error) {
                listView.showError(error);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private List<T> toList(String json) {
        Object rows;
        try {
            rows = getListDate(json);
        } catch (RuntimeException e) {
            rows = null;
        }
        if (rows instanceof List) {
            return (List<T>) rows;
        }
        return new ArrayList<>();
    }

    private class ListListener implements HttpListener {
        private final int pageNum;
        private final boolean paged;
        private final String emptyText;

        ListListener(int pageNum, boolean paged, String emptyText) {
            this.pageNum = pageNum;
            this.paged = paged;
            this.emptyText = emptyText;
        }

        @Override
        public void onSuccess(String json) {
            List<T> list = toList(json);
            if (list.isEmpty()) {
                listView.loadEmpty(emptyText, pageNum);
            } else {
                listView.loadListSuccess(list, pageNum, paged && list.size() >= PAGE_SIZE);
            }
        }

        @Override
        public void onFailed(String error) {
            listView.loadEmpty(error, pageNum);
        }
    }
}
