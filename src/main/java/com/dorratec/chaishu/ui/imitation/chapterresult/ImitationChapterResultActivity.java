/*
 * Screen that shows one imitation result, in one of two modes picked by the param_edit extra. In
 * stream mode, WriteCommonUtils.submitQuestionById pushes text chunks. Each chunk is appended to
 * both the text view and streamContent, and at the end the full text is rendered as markdown. In
 * load mode, the presenter fetches the saved result by id and loadDetailSuccess shows it. The text
 * view stays read-only until the menu switches on edit mode; the submit button then posts the
 * edited text. Lifecycle callbacks pass pause and finish state to WriteCommonUtils's static
 * loading flags.
 */
package com.dorratec.chaishu.ui.imitation.chapterresult;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.databinding.ActivityImitationChapterResultDetailBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.StringUtil;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.HashMap;
import java.util.Map;

public class ImitationChapterResultActivity extends BaseActivity<ImitationChapterResultPresenter> implements ImitationChapterResultContract.View {

    /**
     * Per-instance binding, set by getLayout.
     */
    private ActivityImitationChapterResultDetailBinding ui;
    /**
     * Controls whether the text view has a key listener and whether the submit button is visible.
     */
    private boolean contentEdit = false; //是否是编辑模式
    /**
     * Stays -1 in stream mode, which keeps the edit menu hidden in setStopView. Only load mode
     * sets it.
     */
    private long chapterId = -1; //章节id
    /**
     * Number of trailing characters kept on screen while streaming.
     */
    private int maxNum = 600; //最大字符数，流式传输时，控制字符数
    private final StringBuilder streamContent = new StringBuilder(); //流式传输的全部内容

    /**
     * Sum of all chunk lengths so far. It counts the whole stream even while the view shows only
     * the trimmed tail.
     */
    private int totalNum = 0;//总字符数

