/*
 * Shows one analysis result, with its id taken from the "param_bean" extra. When "param_edit" is
 * true (the default), it streams text from WriteCommonUtils, appending chunks and rendering them
 * as Markdown at the end. When it is false, it asks AnalyzeResultPresenter for the stored detail.
 * The loading flag in WriteCommonUtils is shared with this screen: copy is refused while it is
 * set, pause and resume mark it paused or active, and finishing ends the write. setStopView
 * switches the screen between its loading and finished layouts.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.result;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.AnalyzeDetailBean;
import com.dorratec.chaishu.databinding.ActivityAnalyzeResultDetailBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

public class AnalyzeResultActivity extends BaseActivity<AnalyzeResultPresenter> implements AnalyzeResultContract.View {

    private ActivityAnalyzeResultDetailBinding ui;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityAnalyzeResultDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);
        ui.lyBack.setOnClickListener(v -> finish());
        // The view stays enabled but has no key listener, so the user cannot type, while code can
        // still append text and, once loading ends, the text can be selected.
        ui.tvContent.setEnabled(true);
        ui.tvContent.setKeyListener(null);
        ui.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This counts characters of the whole text after each change, so every streamed
                // chunk and the final Markdown pass update "约N字".
                ui.tvNum.setText("约" + s.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // -1 marks a missing extra; the early return also means the copy, share and rewrite
        // buttons never get their listeners.
        long id = getIntent().getLongExtra("param_bean", -1);
        if (id == -1) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", () -> {
                finish();
            }));
            return;
        }
        // Launches without param_edit, such as a running analysis opened from the list, take the
        // streaming path.
        if (getIntent().getBooleanExtra("param_edit", true)) {
            setStopView(true);
            WriteCommonUtils.submitQuestionById(AnalyzeResultActivity.this, id, new WriteCommonUtils.OnWriteResult() {
                @Override
                public void onWriteResult(String value) {
                    ui.tvContent.append(value);
                }

                @Override
                public void onWriteOver() {
                    // Streamed chunks arrive as raw text; once the stream is over, the whole
                    // accumulated text is rendered as Markdown in one pass.
                    MarkDownUtils.setMarkdown(ui.tvContent, ui.tvContent.getText().toString());
                    setStopView(false);
                }
            });
        } else
            mPresenter.loadDetail(mContext, id);

        ui.tvCopy.setOnClickListener(v -> {
            if (WriteCommonUtils.isIsLoading()) {
                ToastUtils.showShort("内容正在生成中..");
                return;
            }
            CommonUtils.copyTextToClipboard(mContext, ui.tvContent.getText().toString());
            ToastUtils.showShort("内容已复制到粘贴板");
        });
        ui.tvShare.setOnClickListener(v -> {
            // The current text is saved to a file labelled "二次分析", and that file path is handed to
            // the share call.
            String path = WriteCommonUtils.saveTextToFile(mContext, ui.tvContent.getText().toString(), "二次分析");
            WriteCommonUtils.shareFile(mContext, path);
        });
        ui.tvRewrite.setOnClickListener(v -> {
            // RESULT_OK tells the list screen, which used request code 276, to finish as well.
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * While loading, this shows the spinning image, hides the operation bar and blocks selection;
     * when done, it also clears the shared loading flag so copy works.
     */
    private void setStopView(boolean isLoading) {
        ui.imgLoad.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.tvContent.setTextIsSelectable(!isLoading);
        ui.lyOpear.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ui.tvStatus.setText(isLoading ? "正在分析" : "已完成分析");
        if (isLoading)
            ((AnimationDrawable) ui.imgLoad.getDrawable()).start();
        else {
            WriteCommonUtils.setIsLoading(false);
        }
    }

    @Override
    public AnalyzeResultPresenter getPresenter() {
        return new AnalyzeResultPresenter(this);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void loadDetailSuccess(AnalyzeDetailBean bean) {
        // "outs" takes priority over "pleasures": each out adds its name and content, each
        // followed by a blank line. If both lists are null, nothing is added, but the screen still
        // leaves the loading state.
        if (bean.getOuts() != null)
            for (AnalyzeDetailBean.OutBean b : bean.getOuts()) {
                MarkDownUtils.addMarkdown(ui.tvContent, b.getName());
                ui.tvContent.append("\n\n");
                MarkDownUtils.addMarkdown(ui.tvContent, b.getContent());
                ui.tvContent.append("\n\n");
            }
        else if (bean.getPleasures() != null)
            for (AnalyzeDetailBean.Pleasures b : bean.getPleasures()) {
                MarkDownUtils.addMarkdown(ui.tvContent, b.getResult());
            }
        setStopView(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A paused stream is marked active again only while generation is still running.
        if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving for good stops the write; a temporary pause only flags it, so the stream can
        // carry on.
        if (isFinishing()) {
            WriteCommonUtils.endWrite();
        } else {
            if (WriteCommonUtils.isIsLoading()) {
                WriteCommonUtils.setIsOnPause(true);
            }
        }
    }
}
