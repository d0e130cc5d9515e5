/*
 * Shows a fixed two-column grid of sample questions, with buttons that open the create screen or
 * the record list only when CommonUtils.isLogin returns true. On start it also fetches the user's
 * imitation records from LOAD_IMITATION_RECORD. If that list is non-empty and the user is logged
 * in, it opens ImitationListActivity and finishes itself. A failed request is ignored and the home
 * screen stays as it is.
 */
package com.dorratec.chaishu.ui.imitation.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.SimpleActivity;
import com.dorratec.chaishu.bean.ImitationQuestionBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.databinding.ActivityImitationHomeBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.ui.imitation.create.ImitationCreateActivity;
import com.dorratec.chaishu.ui.imitation.list.ImitationListActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.SystemUiUtils;
import com.dorratec.chaishu.widgets.GridSpacingItemDecoration;

import java.util.List;

public class ImitationHomeActivity extends SimpleActivity {

    private ActivityImitationHomeBinding ui;
    private ImitationQuestionListAdapter mQuestionAdapter;

    @Override
    public ViewBinding getLayout() {
        // The binding is kept in ui because initEventAndData reads every view from it, so
        // getLayout must have run before that method.
        ui = ActivityImitationHomeBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        SystemUiUtils.setDarkUi(this);
        ui.lyBack.setOnClickListener(v -> finish());

        mQuestionAdapter = new ImitationQuestionListAdapter(mContext);
        // The question cards come from the static ImitationQuestionBean.getQuestionList, not from
        // the network.
        mQuestionAdapter.update(ImitationQuestionBean.getQuestionList());
        ui.recyclerQuestion.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The span count of 2 here must match the GridLayoutManager's 2 columns, or the spacing
        // will not line up with the real columns.
        ui.recyclerQuestion.addItemDecoration(new GridSpacingItemDecoration(2, 24, false));
        ui.recyclerQuestion.setAdapter(mQuestionAdapter);

        ui.imgCreate.setOnClickListener(v -> {
            if (CommonUtils.isLogin(mContext)) {
                ActivityUtility.switchTo(mContext, ImitationCreateActivity.class);
            }
        });
        ui.imgRecord.setOnClickListener(v -> {
            if (CommonUtils.isLogin(mContext)) {
                ActivityUtility.switchTo(mContext, ImitationListActivity.class);
            }
        });
        // Called last, after the adapter and click listeners exist, because a successful response
        // may finish this activity at once.
        loadList();
    }

    /**
     * 加载列表
     */
    private void loadList() {
        HttpParams mHttpParams = new HttpParams();
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_IMITATION_RECORD, mHttpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // Gson returns null for an empty body and throws on malformed JSON, so the null
                // check below covers only the empty case.
                List<ImitationRecordBean> mRecordBeans = gson.fromJson(response, new TypeToken<List<ImitationRecordBean>>() {
                }.getType());
                // Login is checked again here because a non-empty list alone does not trigger the
                // redirect.
                if (mRecordBeans != null && !mRecordBeans.isEmpty()
                        && CommonUtils.isLogin(mContext)) {
                    ActivityUtility.switchTo(mContext, ImitationListActivity.class);
                    // Finishing means the back button from the record list does not return to this
                    // screen.
                    finish();
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }
}
