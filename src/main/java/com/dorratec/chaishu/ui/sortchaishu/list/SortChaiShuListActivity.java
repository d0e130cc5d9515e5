/*
 * Shows the works returned by LOAD_SORT_CHAI_SHU_LIST in a two-column grid, using
 * SortChaiShuListPresenter for loading and SortChaiShuAdapter for cells. Tapping a cell opens the
 * result screen with that item's id. A long press asks for confirmation and then deletes the item
 * through the same presenter. The create button opens the creation screen. The list reloads on
 * every resume after the first, and whenever a FragmentPersonRefresh event with login set arrives.
 */
package com.dorratec.chaishu.ui.sortchaishu.list;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseListActivity;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.databinding.ActivitySortChaiShuListBinding;
import com.dorratec.chaishu.ui.sortchaishu.create.SortChaiShuCreateActivity;
import com.dorratec.chaishu.ui.sortchaishu.result.SortChaiShuResultActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.widgets.GridSpacingItemDecoration;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SortChaiShuListActivity extends BaseListActivity<ChaiShuListBean> {

    private ActivitySortChaiShuListBinding ui;
    private SortChaiShuListPresenter mPresenter;
    private SortChaiShuAdapter mAdapter;
    /**
     * Lets the first onResume pass without a refresh, so only later resumes, such as returning
     * from the result or create screen, reload the list.
     */
    private boolean first = true;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivitySortChaiShuListBinding.inflate(getLayoutInflater());
    }

    @Override
    public ActivityShareListViewBinding getListLayout() {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<ChaiShuListBean> getPresenter() {
        // Kept in a field so the long-press handler calls delete on the same presenter instance
        // the base class was given.
        return mPresenter = new SortChaiShuListPresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("拆书列表");
        initToolbar(ui.title.commonToolbar);
        initList(mAdapter = new SortChaiShuAdapter(mContext));
        // The span count of 2 must match the first argument of GridSpacingItemDecoration below, or
        // the spacing is computed for the wrong number of columns.
        listBinding.xrvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        listBinding.xrvList.addItemDecoration(new GridSpacingItemDecoration(2, ActivityUtility.dip2px(mContext, 8), true));
        ui.recycler.xrvList.setBottomMargin(mContext, 120);

        mAdapter.setOnItemClickListener((itemView, pos) -> {
            // Click positions run one higher than adapter indexes, so pos - 1 is used; for
            // example, a tap reporting pos 1 opens item 0.
            Params params = new Params("param_bean", mAdapter.getItem(pos - 1).getId());
            ActivityUtility.switchTo(mContext, SortChaiShuResultActivity.class, params);
        });

        mAdapter.setOnItemLongClickListener((itemView, pos) -> ActivityUtility.showDialog(mContext, "确定删除该作品吗？",
                new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Saved in the inherited deletePosition, with the same one-off offset,
                        // before the delete request goes out.
                        deletePosition = pos - 1;
                        mPresenter.delete(mContext, String.valueOf(mAdapter.getItem(pos - 1).getId()));
                    }

                    @Override
                    public void onCancel() {

                    }
                }));

        ui.imgCreate.setOnClickListener(v -> ActivityUtility.switchTo(mContext, SortChaiShuCreateActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is only cleared. From the second resume on, each one
        // triggers a full refresh.
        if (first) {
            first = false;
        } else {
            ui.recycler.xrvList.refresh();
        }
    }

    /**
     * Delivered on the main thread, so refresh can touch the list view directly. Events whose
     * login is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(FragmentPersonRefresh event) {
        if (event.login) {
            ui.recycler.xrvList.refresh();
        }
    }
}
