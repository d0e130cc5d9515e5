/*
 * Shows the user's imitation records as a list driven by BaseListActivity and
 * ImitationListPresenter. Tapping a record opens either the result screen or the chapter list,
 * depending on its ver and status. A long press asks for confirmation and then deletes the record
 * through the presenter. The list reloads on every resume except the first, and when a
 * FragmentPersonRefresh event reports a login.
 */
package com.dorratec.chaishu.ui.imitation.list;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseListActivity;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.databinding.ActivityChaishuListBinding;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
import com.dorratec.chaishu.ui.imitation.create.ImitationCreateActivity;
import com.dorratec.chaishu.ui.imitation.result.ImitationResultInfoActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImitationListActivity extends BaseListActivity<ImitationRecordBean> {

    private ActivityChaishuListBinding ui;
    private ImitationListPresenter mPresenter;
    private ImitationAdapter mAdapter;
    /**
     * Lets the first onResume, right after creation, pass without a refresh; every later resume
     * reloads the list.
     */
    private boolean first = true;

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
    public BaseListPresenter<ImitationRecordBean> getPresenter() {
        // Kept in mPresenter as well as returned, because the long-press handler calls delete on
        // it directly.
        mPresenter = new ImitationListPresenter(this);
        return mPresenter;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("仿写记录");
        initToolbar(ui.title.commonToolbar);
        mAdapter = new ImitationAdapter(mContext);
        initList(mAdapter);
        ui.recycler.xrvList.setBottomMargin(mContext, 120);

        mAdapter.setOnItemClickListener((view, position) -> {
            // The listener's position is one ahead of the adapter index, so 1 is subtracted; for
            // example, position 1 reads item 0.
            ImitationRecordBean mRecordBean = mAdapter.getItem(position - 1);
            Params mParams = new Params();
            // Records with ver 0 open ImitationResultInfoActivity; any other ver opens the chapter
            // list with the whole bean.
            if (mRecordBean.getVer() == 0) {
                // Status 0 sends logId with param_edit true, and the result screen then streams
                // the text by that id. Any other status, including null, sends the record id with
                // param_edit false, and the result screen loads the saved detail instead.
                if (mRecordBean.getStatus() != null && mRecordBean.getStatus() == 0) {
                    mParams.put("param_bean", mRecordBean.getLogId());
                    mParams.put("param_edit", true);
                } else {
                    mParams.put("param_bean", mRecordBean.getId());
                    mParams.put("param_edit", false);
                }
                // The title becomes the result screen's fileName, which is used when the text is
                // saved for sharing.
                mParams.put("param_string", mRecordBean.getTitle());
                ActivityUtility.switchTo(mContext, ImitationResultInfoActivity.class, mParams);
            } else {
                mParams.put("param_bean", mRecordBean);
                ActivityUtility.switchTo(mContext, ImitationChapterListActivity.class, mParams);
            }
        });

        mAdapter.setOnItemLongClickListener((view, pos) ->
                ActivityUtility.showDialog(mContext, "确定删除改作品吗？", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // deletePosition, inherited from the base list, is set before the request
                        // so it holds the same offset-corrected index as the item being deleted.
                        deletePosition = pos - 1;
                        mPresenter.delete(mContext, String.valueOf(mAdapter.getItem(pos - 1).getId()));
                    }

                    @Override
                    public void onCancel() {

                    }
                })
        );
        ui.imgCreate.setOnClickListener(v -> ActivityUtility.switchTo(mContext, ImitationCreateActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (first) {
            first = false;
        } else {
            // Returning from the create or result screens lands here, so the list picks up new or
            // changed records.
            ui.recycler.xrvList.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(FragmentPersonRefresh fragmentPersonRefresh) {
        // Only login events refresh the list; other FragmentPersonRefresh events are ignored.
        if (fragmentPersonRefresh.login) {
            ui.recycler.xrvList.refresh();
        }
    }
}
