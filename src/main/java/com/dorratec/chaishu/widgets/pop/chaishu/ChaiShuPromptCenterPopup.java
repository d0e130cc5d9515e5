/*
 * Shows a centered confirmation popup whose text is replaced with a server estimate chosen by
 * promptType. onCreate binds the content view and then, if id is positive, calls the matching load
 * method. Each load method sends id under its own parameter key and parses the reply into
 * ChaiShuEsTimeBean with Gson. It then writes the formatted values into a string resource rendered
 * as HTML. Confirm and cancel both forward to the listener and then dismiss.
 */
package com.dorratec.chaishu.widgets.pop.chaishu;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuEsTimeBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.util.DateUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.HashMap;
import java.util.Map;

/**
 * des   拆书的弹窗提示内容
 */
public class ChaiShuPromptCenterPopup extends CenterPopupView {
    /**
     * May be null: both buttons check it first, so with a null listener the buttons only dismiss
     * the popup.
     */
    private ConfirmCancelListener mConfirmCancelListener;
    private TextView mTvContent;
    /**
     * Read once in onCreate to pick the estimate request (0, 1, 3, 4, 5, 6, 8 or 9). Any other
     * value, such as 2 or 7, loads nothing and leaves the layout's own text.
     */
    private int promptType;
    /**
     * Sent as the request value under a key that depends on promptType. Zero or a negative value
     * skips the estimate load entirely.
     */
    private long id;

    /**
     * Only loadChaiShuCustomizeEsTime (type 5) reads the chapter range. With the shorter
     * constructor both fields stay 0.
     */
    private int startChapter;
    private int endChapter;

    /**
     * 拆书提示弹出
     *
     * @param context
     * @param confirmCancelListener
     */
    public ChaiShuPromptCenterPopup (@NonNull Context context, int promptType, long id, ConfirmCancelListener confirmCancelListener) {
        super(context);
        this.promptType = promptType;
        this.mConfirmCancelListener = confirmCancelListener;
        this.id = id;
    }

    /**
     * 自定义拆书弹出
     *
     * @param context
     * @param confirmCancelListener
     */
    public ChaiShuPromptCenterPopup (@NonNull Context context, int promptType, long id, int startChapter, int endChapter, ConfirmCancelListener confirmCancelListener) {
        super(context);
        this.promptType = promptType;
        this.mConfirmCancelListener = confirmCancelListener;
        this.id = id;
        this.startChapter = startChapter;
        this.endChapter = endChapter;
    }

    @Override
    protected int getImplLayoutId () {
        return R.layout.dialog_chai_shu_prompt_view;
    }

