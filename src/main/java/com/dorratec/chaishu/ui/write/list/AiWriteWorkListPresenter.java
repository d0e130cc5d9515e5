/*
 * Supplies the paged list of one writing tool's saved works to BaseListPresenter. queryList sends
 * the tool type with the page number, getListDate parses each page's JSON into AiWriteWorkBean
 * items, and delete removes one work by id. The tool type is fixed at construction from the extra
 * the list screen was opened with.
 */
package com.dorratec.chaishu.ui.write.list;

import android.content.Context;

import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.AiWriteWorkBean;
import com.dorratec.chaishu.http.HttpApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * 某个写作工具的作品列表（分页），可删除。
 */
public class AiWriteWorkListPresenter extends BaseListPresenter<AiWriteWorkBean> {

    /**
     * The tool type whose works are listed, e.g. "book_name".
     */
    private final String toolType;

    public AiWriteWorkListPresenter(BaseListContract.View<AiWriteWorkBean> view, String toolType) {
        super(view);
        this.toolType = toolType;
    }

    @Override
    public void queryList(Context context, int pageNum, String key) {
        // The key argument is not used; works are filtered only by tool type.
        HttpParams params = new HttpParams("type", toolType);
        queryListForGet(context, params, pageNum, HttpApi.AI_WRITE_RECORD_LIST, "暂无作品，快去创作吧~");
    }

    @Override
    public Object getListDate(String json) {
        return new Gson().fromJson(json, new TypeToken<List<AiWriteWorkBean>>() {
        }.getType());
    }

    @Override
    public void delete(Context context, String id) {
        // Delegates to the base class with this list's delete endpoint and loading text.
        delete(context, id, HttpApi.AI_WRITE_RECORD_DELETE, "正在删除数据..");
    }
}
