/*
 * Lets the user start one of two kinds of analysis for the book passed in the "param_bean" extra.
 * Each submit button opens a ChaiShuPromptCenterPopup with its own type number and the book id,
 * and confirming calls the matching presenter request. On success, analyzeSuccess shows a toast
 * and opens AnalyzeActivity, which then polls the task. The record link opens AnalyzeListActivity.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.create;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.databinding.ActivityChaishuAnalyzeCreateBinding;
import com.dorratec.chaishu.ui.chaishu.analyze.analyze.AnalyzeActivity;
import com.dorratec.chaishu.ui.chaishu.analyze.list.AnalyzeListActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuPromptCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

public class AnalyzeCreateActivity extends BaseActivity<AnalyzeCreatePresenter> implements AnalyzeCreateContract.View {

    private ChaiShuListBean mChaiShuBean;

    private ActivityChaishuAnalyzeCreateBinding ui;

    @Override
    public AnalyzeCreatePresenter getPresenter() {
        return new AnalyzeCreatePresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityChaishuAnalyzeCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.lyBack.setOnClickListener(v -> finish());
        // Only read in the submit buttons' click handlers, where its id is both passed to the
        // popup and sent with the request.
        mChaiShuBean = (ChaiShuListBean) getIntent().getSerializableExtra("param_bean");

        // 提示弹窗类型 8，确认后提交 analyze
        ui.lyJqfxSubmit.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, new ChaiShuPromptCenterPopup(mContext, 8, mChaiShuBean.getId(), new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    mPresenter.analyze(mContext, mChaiShuBean.getId());
                }

                @Override
                public void onCancel() {

                }
            }));
        });

        // 提示弹窗类型 9，确认后提交 analyzeSdfx
        ui.lyLgfxSubmit.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, new ChaiShuPromptCenterPopup(mContext, 9, mChaiShuBean.getId(), new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    mPresenter.analyzeSdfx(mContext, mChaiShuBean.getId());
                }

                @Override
                public void onCancel() {

                }
            }));
        });

        ui.tvRecord.setOnClickListener(v -> {
            // Opens the record list with no extras, independent of the current book.
            ActivityUtility.switchTo(mContext, AnalyzeListActivity.class);
        });

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void analyzeSuccess() {
        showError("提交成功，开始分析...");
        // This screen is not finished, so leaving AnalyzeActivity comes back here. Both analyze
        // and analyzeSdfx land in this one callback.
        ActivityUtility.switchTo(mContext, AnalyzeActivity.class);
    }
}
