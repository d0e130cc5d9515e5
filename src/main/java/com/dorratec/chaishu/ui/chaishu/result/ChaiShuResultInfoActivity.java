/*
 * Shows the result of a book breakdown, either streamed live in edit mode or loaded once through
 * the presenter in read mode. The intent supplies the title used as the share file name, the edit
 * flag (true if missing) and an id, where -1 shows an error dialog and stops setup. In edit mode,
 * WriteCommonUtils appends text chunks as they arrive and then the full text is rendered as
 * markdown; in read mode, loadDetailSuccess adds each chapter's markdown. setStopView switches
 * between the generating and finished layouts and clears the shared loading flag, which the copy
 * button and the pause/resume handlers also read.
 */
package com.dorratec.chaishu.ui.chaishu.result;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.ChaiShuRecordBean;
import com.dorratec.chaishu.bean.ChaiShuResultContentBean;
import com.dorratec.chaishu.databinding.ActivityChaiShuResultInfoBinding;
import com.dorratec.chaishu.ui.imitation.create.ImitationCreateActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 拆书记录详情
 */
public class ChaiShuResultInfoActivity extends BaseActivity<ChaiShuResultInfoPresenter> implements ChaiShuResultInfoContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Belongs to this instance of the screen and is set by the getLayout call.
     */
    private ActivityChaiShuResultInfoBinding ui;

    private boolean isEdit = true;
    /**
     * Stays null if no title extra is given.
     */
    private String fileName;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityChaiShuResultInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("拆书结果");
        initToolbar(ui.commonToolbar);

        // The top copy button reuses the inner button's listener, so the loading check applies to
        // both.
        ui.tvCopy.setOnClickListener(v -> ui.lyContent.tvCopy.performClick());
        ui.tvShare.setOnClickListener(v -> {
            // If requestPermission returns false, nothing is shared here; onPermissionsGranted
            // performs the same save and share later.
            if (RequestPermissionUtils.requestPermission(this)) {
                WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + ui.lyContent.tvContent.getText().toString(), fileName));
            }
        });

        ui.lyContent.tvContent.setEnabled(true);
        // A null key listener stops typing while the view stays enabled, so the selectability set
        // in setStopView can take effect.
        ui.lyContent.tvContent.setKeyListener(null);
        ui.lyContent.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters of the whole text, not words; for example, 120 characters
                // shows "约120字".
                ui.lyContent.tvNum.setText("约" + s.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String title = getIntent().getStringExtra("param_string");
        if (title != null) {
            fileName = title;
        }
        isEdit = getIntent().getBooleanExtra("param_edit", true);
        long logId = getIntent().getLongExtra("param_bean", -1);
        // -1 is the default when the extra is missing, and the record screen uses the same
        // default.
        if (logId == -1) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }

        if (isEdit) {
            //是写作中的内容
            ui.lyContentStop.setOnClickListener(v -> setStopView(false));
            setStopView(true);
            WriteCommonUtils.submitQuestionById(this, logId, new WriteCommonUtils.OnWriteResult() {
                @Override
                public void onWriteResult(String str) {
                    // 将增量数据更新到TextView中
                    ui.lyContent.tvContent.append(str);
                }

                @Override
                public void onWriteOver() {
                    // Chunks are appended as raw text while streaming; once streaming ends, the
                    // whole accumulated text is rendered as markdown.
                    MarkDownUtils.setMarkdown(ui.lyContent.tvContent, ui.lyContent.tvContent.getText().toString());
                    setStopView(false);
                }
            });
        } else {
            // In read mode, the record screen passes the record's own id here.
            mPresenter.loadDetail(mContext, logId);
        }

        ui.btnRewrite.setOnClickListener(v -> {
            // RESULT_OK tells the record list, which used request code 273, to close as well, so
            // the user goes back past both screens.
            setResult(RESULT_OK);
            onBackPressed();
        });
        ui.btnImitation.setOnClickListener(v -> {
            // The event is posted sticky so the imitation screen can receive it after it starts,
            // and this screen is finished right away.
            EventBus.getDefault().postSticky(new ChaiShuResultContentBean(ui.lyContent.tvContent.getText().toString()));
            ActivityUtility.switchTo(mContext, ImitationCreateActivity.class);
            finish();
        });

        ui.lyContent.tvCopy.setOnClickListener(v -> {
            // Copying is refused while the shared loading flag is set, so partial text is not
            // copied.
            if (WriteCommonUtils.isIsLoading()) {
                ToastUtils.showShort("内容正在生成中..");
            } else {
                CommonUtils.copyTextToClipboard(mContext, ui.lyContent.tvContent.getText().toString());
                ToastUtils.showShort("内容已复制到粘贴板");
            }
        });
    }

    /**
     * visible=true means the generating state: the stop button and loading animation are shown,
     * the operations, copy and share controls are hidden, and the text cannot be selected.
     */
    private void setStopView(boolean visible) {
        ui.lyContentStop.setVisibility(visible ? View.VISIBLE : View.GONE);
        ui.lyOperaView.setVisibility(visible ? View.GONE : View.VISIBLE);
        ui.tvCopy.setVisibility(visible ? View.GONE : View.VISIBLE);
        ui.tvShare.setVisibility(visible ? View.GONE : View.VISIBLE);
        ui.lyContent.imgLoad.setVisibility(visible ? View.VISIBLE : View.GONE);
        ui.lyContent.tvSuccess.setVisibility(visible ? View.GONE : View.VISIBLE);
        ui.lyContent.tvContent.setTextIsSelectable(!visible);
        if (visible) {
            ((AnimationDrawable) ui.lyContent.imgLoad.getDrawable()).start();
        } else {
            // Only the finished state clears the loading flag; showing the generating state does
            // not set it.
            WriteCommonUtils.setIsLoading(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen for good ends the write session. Going to the background
        // mid-generation only marks it paused, and onResume clears that mark.
        if (isFinishing()) {
            WriteCommonUtils.endWrite();
        } else if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(true);
        }
    }

    @Override
    public ChaiShuResultInfoPresenter getPresenter() {
        return new ChaiShuResultInfoPresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadDetailSuccess(ChaiShuRecordBean bean) {
        // With null or empty contents only a toast is shown, and setStopView is not called.
        if (bean.getContents() == null || bean.getContents().isEmpty()) {
            showError("暂无内容~");
        } else {
            for (ChaiShuChapterBean item : bean.getContents()) {
                // Chapters are appended in list order into the same text view.
                MarkDownUtils.addMarkdown(ui.lyContent.tvContent, item.getContent());
            }
            setStopView(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + ui.lyContent.tvContent.getText().toString(), fileName));

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // The dialog appears only for a permanent denial; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }

    }
}
