/*
 * Builds input widgets for one AI tool parameter. A text field is configured by the parameter's
 * paramType, which is compared with the names of the type enum. A choice list takes its options
 * from the comma-separated placeholder.
 */
package com.dorratec.chaishu.ui.write;

import android.content.Context;
import android.text.TextUtils;

import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;
import com.dorratec.chaishu.widgets.write.AiWriteStyleListView;

import java.util.Arrays;

public class WriteViewUtils {

    public static AiWriteInputTextView getInputTextView(Context context, AiWriteParamsBean bean) {
        AiWriteInputTextView view = new AiWriteInputTextView(context);
        view.setTitle(bean.getParamName());
        view.setHint(bean.getPlaceholder());
        // paramType must not be null; "select" and unknown types fall through with only the title
        // and hint set.
        if (bean.getParamType().equals(WriteViewUtils.type.textarea.name())) {
            // A missing or non-positive limit is written back into the bean as a default: 10000
            // for textarea, 300 for text.
            if (bean.getMaxLength() <= 0) {
                bean.setMaxLength(10000);
            }
            view.setInputMaxLength(bean.getMaxLength());
            view.setTextNum(true);
            view.setInputMinHeight(ActivityUtility.dip2px(context, 100.0F));
            view.setClear(true);
        } else if (bean.getParamType().equals(WriteViewUtils.type.text.name())) {
            if (bean.getMaxLength() <= 0) {
                bean.setMaxLength(300);
            }
            view.setInputMaxLength(bean.getMaxLength());
            view.setTextNum(true);
        } else if (bean.getParamType().equals(WriteViewUtils.type.length.name())) {
            // For length, the placeholder holds the upper bound, and this hint replaces the one
            // set above; placeholder "5000" shows 请输入数字(<=5000).
            view.setInputMaxLength(5);
            view.setInputType(1);
            view.setHint("请输入数字(<=" + bean.getPlaceholder() + ")");
        }
        return view;
    }

    public static AiWriteStyleListView getStyleListView(Context context, AiWriteParamsBean bean) {
        AiWriteStyleListView view = new AiWriteStyleListView(context);
        view.setTitle(bean.getParamName());
        view.setHint("自定义");
        if (!TextUtils.isEmpty(bean.getPlaceholder())) {
            // Placeholder "a,b,c" gives three options; String.split drops trailing empty strings,
            // so "a,b," gives two.
            view.setStyleData(Arrays.asList(bean.getPlaceholder().split(",")));
        }
        // Multi-select is turned on only when the parameter name contains 多选.
        view.setChoose(bean.getParamName().contains("多选"));
        return view;
    }


    public enum type {
        text, //文本框
        length, //数字输入框
        textarea, //长文本输入框
        select //下拉列表
    }
}
