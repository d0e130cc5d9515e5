/*
 * Runs the membership purchase screen. On start it fills a static advantages grid, wires the
 * payment-method rows and buttons, and asks the presenter for plans and a coupon. The plan list
 * feeds two horizontal lists that share one selected index, kept in step by setItemCheck.
 * Submitting builds a parameter map for a plan or, for VIP users, a character pack, and the
 * presenter posts it. The response launches WeChat or Alipay according to payType, and either
 * payment result ends in showOrderDialog, whose dialog closes the screen.
 */
package com.dorratec.chaishu.ui.user.vip;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.PayParamResultEntity;
import com.dorratec.chaishu.bean.PayResultEntity;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.bean.VipTaoCanBean;
import com.dorratec.chaishu.bean.VipTeQuanBean;
import com.dorratec.chaishu.bean.WxPayResultBean;
import com.dorratec.chaishu.databinding.ActivityVipBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.user.tequan.VipTeQuanActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.SystemUiUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.GridSpacingItemDecoration;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.VipZiFuCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;
import com.dorratec.chaishu.widgets.pop.listener.VipZifuDialogListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity<VipPresenter> implements VipContract.View {

    private ActivityVipBinding ui;
    private VipYouShiAdapter mYouShiAdapter;
    private VipTaoCanAdapter mTaoCanAdapter;
    private VipTeQuanTitleAdapter mTeQuanAdapter;
    /**
     * Either "wx" or "zfb". It is read when building request parameters and again when the payment
     * response arrives, and any other value makes paySubmitSuccess do nothing.
     */
    private String payType = "wx";
    /**
     * Stays null until the presenter reports a coupon, and only plan purchases send its id.
     */
    private UserInfoBean.Coupon coupon;


    @Override
    public ViewBinding getLayout() {
        ui = ActivityVipBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public VipPresenter getPresenter() {
        return new VipPresenter(this);
    }

    @Override
    public void initEventAndData(Bundle bundle) {
        ActivityUtility.hideSysStatusColor(this);
        SystemUiUtils.setDarkUi(this);


        ui.lyBack.setOnClickListener(v -> onBackPressed());
        ui.tvHyxy.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "会员协议");
            params.put("system_webview_load_url", HttpApi.APART_PUBLIC_PROTOCOL + "hyxy");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });


        ui.tvWordBuy.setText(Html.fromHtml(getString(R.string.vip_buy_word_btn_tip)));
        ui.tvWordBuy.setOnClickListener(v -> {
            UserInfoBean userInfoBean = CommonUtils.getLoginData(mContext);
            // Only a logged-in user whose member record says VIP gets the pack picker, and
            // everyone else sees a notice popup.
            if (userInfoBean != null && userInfoBean.getMember().isVip()) {
                ActivityUtility.showDialog(mContext, new VipZiFuCenterPopup(mContext, new VipZifuDialogListener() {
                    @Override
                    public void onPay(long itemId, String payType) {
                        // The method picked in the popup replaces the screen's choice first,
                        // because payZiFuSubmit and paySubmitSuccess both read the payType field.
                        setPayType(payType);
                        payZiFuSubmit(itemId);
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
            } else {
                ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "字符加油包仅vip用户可以购买哦~", null));
            }
        });


        mYouShiAdapter = new VipYouShiAdapter(mContext);
        // The advantages come from a fixed list, not from the server.
        mYouShiAdapter.update(VipTeQuanBean.getTeQuanList());
        ui.recyclerVipYoushi.setLayoutManager(new GridLayoutManager(mContext, 4));
        ui.recyclerVipYoushi.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        ui.recyclerVipYoushi.setAdapter(mYouShiAdapter);


        mTaoCanAdapter = new VipTaoCanAdapter(mContext);
        ui.recyclerTaocan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ui.recyclerTaocan.setAdapter(mTaoCanAdapter);
        // Both lists route clicks to setItemCheck with the same position. This works because
        // loadTaoCanSuccess gives them the same list in the same order.
        mTaoCanAdapter.setOnItemClickListener((view, position) -> setItemCheck(position));

        mTeQuanAdapter = new VipTeQuanTitleAdapter(mContext);
        ui.recyclerVipTequan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ui.recyclerVipTequan.setAdapter(mTeQuanAdapter);
        mTeQuanAdapter.setOnItemClickListener((view, position) -> setItemCheck(position));


        //微信支付
        ui.radioWx.setOnClickListener(v -> ui.lyPayWx.performClick());
        //支付宝支付
        ui.radioZfb.setOnClickListener(v -> ui.lyPayZfb.performClick());
        // The radio buttons forward their clicks to these rows, so either way the choice goes
        // through setPayType.
        ui.lyPayWx.setOnClickListener(v -> setPayType("wx"));
        ui.lyPayZfb.setOnClickListener(v -> setPayType("zfb"));

        ui.tvQybd.setOnClickListener(v -> ActivityUtility.switchTo(mContext, VipTeQuanActivity.class));
        ui.btnSubmit.setOnClickListener(v -> submit());

        // The plan and coupon requests are independent, and neither success handler reads the
        // other's result.
        mPresenter.loadTaoCan(mContext);

        mPresenter.loadCoupon(mContext);
    }


    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }


    @Override
    public void loadTaoCanSuccess(List<VipTaoCanBean> data) {
        mTaoCanAdapter.update(data);
        mTaoCanAdapter.postChange();

        // The benefit-title list receives the same plan objects, so index n in one list matches
        // index n in the other.
        mTeQuanAdapter.update(data);
        mTaoCanAdapter.postChange();

        // Selects the first plan by default. The presenter only calls this with a non-empty list,
        // so index 0 exists.
        setItemCheck(0);
    }

    @Override
    public void loadCouponSuccess(UserInfoBean.Coupon bean) {
        coupon = bean;
        ui.lyCouponOther.setVisibility(View.VISIBLE);
        ui.tvCouponName.setText(coupon.getTitle());
        // Trailing zeros are dropped and plain notation is forced. An amount of 10.00 becomes 1E+1
        // after stripTrailingZeros, and toPlainString turns it into "10", giving "-￥10", while
        // 5.50 gives "-￥5.5".
        ui.tvCouponPrice.setText("-￥" + coupon.getAmount().stripTrailingZeros().toPlainString());
        ui.tvCouponTime.setText("过期时间：" + coupon.getVld());
    }

    private void setItemCheck(int position) {
        mTeQuanAdapter.setCurrentIndex(position);
        mTeQuanAdapter.postChange();
        // The detail text under the titles is rendered as Markdown from the newly selected entry.
        MarkDownUtils.setMarkdown(ui.tvTequanContent, mTeQuanAdapter.getCurrentData());

        VipTaoCanBean taoCanBean = mTaoCanAdapter.getItem(position);
        mTaoCanAdapter.setCurrentIndex(position);
        mTaoCanAdapter.postChange();
        // The discount row shows only when the selected plan carries a coupon string, so a coupon
        // of "5" shows "- ¥5".
        ui.lyCoupon.setVisibility(TextUtils.isEmpty(taoCanBean.getCoupon()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(taoCanBean.getCoupon())) {
            ui.tvCoupon.setText("- ¥" + taoCanBean.getCoupon());
        }
    }

    private void setPayType(String type) {
        payType = type;
        // Both radio buttons are set from the one field, so for "wx" or "zfb" exactly one ends up
        // checked.
        ui.radioWx.setChecked(payType.equals("wx"));
        ui.radioZfb.setChecked(payType.equals("zfb"));
    }


    private void submit() {
        // An empty plan list means loading failed or has not finished, so the user is offered a
        // reload instead of a purchase.
        if (mTaoCanAdapter.getDataSet().isEmpty()) {
            ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "套餐获取失败,重新加载？", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    mPresenter.loadTaoCan(mContext);
                }

                @Override
                public void onCancel() {

                }
            }));
        } else if (!ui.chxAgree.isChecked()) {
            ActivityUtility.showDialog(mContext, "同意会员服务协议", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // Ticking the box and clicking submit again reruns submit, which now passes
                    // the agreement check and proceeds to payment.
                    ui.chxAgree.setChecked(true);
                    ui.btnSubmit.performClick();
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            // The plan type comes from whichever plan setItemCheck last selected.
            payTaoCanSubmit(mTaoCanAdapter.getCurrentType());
        }
    }

    /**
     * 套餐购买
     */
    public void payTaoCanSubmit(String taoCanType) {
        Map<String, Object> params = new HashMap<>();
        params.put("thailType", taoCanType);//套餐类型
        params.put("payType", payType);//支付类型
        // The coupon id is added only once a coupon has been loaded.
        if (coupon != null) params.put("coupon", coupon.getId());
        mPresenter.paySubmit(mContext, params, HttpApi.QUERY_VIP_TAOCAN_BUY);
    }


    /**
     * 购买会员加油包
     */
    public void payZiFuSubmit(long ziFuPackId) {
        Map<String, Object> params = new HashMap<>();
        params.put("thailId", ziFuPackId);//字符包id
        params.put("payType", payType);//支付类型
        // Character packs use a different endpoint and never send a coupon.
        mPresenter.paySubmit(mContext, params, HttpApi.QUERY_VIP_ZIFU_BUY);
    }

    @Override
    public void paySubmitSuccess(PayResultEntity payResultEntity) {
        // The branch follows payType as it stands when the response arrives.
        switch (payType) {
            case "wx":
                PayParamResultEntity wxParam = payResultEntity.getWxParam();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", false);
                PayReq request = new PayReq();
                request.appId = wxParam.getAppid();
                request.partnerId = wxParam.getPartnerId();
                request.prepayId = wxParam.getPrepayId();
                request.packageValue = wxParam.getPackageVal();
                request.nonceStr = wxParam.getNonceStr();
                request.timeStamp = wxParam.getTimestamp();
                request.sign = wxParam.getSign();
                // The WeChat request only hands off to the WeChat app. Its outcome comes back
                // later through onGetEventBus.
                wxapi.sendReq(request);
                break;
            case "zfb":
                String zfbParam = payResultEntity.getZfbParam();
                // payV2 blocks until Alipay finishes, so it runs on a new thread. Its resultStatus
                // string is parsed to an int and passed to showOrderDialog.
                Runnable payRunnable = () -> {
                    PayTask payTask = new PayTask((Activity) mContext);
                    Map<String, String> result = payTask.payV2(zfbParam, true);
                    String resultStatus = result.get("resultStatus");
                    showOrderDialog(Integer.parseInt(resultStatus));
                };
                new Thread(payRunnable).start();
                break;

        }
    }

    /**
     * Confirm and cancel both finish the activity, so every reported order status closes the
     * purchase screen.
     */
    private void showOrderStatus(String msg) {
        ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, msg, new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        }));
    }


    /**
     * 订单状态
     */
    private void showOrderDialog(int resultStatus) {
        // One switch serves both payment paths: Alipay resultStatus values (9000, 4000, 6001) and
        // the status from WeChat result events (0, -1, -2). For example, 6001 or -2 shows the
        // cancelled message, and any unlisted code falls to the default exception message.
        switch (resultStatus) {

            // 9000-支付成功
            case 0:
            case 9000:
                showOrderStatus("订单支付成功");
                break;

            // 4000
            case 4000:
                showOrderStatus("支付失败");
                break;

            // 6001-用户取消
            case -2:
            case 6001:
                showOrderStatus("订单已取消");
                break;

            case -1:
                showOrderStatus("支付失败");
                break;
            default:// 其他-订单异常
                showOrderStatus("订单支付异常");
                break;
        }
    }

    /**
     * Runs on the main thread and sends the WeChat result status through the same switch as
     * Alipay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(WxPayResultBean bean) {
        // 微信支付回调
        showOrderDialog(bean.status);
    }


}
