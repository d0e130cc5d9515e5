package com.dorratec.chaishu.ui.write.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseListActivity;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.AiWriteWorkBean;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.databinding.ActivityShareListBinding;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.ui.write.detail.AiWriteWorkDetailActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 写作工具的作品记录。Opened from a tool's screen with "param_bean" = the tool type and "title" =
 * the tool's name. A tap opens the saved work (AiWriteWorkDetailActivity with its long id), a long
 * press offers to delete it.
 */
public class AiWriteWorkListActivity extends BaseListActivity<AiWriteWorkBean> {

    private ActivityShareListBinding ui;
    private AiWriteWorkAdapter mAdapter;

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
    public BaseListPresenter<AiWriteWorkBean> getPresenter() {
        return new AiWriteWorkListPresenter(this, getIntent().getStringExtra("param_bean"));
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        ui.title.titleName.setText((TextUtils.isEmpty(title) ? "" : title) + getString(R.string.record));
        initToolbar(ui.title.commonToolbar);
        mAdapter = new AiWriteWorkAdapter(mContext);
        initList(mAdapter);
        // Positions count the list's refresh header, so pos - 1 is the data index.
        mAdapter.setOnItemClickListener((view, pos) -> {
            Params params = new Params("param_bean", mAdapter.getItem(pos - 1).getId());
            ActivityUtility.switchTo(mContext, AiWriteWorkDetailActivity.class, params);
        });
        mAdapter.setOnItemLongClickListener((view, pos) -> {
            ActivityUtility.showDialog(mContext, "确定删除该作品吗？", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    deletePosition = pos - 1;
                    mPresenter.delete(mContext, String.valueOf(mAdapter.getItem(pos - 1).getId()));
                }

                @Override
                public void onCancel() {
                }
            });
        });
        // The works belong to an account: without a login the login screen opens, and the list
        // reloads when it reports back.
        CommonUtils.isLogin(mContext);
    }

    /**
     * A login reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(FragmentPersonRefresh event) {
        if (event.login) {
            ui.recycler.xrvList.refresh();
        }
    }
}
