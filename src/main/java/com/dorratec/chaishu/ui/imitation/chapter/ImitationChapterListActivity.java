/*
 * Shows the chapters of one imitation record and lets the user start imitation for the whole book
 * or for single chapters. The record arrives in the launch intent under "param_bean". Each resume
 * reloads both the chapter list and the record details through the presenter. The presenter
 * answers through the View callbacks below, which fill the list, the header and the dialogs. The
 * user's remaining word allowance is loaded once at start and decides whether a full-book submit
 * is offered or a purchase is suggested. Parameter editing first fetches the parameters and then
 * reuses one bottom popup.
 */
package com.dorratec.chaishu.ui.imitation.chapter;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lxj.xpopup.XPopup;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.databinding.ActivityImitationChapterListBinding;
import com.dorratec.chaishu.ui.imitation.chapterresult.ImitationChapterResultActivity;
import com.dorratec.chaishu.ui.imitation.content.ImitationContentActivity;
import com.dorratec.chaishu.ui.imitation.resultlist.ImitationResultListActivity;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.FileCommonUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuPromptCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationParamsBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

//仿写章节列表
public class ImitationChapterListActivity extends BaseActivity<ImitationChapterListPresenter> implements ImitationChapterListContract.View {

    /**
     * Starts as the record from the intent and is replaced by loadBookDetailSuccess; when it is
     * null the screen stops setting up and onResume does nothing.
     */
    private ImitationRecordBean mImitation;
    private ImitationChapterListAdapter mAdapter;
    private ActivityImitationChapterListBinding ui;
    /**
     * Null until loadParamsSuccess stores the fetched parameters, which tells the name-edit click
     * whether it must fetch them first.
     */
    private ImitationRecordBean.ImitationParams imitationParams;
    private ImitationParamsBottomPopup imitationParamsBottomPopup;
    /**
     * Remaining word allowance; it stays 0 until loadTokenCount answers, so a submit tapped before
     * then always gets the purchase prompt.
     */
    private int tokenCount = 0;

    @Override
    public ImitationChapterListPresenter getPresenter() {
        return new ImitationChapterListPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityImitationChapterListBinding.inflate(getLayoutInflater());
        return ui;
    }


