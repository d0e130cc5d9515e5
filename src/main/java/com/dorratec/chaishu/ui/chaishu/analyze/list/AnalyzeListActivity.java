/*
 * Shows the list of analysis records and routes each tap by the record's status, either to the
 * saved or streaming result screen or to AnalyzeActivity. A long press asks for confirmation and
 * then deletes through AnalyzeListPresenter. Every resume after the first refreshes the list. Both
 * result-screen launches use request code 276, and an OK result on that code closes this list as
 * well.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseListActivity;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.AnalyzeBean;
import com.dorratec.chaishu.databinding.ActivityShareListBinding;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.ui.chaishu.analyze.analyze.AnalyzeActivity;
import com.dorratec.chaishu.ui.chaishu.analyze.result.AnalyzeResultActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

public class AnalyzeListActivity extends BaseListActivity<AnalyzeBean> {

    private ActivityShareListBinding ui;

    private AnalyzeListAdapter mAdapter;

    private AnalyzeListPresenter mPresenter;

    @Override
    public ViewBinding getLayout() {
        // The binding is kept in ui, so the other methods can only use it after the base class has
        // called this method.
        return ui = ActivityShareListBinding.inflate(getLayoutInflater());
    }

    @Override
    public ActivityShareListViewBinding getListLayout() {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<AnalyzeBean> getPresenter() {
        // The presenter is also stored in mPresenter so that the delete dialog can call its delete
        // method directly.
        return mPresenter = new AnalyzeListPresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("二次分析记录");
        initToolbar(ui.title.commonToolbar);
        initList(mAdapter = new AnalyzeListAdapter(mContext));
        ui.recycler.xrvList.setBottomMargin(mContext, 120);
        mAdapter.setOnItemClickListener((view, position) -> {
            // The click position is one higher than the adapter index, so position 1 reads item 0;
            // the long-press handler uses the same offset.
            AnalyzeBean bean = mAdapter.getItem(position - 1);
            // -3 stopping, -2 stopped, -1 error, 0/1 finished: show the saved result; 2: still analysing
            switch (bean.getStatus()) {
                case -3:
                case -2:
                case -1:
                case 0:
                case 1: {
                    Params params = new Params();
                    params.put("param_bean", bean.getId());
                    params.put("param_edit", false);
                    // With param_edit false, the result screen loads the stored detail instead of
                    // streaming a new one.
                    ActivityUtility.switchTo(mContext, AnalyzeResultActivity.class, params, 276);
                }
                break;
                case 2:
                    Params params = new Params();
                    // A nonzero log id opens the result screen without param_edit, which defaults
                    // to true there, so the result screen streams output for that id; with no log
                    // id the user is sent to start a new analysis instead.
                    if (bean.getLogId() != 0) {
                        params.put("param_bean", bean.getLogId());
                        ActivityUtility.switchTo(mContext, AnalyzeResultActivity.class, params, 276);
                    } else
                        ActivityUtility.switchTo(mContext, AnalyzeActivity.class);
                    break;
            }
        });
        mAdapter.setOnItemLongClickListener((view, pos) -> ActivityUtility.showDialog(mContext, "确定删除该作品吗？", new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // The index is recorded in deletePosition before the request, and the item's
                // numeric id is sent as a string.
                deletePosition = pos - 1;
                mPresenter.delete(mContext, String.valueOf(mAdapter.getItem(deletePosition).getId()));
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    /**
     * Guards onResume so that the first resume after creation does not trigger an extra refresh.
     */
    private boolean first = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as returning from a result screen, pull the list again so that
        // changed statuses show up.
        if (first)
            first = false;
        else
            ui.recycler.xrvList.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // AnalyzeResultActivity's rewrite button returns RESULT_OK, so pressing it closes
                // this list too.
                if (requestCode == 276) {
                    finish();
                }
                break;
        }
    }
}
