/*
 * Shows the chapters of one split book and lets the user filter, open, delete, rename and submit
 * splits for them. The book arrives as the "param_bean" intent extra. Each tap calls the
 * presenter, which answers through the View callbacks below, and those update the list, the header
 * or open another screen. The list reloads through XRecyclerView.refresh(), which runs onRefresh
 * with the current status filter. onResume does this and also reloads the book header, so data is
 * fetched again each time the screen returns to the front. Books with ver 0 get a reduced screen:
 * no operation bar and no per-row buttons.
 */
package com.dorratec.chaishu.ui.chaishu.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.databinding.ActivityChaiShuDetailBinding;
import com.dorratec.chaishu.ui.chaishu.chapterresult.ChapterResultActivity;
import com.dorratec.chaishu.ui.chaishu.content.ChaiShuContentActivity;
import com.dorratec.chaishu.ui.chaishu.record.ChaiShuRecordActivity;
import com.dorratec.chaishu.ui.chaishu.resultlist.ChaiShuResultListActivity;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.FileCommonUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuChapterCustomizeBottomPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuNameEditCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuPromptCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//拆书明细
public class ChaiShuDetailActivity extends BaseActivity<ChaiShuDetailPresenter> implements ChaiShuDetailContract.View {

    private ActivityChaiShuDetailBinding ui;
    private ChaiShuListBean mChaiShuBean;
    private ChaiShuDetailAdapter mAdapter;
    /**
     * Chapter filter sent with every load; checkStatus sets it to -2 (all), 1, 0 or -1, and it
     * starts at -2 to match the "all" tab.
     */
    private int status = -2;

