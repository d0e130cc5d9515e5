/*
 * Shows the text a chapter split produces, in one of two modes picked by the param_edit extra. In
 * streaming mode WriteCommonUtils.submitQuestionById feeds chunks into the text view, a running
 * count and a full buffer; when the stream ends the buffer is rendered as markdown. In detail mode
 * the presenter loads an existing result by id and the view renders it. Either path ends in
 * setStopView(false), which clears the shared loading flag that the text watcher, copy button and
 * lifecycle hooks all read. Editing swaps in a key listener, and submit validates the text before
 * the presenter posts it.
 */
package com.dorratec.chaishu.ui.chaishu.chapterresult;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.databinding.ActivityChaiShuChapterResultDetailBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.StringUtil;
import com.dorratec.chaishu.util.TextContentChaiShuUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：拆书结果
 */
public class ChapterResultActivity extends BaseActivity<ChapterResultPresenter> implements ChapterResultContract.View {

    private ActivityChaiShuChapterResultDetailBinding ui;

    /**
     * True while the text view has a key listener and the submit button is shown; it also makes
     * back press ask for confirmation.
     */
    private boolean contentEdit = false;
    /**
     * Stays -1 in streaming mode, so setStopView keeps the edit menu hidden there; only detail
     * mode sets it.
     */
    private long chapterId = -1;

    /**
     * Applies only when param_edit is true and while the stream runs. Longer text is cut from the
     * front to keep the last 600 chars in view; streamContent keeps the whole text for the end.
     */
    private int maxNum = 600;
    /**
     * The whole streamed text, rendered once the stream ends.
     */
    private final StringBuilder streamContent = new StringBuilder();
    /**
     * Sum of all chunk lengths, which can exceed what the trimmed view holds; for example, chunks
     * of 300 and 400 give 700 while the view keeps the last 600.
     */
    private int totalNum = 0;

