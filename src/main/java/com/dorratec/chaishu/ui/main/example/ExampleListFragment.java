/*
 * Shows the example list with a horizontal type filter above it. The type adapter is filled from
 * LocalVo.getExampleData. Tapping a type marks it current, redraws the chips, stores its label in
 * the inherited searchKey and refreshes the list, whose pages ExampleListPresenter loads. Tapping
 * a row opens the detail screen with that item passed as "param_bean".
 */
package com.dorratec.chaishu.ui.main.example;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseListFragment;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ExampleBean;
import com.dorratec.chaishu.bean.LocalVo;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.databinding.FragmentTrendListBinding;
import com.dorratec.chaishu.ui.main.example.detail.ExampleDetailActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;

public class ExampleListFragment extends BaseListFragment<ExampleBean> {

    private FragmentTrendListBinding ui;
    private ExampleListAdapter mAdapter;
    public static ExampleTypeAdapter mTypeAdapter;

    @Override
    public ViewBinding getLayout(ViewGroup viewGroup) {
        ui = FragmentTrendListBinding.inflate(getLayoutInflater(), viewGroup, false);
        return ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout(ViewGroup viewGroup) {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<ExampleBean> getPresenter() {
        return new ExampleListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is static and shared across instances, so it is cleared only while it is
        // still the one attached to this view, leaving a newer instance's adapter in place.
        if (ui != null && mTypeAdapter == ui.recyclerType.getAdapter()) {
            mTypeAdapter = null;
        }
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        mTypeAdapter = new ExampleTypeAdapter(mContext);
        mTypeAdapter.update(LocalVo.getExampleData());
        ui.recyclerType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ui.recyclerType.setAdapter(mTypeAdapter);
        //  set cur index
        mTypeAdapter.setOnItemClickListener((view, position) -> {
            mTypeAdapter.setCurrentIndex(position);
            // setCurrentIndex does not redraw by itself, so postChange is needed to move the
            // highlight.
            mTypeAdapter.postChange();
            // ExampleListPresenter.queryList skips the audience filter when this label is "全部".
            searchKey = mTypeAdapter.getCurrentType();
            ui.recycler.xrvList.refresh();
        });

        mAdapter = new ExampleListAdapter(mContext);
        initList(mAdapter);
        //  item click
        mAdapter.setOnItemClickListener((view, position) -> {
            // The click position is one above the adapter index, so a click at position 1 opens
            // item 0.
            Params params = new Params("param_bean", mAdapter.getItem(position-1));
            ActivityUtility.switchTo(mContext, ExampleDetailActivity.class, params);
        });
    }
}
