/*
 * Bottom sheet for buying a character package. It lists packages fetched from the server in a
 * single-choice list, lets the user choose WeChat Pay or Alipay, and passes the package id and pay
 * type to the listener. The choice is held in two places: the adapter's current index for the
 * package and payType for the method. Both are read when submit is pressed, and submitting
 * requires the agreement checkbox to be ticked. The list loads once, at the end of onCreate, after
 * the adapter is attached.
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.VipTaoCanBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;
import com.dorratec.chaishu.widgets.pop.listener.VipZifuDialogListener;

import java.util.List;

public class VipZiFuCenterPopup extends BottomPopupView {
    private VipZifuDialogListener vipDialogListener;

    private VipZiFuTaoCanAdapter mAdapter;

    private RecyclerView recyclerView;

    private AppCompatCheckBox agreeXy;

    /**
     * Holds "wx" or "zfb". It starts as "wx" whatever the radios show, until one of the pay rows
     * is tapped.
     */
    private String payType = "wx";

    public VipZiFuCenterPopup(@NonNull Context context, VipZifuDialogListener vipDialogListener) {
        super(context);
        this.vipDialogListener = vipDialogListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_vip_zifu_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Opens the membership agreement in the in-app web view; the title and URL travel as
        // Params extras.
        findViewById(R.id.tv_hyxy).setOnClickListener(view -> {
            Params params = new Params("system_webview_load_title", "会员协议");
            params.put("system_webview_load_url", HttpApi.APART_PUBLIC_PROTOCOL + "hyxy");
            ActivityUtility.switchTo(getContext(), WebViewActivity.class, params);
        });

        recyclerView = findViewById(R.id.recycler);
        mAdapter = new VipZiFuTaoCanAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Only the index is stored and every row is redrawn; bindData compares each position with
        // it to pick the highlighted style.
        mAdapter.setOnItemClickListener((view, position) -> {
            mAdapter.setCurrentIndex(position);
            mAdapter.postChange();
        });

        agreeXy = findViewById(R.id.chx_agree);
        //微信
        RadioButton wxRadio = findViewById(R.id.radio_wx);
        //支付宝
        RadioButton zfbRadio = findViewById(R.id.radio_zfb);

        // Each radio forwards to its row's handler, so payType and both checked states change in
        // one place whichever part is tapped, and the two radios stay exclusive.
        wxRadio.setOnClickListener(view -> {
            findViewById(R.id.ly_pay_wx).performClick();
        });

        zfbRadio.setOnClickListener(view -> {
            findViewById(R.id.ly_pay_zfb).performClick();
        });

        findViewById(R.id.ly_pay_wx).setOnClickListener(view -> {
            payType = "wx";
            wxRadio.setChecked(true);
            zfbRadio.setChecked(false);
        });

        findViewById(R.id.ly_pay_zfb).setOnClickListener(view -> {
            payType = "zfb";
            wxRadio.setChecked(false);
            zfbRadio.setChecked(true);
        });

        findViewById(R.id.btn_submit).setOnClickListener(view -> {
            // Without a listener, submit does nothing and the popup stays open.
            if (vipDialogListener != null) {
                //需要同意协议
                if (!agreeXy.isChecked()) {
                    // If the user declines, the box stays unchecked and the popup stays open,
                    // because onCancel is empty.
                    ActivityUtility.showDialog(getContext(), "同意会员服务协议", new ConfirmCancelListener() {
                        @Override
                        public void onConfirm() {
                            agreeXy.setChecked(true);
                            // getCurrentId gives -1 when the list is empty, for example after a
                            // failed load, and that value is passed to onPay as it is.
                            vipDialogListener.onPay(mAdapter.getCurrentId(), payType);
                            // The outer instance is named because this runs inside an anonymous
                            // listener, whose own this is not the popup.
                            VipZiFuCenterPopup.this.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    vipDialogListener.onPay(mAdapter.getCurrentId(), payType);
                    dismiss();
                }
            }
        });

        // Close counts as a cancel: onCancel fires before dismissing, and no payment is attempted.
        findViewById(R.id.img_close).setOnClickListener(view -> {
            if (vipDialogListener != null) {
                vipDialogListener.onCancel();
            }
            this.dismiss();
        });

        // Called last so that mAdapter already exists when the response arrives.
        loadTaoCan();
    }

    /**
     * Fetches the package list with a GET request that has no parameters, showing a loading
     * message, and parses the JSON array into VipTaoCanBean items with Gson. A null result, an
     * empty list and a request failure all show the same toast and leave the list unchanged. The
     * adapter's selected index is not reset here.
     */
    public void loadTaoCan() {
        HttpParams httpParams = new HttpParams();
        HttpUtils.getInstance().get(getContext(), HttpApi.QUERY_VIP_ZIFU_LIST, httpParams, "正在拼命加载中...", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                // The TypeToken keeps the List element type, which a plain class literal would
                // lose at runtime.
                List<VipTaoCanBean> taoCanBeans = gson.fromJson(data, new TypeToken<List<VipTaoCanBean>>() {
                }.getType());
                if (taoCanBeans == null || taoCanBeans.isEmpty()) {
                    ToastUtils.showShort("未查询到套餐信息");
                } else {
                    mAdapter.update(taoCanBeans);
                    mAdapter.postChange();
                }
            }

            @Override
            public void onFailed(String err) {
                ToastUtils.showShort("未查询到套餐信息");
            }
        });
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();

    }
}
