/*
 * Shows the results of one item passed in as "param_bean" in a list that loads 16 entries per page
 * through the presenter, and offers four actions: share, analysis, rewrite and imitation. Share
 * and imitate-a-range both fetch the item's full content through FileCommonUtils after a
 * permission check. pendingStatus remembers which of the two was asked for, so the
 * permission-granted callback can resume it. Imitate-all instead posts the popup's parameters
 * through the presenter, then opens the chapter list for the returned record id. Action views stay
 * hidden while a refresh runs and reappear once a page loads.
 */
package com.dorratec.chaishu.ui.chaishu.resultlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.bean.ChaiShuResultContentBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.databinding.ActivityChaiShuResultListBinding;
import com.dorratec.chaishu.ui.chaishu.analyze.create.AnalyzeCreateActivity;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
import com.dorratec.chaishu.ui.imitation.create.ImitationCreateActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.FileCommonUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuImitationCustomizeCenterPopupView;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationParamsBottomPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 拆书结果列表
 */
public class ChaiShuResultListActivity extends BaseActivity<ChaiShuResultListPresenter> implements ChaiShuResultListContract.View, EasyPermissions.PermissionCallbacks {

    private ActivityChaiShuResultListBinding ui;
    private ChaiShuListBean mChaiShuBean;
    private ChaiShuResultListAdapter mAdapter;
    private ImitationParamsBottomPopup imitationParamsBottomPopup;
    /**
     * type, start and end are written by the imitation popup callback before dispatch. start and
     * end are 1-based inclusive chapter positions, read only when type is 2.
     */
    private int type = 1;  //1 模仿全部 2 模仿选定
    private int start = 0;
    private int end = 0;
    /**
     * The action to resume after a permission grant: 1 shares the text, 2 hands a selection to the
     * imitation screen.
     */
    private int pendingStatus = 1;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityChaiShuResultListBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("拆书结果");
        initToolbar(ui.title.commonToolbar);
        ui.title.tvMenu.setText(getString(R.string.btn_share));
        // The shared text is built from a full content fetch, not from the pages already held by
        // the adapter.
        ui.title.tvMenu.setOnClickListener(v -> {
            loadContent(1);
        });