    @Override
    public ViewBinding getLayout() {
        // Stores the binding in ui as well as returning it; every later method reaches views
        // through this field.
        return ui = ActivityChaiShuChapterResultDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle bundle) {
        ui.title.titleName.setText("拆书结果");
        initToolbar(ui.title.commonToolbar);
        ui.title.tvMenu.setText("编辑");
        ui.title.tvMenu.setOnClickListener(v -> setButtonStatus(!contentEdit));
        // Defaults to true, so a launch without the extra starts streaming.
        boolean isEdit = getIntent().getBooleanExtra("param_edit", true);

        ui.lyContent.tvContent.setEnabled(true);
        // A null key listener leaves the view enabled but blocks typing; setButtonStatus puts a
        // TextKeyListener back to allow edits.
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
                // Trims only while the stream runs; once the loading flag is cleared, edits of any
                // length are kept. At length 650, delete(0, 50) keeps the last 600 characters, and
                // the watcher's second pass after that delete finds 600 and stops.
                if (isEdit && WriteCommonUtils.isIsLoading()) {
                    if (s.length() > maxNum) {
                        s.delete(0, s.length() - maxNum);
                    }
                }
            }
        });

        long id = getIntent().getLongExtra("param_bean", -1);
        // -1 is the default for a missing extra; the dialog finishes the activity on confirm, and
        // the return skips all listener setup.
        if (id == -1) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }

        if (isEdit) {
            // Tapping stop only runs setStopView(false), which hides the loading views and clears
            // the shared loading flag; no other call is made here.
            ui.lyContentStop.setOnClickListener(v -> {
                setStopView(false);
            });
            totalNum = 0;

            // Shows the loading view and starts its animation before the request, so early chunks
            // land in a loading UI.
            setStopView(true);

            WriteCommonUtils.submitQuestionById(ChapterResultActivity.this, id, new WriteCommonUtils.OnWriteResult() {
                @Override
                public void onWriteResult(String result) {
                    // Counted before the watcher trims the view, so the shown total covers the
                    // whole stream.
                    totalNum += result.length();

                    ui.lyContent.tvNum.setText("约" + totalNum + "字");
                    // The buffer keeps every chunk, while the view may drop its oldest text.
                    streamContent.append(result);
                    ui.lyContent.tvContent.append(result);
                }

                @Override
                public void onWriteOver() {
                    // Replaces the trimmed view with the whole buffer as markdown;
                    // setStopView(false) then clears the loading flag so the watcher stops
                    // trimming.
                    MarkDownUtils.setMarkdown(ui.lyContent.tvContent, streamContent.toString());
                    setStopView(false);
                }
            });
        } else {
            chapterId = id;
            // Setting chapterId here is what lets setStopView(false), reached through
            // loadDetailSuccess, show the edit menu.
            mPresenter.loadDetail(mContext, chapterId);
        }

        ui.lyContent.tvCopy.setOnClickListener(v -> {
            // Blocked while loading because the view may hold only the last 600 characters and is
            // still changing.
            if (WriteCommonUtils.isIsLoading()) {
                ToastUtils.showShort("内容正在生成中..");
            } else {
                CommonUtils.copyTextToClipboard(mContext, ui.lyContent.tvContent.getText().toString());
                ToastUtils.showShort("内容已复制到粘贴板");
            }
        });

        ui.tvSubmit.setOnClickListener(v -> {
            String content = ui.lyContent.tvContent.getText().toString();

            if (TextUtils.isEmpty(content)) {
                showError("请输入内容");
            } else {
                // Three checks in order, each with its own message: non-empty text, a match of the
                // shared pattern somewhere (reported as a missing title), then at least one
                // newline (reported as a missing body).
                Pattern pattern = TextContentChaiShuUtils.pattern;
                Matcher matcher = pattern.matcher(content);
                if (matcher.find()) {
                    if (content.contains("\n")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        // Sent under the intent id, with single newlines converted by StringUtil
                        // before posting.
                        map.put("result", StringUtil.convertSingleNewlinesToDouble(content));

                        mPresenter.chapterContentUpdate(mContext, map);
                    } else {
                        showError("请填写正文");
                    }
                } else {
                    showError("请填写标题");
                }
            }
        });
    }

    /**
     * Turns edit mode on or off; the submit button and typing are enabled only while it is on.
     */
    private void setButtonStatus(boolean status) {
        contentEdit = status;
        ui.title.tvMenu.setText(contentEdit ? "退出编辑" : "编辑");

        if (contentEdit) {
            showError("编辑功能已开启，点击文字即可编辑");
        }

        ui.tvSubmit.setVisibility(contentEdit ? View.VISIBLE : View.GONE);

        //设置内容是否可编辑
        ui.lyContent.tvContent.setKeyListener(contentEdit ? TextKeyListener.getInstance() : null);
    }

    /**
     * isStop true means generation is in progress: the stop bar and loading image show, and text
     * selection is off.
     */
    private void setStopView(boolean isStop) {
        ui.lyContentStop.setVisibility(isStop ? View.VISIBLE : View.GONE);
        // The menu needs both a finished load and a detail-mode chapterId.
        ui.title.tvMenu.setVisibility(!isStop && chapterId != -1 ? View.VISIBLE : View.GONE);
        ui.lyContent.imgLoad.setVisibility(isStop ? View.VISIBLE : View.GONE);
        ui.lyContent.tvSuccess.setVisibility(!isStop ? View.VISIBLE : View.GONE);
        ui.lyContent.tvContent.setTextIsSelectable(!isStop);

        // The cast assumes imgLoad's drawable is an AnimationDrawable; the else branch is the
        // single place here that clears the loading flag.
        if (isStop) {
            //加载中动画显示
            ((AnimationDrawable) ui.lyContent.imgLoad.getDrawable()).start();
        } else {
            //标记内容生成结束
            WriteCommonUtils.setIsLoading(false);
        }
    }

    @Override
    public ChapterResultPresenter getPresenter() {
        return new ChapterResultPresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadDetailSuccess(ChaiShuChapterBean bean) {
        // The detail's result field is rendered as markdown, then setStopView(false) shows the
        // success mark and the edit menu.
        String contentText = bean.getResult();

        //重新插入markdown
        MarkDownUtils.addMarkdown(ui.lyContent.tvContent, contentText);
        setStopView(false);
    }

    @Override
    public void chapterContentUpdateSuccess() {
        showError("修改成功");
        // Leaves edit mode after a save, so typing is blocked again and submit is hidden.
        setButtonStatus(false);
    }

    @Override
    public void onBackPressed() {
        // Only edit mode asks for confirmation; cancel leaves the page as it is.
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

        // The pause flag is touched only while generation is running.
        if (WriteCommonUtils.isIsLoading()) {
            //如果正在生成内容，取消暂停标识
            WriteCommonUtils.setIsOnPause(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving for good ends the write; a plain pause only sets the pause flag if content is
        // still being generated.
        if (isFinishing()) {
            WriteCommonUtils.endWrite();
        } else {
            if (WriteCommonUtils.isIsLoading()) {
                //如果正在生成内容，设置暂停标识
                WriteCommonUtils.setIsOnPause(true);
            }
        }
    }
}
