/*
 * Lists the user's one-click imitation works in a two-column grid, where each can be opened,
 * deleted or a new one created. The base list activity drives loading through the presenter
 * returned by getPresenter and the adapter handed to initList. Item taps open the content screen,
 * long presses ask for confirmation before calling the presenter's delete, and the create button
 * opens the create screen. The list reloads on every resume after the first and when a login
 * refresh event arrives.
 */
package com.dorratec.chaishu.ui.sortimitation.list;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseListActivity;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.databinding.ActivitySortChaiShuListBinding;
import com.dorratec.chaishu.ui.sortimitation.content.SortImitationContentActivity;
import com.dorratec.chaishu.ui.sortimitation.create.SortImitationCreateActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.widgets.GridSpacingItemDecoration;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//一键仿写列表

public class SortImitationListActivity extends BaseListActivity<ChaiShuListBean> {

    private ActivitySortChaiShuListBinding ui;
    private SortImitationListPresenter mPresenter;
    private SortImitationAdapter mAdapter;
    private boolean first = true;

    @Override
    public ViewBinding getLayout() {
        // The binding kept in ui is read later by getListLayout and initEventAndData, so getLayout
        // has to run before them.
        ui = ActivitySortChaiShuListBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout() {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<ChaiShuListBean> getPresenter() {
        // Kept in a field so the long-press handler can call this presenter's delete.
        mPresenter = new SortImitationListPresenter(this);
        return mPresenter;
    }

    @Override
    public void initEventAndData(Bundle bundle) {
        ui.title.titleName.setText("一键仿写列表");
        initToolbar(ui.title.commonToolbar);
        mAdapter = new SortImitationAdapter(mContext);
        initList(mAdapter);
        // The grid layout manager and spacing are set after initList has the adapter. The 8 dp
        // spacing between the two columns is converted to pixels first.
        listBinding.xrvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        listBinding.xrvList.addItemDecoration(new GridSpacingItemDecoration(2, ActivityUtility.dip2px(mContext, 8), true));
        ui.recycler.xrvList.setBottomMargin(mContext, 120);


        mAdapter.setOnItemClickListener((view, position) -> {
            // Click positions are one ahead of adapter indexes, so position - 1 selects the tapped
            // item. Its id is passed on under "param_bean".
            Params params = new Params("param_bean", mAdapter.getItem(position - 1).getId());
            ActivityUtility.switchTo(mContext, SortImitationContentActivity.class, params);
        });

        mAdapter.setOnItemLongClickListener((view, pos) -> ActivityUtility.showDialog(mContext, "确定删除该作品吗？", new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // The row's adapter index goes into the inherited deletePosition before the delete
                // request is sent.
                deletePosition = pos - 1;
                mPresenter.delete(mContext, String.valueOf(mAdapter.getItem(pos - 1).getId()));
            }

            @Override
            public void onCancel() {

            }
        }));


        ui.imgCreate.setOnClickListener(v -> {
            ActivityUtility.switchTo(mContext, SortImitationCreateActivity.class);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after setup and does not refresh. Every later resume, e.g.
        // on returning from the content or create screen, reloads the list.
        if (first) {
            first = false;
        } else {
            ui.recycler.xrvList.refresh();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(FragmentPersonRefresh event) {
        // Only events with login set trigger a reload.
        if (event.login) ui.recycler.xrvList.refresh();
    }
}
