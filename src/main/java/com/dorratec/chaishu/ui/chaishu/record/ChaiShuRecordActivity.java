/*
 * Shows the list of book-breakdown records for the id passed in as "param_bean", and opens the
 * result screen when a row is tapped. getListLayout reads ui, so getLayout must have run first. A
 * record still in progress (status 0) opens in edit mode with its log id; any other record opens
 * read-only with its own id. When the result screen returns RESULT_OK, this screen closes too.
 */
package com.dorratec.chaishu.ui.chaishu.record;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseListActivity;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ChaiShuRecordBean;
import com.dorratec.chaishu.databinding.ActivityShareListBinding;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.ui.chaishu.result.ChaiShuResultInfoActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;

/**
 * 拆书记录
 */
public class ChaiShuRecordActivity extends BaseListActivity<ChaiShuRecordBean> {

    private ActivityShareListBinding ui;
    private ChaiShuRecordPresenter mPresenter;
    private ChaiShuRecordAdapter mAdapter;
    private boolean first = true;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityShareListBinding.inflate(getLayoutInflater());
    }

    @Override
    public ActivityShareListViewBinding getListLayout() {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<ChaiShuRecordBean> getPresenter() {
        // Defaults to -1 when the extra is missing, and that value is passed on to the presenter
        // unchanged.
        long bean = getIntent().getLongExtra("param_bean", -1);
        return mPresenter = new ChaiShuRecordPresenter(this, bean);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("拆书记录");
        initToolbar(ui.title.commonToolbar);
        mAdapter = new ChaiShuRecordAdapter(mContext);
        initList(mAdapter);
        ui.recycler.xrvList.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter.setOnItemClickListener((view, position) -> {
            // The click position is one higher than the item index, so position 1 reads item 0.
            ChaiShuRecordBean bean = mAdapter.getItem(position - 1);
            Params params = new Params();
            // A null status counts as finished, so the record opens read-only.
            if (bean.getStatus() != null && bean.getStatus() == 0) {
                params.put("param_bean", bean.getLogId());
                params.put("param_edit", true);
            } else {
                params.put("param_bean", bean.getId());
                params.put("param_edit", false);
            }
            params.put("param_string", bean.getTitle());

            // Request code 273 is the one onActivityResult checks for.
            ActivityUtility.switchTo(mContext, ChaiShuResultInfoActivity.class, params, 273);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after creation and is skipped. Later resumes, such as
        // returning from the result screen, refresh the list.
        if (first) {
            first = false;
        } else {
            ui.recycler.xrvList.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        // The result screen's rewrite button sets RESULT_OK, so this screen closes along with it.
        if (requestCode == 273) {
            onBackPressed();
        }
    }

}
