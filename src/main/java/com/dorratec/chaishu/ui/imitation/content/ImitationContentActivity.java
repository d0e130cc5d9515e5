/*
 * Shows one imitation chapter's text as read-only, and lets the user turn on editing, copy the
 * text and submit changes. On start it reads a serialized chapter from the intent extra param_bean
 * and asks the presenter to load its detail by id. The presenter calls back loadDetailSuccess,
 * which fills the text view. The menu button flips isEdit through setButtonStatus, which swaps the
 * key listener and shows or hides the submit button. A successful upload calls
 * setButtonStatus(false) to return to read-only mode.
 */
package com.dorratec.chaishu.ui.imitation.content;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.databinding.ActivityImitationContentBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

import java.util.HashMap;
import java.util.Map;

public class ImitationContentActivity extends BaseActivity<ImitationContentPresenter> implements ImitationContentContract.View {

    /**
     * Whether editing is on; only setButtonStatus changes it, and the menu click passes its
     * negation.
     */
    private boolean isEdit = false;
    /**
     * Holds the last detail delivered to loadDetailSuccess.
     */
    private ImitationChapterBean chapterBean;
    private ActivityImitationContentBinding ui;

    @Override
    public ImitationContentPresenter getPresenter() {
        return new ImitationContentPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        // Stores the binding in ui as a side effect so that later methods can reach the views.
        return ui = ActivityImitationContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("正文内容");
        initToolbar(ui.title.commonToolbar);
        ui.title.tvMenu.setText("编辑");
        ui.title.tvMenu.setOnClickListener(view -> setButtonStatus(!isEdit));
        ImitationChapterBean chapter = (ImitationChapterBean) getIntent().getSerializableExtra("param_bean");
        // With no chapter in the intent, no load starts and a dialog is shown whose confirm action
        // finishes the activity.
        if (chapter == null) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
        } else {
            mPresenter.loadDetail(mContext, chapter.getId());
        }
        // Keeping the view enabled while removing its key listener blocks typing but leaves it
        // enabled; setButtonStatus restores a key listener to allow edits.
        ui.lyContent.tvContent.setEnabled(true);
        ui.lyContent.tvContent.setKeyListener(null);
        ui.lyContent.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters of the whole text, so 1200 characters show as about 1200
                // words.
                ui.lyContent.tvNum.setText("约" + s.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ui.lyContent.tvCopy.setOnClickListener(view -> {
            CommonUtils.copyTextToClipboard(mContext, ui.lyContent.tvContent.getText().toString());
            ToastUtils.showShort("内容已复制到粘贴板");
        });
        ui.tvSubmit.setOnClickListener(view -> {
            String content = ui.lyContent.tvContent.getText().toString();
            // An empty errMsg means validation passed; empty content sets a message and blocks the
            // upload.
            String errMsg = "";
            if (TextUtils.isEmpty(content)) {
                errMsg = "请填写章节内容";
            }
            if (TextUtils.isEmpty(errMsg)) {
                Map<String, Object> param = new HashMap<>();
                // The id comes from the chapter read from the intent, which this lambda captures.
                param.put("id", chapter.getId());
                param.put("text", content);
                mPresenter.uploadContent(mContext, param);
            } else {
                showError(errMsg);
            }
        });
    }

    /**
     * The parameter shadows the field; it is assigned first, so both hold the same value below.
     */
    private void setButtonStatus(boolean isEdit) {
        this.isEdit = isEdit;
        ui.title.tvMenu.setText(this.isEdit ? "退出编辑" : "编辑");
        if (this.isEdit) showError("编辑功能已开启，点击文字即可编辑");
        ui.tvSubmit.setVisibility(this.isEdit ? View.VISIBLE : View.GONE);
        // TextKeyListener.getInstance() lets typing change the text, and null makes it read-only
        // again.
        ui.lyContent.tvContent.setKeyListener(isEdit ? TextKeyListener.getInstance() : null);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadDetailSuccess(ImitationChapterBean bean) {
        this.chapterBean = bean;
        ui.lyContent.tvContent.setText(this.chapterBean.getText());
    }

    @Override
    public void uploadContentSuccess() {
        showError("信息修改成功！");
        // Returns to read-only mode and hides the submit button after a successful save.
        setButtonStatus(false);
    }
}
