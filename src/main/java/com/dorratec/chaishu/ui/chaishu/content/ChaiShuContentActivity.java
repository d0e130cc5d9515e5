/*
 * Shows a chapter's title and body and lets the user edit and save both. The chapter arrives as a
 * serializable bean: its title is shown at once and its id is used to load the body through the
 * presenter, which returns it in loadDetailSuccess. The menu toggles edit mode, which makes both
 * fields editable and shows submit. Submit checks that both fields are non-empty and posts id,
 * title and content; success leaves edit mode. A text watcher keeps the character count in step
 * with the body.
 */
package com.dorratec.chaishu.ui.chaishu.content;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.databinding.ActivityChaiShuContentBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：正文内容
 */
public class ChaiShuContentActivity extends BaseActivity<ChaiShuContentPresenter> implements ChaiShuContentContract.View {

    private ActivityChaiShuContentBinding ui;
    /**
     * True while the title and body accept input and submit is visible.
     */
    private boolean isEdit = false;

    /**
     * Holds the loaded detail; the submit handler uses the intent bean's id instead.
     */
    private ChaiShuChapterBean chapterBean;

    @Override
    public ChaiShuContentPresenter getPresenter() {
        return new ChaiShuContentPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityChaiShuContentBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("正文内容");
        initToolbar(ui.title.commonToolbar);
        ui.title.tvMenu.setText("编辑");
        ui.title.tvMenu.setOnClickListener(v -> {
            setButtonStatus(!isEdit);
        });

        ChaiShuChapterBean bean = (ChaiShuChapterBean) getIntent().getSerializableExtra("param_bean");
        // A missing bean shows a dialog that finishes the activity on confirm, and setup continues
        // below.
        if (bean == null) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
        } else {
            ui.tvTitle.setText(bean.getTitle());
            mPresenter.loadDetail(mContext, bean.getId());
        }

        ui.lyContent.tvContent.setEnabled(true);
        // Read-only until setButtonStatus installs a TextKeyListener.
        ui.lyContent.tvContent.setKeyListener(null);

        ui.lyContent.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText in loadDetailSuccess, so the count
                // also shows after the first load.
                ui.lyContent.tvNum.setText("约" + s.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ui.lyContent.tvCopy.setOnClickListener(v -> {
            // Copies the title and body joined by one newline.
            CommonUtils.copyTextToClipboard(mContext, ui.tvTitle.getText().toString() + "\n" + ui.lyContent.tvContent.getText().toString());
            ToastUtils.showShort("内容已复制到粘贴板");
        });

        ui.tvSubmit.setOnClickListener(v -> {
            String title = ui.tvTitle.getText().toString();
            String content = ui.lyContent.tvContent.getText().toString();

            String tip = "";

            // The title is checked first, so only one message shows even when both fields are
            // empty.
            if (TextUtils.isEmpty(title)) {
                tip = "请填写章节标题";
            } else if (TextUtils.isEmpty(content)) {
                tip = "请填写章节内容";
            }

            if (TextUtils.isEmpty(tip)) {
                Map<String, Object> map = new HashMap<>();
                // The id comes from the intent bean, so the post targets the chapter this screen
                // was opened with.
                map.put("id", bean.getId());
                map.put("title", title);
                map.put("content", content);

                mPresenter.uploadContent(mContext, map);
            } else {
                showError(tip);
            }
        });
    }

    private void setButtonStatus(boolean status) {
        isEdit = status;
        ui.title.tvMenu.setText(isEdit ? "退出编辑" : "编辑");

        if (isEdit) {
            showError("编辑功能已开启，点击文字即可编辑");
        }

        ui.tvSubmit.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        //设置是否可编辑
        ui.tvTitle.setEnabled(isEdit);
        // The title uses setEnabled while the body swaps its key listener.
        ui.lyContent.tvContent.setKeyListener(isEdit ? TextKeyListener.getInstance() : null);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadDetailSuccess(ChaiShuChapterBean bean) {
        chapterBean = bean;
        // setText fires the watcher, which updates the character count.
        ui.lyContent.tvContent.setText(chapterBean.getContent());
    }

    @Override
    public void uploadContentSuccess() {
        showError("信息修改成功！");
        // Leaves edit mode after a successful save.
        setButtonStatus(false);
    }
}
