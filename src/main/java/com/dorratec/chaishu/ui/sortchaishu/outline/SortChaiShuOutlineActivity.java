/*
 * Generates an imitation outline for one chapter and shows it next to the chapter's original
 * outline. The chapter arrives as a serialized ChaiShuChapterBean. If a plot string also arrives,
 * generation starts at once; otherwise the presenter fetches stored parameters to fill plot.
 * Generation runs in two steps: mimicOutline posts the request and gets back a task id, then
 * startWrite streams text for that id through WriteCommonUtils and renders Markdown when the
 * stream ends. The shared WriteCommonUtils loading flag gates copying and leaving, and the updated
 * bean is returned to the caller on exit.
 */
package com.dorratec.chaishu.ui.sortchaishu.outline;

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

import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.SortImitationParamsBean;
import com.dorratec.chaishu.databinding.ActivitySortChaiShuImitationBinding;
import com.dorratec.chaishu.ui.sortchaishu.content.SortChaiShuContentActivity;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationContentBottomPopup;
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationOutlineBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SortChaiShuOutlineActivity extends BaseActivity<SortChaiShuOutlinePresenter> implements SortChaiShuOutlineContract.View, EasyPermissions.PermissionCallbacks {
    private ActivitySortChaiShuImitationBinding ui;
    private ChaiShuChapterBean chapterContentBean;
    /**
     * 0 means the generated tab is showing and 1 the original tab. Copy and share read whichever
     * tab is selected.
     */
    private int switchIndex = 0;
    /**
     * Plot text sent with each generation request. It is set from the intent, from
     * loadParamsSuccess, or from the rewrite popup.
     */
    private String plot;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivitySortChaiShuImitationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("短篇仿写细纲");

        initToolbar(ui.commonToolbar);

        ui.imgInfo.setOnClickListener(v -> ui.lyInfo.setVisibility(ui.lyInfo.getVisibility() == View.GONE ? View.VISIBLE : View.GONE));

        ui.tvContent.setEnabled(true);
        // Removing the key listener blocks keyboard input while the view stays enabled, so
        // streamed text can still be selected once selection is turned on.
        ui.tvContent.setKeyListener(null);
        ui.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character of the whole text, including spaces and Markdown symbols.
                // For example, 120 characters shows 约120字.
                ui.tvNum.setText("约" + s.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        chapterContentBean = (ChaiShuChapterBean) getIntent().getSerializableExtra("param_bean");
        if (chapterContentBean == null) {
            // The dialog's confirm action finishes the activity, and the return skips the rest of
            // the setup, so no listener is attached.
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }
        // Also calls setStopView(false), which clears the shared loading flag before any
        // generation starts here.
        initInfo();
        plot = getIntent().getStringExtra("param_string");
        // A non-empty plot starts generation right away. Otherwise only the stored plot is
        // fetched, and generation waits for the user.
        if (!TextUtils.isEmpty(plot)) {
            startImitation();
        } else {
            mPresenter.loadParams(mContext, chapterContentBean.getId());
        }

        ui.lyResult.setOnClickListener(v -> switchContent(0));
        ui.lyOriginal.setOnClickListener(v -> switchContent(1));

        ui.tvCopy.setOnClickListener(v -> {
            // Copying is refused while text is still streaming, so a partial outline is never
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

        ui.tvShare.setOnClickListener(v -> {
            // If this returns false, sharing is not dropped: it runs later from
            // onPermissionsGranted once the user grants access.
            if (RequestPermissionUtils.requestPermission(this)) {
                shareContent();
            }
        });

        ui.tvRewrite.setOnClickListener(v -> ActivityUtility.showDialog(mContext, "重新生成后，将会覆盖当前内容。\n确认继续吗？", new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // The popup opens pre-filled with the current plot. The text it returns replaces
                // plot and starts a new generation.
                ActivityUtility.showDialog(mContext, new SortImitationOutlineBottomPopup(mContext, plot, plotText -> {
                    plot = plotText;
                    startImitation();
                }));
            }

            @Override
            public void onCancel() {

            }
        }));

        ui.tvSubmit.setOnClickListener(v -> {
            Params params = new Params("param_bean", chapterContentBean);
            // If body text already exists, the content screen opens directly. Otherwise a popup
            // first collects text, which is passed as param_string. Both paths use request code
            // 276, which onActivityResult handles.
            if (!TextUtils.isEmpty(chapterContentBean.getMimicText())) {
                ActivityUtility.switchTo(mContext, SortChaiShuContentActivity.class, params, 276);
            } else {
                ActivityUtility.showDialog(mContext, new SortImitationContentBottomPopup(mContext, text -> {
                    params.put("param_string", text);
                    ActivityUtility.switchTo(mContext, SortChaiShuContentActivity.class, params, 276);
                }));
            }
        });
    }

    private void shareContent() {
        String content;
        if (switchIndex == 0) {
            content = ui.tvContent.getText().toString();
        } else {
            content = ui.tvOriginalContent.getText().toString();
        }
        // The saved text gets a fixed prefix, and the chapter title is passed to saveTextToFile
        // with it.
        WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + content, chapterContentBean.getTitle()));
    }

    private void startImitation() {
        HttpParams params = new HttpParams();
        params.put("id", chapterContentBean.getId());
        params.put("plot", plot);

        // On success the presenter calls mimicOutlineSuccess with the task id, which starts the
        // stream.
        mPresenter.mimicOutline(mContext, params);
    }

    private void startWrite(long id) {
        // The stop button calls setStopView(false), which clears the shared loading flag.
        ui.lyContentStop.setOnClickListener(v -> setStopView(false));
        setStopView(true);
        WriteCommonUtils.submitQuestionById(this, id, new WriteCommonUtils.OnWriteResult() {
            @Override
            public void onWriteResult(String result) {
                // Chunks are appended in arrival order, so tvContent must be empty when the stream
                // begins; mimicOutlineSuccess clears it first.
                ui.tvContent.append(result);
            }

            @Override
            public void onWriteOver() {
                // Markdown is rendered once, from the full accumulated text, after streaming ends.
                // The raw streamed text is stored in the bean first so finishBack returns it.
                chapterContentBean.setMimicOutline(ui.tvContent.getText().toString());
                MarkDownUtils.setMarkdown(ui.tvContent, chapterContentBean.getMimicOutline());
                setStopView(false);
            }
        });
    }

    private void switchContent(int index) {
        // Tapping the tab that is already selected changes nothing.
        if (index == switchIndex) return;
        switchIndex = index;
        ui.tvResult.setTextColor(ContextCompat.getColor(mContext, index == 0 ? R.color.text_color1 : R.color.text_color_content));
        ui.tvOriginal.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color.text_color1 : R.color.text_color_content));
        ui.viewSolidResult.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.viewSolidOriginal.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        ui.tvContent.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.tvOriginalContent.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        // Regenerating is offered only on the generated tab.
        ui.tvRewrite.setVisibility(switchIndex == 0 ? View.VISIBLE : View.GONE);

        ui.nestedContent.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.nestedOriginal.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * true means generation is running: it shows the stop button, the count and the animation,
     * hides the actions and submit, and turns off text selection. false reverses all of these.
     */
    private void setStopView(boolean isStop) {
        ui.lyContentStop.setVisibility(isStop ? View.VISIBLE : View.GONE);
        ui.imgLoad.setVisibility(isStop ? View.VISIBLE : View.GONE);
        ui.tvSuccess.setVisibility(isStop ? View.GONE : View.VISIBLE);
        ui.tvContent.setTextIsSelectable(!isStop);
        ui.tvNum.setVisibility(isStop ? View.VISIBLE : View.GONE);
        ui.lyOpera.setVisibility(isStop ? View.GONE : View.VISIBLE);
        ui.tvSubmit.setVisibility(isStop ? View.GONE : View.VISIBLE);

        if (isStop) {
            ((AnimationDrawable) ui.imgLoad.getDrawable()).start();
        } else {
            // Only the false side touches the shared loading flag here, and this activity never
            // sets it to true itself.
            WriteCommonUtils.setIsLoading(false);
        }
    }

    @Override
    public SortChaiShuOutlinePresenter getPresenter() {
        return new SortChaiShuOutlinePresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    private void initInfo() {
        // A stored generated outline is rendered only if present, so an empty one leaves tvContent
        // as it was.
        if (!TextUtils.isEmpty(chapterContentBean.getMimicOutline())) {
            MarkDownUtils.setMarkdown(ui.tvContent, chapterContentBean.getMimicOutline());
        }
        MarkDownUtils.setMarkdown(ui.tvOriginalContent, chapterContentBean.getOutline());
        ui.tvName.setText(chapterContentBean.getTitle());
        ui.tvWordNum.setText("字数：" + UserWriteCountUtils.getCountFormatNum(chapterContentBean.getWords()) + "字");
        // The label depends on whether body text exists, matching the two branches of the submit
        // handler.
        ui.tvSubmit.setText(!TextUtils.isEmpty(chapterContentBean.getMimicText()) ? "查看正文" : "生成正文");

        setStopView(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While streaming, returning to the foreground clears the pause flag that onPause set.
        if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the activity is finishing, the shared loading flag is cleared so no later screen
        // sees a stale running state. Otherwise a running stream is only marked paused.
        if (isFinishing()) {
            WriteCommonUtils.setIsLoading(false);
        } else {
            if (WriteCommonUtils.isIsLoading()) {
                WriteCommonUtils.setIsOnPause(true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        shareContent();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows a dialog. An ordinary denial is silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }

    @Override
    public void mimicOutlineSuccess(long id) {
        // Clears the previous outline before streaming, since startWrite only appends.
        ui.tvContent.setText("");
        startWrite(id);
    }

    @Override
    public void loadParamsSuccess(SortImitationParamsBean bean) {
        // Only stores the plot; nothing is generated until the user confirms the rewrite popup.
        plot = bean.getPlot();
    }

    @Override
    public void onBackPressed() {
        // While streaming, leaving needs confirmation, and the stream ends on exit.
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

    private void finishBack() {
        Intent intent = new Intent();
        // Sends back the bean, including any mimicOutline set in onWriteOver, so the caller sees
        // the new outline.
        intent.putExtra("param_bean", chapterContentBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 276:
                // Replaces the bean with the one the content screen returns, then re-renders the
                // screen from it.
                chapterContentBean = (ChaiShuChapterBean) data.getSerializableExtra("param_bean");
                initInfo();
                break;
        }
    }
}
