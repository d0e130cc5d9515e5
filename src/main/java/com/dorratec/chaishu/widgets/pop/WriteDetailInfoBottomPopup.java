/*
 * Bottom sheet that lists the parameters of an AI writing request. For each AiWriteParamsBean, in
 * list order, it looks up the bean's key in the params map and adds a row titled with the bean's
 * display name. Map entries that no bean names are not shown. An empty value is shown as "无" and
 * the value "不限" as "自动".
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.widgets.write.AiWriteParamView;

import java.util.List;
import java.util.Map;

public class WriteDetailInfoBottomPopup extends BottomPopupView {
    /**
     * Raw Map, so values of any type are shown through String.valueOf; for example, the Integer
     * 800 appears as "800".
     */
    private Map params;
    private List<AiWriteParamsBean> paramsBeans;

    public WriteDetailInfoBottomPopup(@NonNull Context context, Map params, List<AiWriteParamsBean> paramsBeans) {
        super(context);
        this.params = params;
        this.paramsBeans = paramsBeans;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_write_detail_info_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.ly_close).setOnClickListener(view -> {
            this.dismiss();
        });

        LinearLayout rootLayout = findViewById(R.id.ly_root);

        // If the map is null, or the list is null or empty, no rows are added and only the close
        // control works.
        if (params != null && paramsBeans != null && !paramsBeans.isEmpty()) {
            for (AiWriteParamsBean paramsBean : paramsBeans) {
                // A missing key gives an empty value, which shows the empty-value fallback.
                Object paramValue = params.get(paramsBean.getParamKey());
                rootLayout.addView(getParamView(paramsBean.getParamName(), paramValue == null ? "" : String.valueOf(paramValue)));
            }
        }
    }

    /**
     * The title gets a full-width colon appended, so "字数" becomes "字数：". Only an exact match of
     * "不限" is replaced.
     */
    private AiWriteParamView getParamView(String key, String value) {
        AiWriteParamView aiWriteParamView = new AiWriteParamView(getContext());
        aiWriteParamView.setTitle(key + "：");
        if (TextUtils.isEmpty(value)) {
            value = "无";
        } else if (value.equals("不限")) {
            value = "自动";
        }
        aiWriteParamView.setContent(value);
        return aiWriteParamView;
    }

}
