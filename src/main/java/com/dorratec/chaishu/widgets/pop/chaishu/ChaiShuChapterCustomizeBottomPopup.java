/*
 * Lets the user pick a chapter range from a bottom sheet and hands it to a
 * ChaiShuCustomizeListener. Two text watchers correct the fields while typing: the start field is
 * held between 1 and maxChapter minus 1, and the end field at most maxChapter. On confirm the
 * click handler parses both fields again and checks that start is below end. It then either calls
 * onConfirm with the pair and dismisses, or toasts the first problem and stays open.
 */
package com.dorratec.chaishu.widgets.pop.chaishu;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.ValidUtils;
import com.dorratec.chaishu.widgets.pop.listener.ChaiShuCustomizeListener;

public class ChaiShuChapterCustomizeBottomPopup extends BottomPopupView {
    /**
     * Upper chapter bound used by both watchers; start is capped one below it so at least one
     * chapter can follow.
     */
    private int maxChapter;
    /**
     * May be null; confirm then only dismisses.
     */
    private ChaiShuCustomizeListener chaiShuCustomizeListener;

    public ChaiShuChapterCustomizeBottomPopup(Context context, int maxChapter, ChaiShuCustomizeListener chaiShuCustomizeListener) {
        super(context);
        this.chaiShuCustomizeListener = chaiShuCustomizeListener;
        this.maxChapter = maxChapter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chai_shu_chapter_customize_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The views are local, so the watchers and the click lambda capture them and each popup
        // instance keeps its own pair.
        EditText mEvStart = findViewById(R.id.tv_chapter_start);
        EditText mEvEnd = findViewById(R.id.tv_chapter_end);
        //监听开始章节文本变化
        mEvStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ValidUtils.isValid(s)) {
                    try {
                        int startChapter = Integer.parseInt(s.toString());
                        // setText re-runs this watcher, which then sees the corrected value. With
                        // maxChapter 10, typing 0 becomes 1 and typing 12 becomes 9.
                        // With one chapter there is no upper bound to correct to.
                        if (startChapter < 1) {
                            mEvStart.setText("1");
                            ToastUtils.showShort("开始章节最小为1，已自动更正");
                            mEvStart.setSelection(mEvStart.getText().length());
                        } else if (startChapter >= maxChapter && maxChapter > 1) {
                            mEvStart.setText(String.valueOf(maxChapter - 1));
                            ToastUtils.showShort("开始章节最大为" + (maxChapter - 1) + "，已自动更正");
                            mEvStart.setSelection(mEvStart.getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //监听结束章节文本变化
        mEvEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clamps by editing the Editable in place; clear and append fire this watcher again,
            // and the second pass stops because the value now equals maxChapter. With maxChapter
            // 10, typing 15 becomes 10. No lower bound is applied here; confirm compares end with
            // start.
            @Override
            public void afterTextChanged(Editable s) {
                if (ValidUtils.isValid(s)) {
                    try {
                        int endChapter = Integer.parseInt(s.toString());
                        if (endChapter > maxChapter) {
                            s.clear();
                            s.append(String.valueOf(maxChapter));
                            mEvEnd.setSelection(s.length());
                            ToastUtils.showShort("结束章节最大为" + maxChapter + "，已自动更正");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // The clamps run only while typing, so confirm checks emptiness and order again before
        // reporting.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String start = "";
            int startChapter = 0;
            // start holds the error message; it stays empty only when every check passes, and that
            // emptiness decides below whether to confirm.
            int endChapter = 0;
            //0、验证是否输入
            if (TextUtils.isEmpty(mEvStart.getText())) {
                start = "请输入开始章节";
            } else {
                if (!TextUtils.isEmpty(mEvEnd.getText())) {
                    try {
                        startChapter = Integer.parseInt(mEvStart.getText().toString());
                        endChapter = Integer.parseInt(mEvEnd.getText().toString());
                        // Equal values fail too, so a range needs at least two chapters: start 3
                        // with end 3 is refused, while start 3 with end 5 yields onConfirm(3, 5).
                        if (startChapter >= endChapter) {
                            start = "开始章节不能大于或等于结束章节，请修改后重试~";
                        }
                    } catch (NumberFormatException e) {
                        start = "章节数字过大，请修改后重试~";
                    }
                } else {
                    start = "请输入结束章节";
                }
            }


            if (TextUtils.isEmpty(start)) {
                if (chaiShuCustomizeListener != null) {
                    chaiShuCustomizeListener.onConfirm(startChapter, endChapter);
                }
                // Dismisses even when no listener was given.
                dismiss();
            } else {
                ToastUtils.showShort(start);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
