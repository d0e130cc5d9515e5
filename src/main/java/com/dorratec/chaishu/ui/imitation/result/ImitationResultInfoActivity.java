/*
 * Shows one imitation result, chosen by the intent's param_bean id, param_edit flag and
 * param_string file name. In edit mode it streams generated text through
 * WriteCommonUtils.submitQuestionById, appending each chunk. When the stream is over it renders
 * the text as markdown and calls loadTask, whose TaskBean dist is passed to loadDetail. In view
 * mode it calls loadDetail directly. The loaded bean enables the parameter popup and the extract
 * button. The lifecycle hooks pause, resume or end the shared WriteCommonUtils stream.
 */
package com.dorratec.chaishu.ui.imitation.result;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.bean.TaskBean;
import com.dorratec.chaishu.databinding.ActivityImitationResultInfoBinding;
import com.dorratec.chaishu.ui.imitation.extract.ImitationExtractActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuPromptCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationInfoPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImitationResultInfoActivity extends BaseActivity<ImitationResultInfoPresenter>
        implements ImitationResultInfoContract.View, EasyPermissions.PermissionCallbacks {

    private ActivityImitationResultInfoBinding ui;
    /**
     * Stays null unless the intent carries param_string.
     */
    private String fileName;

    /**
     * Stays null until loadDetailSuccess receives a bean with content; btnParam and btnExtract do
     * nothing until then.
     */
    private ImitationRecordBean imitationRecordBean;

    /**
     * The default is overwritten by the intent's param_edit value, which also defaults to true.
     */
    private boolean isEdit = true; //是否编辑中

    @Override
    public ViewBinding getLayout() {
        ui = ActivityImitationResultInfoBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("仿写结果");
        initToolbar(ui.commonToolbar);
        // Delegating to the content copy button keeps its still-loading check and toast in one
        // place.
        ui.tvCopy.setOnClickListener(v -> {
            //底部复制刷复制部分
            ui.lyContent.tvCopy.performClick();
        });
        ui.tvShare.setOnClickListener(v -> {
            // When requestPermission returns false, onPermissionsGranted does the same
            // save-and-share after the user grants it.
            if (RequestPermissionUtils.requestPermission(this)) {
                WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + ui.lyContent.tvContent.getText().toString(), fileName));
            }
        });
        ui.lyContent.tvContent.setEnabled(true);//暂时可编辑
        ui.lyContent.tvContent.setKeyListener(null);//此行代码来设置无法编辑,但是可以复制
        ui.lyContent.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts String length, so 120 characters show as "约120字". Fires on every streamed
                // append and on the markdown render.
                ui.lyContent.tvNum.setText("约" + s.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        String fileNameTemp = getIntent().getStringExtra("param_string");
        if (fileNameTemp != null) {
            fileName = fileNameTemp;
        }
        isEdit = getIntent().getBooleanExtra("param_edit", true);
        long id = getIntent().getLongExtra("param_bean", -1);
        // -1 marks a missing id. The dialog finishes the activity only on confirm, and the setup
        // below is skipped.
        if (id == -1) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }
        if (isEdit) {
            // Tapping the stop area runs setStopView(false), which restores the controls and sets
            // the WriteCommonUtils loading flag to false.
            ui.lyContentStop.setOnClickListener(v -> setStopView(false));
            setStopView(true);
            WriteCommonUtils.submitQuestionById(this, id, new WriteCommonUtils.OnWriteResult() {
                @Override
                public void onWriteResult(String text) {
                    // Each chunk is appended to what is already shown, so the text grows as it is
                    // produced.
                    ui.lyContent.tvContent.append(text);
                }

                @Override
                public void onWriteOver() {
                    // Once the stream is over, the whole accumulated text is rendered again as
                    // markdown.
                    MarkDownUtils.setMarkdown(ui.lyContent.tvContent, ui.lyContent.tvContent.getText().toString());
                    // Leads to loadTaskSuccess, then loadDetail with the task's dist, then
                    // loadDetailSuccess, which stores the bean without replacing the streamed
                    // text.
                    mPresenter.loadTask(mContext);
                    setStopView(false);
                }
            });
        } else {
            mPresenter.loadDetail(mContext, id);
        }
        ui.btnParam.setOnClickListener(v -> {
            if (imitationRecordBean == null) {
                return;
            }
            // getContent is not null here, because loadDetailSuccess stores the bean only when its
            // content exists.
            ImitationInfoPopup mInfoPopup = new ImitationInfoPopup(mContext, imitationRecordBean.getContent().getImitationParams());
            ActivityUtility.showDialog(mContext, mInfoPopup);
        });
        ui.btnExtract.setOnClickListener(v -> {
            if (imitationRecordBean == null) {
                return;
            }
            ChaiShuPromptCenterPopup mChaiShuPromptCenterPopup = new ChaiShuPromptCenterPopup(mContext, 3, imitationRecordBean.getId(), new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    Params mParams = new Params("param_bean", imitationRecordBean);
                    //清除原拆文结果
                    imitationRecordBean.getContent().setResult("");
                    ActivityUtility.switchTo(mContext, ImitationExtractActivity.class, mParams);
                    // Finishing lets the extract screen replace this one instead of stacking on
                    // top of it.
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
            ActivityUtility.showDialog(mContext, mChaiShuPromptCenterPopup);
        });
        ui.lyContent.tvCopy.setOnClickListener(v -> {
            // Copying is refused while WriteCommonUtils still reports loading, so partial text is
            // never copied.
            if (WriteCommonUtils.isIsLoading()) {
                ToastUtils.showShort("内容正在生成中..");
                return;
            }
            CommonUtils.copyTextToClipboard(mContext, ui.lyContent.tvContent.getText().toString());
            ToastUtils.showShort("内容已复制到粘贴板");
        });
    }

    /**
     * check true means generating: stop area and spinner shown, actions hidden, text not
     * selectable. false reverses each of these.
     */
    private void setStopView(boolean check) {
        ui.lyContentStop.setVisibility(check ? View.VISIBLE : View.GONE);
        ui.lyOperaView.setVisibility(check ? View.GONE : View.VISIBLE);
        ui.tvCopy.setVisibility(check ? View.GONE : View.VISIBLE);
        ui.tvShare.setVisibility(check ? View.GONE : View.VISIBLE);
        ui.lyContent.imgLoad.setVisibility(check ? View.VISIBLE : View.GONE);
        ui.lyContent.tvSuccess.setVisibility(!check ? View.VISIBLE : View.GONE);
        ui.lyContent.tvContent.setTextIsSelectable(!check);
        if (check) {
            // The cast requires imgLoad's drawable to be an AnimationDrawable; any other drawable
            // throws ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) ui.lyContent.imgLoad.getDrawable();
            animationDrawable.start();
        } else {
            // Clearing the loading flag is what lets the copy button work again.
            WriteCommonUtils.setIsLoading(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the paused flag only while a stream is still in progress.
        if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finishing activity ends the stream; if it is only paused, the stream is marked paused,
        // and only when it is still loading.
        if (this.isFinishing()) {
            WriteCommonUtils.endWrite();
        } else {
            if (WriteCommonUtils.isIsLoading()) {
                WriteCommonUtils.setIsOnPause(true);
            }
        }
    }

    @Override
    public ImitationResultInfoPresenter getPresenter() {
        return new ImitationResultInfoPresenter(this);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void loadDetailSuccess(ImitationRecordBean mImitationRecordBean) {
        // Without content the bean is not stored, so the param and extract buttons stay inert.
        if (mImitationRecordBean.getContent() == null) {
            showError("暂无内容~");
            return;
        }
        this.imitationRecordBean = mImitationRecordBean;
        // In edit mode the text is already on screen from the stream, so only view mode renders
        // the saved result and leaves the loading state.
        if (!isEdit) {
            MarkDownUtils.setMarkdown(ui.lyContent.tvContent, mImitationRecordBean.getContent().getResult());
            setStopView(false);
        }
    }

    @Override
    public void loadTaskSuccess(TaskBean mTaskBean) {
        mPresenter.loadDetail(mContext, mTaskBean.getDist());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + ui.lyContent.tvContent.getText().toString(), fileName));
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A dialog appears only when some permission is permanently denied; an ordinary denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }
}