    @Override
    public ViewBinding getLayout() {
        ui = ActivityImitationChapterResultDetailBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("仿写结果");
        initToolbar(ui.title.commonToolbar);
        ui.title.tvMenu.setText("编辑");
        // Each tap flips edit mode.
        ui.title.tvMenu.setOnClickListener(v -> setButtonStatus(!contentEdit));

        // Defaults to true, so a missing extra means stream mode.
        boolean isEdit = getIntent().getBooleanExtra("param_edit", true);
        ui.lyContent.tvContent.setEnabled(true);
        // A null key listener blocks keyboard input while the view stays enabled. setButtonStatus
        // restores TextKeyListener in edit mode.
        ui.lyContent.tvContent.setKeyListener(null);
        ui.lyContent.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a stream runs only the last maxNum characters are shown, trimmed from the
                // front; streamContent keeps the whole text, which is shown when the stream ends.
                if (isEdit && WriteCommonUtils.isIsLoading()) {
                    // Example with maxNum 600: a 650-character text gets delete(0, 50), keeping
                    // the last 600. The delete fires this watcher again, but the length is then
                    // 600 and nothing more is removed.
                    if (s.length() > maxNum) {
                        s.delete(0, s.length() - maxNum);
                    }
                }

            }
        });

        long beanId = getIntent().getLongExtra("param_bean", -1);
        // -1 is the default when the extra is absent. The dialog offers finish, and the return
        // skips all remaining listener setup.
        if (beanId == -1) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }

        if (isEdit) {
            // Tapping the overlay calls setStopView(false), which hides the loading views and
            // clears the loading flag.
            ui.lyContentStop.setOnClickListener(v -> setStopView(false));
            setStopView(true);
            WriteCommonUtils.submitQuestionById(this, beanId, new WriteCommonUtils.OnWriteResult() {
                @Override
                public void onWriteResult(String result) {
                    // Example: chunks of 120 and then 80 characters show "约200字".
                    totalNum = totalNum + result.length();
                    ui.lyContent.tvNum.setText("约" + totalNum + "字");
                    streamContent.append(result);
                    ui.lyContent.tvContent.append(result);
                }

                @Override
                public void onWriteOver() {
                    // Replaces the trimmed on-screen tail with the full streamed text as markdown,
                    // then leaves the loading state.
                    MarkDownUtils.setMarkdown(ui.lyContent.tvContent, streamContent.toString());
                    setStopView(false);
                }
            });

        } else {
            // Because chapterId is set only here, the edit menu appears only for results loaded
            // from the server.
            chapterId = beanId;
            mPresenter.loadDetail(mContext, beanId);
        }

        ui.lyContent.tvCopy.setOnClickListener(v -> {
            // Copying is refused while loading, since the view may hold only the trimmed tail.
            if (WriteCommonUtils.isIsLoading()) {
                ToastUtils.showShort("内容正在生成中..");
            } else {
                CommonUtils.copyTextToClipboard(mContext, ui.lyContent.tvContent.getText().toString());
                ToastUtils.showShort("内容已复制到粘贴板");
            }
        });

        ui.tvSubmit.setOnClickListener(v -> {
            // Empty text is rejected locally, so no request is sent.
            if (TextUtils.isEmpty(ui.lyContent.tvContent.getText())) {
                showError("请输入内容");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("id", beanId);
                // The text passes through StringUtil.convertSingleNewlinesToDouble before upload,
                // keyed by the same id the screen was opened with.
                map.put("result", StringUtil.convertSingleNewlinesToDouble(ui.lyContent.tvContent.getText().toString()));
                mPresenter.chapterContentUpdate(mContext, map);
            }
        });

    }

    /**
     * Switches edit mode: updates the menu label, shows or hides submit, and attaches or removes
     * the key listener. A hint toast appears only when turning edit mode on.
     */
    private void setButtonStatus(boolean conEdit) {
        this.contentEdit = conEdit;
        ui.title.tvMenu.setText(contentEdit ? "退出编辑" : "编辑");
        if (this.contentEdit) {
            showError("编辑功能已开启，点击文字即可编辑");
        }
        ui.tvSubmit.setVisibility(contentEdit ? View.VISIBLE : View.GONE);
        ui.lyContent.tvContent.setKeyListener(contentEdit ? TextKeyListener.getInstance() : null);
    }

    /**
     * isStop true means generation is running: the overlay and the animated loader show, selection
     * is off, and the menu is hidden. false shows the success marker, allows selection, shows the
     * menu only in load mode, and clears the shared loading flag.
     */
    private void setStopView(boolean isStop) {
        ui.lyContentStop.setVisibility(isStop ? View.VISIBLE : View.GONE);
        ui.title.tvMenu.setVisibility(!isStop && chapterId != -1 ? View.VISIBLE : View.GONE);
        ui.lyContent.imgLoad.setVisibility(isStop ? View.VISIBLE : View.GONE);
        ui.lyContent.tvSuccess.setVisibility(isStop ? View.GONE : View.VISIBLE);
        ui.lyContent.tvContent.setTextIsSelectable(!isStop);
        if (isStop) {
            ((AnimationDrawable) ui.lyContent.imgLoad.getDrawable()).start();
        } else {
            WriteCommonUtils.setIsLoading(false);
        }

    }


    @Override
    public ImitationChapterResultPresenter getPresenter() {
        return new ImitationChapterResultPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void loadDetailSuccess(ImitationChapterBean bean) {
        ui.lyContent.tvContent.setText(bean.getResult());
        setStopView(false);
    }

    @Override
    public void chapterContentUpdateSuccess() {
        showError("修改成功");
        setButtonStatus(false);
    }

    /**
     * 点击返回键
     */
    @Override
    public void onBackPressed() {
        // In edit mode, back asks for confirmation first. Cancel keeps the screen open with edits
        // intact.
        if (contentEdit) {
            ActivityUtility.showDialog(mContext, "退出将会丢失所有已填写内容，确认退出吗？", new ConfirmCancelListener() {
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
    protected void onResume() {
        super.onResume();
        // Clears the paused flag only when a stream is still loading.
        if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(false);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finishing screen ends the write entirely. A screen that is only leaving the foreground
        // marks the stream paused while it is loading.
        if (isFinishing()) {
            WriteCommonUtils.endWrite();
        } else {
            if (WriteCommonUtils.isIsLoading()) {
                WriteCommonUtils.setIsOnPause(true);
            }
        }
    }
}
