/*
 * Shows a running book-analysis task and waits for it to end by polling the server through
 * AnalyzePresenter. Each poll result arrives in loadTaskSuccess, which opens AnalyzeResultActivity
 * with the task's log id, schedules the next poll, or shows a closing dialog. The stop button asks
 * for confirmation, then sends a stop request whose success closes the screen. All delayed polls
 * go through one Handler.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.analyze;

import android.os.Bundle;
import android.os.Handler;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.AnalyzeTaskBean;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.databinding.ActivityChaishuAnalyzeBinding;
import com.dorratec.chaishu.ui.chaishu.analyze.result.AnalyzeResultActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

/*
 * Module:  AnalyzeActivity
 * Description:  拆书分析
 */
public class AnalyzeActivity extends BaseActivity<AnalyzePresenter> implements AnalyzeContract.View {

    private ChaiShuListBean mChaiShuBean;

    private ActivityChaishuAnalyzeBinding ui;
    private final Handler handler = new Handler();

    @Override
    public AnalyzePresenter getPresenter() {
        return new AnalyzePresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityChaishuAnalyzeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.lyBack.setOnClickListener(v -> finish());
        mChaiShuBean = (ChaiShuListBean) getIntent().getSerializableExtra("param_bean");

        ui.lyStop.tvStop.setText("停止分析");
        ui.lyContentStop.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "终止任务提示", "分析过程产生的字符消耗不会返回，点击确认终止", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // Confirming only sends the request. The screen closes later in
                    // stopTaskSuccess, and a failure leaves it open with a toast.
                    mPresenter.stopTask(mContext);
                }

                @Override
                public void onCancel() {

                }
            }));
        });

        // The first request goes out 5 seconds after the screen opens, not immediately.
        loadTask();

    }

    /**
     * Each call schedules exactly one request after 5 seconds. Polling continues only while
     * loadTaskSuccess calls this again. A failed request just shows a toast and schedules nothing.
     * A poll still pending when the screen goes is dropped in onDestroy.
     */
    private void loadTask() {
        handler.postDelayed(() -> {
            mPresenter.loadTask(mContext);
        }, 5 * 1000);
    }


    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void loadTaskSuccess(AnalyzeTaskBean bean) {
        // For example, status 0 with log id 42 opens the result screen with 42, and status 0 with
        // log id 0 polls again. Any other status stops polling and shows the dialog, whose confirm
        // finishes the activity.
        if (bean.getStatus() == 0) {
            // 拆书成功
            if (bean.getLogId() != 0L) {
                Params params = new Params();
                params.put("param_bean", bean.getLogId());
                ActivityUtility.switchTo(mContext, AnalyzeResultActivity.class, params);
                finish();
            } else {
                // 没分析成功是轮询检测
                loadTask();
            }
        } else {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "当前分析任务已结束，可以在列表页查看状态",
                    this::finish
            ));
        }
    }

    @Override
    public void stopTaskSuccess() {
        showError("终止指令提交成功!");
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token matches every callback and message on this handler, so scheduled polls
        // cannot fire on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
