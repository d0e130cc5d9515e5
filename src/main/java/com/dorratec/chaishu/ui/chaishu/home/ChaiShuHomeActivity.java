/*
 * Entry screen for book splitting, with create and record buttons that both require login. On
 * start it fetches the split list. If that list is non-empty and the user is logged in, the screen
 * jumps straight to the list and finishes, so users who already have records skip this page.
 */
package com.dorratec.chaishu.ui.chaishu.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.SimpleActivity;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.databinding.ActivityChaishuHomeBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.ui.chaishu.create.ChaiShuCreateActivity;
import com.dorratec.chaishu.ui.chaishu.list.ChaiShuListActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.SystemUiUtils;

import java.util.List;

/**
 * 拆书首页
 */
public class ChaiShuHomeActivity extends SimpleActivity {

    /**
     * Set only in getLayout; initEventAndData reads it, so getLayout must have run first.
     */
    private ActivityChaishuHomeBinding ui;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityChaishuHomeBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        SystemUiUtils.setDarkUi(this);
        ui.lyBack.setOnClickListener(v -> finish());
        // Create opens the create screen and keeps this one open, while the record button replaces
        // this screen with the list.
        ui.imgCreate.setOnClickListener(v -> {
            if(CommonUtils.isLogin(mContext))
                ActivityUtility.switchTo(mContext, ChaiShuCreateActivity.class);
        });
        ui.imgRecord.setOnClickListener(v -> {
            if(CommonUtils.isLogin(mContext)) {
                ActivityUtility.switchTo(this, ChaiShuListActivity.class);
                finish();
            }
        });
        loadList();
    }

    private void loadList(){
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_CHAI_SHU_LIST, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                List<ChaiShuListBean> list = new Gson().fromJson(result, new TypeToken<List<ChaiShuListBean>>(){}.getType());
                // Login is checked again here because loadList runs whether or not the user is
                // logged in.
                if(list != null && !list.isEmpty() && CommonUtils.isLogin(mContext)) {
                    ActivityUtility.switchTo(mContext, ChaiShuListActivity.class);
                    finish();
                }
            }

            // If the check fails, the user stays on this page and sees no message.
            @Override
            public void onFailed(String message) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply for request code 276 closes this screen; other codes and
        // cancelled results are ignored.
        if(resultCode != RESULT_OK)
            return;
        switch (requestCode){
            case 276:
                finish();
                break;
        }
    }
}