    @Override
    public void initEventAndData(Bundle savedInstanceState) {

        ui.title.titleName.setText("章节列表");
        initToolbar(ui.title.commonToolbar);
        ui.title.tvMenu.setText("仿写结果");
        ui.title.tvMenu.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_chai_shu_record_tip, 0, 0, 0);
        ui.title.tvMenu.setCompoundDrawablePadding(ActivityUtility.dip2px(mContext, 4));
        ui.title.tvMenu.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_handle_submit_bg));
        ui.title.tvMenu.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // The record is read when the menu is tapped, not here, so assigning mImitation further
        // down is early enough.
        ui.title.tvMenu.setOnClickListener(view -> {
            Params params = new Params("param_bean", mImitation);
            ActivityUtility.switchTo(mContext, ImitationResultListActivity.class, params);
        });
        mImitation = (ImitationRecordBean) getIntent().getSerializableExtra("param_bean");
        // Returning here leaves the adapter and every list listener unset, so onResume checks the
        // same null before touching the list.
        if (mImitation == null) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数错误，请退出重试", () -> finish()));
            return;
        }


        // Version 0 records get no batch controls, and the adapter hides the per-chapter buttons
        // for them as well.
        ui.lyOpera.setVisibility(mImitation.getVer() == 0 ? View.GONE : View.VISIBLE);
        mAdapter = new ImitationChapterListAdapter(mContext, mImitation, new ImitationChapterListAdapter.OnImitationListener() {
            @Override
            public void imitationSubmit(long id) {
                // Confirming submits only the chapter with this id; cancelling does nothing.
                ActivityUtility.showDialog(mContext, new ChaiShuPromptCenterPopup(mContext, 6, id, new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.imitationOneSubmit(mContext, id);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }

            @Override
            public void loadResul(long id) {
                // The result screen gets the chapter id, the current record title and edit turned
                // off.
                Params params = new Params();
                params.put("param_bean", id);
                params.put("param_string", mImitation.getTitle());
                params.put("param_edit", false);
                ActivityUtility.switchTo(mContext, ImitationChapterResultActivity.class, params);
            }
        });
        ui.list.emptyList.setOnEmptyViewClickListener(() -> ui.list.xrvList.refresh());
        ui.list.xrvList.setLayoutManager(new LinearLayoutManager(mContext));
        ui.list.xrvList.setBottomMargin(mContext, 120);
        ui.list.xrvList.setAdapter(mAdapter);
        // Refreshing is the only load path; onLoadMore stays empty because the whole chapter list
        // arrives at once and setNoMore(true) is set after each load.
        ui.list.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Makes the list visible again, because onShowEmptyView hides it.
                ui.list.xrvList.setVisibility(View.VISIBLE);
                mPresenter.loadChapter(mContext, mImitation.getId());
            }

            @Override
            public void onLoadMore() {

            }
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            // Subtracts one to turn the reported click position into the adapter's item index.
            ImitationChapterBean chapterBean = mAdapter.getItem(position - 1);
            Params params = new Params("param_bean", chapterBean);
            ActivityUtility.switchTo(mContext, ImitationContentActivity.class, params);
        });

        ui.btnSubmit.setOnClickListener(view -> {
            submitUpload();
        });
        // The first tap fetches the parameters, and loadParamsSuccess then opens the popup; later
        // taps open it straight from the cached parameters.
        ui.lyNameEdit.setOnClickListener(view -> {
            if (imitationParams != null) {
                updateParams();
            } else {
                mPresenter.loadParams(mContext, mImitation.getId());
            }

        });
        // The allowance is fetched only here, so it is not refreshed on resume.
        loadTokenCount();
    }

    //一键仿写
    private void submitUpload() {
        //剩余字数足够时直接提交，否则引导购买
        if (tokenCount >= mImitation.getWordCount()) {
            // The whole book needs at least its original word count, for example an allowance of
            // 8000 against a book of 8000 words is offered the submit, while 5000 against 8000
            // gets the purchase prompt.
            ActivityUtility.showDialog(mContext, new ChaiShuPromptCenterPopup(mContext, 1, mImitation.getId(), new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    mPresenter.imitationSubmit(mContext, mImitation.getId());
                }

                @Override
                public void onCancel() {

                }
            }));
        } else {
            ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "剩余字符不足，去购买吧~", "去购买",
                    "算了", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    ActivityUtility.switchTo(mContext, VipActivity.class);
                }

                @Override
                public void onCancel() {

                }
            }));
        }
    }

    //更新参数
    private void updateParams() {
        // The popup is built once, with the parameters cached at that moment, and reused on every
        // later open.
        if (imitationParamsBottomPopup == null) {
            imitationParamsBottomPopup = new ImitationParamsBottomPopup(mContext, imitationParams, params -> {
                // The record id is added to the popup's values so the update request names the
                // record being changed.
                params.put("id", mImitation.getId());
                mPresenter.updateParams(mContext, params);
            });
        }

        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .asCustom(imitationParamsBottomPopup).show();
    }

    /**
     * 加载用户剩余的可用字数
     */
    private void loadTokenCount() {
        UserWriteCountUtils.loadCount(mContext, new UserWriteCountUtils.LoadCountResult() {
            @Override
            public void loadCountSuccess(int count) {
                tokenCount = count;
                // Shows the formatted allowance on the submit button.
                ui.btnSubmit.setText("一键仿写 (" + UserWriteCountUtils.getCountFormat(count) + ")");
            }

            @Override
            public void loadCountError(String msg) {
                // On failure tokenCount keeps its old value, 0 if it never loaded.
                ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "配置参数获取失败，请重试~", null));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup exists only if the parameters were opened at least once.
        if (imitationParamsBottomPopup != null) {
            imitationParamsBottomPopup.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mImitation == null) {
            return;
        }
        // refresh() fires onRefresh, which reloads the chapters, and the detail request reloads
        // the header, so both update after returning from another screen.
        ui.list.xrvList.refresh();
        mPresenter.loadBookDetail(mContext, mImitation.getId());
    }


    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadChapterSuccess(List<ImitationChapterBean> chapterList) {
        ui.list.emptyList.setVisibility(View.GONE);
        ui.list.xrvList.loadMoreComplete();
        ui.list.xrvList.refreshComplete();
        // Clearing before update replaces the list instead of appending to it.
        mAdapter.clear();
        mAdapter.update(chapterList);
        mAdapter.postChange();
        ui.list.xrvList.setNoMore(true);
    }

    @Override
    public void onShowEmptyView(String msg) {
        ui.list.xrvList.loadMoreComplete();
        ui.list.xrvList.refreshComplete();
        mAdapter.clear();
        mAdapter.postChange();
        // The empty view's message comes from the presenter, and tapping it triggers another
        // refresh.
        ui.list.emptyList.setEmptyContent(msg);
        ui.list.emptyList.setVisibility(View.VISIBLE);
        ui.list.xrvList.setVisibility(View.GONE);
        ui.list.xrvList.setNoMore(true);
    }

    @Override
    public void imitationSubmitSuccess(long id) {
        //移除缓存的码字Content
        FileCommonUtils.removeContent(mImitation.getId());
        //跳过去查看结果
        Params params = new Params("param_bean", id);
        ActivityUtility.switchTo(mContext, ImitationChapterResultActivity.class, params);
    }

    @Override
    public void imitationSubmitError(String msg) {
        // The message argument is not shown; every submit error leads to the same purchase prompt.
        ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "剩余字符不足，去购买吧~", "去购买",
                "算了", new ConfirmCancelListener() {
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
    public void loadBookDetailSuccess(ImitationRecordBean bean) {
        mImitation = bean;

        ui.tvNovelName.setText(mImitation.getTitle());
        ui.tvNovelChapter.setText("总章节：" + mImitation.getChapters() + "章");
        ui.tvNovelWordNum.setText("原文总字数：" + UserWriteCountUtils.getCountFormatNum(mImitation.getWordCount()) + "字");


        // The null check comes before the comparison because the status is unboxed there; status 2
        // shows a button that opens the result for the record's log id.
        if (mImitation.getStatus() != null && mImitation.getStatus() == 2) {
            ui.btnTask.setVisibility(View.VISIBLE);
            ui.btnTask.setOnClickListener(view -> {
                Params params = new Params();
                params.put("param_bean", mImitation.getLogId());
                ActivityUtility.switchTo(mContext, ImitationChapterResultActivity.class, params);
            });
        } else {
            ui.btnTask.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadParamsSuccess(ImitationRecordBean.ImitationParams bean) {
        imitationParams = bean;
        updateParams();
    }

    @Override
    public void updateParamsSuccess() {
        // Copies the edited title into both the header and the record, so the result-list button
        // and later result screens get the new title.
        ui.tvNovelName.setText(imitationParams.getTitle());
        mImitation.setTitle(imitationParams.getTitle());
    }

}
