/*
 * Shows the outcome of a short-text breakdown, with a result tab and an original-text tab.
 * initEventAndData reads a record id and an optional log id from the intent, asks the presenter
 * for the record, and streams generated text into the result view at once when a log id is
 * present. loadDetailSuccess stores the record and initInfo fills the views. A rewrite calls
 * sortApart, whose success brings a new log id and restarts streaming. The loading flag kept in
 * WriteCommonUtils is shared state: setStopView(false) clears it, as does onPause when finishing,
 * while copy, back-press and the pause flag read it. Request code 276 ties this page to the
 * outline page, which hands back an updated record.
 */
package com.dorratec.chaishu.ui.sortchaishu.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ApartResultBean;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.databinding.ActivitySortChaiShuResultBinding;
import com.dorratec.chaishu.ui.sortchaishu.outline.SortChaiShuOutlineActivity;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationOutlineBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SortChaiShuResultActivity extends BaseActivity<SortChaiShuResultPresenter> implements SortChaiShuResultContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in getLayout; every other method reaches the views through it.
     */
    private ActivitySortChaiShuResultBinding ui;
    /**
     * 0 means the result tab is shown, 1 the original tab; copy and share read it to pick which
     * text to use.
     */
    private int switchIndex = 0;
    /**
     * logId is -1 when no generation job exists and is replaced by each successful rewrite.
     */
    private long chaiShuId, logId;
    /**
     * Null until loadDetailSuccess runs; onActivityResult can replace it with the record returned
     * by the outline page.
     */
    private ChaiShuChapterBean chapterContentBean;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivitySortChaiShuResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("短篇拆书结果");
        initToolbar(ui.commonToolbar);
        // Toggles the info panel between shown and gone on each tap.
        ui.imgInfo.setOnClickListener(v -> ui.lyInfo.setVisibility(ui.lyInfo.getVisibility() == View.GONE ? View.VISIBLE : View.GONE));
        ui.tvContent.setEnabled(true);
        // With no key listener the view stays enabled but cannot be typed into, so its text
        // changes only through append, setText or markdown rendering.
        ui.tvContent.setKeyListener(null);
        //监听文本框变化，实时显示字数
        ui.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters of the whole current text, so "ab c" shows 4; it updates on
                // every streamed chunk.
                ui.tvNum.setText("约" + s.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // -1 marks a missing id. The dialog closes the page only on confirm, and the detail load
        // below is skipped.
        chaiShuId = getIntent().getLongExtra("param_bean", -1);
        if (chaiShuId == -1) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }
        // The detail request starts before streaming, so the stream can finish before the record
        // arrives, which is why onWriteOver checks the record for null.
        mPresenter.loadDetail(mContext, chaiShuId);
        // Read only after a valid record id; with -1 nothing streams and initInfo shows the
        // finished state instead.
        logId = getIntent().getLongExtra("param_int", -1);
        if (logId != -1) {
            startWrite();
        }
        ui.lyResult.setOnClickListener(v -> switchContent(0));
        ui.lyOriginal.setOnClickListener(v -> switchContent(1));
        ui.tvCopy.setOnClickListener(v -> {
            // While text is still being generated, copying is refused so a partial result is not
            // taken.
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
        ui.tvShare.setOnClickListener(v -> {
            // When this returns false, sharing happens later from onPermissionsGranted once the
            // user grants access.
            if (RequestPermissionUtils.requestPermission(this)) {
                shareContent();
            }
        });
        ui.tvRewrite.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, "重新生成后，将会覆盖当前内容。\n确认继续吗？", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // Regeneration sends the original text; on success sortApartSuccess wipes the
                    // current result before streaming anew.
                    mPresenter.sortApart(mContext, chapterContentBean.getText());
                }

                @Override
                public void onCancel() {
                }
            });
        });
        ui.tvSubmit.setOnClickListener(v -> {
            Params params = new Params("param_bean", chapterContentBean);
            // A record that already has a mimic outline opens the outline page directly; otherwise
            // the popup first collects a string passed as "param_string".
            if (!TextUtils.isEmpty(chapterContentBean.getMimicOutline())) {
                ActivityUtility.switchTo(mContext, SortChaiShuOutlineActivity.class, params, 276);
            } else {
                ActivityUtility.showDialog(mContext, new SortImitationOutlineBottomPopup(mContext, o -> {
                    params.put("param_string", o);
                    ActivityUtility.switchTo(mContext, SortChaiShuOutlineActivity.class, params, 276);
                }));
            }
        });
    }

    //分享内容
    private void shareContent() {
        // Takes the text of whichever tab is visible, saves it to a file named by the record title
        // with a prefix marking it as generated, then shares that file.
        String content = "";
        if (switchIndex == 0)
            content = ui.tvContent.getText().toString();
        else
            content = ui.tvOriginalContent.getText().toString();
        WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + content, chapterContentBean.getTitle()));
    }

    /**
     * Shows the stop bar and loading animation, then streams chunks for logId; tapping stop calls
     * setStopView(false), which also clears the shared loading flag.
     */
    private void startWrite() {
        ui.lyContentStop.setOnClickListener(v -> setStopView(false));
        setStopView(true);
        WriteCommonUtils.submitQuestionById(this, logId, new WriteCommonUtils.OnWriteResult() {
            @Override
            public void onWriteResult(String result) {
                // Chunks are appended raw; markdown rendering waits until the whole text has
                // arrived.
                ui.tvContent.append(result);
            }

            @Override
            public void onWriteOver() {
                // The full raw text is read before rendering, since rendering replaces what the
                // view holds; that raw text is kept as the record's outline.
                String text = ui.tvContent.getText().toString();
                if (chapterContentBean != null)
                    chapterContentBean.setOutline(text);
                MarkDownUtils.setMarkdown(ui.tvContent, text);
                setStopView(false);
            }
        });
    }

    /**
     * Does nothing when the tab is already selected; otherwise flips label colours, underline,
     * content views and scroll containers together so exactly one tab shows.
     */
    private void switchContent(int index) {
        if (index == switchIndex)
            return;
        switchIndex = index;
        ui.tvResult.setTextColor(ContextCompat.getColor(mContext, index == 0 ? R.color.text_color1 : R.color.text_color_content));
        ui.tvOriginal.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color.text_color1 : R.color.text_color_content));
        ui.viewSolidResult.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.viewSolidOriginal.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        ui.tvContent.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.tvOriginalContent.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        // Rewrite is offered only on the result tab, since only that text gets regenerated.
        ui.tvRewrite.setVisibility(switchIndex == 0 ? View.VISIBLE : View.GONE);
        ui.nestedContent.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.nestedOriginal.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * true puts the page into the generating state (stop bar, animation, count shown; actions and
     * submit hidden; text not selectable); false is the finished state and clears the shared
     * loading flag.
     */
    private void setStopView(boolean showView) {
        ui.lyContentStop.setVisibility(showView ? View.VISIBLE : View.GONE);
        ui.imgLoad.setVisibility(showView ? View.VISIBLE : View.GONE);
        ui.tvSuccess.setVisibility(showView ? View.GONE : View.VISIBLE);
        ui.tvContent.setTextIsSelectable(!showView);
        ui.tvNum.setVisibility(showView ? View.VISIBLE : View.GONE);
        ui.lyOpera.setVisibility(showView ? View.GONE : View.VISIBLE);
        ui.tvSubmit.setVisibility(showView ? View.GONE : View.VISIBLE);
        if (showView) {
            // Assumes the image's drawable is an AnimationDrawable; it is started only when
            // entering the generating state.
            AnimationDrawable animationDrawable = (AnimationDrawable) ui.imgLoad.getDrawable();
            animationDrawable.start();
        } else
            WriteCommonUtils.setIsLoading(false);
    }

    @Override
    public SortChaiShuResultPresenter getPresenter() {
        // Hands this activity to the presenter as its view so results come back through the
        // contract callbacks.
        return new SortChaiShuResultPresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadDetailSuccess(ChaiShuChapterBean bean) {
        // Must be stored before initInfo, which reads every field from it.
        chapterContentBean = bean;
        initInfo();
    }

    private void initInfo() {
        // An empty outline leaves the result view as is, so text being streamed is not
        // overwritten.
        if (!TextUtils.isEmpty(chapterContentBean.getOutline()))
            MarkDownUtils.setMarkdown(ui.tvContent, chapterContentBean.getOutline());
        ui.tvOriginalContent.setText(chapterContentBean.getText());
        ui.tvName.setText(chapterContentBean.getTitle());
        ui.tvWordNum.setText("字数：" + UserWriteCountUtils.getCountFormatNum(chapterContentBean.getWords()) + "字");
        // The button label shows whether a mimic outline already exists, matching the two paths of
        // the submit click.
        ui.tvSubmit.setText(TextUtils.isEmpty(chapterContentBean.getMimicOutline()) ? "一键仿写细纲" : "查看仿写细纲");
        if (logId == -1) {
            //没有正文，就相当于停止了
            setStopView(false);
        }
    }

    @Override
    public void loadDetailError(String msg) {
        // Confirm retries the same record id; cancel closes the page.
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
    public void sortApartSuccess(ApartResultBean bean) {
        // Adopts the new job id and clears both the view and the stored outline so the appended
        // chunks start from nothing.
        logId = bean.getLogId();
        ui.tvContent.setText("");
        chapterContentBean.setOutline("");
        startWrite();
    }

    @Override
    public void onBackPressed() {
        // While generating, leaving needs confirmation; finishing then makes onPause clear the
        // loading flag.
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
        } else
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the stream as running in the foreground again, only while a job is active.
        if (WriteCommonUtils.isIsLoading())
            WriteCommonUtils.setIsOnPause(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finishing page ends the job; a page merely going to the background only flags the
        // pause.
        if (isFinishing()) {
            WriteCommonUtils.setIsLoading(false);
        } else if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        shareContent();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial stays silent; only a permanent denial shows the dialog saying the file
        // cannot be saved.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including a cancel, leaves the page unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 276:
                // 276 is the code used when opening the outline page; its returned record replaces
                // the current one and initInfo refreshes the views, including the submit label.
                chapterContentBean = (ChaiShuChapterBean) data.getSerializableExtra("param_bean");
                initInfo();
                break;
        }
    }
}
