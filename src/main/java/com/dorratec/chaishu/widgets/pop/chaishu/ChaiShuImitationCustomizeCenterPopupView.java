/*
 * Centered popup that asks whether to imitate the whole work or a custom chapter range, then
 * reports the choice through ChaiShuImitationTypeListener. The radio group sets imitationType to 1
 * or 2 and shows the range inputs only for 2. While typing, the start field is corrected into 1 to
 * maxChapter minus 1 and the end field to at most maxChapter. Confirm with type 1 sends 0 for both
 * chapters without reading the fields; type 2 validates the range first and stays open on error.
 */
package com.dorratec.chaishu.widgets.pop.chaishu;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.ValidUtils;
import com.dorratec.chaishu.widgets.pop.listener.ChaiShuImitationTypeListener;

public class ChaiShuImitationCustomizeCenterPopupView extends CenterPopupView {
    private int maxChapter;
    /**
     * 1 when btn_imitation_all is checked, 2 for btn_imitation_customize; the confirm handler
     * branches on it, and any other value makes confirm do nothing.
     */
    private int imitationType;
    private ChaiShuImitationTypeListener chaiShuImitationTypeListener;
    private EditText mEvStart, mEvEnd;
    private LinearLayout lyCustomize;

    public ChaiShuImitationCustomizeCenterPopupView(Context context, int maxChapter, ChaiShuImitationTypeListener chaiShuImitationTypeListener) {
        super(context);
        // Starts at 1, so confirm without touching the radio group takes the type-1 path and sends
        // 0, 0.
        imitationType = 1;
        this.chaiShuImitationTypeListener = chaiShuImitationTypeListener;
        this.maxChapter = maxChapter;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chai_shu_imitation_customize_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // The lambda reads lyCustomize only when a check changes, after the assignment below has
        // run.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btn_imitation_all) {
                lyCustomize.setVisibility(View.GONE);
                imitationType = 1;
            } else if (checkedId == R.id.btn_imitation_customize) {
                lyCustomize.setVisibility(View.VISIBLE);
                imitationType = 2;
            }
        });
        // Shown only for type 2; hiding it does not clear the chapter fields, which type 1 ignores
        // anyway.
        lyCustomize = findViewById(R.id.ly_customize);

        mEvStart = findViewById(R.id.tv_chapter_start);
        mEvEnd = findViewById(R.id.tv_chapter_end);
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
                        // setText re-runs this watcher on the corrected value. With maxChapter 10,
                        // 0 becomes 1 and 12 becomes 9.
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

            // Edits the Editable in place; clear and append re-run this watcher, which then stops
            // since the value equals maxChapter. With maxChapter 8, typing 20 becomes 8. No lower
            // bound is applied here.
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

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (imitationType == 1) {
                if (chaiShuImitationTypeListener != null) {
                    chaiShuImitationTypeListener.onConfirm(imitationType, 0, 0);
                }
                dismiss();
            } else if (imitationType == 2) {
                // start carries the first error message; empty means the range passed and is sent.
                String start = "";
                int startChapter = 0;
                int endChapter = 0;
                //0、验证是否输入
                if (TextUtils.isEmpty(mEvStart.getText())) {
                    start = "请输入开始章节";
                } else {
                    if (!TextUtils.isEmpty(mEvEnd.getText())) {
                        try {
                            startChapter = Integer.parseInt(mEvStart.getText().toString());
                            endChapter = Integer.parseInt(mEvEnd.getText().toString());
                            // Equal chapters are refused, so with maxChapter 10 the widest range
                            // is start 1, end 10, reported as onConfirm(2, 1, 10).
                            if (startChapter >= endChapter) {
                                start = "开始章节不能大于或等于结束章节，请修改后重试~";
                            }
                        } catch (NumberFormatException e) {
                            start = "请输入有效的章节";
                        }
                    } else {
                        start = "请输入结束章节";
                    }
                }

                // Errors toast and leave the popup open for correction; success dismisses even
                // without a listener.
                if (TextUtils.isEmpty(start)) {
                    if (chaiShuImitationTypeListener != null) {
                        chaiShuImitationTypeListener.onConfirm(imitationType, startChapter, endChapter);
                    }
                    dismiss();
                } else {
                    ToastUtils.showShort(start);
                }
            }

        });
        // Cancel dismisses without calling the listener.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
