/*
 * Shows an AI imitation result beside its source chapter, streams newly generated text into the
 * result view, and offers copy, share, regenerate and duplicate-check actions. On start it reads
 * the chapter id from the intent and asks the presenter for the chapter detail. If a generation
 * log id was passed it starts streaming at once, and it fetches the plot only when none was
 * passed. Streaming runs through WriteCommonUtils, whose shared loading flag gates copying, back
 * navigation and the pause and resume handling. Regenerating posts the plot, and the returned log
 * id restarts streaming over a cleared result view.
 */
package com.dorratec.chaishu.ui.sortimitation.content;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.SortImitationParamsBean;
import com.dorratec.chaishu.databinding.ActivitySortImitationContentBinding;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.ui.write.WriteParamsUtils;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.AiDeepLoadingCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationOutlineBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SortImitationContentActivity extends BaseActivity<SortImitationContentPresenter> implements SortImitationContentContract.View, EasyPermissions.PermissionCallbacks {

    private ActivitySortImitationContentBinding ui;

    private BasePopupView deepLoadingPopup;

    /**
     * Stays -1 when the intent carries no chapter id, which stops initialisation.
     */
    private long chaiShuId;
    /**
     * -1 means the screen only views a stored result; any other value is a generation log to
     * stream from, set from the intent or from reWriteSuccess.
     */
    private long logId;
    /**
     * Story plot handed to the regenerate popup; it comes from the intent, from loadParams, or
     * from the last confirmed regeneration.
     */
    private String plot;

    /**
     * Null until loadDetailSuccess; sharing, the duplicate check and the end of streaming read it.
     */
    private ChaiShuChapterBean chapterContentBean;

    @Override
    public ViewBinding getLayout() {
        ui = ActivitySortImitationContentBinding.inflate(getLayoutInflater());
        return ui;
    }

    /**
     * 0 selects the generated result tab and 1 the original chapter tab; copy and share pick their
     * text from it.
     */
    private int switchIndex = 0;

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("一键仿写");
        initToolbar(ui.commonToolbar);

        ui.imgInfo.setOnClickListener(v -> ui.lyInfo.setVisibility(ui.lyInfo.getVisibility() == View.GONE ? View.VISIBLE : View.GONE));

        // A null key listener keeps the keyboard from editing the view, while append, setText and
        // selection still work.
        ui.tvContent.setEnabled(true);
        ui.tvContent.setKeyListener(null);
        ui.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, so 120 characters show as "约120字"; the count is taken
                // before markdown rendering replaces the text.
                ui.tvNum.setText("约" + s.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 深度加载
        deepLoadingPopup = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(new AiDeepLoadingCenterPopup(mContext));

        // On -1 the dialog only finishes the activity when the user confirms it. The lines below
        // are skipped.
        chaiShuId = getIntent().getLongExtra("param_bean", -1);
        if (chaiShuId == -1) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }
        // 初始内容
        mPresenter.loadDetail(mContext, chaiShuId);

        // 传入生成记录时直接开始生成
        logId = getIntent().getLongExtra("param_int", -1);
        // Streaming may begin before the detail request returns, which is why onWriteOver checks
        // the bean for null.
        if (logId != -1) {
            startWrite();
        }

        // 获取故事梗概
        plot = getIntent().getStringExtra("param_string");
        // The plot is needed only by the regenerate popup, so it is fetched only when the intent
        // did not supply it.
        if (TextUtils.isEmpty(plot)) {
            mPresenter.loadParams(mContext, chaiShuId);
        }

        ui.lyResult.setOnClickListener(v -> switchContent(0));
        ui.lyOriginal.setOnClickListener(v -> switchContent(1));

        // 复制
        ui.tvCopy.setOnClickListener(v -> {
            // Copying is refused while text is still streaming, so a partial result is never
            // copied.
            if (WriteCommonUtils.isIsLoading()) {
                ToastUtils.showShort("内容正在生成中..");
            } else {
                if (switchIndex == 0) {
                    CommonUtils.copyTextToClipboard(mContext, ui.tvContent.getText().toString());
                } else {
                    CommonUtils.copyTextToClipboard(mContext, ui.tvOriginalContent.getText().toString());
                }
                ToastUtils.showShort("内容已复制到粘贴板");
            }
        });
        // 全部分享
        ui.tvShare.setOnClickListener(v -> {
            // When sharing does not happen here, onPermissionsGranted calls shareContent after the
            // user grants access.
            if (RequestPermissionUtils.requestPermission(this)) {
                shareContent();
            }
        });
        // 再次仿写
        ui.tvRewrite.setOnClickListener(v -> ActivityUtility.showDialog(mContext, "重新生成后，将会覆盖当前内容。\n确认继续吗？", new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // The popup starts from the current plot, and the plot the user confirms goes to
                // startImitation.
                ActivityUtility.showDialog(mContext, new SortImitationOutlineBottomPopup(mContext, plot,
                        SortImitationContentActivity.this::startImitation));
            }

            @Override
            public void onCancel() {

            }
        }));
        // 检测
        ui.tvCheck.setOnClickListener(v -> ActivityUtility.showDialog(mContext, "即将使用短篇专区‘仿写查重’功能，点击确认开始。", new ConfirmCancelListener() {

            @Override
            public void onConfirm() {
                // Sends the original chapter text and the current result text for comparison.
                WriteParamsUtils.checkRepeat(mContext, chapterContentBean.getText(), ui.tvContent.getText().toString());
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    /**
     * Stores the confirmed plot so the next regenerate popup starts from it; reWriteSuccess
     * continues the flow once the server returns a log id.
     */
    private void startImitation(String plot) {
        this.plot = plot;
        SortImitationParamsBean paramsBean = new SortImitationParamsBean();
        paramsBean.setPlot(this.plot);
        mPresenter.reWrite(mContext, chaiShuId, paramsBean);
    }

    private void shareContent() {
        String shareContent = switchIndex == 0 ? ui.tvContent.getText().toString() : ui.tvOriginalContent.getText().toString();
        // Saves the chosen tab's text with an "(AI生成)" prefix under the chapter title, then shares
        // the saved file.
        WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + shareContent, chapterContentBean.getTitle()));
    }

    private void startWrite() {
        // The stop button only switches to the finished layout, which also clears the shared
        // loading flag.
        ui.lyContentStop.setOnClickListener(v -> setStopView(false));
        deepLoadingPopup.show();
        setStopView(true);
        WriteCommonUtils.submitQuestionById(this, logId, new WriteCommonUtils.OnWriteResult() {
            @Override
            public void onWriteResult(String result) {
                ui.tvContent.append(result);
                // The first chunk that arrives closes the loading popup; later chunks find it
                // already hidden.
                if (deepLoadingPopup.isShow()) {
                    deepLoadingPopup.dismiss();
                }
            }

            @Override
            public void onWriteOver() {
                String text = ui.tvContent.getText().toString();
                // Keeps the raw text in the bean, then shows it rendered.
                if (chapterContentBean != null) {
                    chapterContentBean.setMimicText(text);
                }
                MarkDownUtils.setMarkdown(ui.tvContent, text);
                setStopView(false);
            }
        });
    }

    private void switchContent(int index) {
        // Repeat taps on the active tab do nothing; the screen starts on tab 0.
        if (index == switchIndex) return;
        switchIndex = index;
        ui.tvResult.setTextColor(ContextCompat.getColor(mContext, index == 0 ?
                R.color.text_color1 : R.color.text_color_content));
        ui.tvOriginal.setTextColor(ContextCompat.getColor(mContext, index == 1 ?
                R.color.text_color1 : R.color.text_color_content));
        ui.viewSolidResult.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.viewSolidOriginal.setVisibility(index == 1 ? View.VISIBLE : View.GONE);

        ui.tvContent.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.tvOriginalContent.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        // Regeneration is offered only while the generated result is shown.
        ui.tvRewrite.setVisibility(switchIndex == 0 ? View.VISIBLE : View.GONE);

        ui.nestedContent.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.nestedOriginal.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * true shows the stop button, spinner and word count and hides the success label, action row
     * and check button; false does the reverse and clears the shared loading flag.
     */
    private void setStopView(boolean isLoading) {
        ui.lyContentStop.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.imgLoad.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.tvSuccess.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        // Selection stays off while text is still being appended.
        ui.tvContent.setTextIsSelectable(!isLoading);
        ui.tvNum.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.lyOpera.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ui.tvCheck.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        if (isLoading) {
            ((AnimationDrawable) (ui.imgLoad.getDrawable())).start();
        } else {
            WriteCommonUtils.setIsLoading(false);
        }
    }

    @Override
    public SortImitationContentPresenter getPresenter() {
        return new SortImitationContentPresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadDetailSuccess(ChaiShuChapterBean chapterContentBean) {
        this.chapterContentBean = chapterContentBean;
        initInfo();
    }

    private void initInfo() {
        // Only in view-only mode is the stored result shown; during generation the streamed text
        // owns the view.
        if (logId == -1 && !TextUtils.isEmpty(chapterContentBean.getMimicText())) {
            MarkDownUtils.setMarkdown(ui.tvContent, chapterContentBean.getMimicText());
        }
        ui.tvOriginalContent.setText(chapterContentBean.getText());
        ui.tvName.setText(chapterContentBean.getTitle());
        ui.tvWordNum.setText("字数：" + UserWriteCountUtils.getCountFormatNum(chapterContentBean.getWords()) + "字");
        // 直接查看的结果时，立即设置为结束
        if (logId == -1) {
            setStopView(false);
        }
    }

    @Override
    public void loadDetailError(String msg) {
        // Confirming retries the same detail request and cancelling closes the screen.
        ActivityUtility.showDialog(mContext, msg, new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                mPresenter.loadDetail(mContext, chaiShuId);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving mid-stream needs confirmation; after finish, onPause sees isFinishing and clears
        // the loading flag.
        if (WriteCommonUtils.isIsLoading()) {
            ActivityUtility.showDialog(mContext, "当前任务还在进行中，退出将会终止，确认退出吗？", new ConfirmCancelListener() {

                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void loadParamsSuccess(SortImitationParamsBean paramsBean) {
        plot = paramsBean.getPlot();
    }

    @Override
    public void reWriteSuccess(long logId) {
        this.logId = logId;
        // Clears the old result so the new stream's chunks append from an empty view.
        ui.tvContent.setText("");
        startWrite();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the paused mark that onPause set while a stream was running.
        if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When leaving for good, the loading flag is cleared and the popup destroyed; otherwise a
        // running stream is only marked paused.
        if (isFinishing()) {
            WriteCommonUtils.setIsLoading(false);
            if (deepLoadingPopup != null) {
                deepLoadingPopup.destroy();
            }
        } else {
            if (WriteCommonUtils.isIsLoading()) {
                WriteCommonUtils.setIsOnPause(true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        shareContent();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A dialog appears only for permanent denial; an ordinary denial does nothing, so the user
        // can tap share again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }
}
