/*
 * Shows the AI-written text for a chapter, with tabs for the generated result, the outline and the
 * chapter's old text. Generation starts at once when the intent carries a requirement; otherwise
 * the saved requirement is fetched and kept for a rewrite. The presenter's mimicContent returns a
 * write id, and startWrite streams text into tvContent until onWriteOver stores it in the bean and
 * renders it as Markdown. A shared loading flag in WriteCommonUtils blocks copying and guards the
 * back button. Leaving returns the bean as the activity result.
 */
package com.dorratec.chaishu.ui.sortchaishu.content;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.SortImitationParamsBean;
import com.dorratec.chaishu.databinding.ActivitySortChaiShuContentBinding;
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
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationContentBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SortChaiShuContentActivity extends BaseActivity<SortChaiShuContentPresenter> implements SortChaiShuContentContract.View, EasyPermissions.PermissionCallbacks {

    private ActivitySortChaiShuContentBinding ui;
    /**
     * Passed in through the intent; every method after the null check expects it to be non-null.
     */
    private ChaiShuChapterBean chapterContentBean;
    /**
     * Set from the intent, from loadParamsSuccess or from the rewrite popup, and sent by
     * startImitation.
     */
    private String requirement;
    /**
     * Copy and share read tvContent when this is 0, tvOldContent when 2, and tvOriginalContent otherwise.
     */
    private int switchIndex = 0;
    /**
     * Covers the screen from the start of writing until the first chunk arrives.
     */
    private BasePopupView deepLoadingPopup;

    @Override
    public ViewBinding getLayout() {
        ui = ActivitySortChaiShuContentBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("短篇生成正文");
        initToolbar(ui.commonToolbar);

        // The info icon toggles the info panel between GONE and VISIBLE.
        ui.imgInfo.setOnClickListener(view -> ui.lyInfo.setVisibility(ui.lyInfo.getVisibility() == View.GONE ? View.VISIBLE : View.GONE));
        ui.tvContent.setEnabled(true);
        // With no key listener the text cannot be typed into, though setStopView still makes it
        // selectable once generation ends.
        ui.tvContent.setKeyListener(null);
        ui.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters of the whole text on every change, so the figure grows as
                // chunks are appended.
                ui.tvNum.setText("约" + s.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deepLoadingPopup = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(new AiDeepLoadingCenterPopup(mContext));

        chapterContentBean = (ChaiShuChapterBean) getIntent().getSerializableExtra("param_bean");
        // On a missing bean the dialog finishes the activity, and the early return leaves the
        // buttons below with no listeners.
        if (chapterContentBean == null) {
            ActivityUtility.showDialog(mContext,
                    new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }
        // Runs before generation so any saved result is shown, and it puts the screen in its idle
        // state.
        initInfo();
        requirement = getIntent().getStringExtra("param_string");
        if (!TextUtils.isEmpty(requirement)) {
            startImitation();
        } else {
            // Only fetches the saved requirement; loadParamsSuccess stores it without starting
            // generation.
            mPresenter.loadParams(mContext, chapterContentBean.getId());
        }

        ui.lyResult.setOnClickListener(view -> switchContent(0));
        ui.lyOriginal.setOnClickListener(view -> switchContent(1));
        ui.lyOld.setOnClickListener(view -> switchContent(2));

        ui.tvCopy.setOnClickListener(view -> {
            // Copying is refused while text is still being generated.
            if (WriteCommonUtils.isIsLoading()) {
                ToastUtils.showShort("内容正在生成中..");
            } else {
                if (switchIndex == 0) {
                    CommonUtils.copyTextToClipboard(mContext, ui.tvContent.getText().toString());
                } else if (switchIndex == 2) {
                    CommonUtils.copyTextToClipboard(mContext, ui.tvOldContent.getText().toString());
                } else {
                    CommonUtils.copyTextToClipboard(mContext, ui.tvOriginalContent.getText().toString());
                }
                ToastUtils.showShort("内容已复制到粘贴板");
            }
        });

        ui.tvShare.setOnClickListener(v -> {
            // A true result means permission is already held; otherwise sharing continues in
            // onPermissionsGranted.
            if (RequestPermissionUtils.requestPermission(this)) {
                shareContent();
            }
        });
        ui.tvRewrite.setOnClickListener(v -> ActivityUtility.showDialog(mContext,
                "重新生成后，将会覆盖当前内容。\n确认继续吗？", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // The popup starts with the current requirement, and the edited one
                        // replaces it before generation restarts.
                        ActivityUtility.showDialog(mContext, new SortImitationContentBottomPopup(mContext, requirement, requirement -> {
                            SortChaiShuContentActivity.this.requirement = requirement;
                            startImitation();
                        }));
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        ui.tvCheck.setOnClickListener(v -> ActivityUtility.showDialog(mContext, "即将使用短篇专区‘仿写查重’功能，点击确认开始。",
                new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Compares the chapter's original text with the generated text.
                        WriteParamsUtils.checkRepeat(mContext, chapterContentBean.getText(), ui.tvContent.getText().toString());
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
    }

    private void shareContent() {
        // Picks text by switchIndex the same way the copy button does.
        String content = switchIndex == 0 ? ui.tvContent.getText().toString()
                : switchIndex == 2 ? ui.tvOldContent.getText().toString() : ui.tvOriginalContent.getText().toString();
        // A fixed label is put before the content, and the chapter title goes with it to the saved
        // file; the returned path is then shared.
        String contentPath = WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + content, chapterContentBean.getTitle());
        WriteCommonUtils.shareFile(mContext, contentPath);
    }

    /**
     * 开始仿写
     */
    private void startImitation() {
        HttpParams params = new HttpParams();
        params.put("id", chapterContentBean.getId(), new boolean[0]);
        params.put("requirement", requirement, new boolean[0]);
        // On success the presenter calls mimicContentSuccess with the write id, which starts the
        // streaming.
        mPresenter.mimicContent(mContext, params);
    }

    /**
     * 开始写作
     */
    private void startWrite(long writeId) {
        // Stop only resets the view and clears the shared loading flag through setStopView(false).
        ui.lyContentStop.setOnClickListener(view -> setStopView(false));
        deepLoadingPopup.show();
        setStopView(true);
        // Chunks arrive in onWriteResult and are appended in order. onWriteOver keeps the raw
        // text in the bean that finishBack returns and renders it as Markdown.
        WriteCommonUtils.submitQuestionById(this, writeId, new WriteCommonUtils.OnWriteResult() {
            @Override
            public void onWriteResult(String msg) {
                ui.tvContent.append(msg);
                // Only the first chunk finds the popup showing, so later chunks skip the dismiss.
                if (deepLoadingPopup.isShow()) {
                    deepLoadingPopup.dismiss();
                }
            }

            @Override
            public void onWriteOver() {
                // The raw text is saved before Markdown rendering replaces what tvContent shows.
                chapterContentBean.setMimicText(ui.tvContent.getText().toString());
                MarkDownUtils.setMarkdown(ui.tvContent, chapterContentBean.getMimicText());
                setStopView(false);
            }
        });
    }

    private void switchContent(int index) {
        // Tapping the tab already shown changes nothing.
        if (index == switchIndex) {
            return;
        }
        switchIndex = index;
        ui.tvResult.setTextColor(ContextCompat.getColor(mContext, index == 0 ? R.color.text_color1 : R.color.text_color_content));
        ui.tvOriginal.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color.text_color1 : R.color.text_color_content));
        ui.tvOld.setTextColor(ContextCompat.getColor(mContext, index == 2 ? R.color.text_color1 : R.color.text_color_content));
        ui.viewSolidResult.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.viewSolidOriginal.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        ui.viewSolidOld.setVisibility(index == 2 ? View.VISIBLE : View.GONE);

        ui.tvContent.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.tvOriginalContent.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        ui.tvOldContent.setVisibility(index == 2 ? View.VISIBLE : View.GONE);

        // Rewrite is offered only on the generated-result tab.
        ui.tvRewrite.setVisibility(switchIndex == 0 ? View.VISIBLE : View.GONE);

        ui.nestedContent.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.nestedOriginal.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        ui.nestedOldContent.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * true shows the loading row, the count and the animation and hides the actions and the check
     * button; false reverses that and clears the shared loading flag. This method never sets the
     * flag to true.
     */
    private void setStopView(boolean isLoading) {
        ui.lyContentStop.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.imgLoad.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.tvSuccess.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ui.tvContent.setTextIsSelectable(!isLoading);
        ui.tvNum.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.lyOpera.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ui.tvCheck.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        if (isLoading) {
            ((AnimationDrawable) ui.imgLoad.getDrawable()).start();
        } else {
            WriteCommonUtils.setIsLoading(false);
        }
    }

    @Override
    public SortChaiShuContentPresenter getPresenter() {
        return new SortChaiShuContentPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    private void initInfo() {
        // With no saved result, tvContent keeps whatever it held.
        if (!TextUtils.isEmpty(chapterContentBean.getMimicText())) {
            MarkDownUtils.setMarkdown(ui.tvContent, chapterContentBean.getMimicText());
        }
        // The outline is rendered as Markdown, while the old text below is set as plain text.
        MarkDownUtils.setMarkdown(ui.tvOriginalContent, chapterContentBean.getMimicOutline());
        ui.tvOldContent.setText(chapterContentBean.getText());
        ui.tvName.setText(chapterContentBean.getTitle());
        ui.tvWordNum.setText("字数：" + UserWriteCountUtils.getCountFormatNum(chapterContentBean.getWords()) + "字");
        setStopView(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pause flag is cleared only while a generation is running.
        if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When finishing, generation state is cleared and the popup destroyed; a plain pause while
        // loading only marks the stream as paused.
        if (isFinishing()) {
            WriteCommonUtils.setIsLoading(false);
            if (deepLoadingPopup != null) deepLoadingPopup.destroy();
        } else if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        shareContent();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows a dialog; an ordinary denial is silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }

    @Override
    public void onBackPressed() {
        // 正在生成内容时，退出前先给出确认提示
        if (WriteCommonUtils.isIsLoading()) {
            ActivityUtility.showDialog(mContext, "当前任务还在进行中，退出将会终止，确认退出吗？",
                    new ConfirmCancelListener() {
                        @Override
                        public void onConfirm() {
                            finishBack();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            finishBack();
        }
    }

    /**
     * Returns RESULT_OK with the bean, including any mimic text stored by onWriteOver, even when
     * nothing was generated.
     */
    private void finishBack() {
        Intent intent = new Intent();
        intent.putExtra("param_bean", chapterContentBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void mimicContentSuccess(long id) {
        // Old text is cleared so the streamed chunks build the new result from empty.
        ui.tvContent.setText("");
        startWrite(id);
    }

    @Override
    public void loadParamsSuccess(SortImitationParamsBean paramsBean) {
        // Only stores the requirement for a later rewrite; generation is not started.
        requirement = paramsBean.getRequirement();
    }
}