    @Override
    protected void onCreate () {
        super.onCreate();
        // Must be assigned before any load method runs, because every success callback writes to
        // mTvContent. The switch therefore comes after this lookup, and the public load methods
        // need onCreate to have run first.
        mTvContent = findViewById(R.id.tv_content);

        // Every case checks id > 0, so a popup built with id 0 shows only its static text. Types 8
        // and 9 produce the same message and differ only in endpoint.
        switch (promptType) {
            case 0: //拆书
                if (id > 0)
                    loadChaiShuEsTime();  //加载估算时间
                break;
            case 4: //单元拆书
                if (id > 0)
                    loadChaiShuOneEsTime();  //加载估算时间
                break;
            case 8:
                if (id > 0)
                    loadChaiShuAnalyzeEsTime();  //加载估算时间
                break;
            case 9:
                if (id > 0)
                    loadChaiShuAnalyzeSDEsTime();  //加载估算时间
                break;
            case 1:
                if (id > 0)
                    loadImitationEsTime();  //加载估算时间
                break;
            case 6:
                if (id > 0)
                    loadImitationOneEsTime();  //加载估算时间
                break;
            case 3:
                if (id > 0)
                    loadImitationExtractEsTime();  //加载估算时间
                break;
            case 5: //自定义拆书
                if (id > 0)
                    loadChaiShuCustomizeEsTime();  //加载估算时间
                break;


        }

        // The listener is called before dismiss(), and the popup closes whether or not a listener
        // was given.
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (mConfirmCancelListener != null) {
                mConfirmCancelListener.onConfirm();
            }
            dismiss();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            if (mConfirmCancelListener != null) {
                mConfirmCancelListener.onCancel();
            }
            dismiss();
        });
    }

    /**
     * 加载拆解(SD)预估时间
     */
    public void loadChaiShuAnalyzeSDEsTime () {
        HttpParams params = new HttpParams();
        params.put("apartId", id);
        // GET with apartId. This matches loadChaiShuAnalyzeEsTime except for the endpoint
        // constant.
        HttpUtils.getInstance().get(getContext(), HttpApi.LOAD_ANALYZE_SD_ES_TIME, params, "正在预估..", new HttpListener() {
            @Override
            public void onSuccess (String response) {
                ChaiShuEsTimeBean bean = new Gson().fromJson(response, ChaiShuEsTimeBean.class);
                // Duration is in seconds and goes through DateUtils.secondsToTime, while tokens go
                // through getCountFormatNum. Both strings fill the resource's placeholders, and
                // Html.fromHtml lets that resource carry markup.
                mTvContent.setText(Html.fromHtml(getContext().getString(R.string.analyze_analyze_dialog_content, DateUtils.secondsToTime(bean.getDuration()), UserWriteCountUtils.getCountFormatNum(bean.getTokens()))));
            }

            @Override
            public void onFailed (String message) {
                // On failure only the message is toasted. The content keeps its previous text and
                // the popup stays open.
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 加载拆解预估时间
     */
    public void loadChaiShuAnalyzeEsTime () {
        HttpParams params = new HttpParams();
        params.put("apartId", id);
        HttpUtils.getInstance().get(getContext(), HttpApi.LOAD_ANALYZE_ES_TIME, params, "正在预估..", new HttpListener() {
            @Override
            public void onSuccess (String response) {
                ChaiShuEsTimeBean bean = new Gson().fromJson(response, ChaiShuEsTimeBean.class);
                mTvContent.setText(Html.fromHtml(getContext().getString(R.string.analyze_analyze_dialog_content, DateUtils.secondsToTime(bean.getDuration()), UserWriteCountUtils.getCountFormatNum(bean.getTokens()))));
            }

            @Override
            public void onFailed (String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 加载仿写提取预估
     */
    public void loadImitationExtractEsTime () {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(getContext(), HttpApi.LOAD_IMITATION_EXTRACT_ES_TIME, params, "正在预估..", new HttpListener() {
            @Override
            public void onSuccess (String response) {
                ChaiShuEsTimeBean bean = new Gson().fromJson(response, ChaiShuEsTimeBean.class);
                // Only the token count fills this resource; any duration in the reply is not shown
                // for the extract estimate.
                mTvContent.setText(Html.fromHtml(getContext().getString(R.string.imitation_submit_extract_dialog_content, UserWriteCountUtils.getCountFormatNum(bean.getTokens()))));
            }

            @Override
            public void onFailed (String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 加载单个仿写预估时间
     */
    public void loadImitationOneEsTime () {
        HttpParams params = new HttpParams();
        // Keyed as resultId, while loadImitationEsTime sends the same field as id to a different
        // endpoint. Both show the same resource text.
        params.put("resultId", id);
        HttpUtils.getInstance().get(getContext(), HttpApi.LOAD_IMITATION_ONE_ES_TIME, params, "正在预估..", new HttpListener() {
            @Override
            public void onSuccess (String response) {
                ChaiShuEsTimeBean bean = new Gson().fromJson(response, ChaiShuEsTimeBean.class);
                mTvContent.setText(Html.fromHtml(getContext().getString(R.string.imitation_submit_prompt_dialog_content, DateUtils.secondsToTime(bean.getDuration()), UserWriteCountUtils.getCountFormatNum(bean.getTokens()))));
            }

            @Override
            public void onFailed (String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 加载仿写预估时间
     */
    public void loadImitationEsTime () {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(getContext(), HttpApi.LOAD_IMITATION_ES_TIME, params, "正在预估..", new HttpListener() {
            @Override
            public void onSuccess (String response) {
                ChaiShuEsTimeBean bean = new Gson().fromJson(response, ChaiShuEsTimeBean.class);
                mTvContent.setText(Html.fromHtml(getContext().getString(R.string.imitation_submit_prompt_dialog_content, DateUtils.secondsToTime(bean.getDuration()), UserWriteCountUtils.getCountFormatNum(bean.getTokens()))));
            }

            @Override
            public void onFailed (String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 加载拆书时间
     */
    public void loadChaiShuEsTime () {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(getContext(), HttpApi.LOAD_CHAI_SHU_ES_TIME, params, "正在预估..", new HttpListener() {
            @Override
            public void onSuccess (String response) {
                ChaiShuEsTimeBean bean = new Gson().fromJson(response, ChaiShuEsTimeBean.class);
                mTvContent.setText(Html.fromHtml(getContext().getString(R.string.chai_shu_submit_prompt_dialog_content, DateUtils.secondsToTime(bean.getDuration()), UserWriteCountUtils.getCountFormatNum(bean.getTokens()))));
            }

            @Override
            public void onFailed (String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 加载单元拆书时间
     */
    public void loadChaiShuOneEsTime () {
        HttpParams params = new HttpParams();
        params.put("chapterId", id);
        // POST rather than GET, with the id sent as chapterId. The reply is shown with the same
        // resource as the whole-book estimate.
        HttpUtils.getInstance().post(getContext(), HttpApi.LOAD_CHAI_SHU_ONE_ES_TIME, params, "正在预估..", new HttpListener() {
            @Override
            public void onSuccess (String response) {
                ChaiShuEsTimeBean bean = new Gson().fromJson(response, ChaiShuEsTimeBean.class);
                mTvContent.setText(Html.fromHtml(getContext().getString(R.string.chai_shu_submit_prompt_dialog_content, DateUtils.secondsToTime(bean.getDuration()), UserWriteCountUtils.getCountFormatNum(bean.getTokens()))));
            }

            @Override
            public void onFailed (String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 加载自定义拆书时间
     */
    public void loadChaiShuCustomizeEsTime () {
        // A plain map replaces HttpParams here, carrying id plus the start and end chapters. The
        // chapter values are sent exactly as they were passed to the constructor.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("start", startChapter);
        paramsMap.put("end", endChapter);


        // POST, like the per-chapter estimate. The success and failure handling match the other
        // load methods.
        HttpUtils.getInstance().post(getContext(), HttpApi.LOAD_CHAI_SHU_CUSTOMIZE_ES_TIME, paramsMap, "正在预估..", new HttpListener() {
            @Override
            public void onSuccess (String response) {
                ChaiShuEsTimeBean bean = new Gson().fromJson(response, ChaiShuEsTimeBean.class);
                mTvContent.setText(Html.fromHtml(getContext().getString(R.string.chai_shu_submit_prompt_dialog_content, DateUtils.secondsToTime(bean.getDuration()), UserWriteCountUtils.getCountFormatNum(bean.getTokens()))));
            }

            @Override
            public void onFailed (String message) {
                ToastUtils.showShort(message);
            }
        });
    }

}
