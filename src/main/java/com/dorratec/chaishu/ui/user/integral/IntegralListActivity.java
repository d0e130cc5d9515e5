/*
 * Purchase record screen: the base list activity loads items through IntegralListPresenter and
 * shows them with IntegralListAdapter in the shared list layout. getLayout stores the binding
 * first, and getListLayout then returns its embedded list binding to the base class.
 */
package com.dorratec.chaishu.ui.user.integral;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseListActivity;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.IntegralListBean;
import com.dorratec.chaishu.databinding.ActivityShareListBinding;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;

/**
 * 购买记录
 */

public class IntegralListActivity extends BaseListActivity<IntegralListBean> {

    private ActivityShareListBinding ui;
    private IntegralListAdapter mAdapter;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityShareListBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout() {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<IntegralListBean> getPresenter() {
        // Assigns the inherited mPresenter, since this class declares no presenter field of its
        // own.
        mPresenter = new IntegralListPresenter(this);
        return mPresenter;
    }

    @Override
    public void initEventAndData(Bundle bundle) {
        ui.title.titleName.setText("购买记录");
        initToolbar(ui.title.commonToolbar);
        mAdapter = new IntegralListAdapter(mContext);
        initList(mAdapter);
    }
}