    @Override
    public ChaiShuDetailPresenter getPresenter() {
        return new ChaiShuDetailPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityChaiShuDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("章节列表");
        initToolbar(ui.title.commonToolbar);
        ui.title.tvMenu.setText(getString(R.string.chai_shu_record_tip));
        ui.title.tvMenu.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_chai_shu_record_tip, 0, 0, 0);
        ui.title.tvMenu.setCompoundDrawablePadding(ActivityUtility.dip2px(mContext, 4));
        ui.title.tvMenu.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_handle_submit_bg));
        ui.title.tvMenu.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // The bean is read only when the menu is tapped, after the intent assignment below. For
        // ver 0 only the id is passed; for other books the whole bean is passed and request code
        // 276 is used, which onActivityResult handles.
        ui.title.tvMenu.setOnClickListener(v -> { //拆分记录跳转
            if (mChaiShuBean.getVer() == 0) {
                Params param = new Params("param_bean", mChaiShuBean.getId());
                ActivityUtility.switchTo(mContext, ChaiShuRecordActivity.class, param);
            } else {
                Params param = new Params("param_bean", mChaiShuBean);
                ActivityUtility.switchTo(mContext, ChaiShuResultListActivity.class, param, 276);
            }
        });

        // On a null extra a dialog is shown whose confirm button finishes the activity.
        mChaiShuBean = (ChaiShuListBean) getIntent().getSerializableExtra("param_bean");
        if (mChaiShuBean == null) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数错误，请退出重试", this::finish));
        }
        // The adapter also hides its row buttons for ver 0, so ver 0 books get no split actions at
        // all.
        ui.lyOpera.setVisibility(mChaiShuBean.getVer() == 0 ? View.GONE : View.VISIBLE);
        // The adapter keeps this intent bean; replacing mChaiShuBean later in
        // loadBookDetailSuccess does not change the adapter's reference.
        mAdapter = new ChaiShuDetailAdapter(mContext, mChaiShuBean, new ChaiShuDetailAdapter.OnSplitListener() { //章节列表适配器
            @Override
            public void splitSubmit(long id) { //拆分按钮
                // Prompt type 4 with the chapter id; the single-chapter submit runs only after the
                // user confirms.
                ActivityUtility.showDialog(mContext, new ChaiShuPromptCenterPopup(mContext, 4, id, new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.chaiShuOneSubmit(mContext, id);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }

            @Override
            public void loadResul(long id) { //查看结果

                // Opens the chapter's result with param_edit false, unlike chaiShuSubmitSuccess,
                // which sets only param_bean.
                Params param = new Params();
                param.put("param_bean", id);
                param.put("param_edit", false);
                ActivityUtility.switchTo(mContext, ChapterResultActivity.class, param);
            }
        });
        // Tapping the empty view calls refresh(), which reaches onRefresh below and retries the
        // load.
        ui.list.emptyList.setOnEmptyViewClickListener(() -> ui.list.xrvList.refresh());
        ui.list.xrvList.setLayoutManager(new LinearLayoutManager(mContext));
        ui.list.xrvList.setBottomMargin(mContext, 120); //可以滑动到底部
        ui.list.xrvList.setAdapter(mAdapter);
        ui.list.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // onShowEmptyView hides the list, so each refresh shows it again before reloading
                // with the current status.
                ui.list.xrvList.setVisibility(View.VISIBLE);
                mPresenter.loadChapter(mContext, mChaiShuBean.getId(), status);
            }

            // Left empty: each load returns every matching chapter, and the success and failure
            // callbacks both call setNoMore(true).
            @Override
            public void onLoadMore() {

            }
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            // The click position is taken as one ahead of the adapter index, so 1 is subtracted
            // before reading the item; the long-click handler below does the same.
            ChaiShuChapterBean chaiShuChapterBean = mAdapter.getItem(position - 1);
            Params param = new Params("param_bean", chaiShuChapterBean);
            ActivityUtility.switchTo(mContext, ChaiShuContentActivity.class, param);
        });
        //长按删除
        mAdapter.setOnItemLongClickListener((view, pos) -> ActivityUtility.showDialog(mContext, "确定删除该章节吗？", new ConfirmCancelListener() { //弹出删除弹框
            @Override
            public void onConfirm() {
                // Both the chapter id and the row index are passed so that deleteSuccess can
                // remove that row without reloading.
                mPresenter.delete(mContext, mAdapter.getItem(pos - 1).getId(), pos - 1);
            }

            @Override
            public void onCancel() {

            }
        }));

        //拆分情况筛选
        ui.tvAll.setOnClickListener(v -> checkStatus(-2));
        ui.tvChai.setOnClickListener(v -> checkStatus(1));
        ui.tvUnChai.setOnClickListener(v -> checkStatus(0));
        ui.tvChaiError.setOnClickListener(v -> checkStatus(-1));

        ui.btnSplitSubmit.setOnClickListener(v -> { //点击拆解全部按钮
            // Prompt type 0 with the book id asks for confirmation before the whole book is
            // submitted.
            ActivityUtility.showDialog(mContext, new ChaiShuPromptCenterPopup(mContext, 0, mChaiShuBean.getId(),
                    new ConfirmCancelListener() {
                        @Override
                        public void onConfirm() {
                            mPresenter.chaiShuSubmit(mContext, mChaiShuBean.getId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
        });

        ui.btnSplitCustomize.setOnClickListener(v -> {
            // The chapter-range popup gets the book's chapter count and returns start and end; a
            // type 5 prompt then confirms that range before the request is sent.
            ActivityUtility.showDialog(mContext, new ChaiShuChapterCustomizeBottomPopup(mContext, mChaiShuBean.getChapter(), (start, end) ->
                    ActivityUtility.showDialog(mContext, new ChaiShuPromptCenterPopup(mContext, 5, mChaiShuBean.getId(), start, end, new ConfirmCancelListener() {
                        @Override
                        public void onConfirm() {
                            // The keys id, start and end are passed to the presenter unchanged.
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", mChaiShuBean.getId());
                            map.put("start", start);
                            map.put("end", end);
                            mPresenter.chaiShuCustomizeSubmit(mContext, map);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }))));
        });

        ui.lyNameEdit.setOnClickListener(v -> {
            // The edited name goes to the presenter; the header changes only when
            // updateNameSuccess is called.
            ActivityUtility.showDialog(mContext, new ChaiShuNameEditCenterPopup(mContext, mChaiShuBean.getTitle(), name -> mPresenter.updateName(mContext, mChaiShuBean.getId(), name)));
        });
    }

    /**
     * Sets the filter, then checks only the matching tab of the four and reloads. Example: tapping
     * tvChai gives status 1, only tvChai is checked, and refresh() leads to loadChapter(id, 1).
     */
    private void checkStatus(int i) {
        status = i;
        ui.tvAll.setChecked(status == -2);
        ui.tvChai.setChecked(status == 1);
        ui.tvUnChai.setChecked(status == 0);
        ui.tvChaiError.setChecked(status == -1);
        ui.list.xrvList.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show and on return from the content, result and VIP screens, so the
        // counts and the list pick up changes made there.
        ui.list.xrvList.refresh();
        mPresenter.loadBookDetail(mContext, mChaiShuBean.getId());
    }

    /**
     * 错误提示
     *
     * @param msg 提示内容
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 接口请求成功
     *
     * @param list 数据
     */
    @Override
    public void loadChapterSuccess(List<ChaiShuChapterBean> list) {
        // Replaces the whole list: clear() then update(), and loading more is turned off because
        // all matching chapters arrive at once.
        ui.list.emptyList.setVisibility(View.GONE);
        ui.list.xrvList.loadMoreComplete();
        //停止下拉刷新的显示
        ui.list.xrvList.refreshComplete();
        //清空一下数据
        mAdapter.clear();

        mAdapter.update(list);
        mAdapter.postChange();
        ui.list.xrvList.setNoMore(true);
    }

    /**
     * 显示出现异常的布局
     *
     * @param content 异常提示内容
     */
    @Override
    public void onShowEmptyView(String content) {
        //停止下拉刷新的显示
        ui.list.xrvList.loadMoreComplete();
        // Rows are cleared so stale chapters from the previous filter do not stay behind the empty
        // view.
        ui.list.xrvList.refreshComplete();
        //清空一下数据
        mAdapter.clear();
        mAdapter.postChange();

        //底部显示出现异常的布局，点击重新刷新
        ui.list.emptyList.setEmptyContent(content);
        ui.list.emptyList.setVisibility(View.VISIBLE);
        ui.list.xrvList.setVisibility(View.GONE);
        ui.list.xrvList.setNoMore(true);
    }

    @Override
    public void deleteSuccess(int position) {
        // position is the adapter index passed to delete, already lowered by 1.
        mAdapter.remove(position);
        mAdapter.postChange();
        showError("删除成功");
    }

    @Override
    public void chaiShuSubmitSuccess(long id) {
        // Calls FileCommonUtils.removeContent with the book id, not the returned id, then opens
        // the result screen with the id from the presenter.
        FileCommonUtils.removeContent(mChaiShuBean.getId());
        Params param = new Params("param_bean", id);
        ActivityUtility.switchTo(mContext, ChapterResultActivity.class, param);
    }

    @Override
    public void chaiShuSubmitError(String msg) {
        // The dialog text is fixed, so every submit error reported here offers the VIP purchase
        // screen.
        ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "剩余字符不足，去购买吧~", "去购买", "算了", new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                ActivityUtility.switchTo(mContext, VipActivity.class);
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    @Override
    public void loadBookDetailSuccess(ChaiShuListBean bean) {
        // The fresh server copy replaces the bean used by the menu, the range popup and the name
        // editor.
        mChaiShuBean = bean;
        ui.tvNovelName.setText(mChaiShuBean.getTitle());
        ui.tvNovelChapter.setText("总章节：" + mChaiShuBean.getChapter() + "章");
        ui.tvNovelSplitChapter.setText("已拆：" + mChaiShuBean.getApartCount() + "章");
        ui.tvNovelWordNum.setText("总字数：" + UserWriteCountUtils.getCountFormatNum(mChaiShuBean.getTotalWord()) + "字");

        if (mChaiShuBean.getVer() == 0) {
            ui.title.tvMenu.setText("拆书记录");
        } else {
            ui.title.tvMenu.setText("拆书结果");
            // getStatus() can be null, so it is checked before the comparison. The task button
            // appears only for a book that is not ver 0 and has status 0, and it opens the result
            // for the book's logId.
            if (mChaiShuBean.getStatus() != null && mChaiShuBean.getStatus() == 0) {
                ui.btnTask.setVisibility(View.VISIBLE);
                ui.btnTask.setOnClickListener(v -> {
                    Params param = new Params();
                    param.put("param_bean", mChaiShuBean.getLogId());
                    ActivityUtility.switchTo(mContext, ChapterResultActivity.class, param); //查看结果跳转
                });
            } else {
                ui.btnTask.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateNameSuccess(String name) {
        // The name is stored in the local bean as well, so the next rename popup opens with the
        // new title.
        mChaiShuBean.setTitle(name);
        ui.tvNovelName.setText(mChaiShuBean.getTitle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the result list opened with code 276 makes this screen pass OK
        // back and close.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 276) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
