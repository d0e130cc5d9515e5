/*
 * Collects the parameters for an imitation-writing request in a bottom sheet: mode, subject,
 * chapter count, completion flag, worldview, plot, title and extra requirement. On submit it
 * validates the fields and packs them into HttpParams for the listener. When built with existing
 * params, it prefills the fields and locks the mode, completion and chapter inputs. Three
 * AI-assist buttons stream generated text into the worldview, plot and title fields. They share
 * mInputView, the global loading flag in WriteCommonUtils and a remaining-count value that is
 * refreshed on open and after each generation.
 */
package com.dorratec.chaishu.widgets.pop.imitation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ImitationDictionBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.ValidUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.AiWritepromptCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ImitationParamsListener;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 仿写参数对话框
 */
public class ImitationParamsBottomPopup extends BottomPopupView {
    /**
     * Must be an Activity, because setStopView casts it to Activity to hide the keyboard.
     */
    private Context mContext;
    //输入组件
    private AiWriteInputTextView tvChapterNum, tvWorldview, tvPlot, tvName;
    /**
     * The input field currently receiving streamed AI output; each assist callback sets it before
     * calling setStopView(true).
     */
    private AiWriteInputTextView mInputView;
    private TextView tvPrecautions, tvMode, tvPrecautionsHint, tvModeHint;
    private RadioGroup radioGroup,radioIsEndGroup;
    private RadioButton radioJzfx, radioLgfx;
    private RadioButton radioEnd,radioNoEnd;
    private TextView tvType;
    private AiWriteInputTextView tvRequirement;
    private LinearLayout lyContentStop, lyIsEnd;
    private TextView tvSubmit;

    /**
     * Null for a new record. When set, it drives initInfo, and submit writes the edited text
     * fields back into it.
     */
    private ImitationRecordBean.ImitationParams imitationParams;
    private ImitationParamsListener imitationParamsListener;
    /**
     * The last selection returned by the subject popup, passed back in so the popup reopens with
     * the same choices.
     */
    private Map<String, List<String>> childType = new HashMap<>();
    /**
     * Cached subject dictionary; while it is non-empty, tapping the subject row reuses it instead
     * of requesting it again.
     */
    private List<ImitationDictionBean> mTypeListData = new ArrayList<>();
    /**
     * Remaining count from loadTokenCount, checked by UserWriteCountUtils.freeCount; it stays 0
     * until a load succeeds.
     */
    private int tokenCount = 0;
    private String imitationModel = "precise";//仿写模式：precise 或 inspir
    /**
     * Sent as "done" only in inspir mode; it is true unless the not-finished radio is checked.
     */
    private boolean imitationIsEnd = true;//是否完结

    /**
     * Edit path: the given params prefill the form and receive the edited text on submit.
     */
    public ImitationParamsBottomPopup(Context context, ImitationRecordBean.ImitationParams imitationParams, ImitationParamsListener listener) {
        super(context);
        this.mContext = context;
        this.imitationParams = imitationParams;
        this.imitationParamsListener = listener;
    }