        mChaiShuBean = (ChaiShuListBean) getIntent().getSerializableExtra("param_bean");
        // Every listener below dereferences mChaiShuBean. Returning here skips wiring them and
        // skips the initial refresh.
        if (mChaiShuBean == null) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }

        mAdapter = new ChaiShuResultListAdapter(mContext);
        // A tap on the empty view runs the same onRefresh path as pull-to-refresh.
        ui.list.emptyList.setOnEmptyViewClickListener(() -> ui.list.xrvList.refresh());
        ui.list.xrvList.setLayoutManager(new LinearLayoutManager(mContext));
        ui.list.xrvList.setBottomMargin(mContext, 120);
        ui.list.xrvList.setAdapter(mAdapter);
        ui.list.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restores the list that loadEmpty hides on page 1. It also hides the action views
                // until loadResultListSuccess shows them again.
                ui.list.xrvList.setVisibility(View.VISIBLE);
                setStopView(true);

                mPresenter.loadResultList(mContext, mChaiShuBean.getId(), 1);
            }

            @Override
            public void onLoadMore() {
                // The adapter's current item count goes to ActivityUtility.calculatePaging to get
                // the page number to request.
                mPresenter.loadResultList(mContext, mChaiShuBean.getId(), ActivityUtility.calculatePaging(mAdapter.getItemCount()));
            }
        });

        ui.lyZnfx.setOnClickListener(v -> {
            Params paramsBean = new Params("param_bean", mChaiShuBean);
            ActivityUtility.switchTo(mContext, AnalyzeCreateActivity.class, paramsBean);
        });

        ui.btnRewrite.setOnClickListener(v -> {
            // The result is set before leaving so that it is delivered to the caller when this
            // screen finishes.
            setResult(RESULT_OK);
            onBackPressed();
        });

        ui.btnImitation.setOnClickListener(v -> {
            new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                    .autoFocusEditText(false)
                    .asCustom(new ChaiShuImitationCustomizeCenterPopupView(mContext, mChaiShuBean.getChapter(), (mType, mStart, mEnd) -> {
                        // Stored in fields because loadContent's asynchronous callback reads type,
                        // start and end later.
                        this.type = mType;
                        this.start = mStart;
                        this.end = mEnd;
                        // Mode 1 submits a server request. Mode 2 builds the imitation text
                        // locally from the chosen range.
                        if (mType == 1) {
                            imitationAll();
                        } else if (mType == 2) {
                            loadContent(2);
                        }
                    }))
                    .show();
        });

        ui.list.xrvList.refresh();
    }

    /**
     * 模仿全部
     */
    private void imitationAll() {
        // Created once and reused on later taps. It is released in onDestroy.
        if (imitationParamsBottomPopup == null) {
            imitationParamsBottomPopup = new ImitationParamsBottomPopup(mContext, params -> {

                // The item id is added as "apartId" to the parameters collected by the popup.
                params.put("apartId", mChaiShuBean.getId());
                mPresenter.imitationAll(mContext, params);
            });
        }
        new XPopup.Builder(mContext).moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .asCustom(imitationParamsBottomPopup).show();
    }


    /**
     * 加载内容
     */
    private void loadContent(int status) {
        // Saved before the permission check, so onPermissionsGranted can rerun the same action
        // when permission has to be requested first.
        pendingStatus = status;
        //判断权限
        if (RequestPermissionUtils.requestPermission(this)) {
            FileCommonUtils.getInstance(mContext, new FileCommonUtils.FileCommonLoadListener() {
                @Override
                public void onLoadSuccess(String content) {
                    List<ChaiShuChapterBean> list = new Gson().fromJson(content, new TypeToken<List<ChaiShuChapterBean>>() {
                    }.getType());

                    // Joins every non-empty result with a blank line. This text is used for
                    // sharing and for mode 1.
                    StringBuilder sb = new StringBuilder();
                    for (ChaiShuChapterBean bean : list) {
                        if (!TextUtils.isEmpty(bean.getResult())) {
                            sb.append(bean.getResult());
                            sb.append("\n\n");
                        }
                    }

                    // Status 1 saves the text to a file named after the item title and shares it.
                    // Status 2 passes the text to the imitation screen.
                    switch (status) {
                        case 1:
                            WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, sb.toString(), mChaiShuBean.getTitle()));
                            break;
                        case 2:
                            if (type == 1) {
                                //保持不变
                            } else if (type == 2) {
                                // Example: with start 2 and end 3 on a 5-chapter list, only
                                // list[1] and list[2] are kept, and each is skipped if its result
                                // is empty.
                                sb = new StringBuilder();
                                for (int i = 1; i < (list.size() + 1); i++) {
                                    if (i >= start && i <= end) {
                                        ChaiShuChapterBean bean = list.get(i - 1);
                                        if (TextUtils.isEmpty(bean.getResult())) {
                                            continue;
                                        }
                                        sb.append(bean.getResult());
                                        sb.append("\n\n");
                                    }
                                }
                            }

                            // A sticky post stays deliverable to a subscriber that registers after
                            // it, such as the screen started next.
                            EventBus.getDefault().postSticky(new ChaiShuResultContentBean(sb.toString()));
                            ActivityUtility.switchTo(mContext, ImitationCreateActivity.class);

                            finish();
                            break;
                    }
                }

                @Override
                public void onLoadError(String message) {
                    showError(message);
                }
            }).loadChaiShuContentFoId(mChaiShuBean.getId());
        }
    }

    /**
     * 设置停止或结束View
     */
    private void setStopView(boolean isStop) {
        // true hides the operation bar, the analysis entry and the share menu; false shows all
        // three.
        ui.lyOperaView.setVisibility(isStop ? View.GONE : View.VISIBLE);
        ui.lyZnfx.setVisibility(isStop ? View.GONE : View.VISIBLE);
        ui.title.tvMenu.setVisibility(isStop ? View.GONE : View.VISIBLE);
    }

    @Override
    public ChaiShuResultListPresenter getPresenter() {
        return new ChaiShuResultListPresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Resumes whichever action loadContent recorded in pendingStatus.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //权限已同意
        loadContent(pendingStatus);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows a dialog; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }

    @Override
    public void loadResultListSuccess(List<ChaiShuChapterBean> data, int pageNum) {
        ui.list.emptyList.setVisibility(View.GONE);
        ui.list.xrvList.loadMoreComplete();
        ui.list.xrvList.refreshComplete();

        // Page 1 replaces the list; later pages are appended.
        if (pageNum == 1) mAdapter.clear();

        if (mAdapter.getItemCount() == 0) {
            mAdapter.update(data);
        } else {
            mAdapter.add(data);
        }

        mAdapter.postChange();
        setStopView(false);

        // 16 matches the presenter's pageSize. Example: on page 2, 16 + 10 = 26 < 32 so loading
        // stops, while 32 allows another page.
        ui.list.xrvList.setNoMore(mAdapter.getItemCount() < pageNum * 16);
    }

    @Override
    public void loadEmpty(String msg, int pageNum) {
        ui.list.xrvList.loadMoreComplete();
        ui.list.xrvList.refreshComplete();
        // An empty or failed page 1 shows the message in the empty view and hides the list. An
        // empty later page only ends load-more.
        if (pageNum == 1) {
            mAdapter.clear();
            mAdapter.postChange();

            ui.list.emptyList.setEmptyContent(msg);
            ui.list.emptyList.setVisibility(View.VISIBLE);
            ui.list.xrvList.setVisibility(View.GONE);
        } else {
            ui.list.xrvList.setNoMore(true);
        }
    }

    @Override
    public void imitationAllSuccess(long id) {
        // Signals success to the caller, then opens the chapter list for the new record with ver 1
        // and closes this screen.
        setResult(RESULT_OK);
        showError("提交成功");

        ImitationRecordBean bean = new ImitationRecordBean();
        bean.setId(id);
        bean.setVer(1);
        Params params = new Params("param_bean", bean);
        ActivityUtility.switchTo(mContext, ImitationChapterListActivity.class, params);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the popup kept for reuse by imitationAll.
        if (imitationParamsBottomPopup != null) imitationParamsBottomPopup.onDestroy();
    }
}
