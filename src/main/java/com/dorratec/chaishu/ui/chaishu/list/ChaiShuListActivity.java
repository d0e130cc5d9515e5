/*
 * Lists the user's split books on the shared list activity, with ChaiShuListPresenter loading the
 * data and ChaiShuAdapter drawing the rows. Tapping a row opens its detail with request code 276,
 * and long-pressing asks for confirmation before deleting. The create button opens the create
 * screen. The list refreshes on every resume after the first and after a login event, so changes
 * made on other screens show up on return.
 */
package com.dorratec.chaishu.ui.chaishu.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseListActivity;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.databinding.ActivityChaishuListBinding;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.ui.chaishu.create.ChaiShuCreateActivity;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拆书记录
 */
public class ChaiShuListActivity extends BaseListActivity<ChaiShuListBean> {

    private ChaiShuAdapter mAdapter;
    /**
     * Kept alongside the instance returned to the base class so the long-press handler can call
     * delete on it.
     */
    private ChaiShuListPresenter mPresenter;
    /**
     * Marks the first onResume, which skips the refresh that later resumes perform.
     */
    private boolean first=true;
    private ActivityChaishuListBinding ui;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityChaishuListBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout() {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<ChaiShuListBean> getPresenter() {
        mPresenter=new ChaiShuListPresenter(this);
        return mPresenter;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("拆书列表");
        initToolbar(ui.title.commonToolbar);
        mAdapter = new ChaiShuAdapter(mContext);
        initList(mAdapter);
        ui.recycler.xrvList.setBottomMargin(mContext, 120);
        mAdapter.setOnItemClickListener((view, pos) -> {
            // List positions are one ahead of adapter indexes, so pos 1 is item 0; the bean
            // travels to the detail screen as param_bean.
            Params params = new Params("param_bean", mAdapter.getItem(pos - 1));
            ActivityUtility.switchTo(mContext, ChaiShuDetailActivity.class,params,276);
        });
        mAdapter.setOnItemLongClickListener((view, pos) -> {
            ActivityUtility.showDialog(mContext, "确定删除该作品吗？", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    // The inherited deletePosition is set before the request goes out, using the
                    // same pos - 1 index, and the id is sent as a string.
                    deletePosition = pos - 1;
                    mPresenter.delete(mContext, String.valueOf(mAdapter.getItem(pos - 1).getId()));
                }

                @Override
                public void onCancel() {
                }
            });
        });
        ui.imgCreate.setOnClickListener(v -> {
            ActivityUtility.switchTo(mContext, ChaiShuCreateActivity.class);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(first)
            first=false;
        else
            ui.recycler.xrvList.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(FragmentPersonRefresh event) {
        //登录后刷新列表
        if (event.login)
            ui.recycler.xrvList.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK)
            return;
        switch (requestCode){
            case 276:
                // Passes the detail screen's OK result on to whatever opened this list, then
                // closes this screen.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
