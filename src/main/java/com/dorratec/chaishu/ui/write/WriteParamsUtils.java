/*
 * Starts a follow-up AI writing task by opening AiWriteWorkDetailActivity. Each of the four
 * methods builds the same three extras: a bean with the task name and type, a two-item parameter
 * list pairing keys with labels, and a map from those same keys to the two input texts. The extra
 * keys "param_bean", "writeFunctionContentBean" and "paramsBeans" must match what the activity
 * reads, and the type string becomes the last part of the request URL there. The detail screen
 * chains these calls. A check_repeat result offers checkOptimize, start_mimic offers
 * polishOptimize, and polish_optimize offers polishKpfxyh.
 */
package com.dorratec.chaishu.ui.write;

import android.content.Context;

import com.google.gson.Gson;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.ui.write.detail.AiWriteWorkDetailActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteParamsUtils {

    /**
     * 仿写查重
     */
    public static void checkRepeat(Context mContext, String mimic, String rawContent) {
        // The type selects both the server endpoint and which follow-up button the result screen
        // shows.
        AiWriteFunctionContentBean bean = new AiWriteFunctionContentBean();
        bean.setName("仿写查重");
        bean.setType("check_repeat");
        // The keys in this list must equal the map keys below, because the detail popup pairs each
        // label with its value by key.
        List<AiWriteParamsBean> paramsBeans = new ArrayList<>();
        paramsBeans.add(new AiWriteParamsBean("fxccyg", "原稿"));
        paramsBeans.add(new AiWriteParamsBean("fxccfxg", "仿写稿"));

        // mimic is stored under the 原稿 key and rawContent under the 仿写稿 key; the detail screen
        // later reads "fxccfxg" back to pass to checkOptimize.
        Map<String, Object> params = new HashMap<>();
        params.put("fxccyg", mimic);
        params.put("fxccfxg", rawContent);

        // The map is passed as a Serializable extra and read back as a HashMap by the activity.
        Params extra = new Params("param_bean", params);
        extra.put("writeFunctionContentBean", bean);
        // The parameter list travels as a JSON string and is parsed back with a TypeToken in the
        // activity.
        extra.put("paramsBeans", new Gson().toJson(paramsBeans));
        // All four methods use the same request code, 273.
        ActivityUtility.switchTo(mContext, AiWriteWorkDetailActivity.class, extra, 273);
    }


    /**
     * 仿写优化
     */
    public static void checkOptimize(Context mContext, String mimic, String rawContent) {
        AiWriteFunctionContentBean bean = new AiWriteFunctionContentBean();
        bean.setName("仿写优化");
        bean.setType("mimic_optimize");
        List<AiWriteParamsBean> paramsBeans = new ArrayList<>();
        paramsBeans.add(new AiWriteParamsBean("dpfxyhyw", "正文"));
        paramsBeans.add(new AiWriteParamsBean("dpfxyhjy", "优化建议"));

        // Called from a check_repeat result with the 仿写稿 text as mimic and the check result as
        // rawContent, so the check result becomes the 优化建议 input.
        Map<String, Object> params = new HashMap<>();
        params.put("dpfxyhyw", mimic);
        params.put("dpfxyhjy", rawContent);

        Params extra = new Params("param_bean", params);
        extra.put("writeFunctionContentBean", bean);
        extra.put("paramsBeans", new Gson().toJson(paramsBeans));
        ActivityUtility.switchTo(mContext, AiWriteWorkDetailActivity.class, extra, 273);
    }


    /**
     * 开篇仿写查重
     */
    public static void polishOptimize(Context mContext, String mimic, String rawContent) {
        AiWriteFunctionContentBean bean = new AiWriteFunctionContentBean();
        bean.setName("开篇仿写查重");
        bean.setType("polish_optimize");
        List<AiWriteParamsBean> paramsBeans = new ArrayList<>();
        paramsBeans.add(new AiWriteParamsBean("kpfxccyg", "原稿"));
        paramsBeans.add(new AiWriteParamsBean("kpfxccfxg", "仿写稿"));

        // The start_mimic screen passes its "fxkpyw" input as mimic and its generated text as
        // rawContent, so the generated text lands under "kpfxccfxg", which the polish_optimize
        // screen reads back.
        Map<String, Object> params = new HashMap<>();
        params.put("kpfxccyg", mimic);
        params.put("kpfxccfxg", rawContent);

        Params extra = new Params("param_bean", params);
        extra.put("writeFunctionContentBean", bean);
        extra.put("paramsBeans", new Gson().toJson(paramsBeans));
        ActivityUtility.switchTo(mContext, AiWriteWorkDetailActivity.class, extra, 273);
    }

    /**
     * 开篇仿写优化
     */
    public static void polishKpfxyh(Context mContext, String mimic, String rawContent) {
        AiWriteFunctionContentBean bean = new AiWriteFunctionContentBean();
        // The display name matches checkOptimize's, but the type differs, and setButton has no
        // branch for "start_kpfxyh", so its result screen shows neither follow-up button.
        bean.setName("仿写优化");
        bean.setType("start_kpfxyh");
        List<AiWriteParamsBean> paramsBeans = new ArrayList<>();
        paramsBeans.add(new AiWriteParamsBean("kpfxyhyw", "正文"));
        paramsBeans.add(new AiWriteParamsBean("xskpfxyhjy", "优化建议"));

        Map<String, Object> params = new HashMap<>();
        params.put("kpfxyhyw", mimic);
        params.put("xskpfxyhjy", rawContent);

        Params extra = new Params("param_bean", params);
        extra.put("writeFunctionContentBean", bean);
        extra.put("paramsBeans", new Gson().toJson(paramsBeans));
        ActivityUtility.switchTo(mContext, AiWriteWorkDetailActivity.class, extra, 273);
    }

}
