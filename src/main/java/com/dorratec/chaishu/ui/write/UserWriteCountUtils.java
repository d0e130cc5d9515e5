/*
 * Static helpers for a user's remaining usage counts. Two loaders fetch a count from the server
 * and pass it to a LoadCountResult callback. Formatters turn counts into display strings, and
 * freeCount decides whether an action may go ahead, opening the VIP dialog when a non-VIP user has
 * nothing left. Both loaders do nothing, and never call the callback, when the stored login flag
 * is false.
 */
package com.dorratec.chaishu.ui.write;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.SPUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class UserWriteCountUtils {
    /**
     * Requests QUERY_USER_TOKENS with empty parameters. Gson parses the success body as a bare
     * integer, so "1500" yields 1500. The callback may be null and is then skipped.
     */
    public static void loadCount(Context context,LoadCountResult loadCountResult){
        // Reads the login flag from SPUtils with a default of false.
        if((boolean) SPUtils.get(context,"system_user_login_is_login", false)){
            HttpUtils.getInstance().get(context, HttpApi.QUERY_USER_TOKENS, new HttpParams(), "", new HttpListener() {
                @Override
                public void onSuccess(String json) {
                    int aiCount = new Gson().fromJson(json,int.class);
                    if (loadCountResult != null){
                        loadCountResult.loadCountSuccess(aiCount);
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (loadCountResult != null){
                        loadCountResult.loadCountError(info);
                    }
                }

            });
        }

    }

    /**
     * 加载工具类的作答次数
     */
    public static void loadToolCount(Context context,LoadCountResult loadCountResult){
        if((boolean) SPUtils.get(context,"system_user_login_is_login", false)){
            // Same flow as loadCount, but against QUERY_USER_WRITE_COUNT.
            HttpUtils.getInstance().get(context, HttpApi.QUERY_USER_WRITE_COUNT, new HttpParams(), "", new HttpListener() {
                @Override
                public void onSuccess(String json) {
                    int aiCount = new Gson().fromJson(json,int.class);
                    if (loadCountResult != null){
                        loadCountResult.loadCountSuccess(aiCount);
                    }
                }

                @Override
                public void onFailed(String info) {
                    if (loadCountResult != null){
                        loadCountResult.loadCountError(info);
                    }
                }

            });
        }

    }

    public static String getToolCountFormat(int count){
        return "免费" + count + "次";
    }

    public static String getCountFormat(long count){
        return "剩" + getCountFormatNum(count) + "字符";
    }

    /**
     * Counts of 10000 or more are shown in units of 万 with at most one decimal, truncated: 15678
     * gives 1.5678, shown as "1.5万", and 20000 gives "2万". Smaller counts print as digits, e.g.
     * "9999". Grouping is off, and the decimal separator follows the default locale.
     */
    public static String getCountFormatNum(long count){
        NumberFormat formater = NumberFormat.getInstance();
        formater.setMaximumFractionDigits(1);
        formater.setGroupingUsed(false);
        formater.setRoundingMode(RoundingMode.DOWN);
        if (count >= 10000) {
            return formater.format(count / 10000f) + "万";
        } else {
            return "" + count;
        }
    }

    /**
     * Success receives the parsed count; error receives the failure text passed to
     * HttpListener.onFailed.
     */
    public interface LoadCountResult{
        void loadCountSuccess(int count);
        void loadCountError(String info);
    }

    public static boolean freeCount(Context context,int count){
        // Uses the R.string.vip_go_open text as the dialog message.
        return freeCount(context,count,context.getString(R.string.vip_go_open));
    }

    /**
     * VIP members always pass, whatever the count. For others, a count of 0 or less shows the VIP
     * dialog with the vip text and returns false, and a positive count returns true. A null login
     * bean falls through to the count check.
     */
    public static boolean freeCount(Context context,int count,String vip){
        UserInfoBean userInfoBean = CommonUtils.getLoginData(context);
        if(userInfoBean != null && userInfoBean.getMember().isVip()){
            return true;
        }

        if(count <= 0){
            CommonUtils.showVipOpenDialog(context,vip);
            return false;
        }

        return true;
    }

}