    /**
     * New-record path: imitationParams stays null, so initInfo is skipped and submit only reports
     * through the listener.
     */
    public ImitationParamsBottomPopup(Context context, ImitationParamsListener listener) {
        super(context);
        this.mContext = context;
        this.imitationParamsListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_imitation_params_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvPrecautions = findViewById(R.id.tv_precautions);
        tvMode = findViewById(R.id.tv_mode);
        tvPrecautionsHint = findViewById(R.id.tv_precautions_hint);
        tvModeHint = findViewById(R.id.tv_mode_hint);
        radioGroup = findViewById(R.id.radio_mode_group);
        radioJzfx = findViewById(R.id.radio_mode_jzfx);
        radioLgfx = findViewById(R.id.radio_mode_lgfx);
        tvType = findViewById(R.id.tv_type);
        tvChapterNum = findViewById(R.id.tv_chapter_num);
        // Input type 1 is InputType.TYPE_CLASS_TEXT, so non-digit text can be typed; both the
        // chapter watcher and submit catch the parse failure.
        tvChapterNum.setInputType(1);
        tvWorldview = findViewById(R.id.tv_worldview);
        tvPlot = findViewById(R.id.tv_plot);
        tvName = findViewById(R.id.tv_name);
        tvRequirement = findViewById(R.id.tv_requirement);
        lyContentStop = findViewById(R.id.ly_content_stop);
        tvSubmit = findViewById(R.id.tv_submit);
        lyIsEnd = findViewById(R.id.ly_is_end);
        radioIsEndGroup = findViewById(R.id.radio_end);
        radioEnd = findViewById(R.id.radio_is_end);
        radioNoEnd = findViewById(R.id.radio_no_end);

        TextView tvModePrompt = findViewById(R.id.tv_mode_prompt);
        // Html.fromHtml renders the markup held in the string resource.
        tvModePrompt.setText(Html.fromHtml(getContext().getString(R.string.imitation_mode_hint_tip)));


        // Precise mode hides the completion and chapter inputs, and inspir shows them. submit
        // requires a chapter count only in inspir mode.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_mode_jzfx) {
                imitationModel = "precise";
                lyIsEnd.setVisibility(View.GONE);
                tvChapterNum.setVisibility(View.GONE);
            } else if (checkedId == R.id.radio_mode_lgfx) {
                imitationModel = "inspir";
                lyIsEnd.setVisibility(View.VISIBLE);
                tvChapterNum.setVisibility(View.VISIBLE);
            }
        });
        radioIsEndGroup.setOnCheckedChangeListener((group, checkedId) -> {
            imitationIsEnd = checkedId == R.id.radio_is_end;
        });

        // The two tab labels toggle between the precautions hint (0) and the mode hint (1).
        tvPrecautions.setOnClickListener(v -> switchPromptHint(0));
        tvMode.setOnClickListener(v -> switchPromptHint(1));
        tvSubmit.setOnClickListener(v -> submit());
        findViewById(R.id.ly_back).setOnClickListener(v -> dismiss());
        // initWrite runs before initInfo, so a prefilled chapter count already passes through the
        // clamping watcher. The radio listeners are also registered first, so setChecked in
        // initInfo updates imitationModel and visibility.
        initWrite();
        loadTokenCount();
        if (imitationParams != null) {
            initInfo();
        }
    }

    private void initInfo() {
        // An empty mode leaves the default; any value other than "precise" selects the inspir
        // radio.
        if (!TextUtils.isEmpty(imitationParams.getMode())) {
            if (imitationParams.getMode().equals("precise")) {
                radioJzfx.setChecked(true);
            } else {
                radioLgfx.setChecked(true);
            }
        }
        tvType.setText(imitationParams.getSubject());
        // A chapter count of 0 or less leaves the field blank instead of showing "0".
        if (imitationParams.getChapter() > 0) {
            tvChapterNum.setText(String.valueOf(imitationParams.getChapter()));
        }
        tvWorldview.setText(imitationParams.getWorld());
        tvPlot.setText(imitationParams.getPlot());
        tvName.setText(imitationParams.getTitle());
        tvRequirement.setText(imitationParams.getRequirement());

        // Existing records keep their mode, completion flag and chapter count; only subject and
        // text fields stay editable.
        radioJzfx.setEnabled(false);
        radioLgfx.setEnabled(false);
        radioEnd.setEnabled(false);
        radioNoEnd.setEnabled(false);
        tvChapterNum.setEditEnable(false);
    }

    /**
     * select 0 highlights the precautions tab and 1 the mode tab: the chosen one turns bold and
     * red and its hint is shown, while the other is reset.
     */
    private void switchPromptHint(int select) {
        // Style 1 is Typeface.BOLD; both tabs use the bold family and differ only by the requested
        // style.
        Typeface typefaceBold = Typeface.create(Typeface.DEFAULT_BOLD, 1);
        Typeface typefaceNormal = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL);

        tvPrecautions.setTypeface(select == 0 ? typefaceBold : typefaceNormal);
        tvMode.setTypeface(select == 1 ? typefaceBold : typefaceNormal);

        tvPrecautions.setTextColor(ContextCompat.getColor(getContext(), select == 0 ? R.color.red : R.color.text_color_content));
        tvMode.setTextColor(ContextCompat.getColor(getContext(), select == 1 ? R.color.red : R.color.text_color_content));

        tvPrecautionsHint.setVisibility(select == 0 ? View.VISIBLE : View.GONE);
        tvModeHint.setVisibility(select == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks run in order subject, chapter count (inspir only), plot, then title, and only the
     * first failure is reported. A field's hint text doubles as its error message.
     */
    private void submit() {
        String hint = "";
        if (TextUtils.isEmpty(tvType.getText())) {
            hint = "请选择小说题材";
        } else if (imitationModel.equals("inspir") && tvChapterNum.isEmpty()) {
            hint = tvChapterNum.getHint();
        } else if (tvPlot.isEmpty()) {
            hint = tvPlot.getHint();
        } else if (tvName.isEmpty()) {
            hint = tvName.getHint();
        }
        if (TextUtils.isEmpty(hint)) {
            HttpParams params = new HttpParams();
            params.put("mode", imitationModel);
            if (imitationModel.equals("inspir")) {
                // The completion flag is sent as the Chinese yes or no string, not as a boolean.
                params.put("done", imitationIsEnd ? "是" : "否");
            }
            params.put("subject", tvType.getText().toString());
            params.put("title", tvName.getText());
            params.put("plot", tvPlot.getText());
            // A blank worldview is sent as "无"; the plot and title assists send the same
            // placeholder.
            params.put("world", TextUtils.isEmpty(tvWorldview.getText()) ? "无" : tvWorldview.getText());
            // The chapter count is sent whenever the field has text, even in precise mode.
            if (!tvChapterNum.isEmpty()) {
                try {
                    // A non-numeric chapter count shows the hint and returns before the callback
                    // and dismiss, leaving the form open.
                    params.put("chapter", Integer.parseInt(tvChapterNum.getText()));
                } catch (NumberFormatException e) {
                    showError(tvChapterNum.getHint());
                    return;
                }
            }
            params.put("requirement", tvRequirement.getText());
            // Only subject, world, plot, title and requirement are copied back; mode, chapter
            // count and completion flag are not written.
            if (imitationParams != null) {
                imitationParams.setSubject(tvType.getText().toString());
                imitationParams.setWorld(tvWorldview.getText());
                imitationParams.setPlot(tvPlot.getText());
                imitationParams.setTitle(tvName.getText());
                imitationParams.setRequirement(tvRequirement.getText());
            }
            if (imitationParamsListener != null) {
                imitationParamsListener.onConfirm(params);
            }
            // The popup closes only after a valid submit; validation errors keep it open with a
            // toast.
            dismiss();
        } else {
            showError(hint);
        }
    }


    private void initWrite() {
        // Tapping the stop area only resets the local loading view;
        // WriteCommonUtils.submitQuestion is not called here.
        lyContentStop.setOnClickListener(v -> setStopView(false));
        findViewById(R.id.ly_type).setOnClickListener(v -> {
            // loadDictionSuccess(null) keeps the cached list and just shows the picker.
            if (mTypeListData != null && !mTypeListData.isEmpty()) {
                loadDictionSuccess(null);
            } else {
                loadDiction(mContext);
            }
        });
        // Clamps the chapter count to 1..200 while typing: "0" becomes "1" and "250" becomes
        // "200". The corrected text re-enters this watcher already in range, so it does not loop.
        tvChapterNum.getContentView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ValidUtils.isValid(s)) {
                    try {
                        int num = Integer.parseInt(s.toString());
                        if (num < 1) {
                            tvChapterNum.setText("1");
                            showError("最少生成1章节，已自动更正");
                            // Setting text resets the caret, so it is moved back to the end of the
                            // corrected number.
                            tvChapterNum.getContentView().setSelection(tvChapterNum.getText().length());
                        } else if (num > 200) {
                            tvChapterNum.setText(String.valueOf(200));
                            showError("最多生成200章节，已自动更正");
                            tvChapterNum.getContentView().setSelection(tvChapterNum.getText().length());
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

        //模块三个帮写按钮
        tvWorldview.setTvBangXie(true, () -> {
            // The shared loading flag blocks a second generation while any request is still
            // streaming.
            if (WriteCommonUtils.isIsLoading()) {
                showError("请等待请求加载结束再操作..");
                return;
            }
            // freeCount decides from the last loaded tokenCount whether generation may proceed.
            if (UserWriteCountUtils.freeCount(mContext, tokenCount)) {
                String hint = "";
                if (TextUtils.isEmpty(tvType.getText())) {
                    hint = "请选择小说题材";
                }
                if (TextUtils.isEmpty(hint)) {
                    // The assist opens a prompt dialog. Only when the user confirms a prompt is
                    // the request built and sent.
                    AiWritepromptCenterPopup mCenterPopup = new AiWritepromptCenterPopup(mContext, "世界观设定", tvWorldview.getHint(), prompt -> {
                        HashMap params = new HashMap<>();
                        params.put("requirement", prompt);
                        // mInputView must be set before setStopView(true) so the right field is
                        // cleared and locked.
                        mInputView = tvWorldview;
                        setStopView(true);
                        WriteCommonUtils.submitQuestion(getActivity(), params, new WriteCommonUtils.OnWriteResult() {
                            @Override
                            public void onWriteResult(String content) {
                                // Streamed chunks are appended, building the result in the field
                                // that setStopView emptied.
                                tvWorldview.getContentView().append(content);
                            }

                            @Override
                            public void onWriteOver() {
                                // Fires when the stream ends, unlocking the field and refreshing
                                // the remaining count.
                                setStopView(false);
                            }
                        }, HttpApi.BASE_URL + HttpApi.AI_WRITE_TOOL + WriteCommonUtils.WriteType.sjgbx.name());
                    });
                    ActivityUtility.showDialog(mContext, mCenterPopup, false);
                } else {
                    showError(hint);
                }
            }
        });
        // The plot assist also sends the current worldview, using the same "无" placeholder.
        tvPlot.setTvBangXie(true, () -> {
            if (WriteCommonUtils.isIsLoading()) {
                showError("请等待请求加载结束再操作..");
                return;
            }
            if (UserWriteCountUtils.freeCount(mContext, tokenCount)) {
                String hint = "";
                if (TextUtils.isEmpty(tvType.getText())) {
                    hint = "请选择小说题材";
                }
                if (TextUtils.isEmpty(hint)) {
                    AiWritepromptCenterPopup mCenterPopup = new AiWritepromptCenterPopup(mContext, "小说情节设定", tvPlot.getHint(), prompt -> {
                        HashMap params = new HashMap<>();
                        params.put("requirement", prompt);
                        params.put("world", TextUtils.isEmpty(tvWorldview.getText()) ? "无" : tvWorldview.getText());
                        mInputView = tvPlot;
                        setStopView(true);
                        WriteCommonUtils.submitQuestion(getActivity(), params, new WriteCommonUtils.OnWriteResult() {
                            @Override
                            public void onWriteResult(String content) {
                                tvPlot.getContentView().append(content);
                            }

                            @Override
                            public void onWriteOver() {
                                setStopView(false);
                            }
                        }, HttpApi.BASE_URL + HttpApi.AI_WRITE_TOOL + WriteCommonUtils.WriteType.xsqjbx.name());
                    });
                    ActivityUtility.showDialog(mContext, mCenterPopup, false);
                } else {
                    showError(hint);
                }
            }
        });
        // The title assist needs both subject and plot, and sends worldview and plot as context.
        tvName.setTvBangXie(true, () -> {
            if (WriteCommonUtils.isIsLoading()) {
                showError("请等待请求加载结束再操作..");
                return;
            }
            if (UserWriteCountUtils.freeCount(mContext, tokenCount)) {
                String hint = "";
                if (TextUtils.isEmpty(tvType.getText())) {
                    hint = "请选择小说题材";
                } else if (TextUtils.isEmpty(tvPlot.getText())) {
                    hint = "请输入小说情节";
                }
                if (TextUtils.isEmpty(hint)) {
                    AiWritepromptCenterPopup mCenterPopup = new AiWritepromptCenterPopup(mContext, "小说名称设定", tvName.getHint(), prompt -> {
                        HashMap params = new HashMap<>();
                        params.put("requirement", prompt);
                        params.put("world", TextUtils.isEmpty(tvWorldview.getText()) ? "无" : tvWorldview.getText());
                        params.put("plot", tvPlot.getText());
                        mInputView = tvName;
                        setStopView(true);
                        WriteCommonUtils.submitQuestion(getActivity(), params, new WriteCommonUtils.OnWriteResult() {
                            @Override
                            public void onWriteResult(String content) {
                                tvName.getContentView().append(content);
                            }

                            @Override
                            public void onWriteOver() {
                                setStopView(false);
                            }
                        }, HttpApi.BASE_URL + HttpApi.AI_WRITE_TOOL + WriteCommonUtils.WriteType.xsmcbx.name());
                    });
                    ActivityUtility.showDialog(mContext, mCenterPopup, false);
                } else {
                    showError(hint);
                }
            }
        });
    }

    /**
     * true shows the stop area, hides submit, and clears and locks mInputView. false reverses
     * this, reloads the count and clears the global loading flag.
     */
    private void setStopView(boolean loading) {
        lyContentStop.setVisibility(loading ? View.VISIBLE : View.GONE);
        tvSubmit.setVisibility(!loading ? View.VISIBLE : View.GONE);
        if (mInputView != null) {
            mInputView.setLoading(loading);
            mInputView.setEditEnable(!loading);
            mInputView.getContentView().setTextIsSelectable(!loading);
            if (loading) {
                // Clearing on start means the generated text replaces, rather than extends, what
                // the user had typed.
                mInputView.setText("");
            }
        }
        if (!loading) {
            loadTokenCount();
            WriteCommonUtils.setIsLoading(false);
        }
        // Runs in both states; the cast fails if the popup was built with a non-Activity context.
        ActivityUtility.hideKeyboard((Activity) mContext);
    }

    /**
     * 请求小说题材字典
     */
    public void loadDiction(Context mContext) {
        // Fetches the subject dictionary with a "正在查询" progress message shown by HttpUtils.
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_IMITATION_NOVEL_TYPE, new HttpParams(), "正在查询", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The response body is parsed as a JSON array of ImitationDictionBean.
                List<ImitationDictionBean> record = new Gson().fromJson(response, new TypeToken<List<ImitationDictionBean>>() {
                }.getType());//获得下拉
                // Only a non-empty list is cached and shown; an empty or null result shows an
                // error and leaves the cache unchanged.
                if (record != null && !record.isEmpty()) {
                    loadDictionSuccess(record);
                } else {
                    showError("没有获取到数据，请重试或联系客服！");
                }
            }

            @Override
            public void onFailed(String msg) {
                showError(msg);
            }
        });
    }

    /**
     * 下拉初始化
     */
    public void loadDictionSuccess(List<ImitationDictionBean> list) {
        // A null list means "reuse the cache", which the subject row relies on when data is
        // already loaded.
        if (list != null) {
            mTypeListData = list;
        }
        showDownList(mTypeListData);
    }

    /**
     * 显示下拉，题材
     */
    private void showDownList(List<ImitationDictionBean> list) {
        // Null only if the cache was replaced with null, since the field starts as an empty list.
        if (list == null) {
            showError("参数异常");
            return;
        }
        // The selection callback stores the chosen map and writes the selected names, joined by
        // commas, into tvType. For example, two picks show as "a,b".
        ImitationTypeBottomPopup parentPop = new ImitationTypeBottomPopup(mContext, child -> {
            childType = child;
            tvType.setText(String.join(",", ImitationTypeBottomPopup.getDictionStr(child)));
        }, list, childType, ImitationTypeBottomPopup.DictionType.TYPE.name());
        // The picker is destroyed on dismiss and rebuilt on each tap, so childType is what carries
        // earlier choices over.
        XPopup.Builder pop = new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false);
        pop.asCustom(parentPop).show();

    }


    /**
     * 加载剩余次数
     */
    private void loadTokenCount() {
        // Asynchronous: tokenCount keeps its previous value until the load succeeds, and a failure
        // shows a confirm dialog.
        UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
            @Override
            public void loadCountSuccess(int i) {
                ImitationParamsBottomPopup.this.tokenCount = i;
            }

            @Override
            public void loadCountError(String msg) {
                ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "配置参数获取失败，请重试~", null));
            }
        });
    }

    /**
     * All validation and network errors surface as short toasts.
     */
    private void showError(String msg) {
        ToastUtils.showShort(msg);
    }
}
