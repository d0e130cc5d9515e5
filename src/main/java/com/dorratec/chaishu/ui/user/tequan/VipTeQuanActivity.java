/*
 * Shows the VIP benefit comparison screen. It styles the system bars, wires the back button,
 * paints the heading with a vertical gradient, attaches a vertical list to the comparison adapter
 * and then asks the presenter to fetch the rows. When rows arrive, a header row is put in front of
 * them before the adapter is refreshed. Failures show a toast.
 */
package com.dorratec.chaishu.ui.user.tequan;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.VipTeQuanContentBean;
import com.dorratec.chaishu.databinding.ActivityVipTequanBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.ShaderSpan;
import com.dorratec.chaishu.util.SystemUiUtils;
import com.dorratec.chaishu.util.ToastUtils;

import java.util.List;

public class VipTeQuanActivity extends BaseActivity<VipTeQuanPresenter> implements VipTeQuanContract.View {

    private ActivityVipTequanBinding ui;
    private VipTeQuanDuiBiContentAdapter mAdapter;

    @Override
    public VipTeQuanPresenter getPresenter() {
        return new VipTeQuanPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityVipTequanBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle bundle) {
        ActivityUtility.hideSysStatusColor(this);
        SystemUiUtils.setDarkUi(this);
        ui.lyBack.setOnClickListener(v -> onBackPressed());


        SpannableString teQuanTip = new SpannableString("小说会员专属权益");
        // The gradient runs top to bottom over one text-size height, from the highlight colour to
        // white. With null positions the two colours are spread evenly, and CLAMP keeps the end
        // colours outside that span.
        Shader shader = new LinearGradient(0, 0, 0, ui.tvTequanTip.getTextSize(),
                new int[]{ContextCompat.getColor(mContext, R.color.vip_tequan_high_light), Color.WHITE}, null, Shader.TileMode.CLAMP);
        teQuanTip.setSpan(new ShaderSpan(shader), 0, teQuanTip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ui.tvTequanTip.setText(teQuanTip);


        //权益
        getIntent().getBooleanExtra("param_bean", false);

        mAdapter = new VipTeQuanDuiBiContentAdapter(mContext);
        ui.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        ui.recycler.setAdapter(mAdapter);

        // Fetching starts only after the adapter exists, because the success callback writes into
        // mAdapter.
        mPresenter.loadTeQuan(mContext);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadTeQuanSuccess(List<VipTeQuanContentBean> data) {

        // The header row is inserted at index 0 of the list received from the presenter, and the
        // adapter renders that position bold. The list is changed in place, so it must be mutable.
        VipTeQuanContentBean orderBean0 = new VipTeQuanContentBean();
        orderBean0.setName("权益名称");
        orderBean0.setCommon("普通");
        orderBean0.setMember("VIP会员");
        data.add(0, orderBean0);

        mAdapter.update(data);
        mAdapter.postChange();
    }

}
