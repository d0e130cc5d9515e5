/*
 * Shows the pages of imitated chapter results for one record passed in the intent, loading them
 * through the presenter two at a time with pull-to-refresh and load-more. The presenter answers
 * through loadResultListSuccess or loadEmpty, both carrying the page number, so the activity can
 * clear on page 1, append otherwise and decide whether more pages remain. The action bar and share
 * menu stay hidden while a refresh runs and reappear only when a page arrives. Sharing needs a
 * permission, then joins every chapter's result into one text file and shares it.
 */
package com.dorratec.chaishu.ui.imitation.resultlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.databinding.ActivityImitationResultListBinding;
import com.dorratec.chaishu.ui.imitation.extract.ImitationExtractActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.FileCommonUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuPromptCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ImitationResultListActivity extends BaseActivity<ImitationResultListPresenter> implements ImitationResultListContract.View, EasyPermissions.PermissionCallbacks {
    private ActivityImitationResultListBinding ui;
    /**
     * Sent to the server as pageSize and also used below to judge whether a page came back full,
     * so changing it changes both the request and the no-more test.
     */
    public static final int IMITATION_RESULT_PAGE_SIZE = 2;

    private ImitationResultListAdapter mAdapter;

    private ImitationRecordBean mImitation;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityImitationResultListBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("仿写结果");
        initToolbar(ui.title.commonToolbar);
        ui.title.tvMenu.setText(getString(R.string.btn_share));
        ui.title.tvMenu.setOnClickListener(v -> loadContent());
        //获取传递过来的数据
        mImitation = (ImitationRecordBean) getIntent().getSerializableExtra("param_bean");
        // Returning here leaves the list without adapter or listeners, so no page is requested;
        // confirming the dialog closes the screen.
        if (mImitation == null) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }
        mAdapter = new ImitationResultListAdapter(mContext);
        ui.list.emptyList.setOnEmptyViewClickListener(() -> ui.list.xrvList.refresh());
        ui.list.xrvList.setLayoutManager(new LinearLayoutManager(mContext));
        ui.list.xrvList.setBottomMargin(mContext, 120);
        ui.list.xrvList.setAdapter(mAdapter);
        ui.list.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // loadEmpty hides the list on an empty first page, so a refresh started from the
                // empty view must show it again.
                ui.list.xrvList.setVisibility(View.VISIBLE);
                // Hides the action bar and share menu until loadResultListSuccess shows them;
                // after an empty or failed first page they stay hidden.
                setStopView(true);
                mPresenter.loadResultList(mContext, mImitation.getId(), 1);
            }

            @Override
            public void onLoadMore() {
                // The next page number is worked out from the items already shown and the page
                // size.
                mPresenter.loadResultList(mContext, mImitation.getId(), ActivityUtility.calculatePaging(mAdapter.getItemCount(), IMITATION_RESULT_PAGE_SIZE));
            }
        });


        ui.btnRewrite.setOnClickListener(v -> finish());
        // Only the popup's confirm opens the extract screen with the same record and closes this
        // one; cancel does nothing.
        ui.btnExtract.setOnClickListener(v -> ActivityUtility.showDialog(mContext, new ChaiShuPromptCenterPopup(mContext, 3, mImitation.getId(), new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                Params environment = new Params("param_bean", mImitation);
                ActivityUtility.switchTo(mContext, ImitationExtractActivity.class, environment);
                finish();
            }

            @Override
            public void onCancel() {

            }
        })));

        ui.list.xrvList.refresh();
    }

    /**
     * 导出内容
     */
    private void loadContent() {
        // When this returns false nothing is exported here; onPermissionsGranted calls this method
        // again once a grant arrives.
        if (RequestPermissionUtils.requestPermission(this)) {
            FileCommonUtils.getInstance(mContext, new FileCommonUtils.FileCommonLoadListener() {
                @Override
                public void onLoadSuccess(String listJson) {
                    List<ImitationChapterBean> list = new Gson().fromJson(listJson, new TypeToken<List<ImitationChapterBean>>() {
                    }.getType());
                    StringBuilder content = new StringBuilder();
                    // Chapters with an empty result are skipped and each kept result is followed
                    // by a blank line, so results A and B give A, blank line, B, blank line.
                    for (ImitationChapterBean chapter : list) {
                        if (!TextUtils.isEmpty(chapter.getResult())) {
                            content.append(chapter.getResult()).append("\n\n");
                        }
                    }
                    //文件保存
                    String path = WriteCommonUtils.saveTextToFile(mContext, content.toString(), mImitation.getTitle());
                    //文件分享
                    WriteCommonUtils.shareFile(mContext, path);

                }

                @Override
                public void onLoadError(String errorMsg) {
                    ToastUtils.showShort(errorMsg);

                }
            }).loadImitationContentFoId(mImitation.getId());
        }
    }

    /**
     * 设置控件
     *
     * @param isStop
     */
    private void setStopView(boolean isStop) {
        ui.lyOperaView.setVisibility(isStop ? View.GONE : View.VISIBLE);
        ui.title.tvMenu.setVisibility(isStop ? View.GONE : View.VISIBLE);
    }


    @Override
    public ImitationResultListPresenter getPresenter() {
        return new ImitationResultListPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        loadContent();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial that can still be asked again shows nothing; only a permanent one explains that
        // the file cannot be saved.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }

    @Override
    public void loadResultListSuccess(List<ImitationChapterBean> list, int pageNum) {
        ui.list.emptyList.setVisibility(View.GONE);
        ui.list.xrvList.loadMoreComplete();
        ui.list.xrvList.refreshComplete();
        if (pageNum == 1) {
            mAdapter.clear();
        }
        if (mAdapter.getItemCount() == 0) {
            mAdapter.update(list);
        } else {
            mAdapter.add(list);
        }
        mAdapter.postChange();
        setStopView(false);
        // No more pages once fewer than pageNum times page size items are shown: with size 2, page
        // 1 bringing 2 items gives 2 >= 2 and load-more stays on, while page 2 bringing 1 item
        // gives 3 < 4 and load-more stops.
        ui.list.xrvList.setNoMore(mAdapter.getItemCount() >= pageNum * IMITATION_RESULT_PAGE_SIZE ? false : true);
    }

    @Override
    public void loadEmpty(String notice, int pageNum) {
        ui.list.xrvList.loadMoreComplete();
        ui.list.xrvList.refreshComplete();
        // The presenter also routes request failures here, so a failed first page shows the error
        // text in the empty view, and a failed or empty later page only stops load-more.
        if (pageNum == 1) {
            mAdapter.clear();
            mAdapter.postChange();
            ui.list.emptyList.setEmptyContent(notice);
            ui.list.emptyList.setVisibility(View.VISIBLE);
            ui.list.xrvList.setVisibility(View.GONE);
        } else {
            ui.list.xrvList.setNoMore(true);
        }
    }
}
