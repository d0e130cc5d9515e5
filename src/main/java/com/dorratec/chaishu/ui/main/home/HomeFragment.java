/*
 * Home screen that fills a banner and four function sections from presenter callbacks, and sends
 * each tap to a writing or result screen. initEventAndData first wires every RecyclerView to its
 * adapter and click handler, then asks HomePresenter for the banner, the hot list, the three
 * categorised lists and the version check. Each success callback then refills the matching
 * adapter. The task shortcut is reloaded in onResume and onHiddenChanged whenever the stored login
 * flag is true. An EventBus subscriber shows a coupon popup or a word-grant popup when a
 * FragmentHomeRefresh carries user info.
 */
package com.dorratec.chaishu.ui.main.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.youth.banner.indicator.CircleIndicator;
import com.dorratec.chaishu.base.BaseFragment;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.bean.FragmentHomeRefresh;
import com.dorratec.chaishu.bean.NewsBannerBean;
import com.dorratec.chaishu.bean.TaskBean;
import com.dorratec.chaishu.bean.UpdateEntity;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.databinding.FragmentHomeNewBinding;
import com.dorratec.chaishu.ui.chaishu.chapterresult.ChapterResultActivity;
import com.dorratec.chaishu.ui.chaishu.home.ChaiShuHomeActivity;
import com.dorratec.chaishu.ui.imitation.chapterresult.ImitationChapterResultActivity;
import com.dorratec.chaishu.ui.imitation.home.ImitationHomeActivity;
import com.dorratec.chaishu.ui.sortchaishu.list.SortChaiShuListActivity;
import com.dorratec.chaishu.ui.sortimitation.list.SortImitationListActivity;
import com.dorratec.chaishu.ui.write.WriteBaseActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarketUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.GridSpacingItemDecoration;
import com.dorratec.chaishu.widgets.pop.UpdateCenterPopup;
import com.dorratec.chaishu.widgets.pop.UserCouponCenterPopup;
import com.dorratec.chaishu.widgets.pop.UserWordCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p/>
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Set by getLayout; every other method reaches its views through this binding, so they all
     * depend on getLayout having run first.
     */
    private FragmentHomeNewBinding ui;
    /**
     * Replaced with a new adapter on each banner load rather than updated in place.
     */
    private BannerImageAdapter mBannerAdapter;

    /**
     * Each of the four section adapters is filled by a presenter callback. Its own click handler
     * reads the tapped bean back through getItem(position).
     */
    private FunctionCommonlyAdapter mCommonlyAdapter;
    private FunctionSortAdapter mSortAdapter;
    private FunctionPrologueAdapter mPrologue;
    private FunctionPlotAdapter mPlotAdapter;

    @Override
    public ViewBinding getLayout(ViewGroup container) {
        ui = FragmentHomeNewBinding.inflate(getLayoutInflater(), container, false);
        return ui;
    }

    @Override
    public HomePresenter getPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        mCommonlyAdapter = new FunctionCommonlyAdapter(mContext);
        // Five columns for the hot list. Each spacing decoration below is given the same first
        // number as its grid's column count: 5 here, 2 for the sort grid and 3 for the plot grid.
        ui.recyclerCommonlyUsed.setLayoutManager(new GridLayoutManager(mContext, 5));
        ui.recyclerCommonlyUsed.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        ui.recyclerCommonlyUsed.setAdapter(mCommonlyAdapter);
        // The tapped bean is handed to WriteBaseActivity under the key "param_bean", the same key
        // every writing path in this class uses.
        mCommonlyAdapter.setOnItemClickListener((view, position) -> {
            Params params = new Params("param_bean", mCommonlyAdapter.getItem(position));
            ActivityUtility.switchTo(mContext, WriteBaseActivity.class, params);
        });

        ui.imgAics.setOnClickListener(v -> ActivityUtility.switchTo(mContext, ChaiShuHomeActivity.class));
        ui.imgAifx.setOnClickListener(v -> ActivityUtility.switchTo(mContext, ImitationHomeActivity.class));
        // These three fixed buttons do not read from an adapter; they build a bean from a
        // hard-coded display name and type.
        ui.imgQsm.setOnClickListener(v -> functionClick("取书名", "book_name"));
        ui.imgSmfx.setOnClickListener(v -> functionClick("书名仿写", "mimic_name"));
        ui.imgJjfx.setOnClickListener(v -> functionClick("简介仿写", "mimic_introduction"));

        mSortAdapter = new FunctionSortAdapter(mContext);
        ui.recyclerSort.setLayoutManager(new GridLayoutManager(mContext, 2));
        ui.recyclerSort.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
        ui.recyclerSort.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener((view, position) -> {

            AiWriteFunctionContentBean mBean1 = mSortAdapter.getItem(position);
            // Only these two list types open their own list screens, and they pass no bean. Any
            // other type opens the writing screen with the bean, as the other sections do.
            if (mBean1.getType().equals("short_apart")) {
                ActivityUtility.switchTo(mContext, SortChaiShuListActivity.class);
            } else if (mBean1.getType().equals("short_mimic")) {
                ActivityUtility.switchTo(mContext, SortImitationListActivity.class);
            } else {
                Params params = new Params("param_bean", mSortAdapter.getItem(position));
                ActivityUtility.switchTo(mContext, WriteBaseActivity.class, params);
            }
        });

        mPrologue = new FunctionPrologueAdapter(mContext);
        // The opening-style section scrolls horizontally in a single row and has no spacing
        // decoration.
        ui.recyclerPrologue.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ui.recyclerPrologue.setAdapter(mPrologue);
        mPrologue.setOnItemClickListener((view, position) -> {
            Params params = new Params("param_bean", mPrologue.getItem(position));
            ActivityUtility.switchTo(mContext, WriteBaseActivity.class, params);
        });

        mPlotAdapter = new FunctionPlotAdapter(mContext);
        ui.recyclerPlot.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.recyclerPlot.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        ui.recyclerPlot.setAdapter(mPlotAdapter);
        mPlotAdapter.setOnItemClickListener((view, position) -> {
            Params params = new Params("param_bean", mPlotAdapter.getItem(position));
            ActivityUtility.switchTo(mContext, WriteBaseActivity.class, params);
        });

        // The loads come after all four adapters exist because the success callbacks write into
        // those adapters directly. The three loadFunction calls use the values 0, 1 and 2, which
        // loadFunctionSuccess maps to the sort, opening and plot sections.
        mPresenter.loadBanner(mContext);
        mPresenter.loadHotFunction(mContext);
        mPresenter.loadFunction(mContext, 0);
        mPresenter.loadFunction(mContext, 1);
        mPresenter.loadFunction(mContext, 2);
        mPresenter.updateVersion(mContext);
    }

    /**
     * For example, the button with type "book_name" sends a bean that has only its name and type
     * set, so the writing screen gets no other fields.
     */
    private void functionClick(String name, String type) {
        AiWriteFunctionContentBean bean = new AiWriteFunctionContentBean();
        bean.setName(name);
        bean.setType(type);
        Params params = new Params("param_bean", bean);
        ActivityUtility.switchTo(mContext, WriteBaseActivity.class, params);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void loadHotFunctionSuccess(List<AiWriteFunctionContentBean> data) {
        // Only reached with a non-empty list, because the presenter drops null or empty results.
        // In that case the items shown earlier stay in place.
        mCommonlyAdapter.update(data);
        mCommonlyAdapter.postChange();
    }

    @Override
    public void loadBannerSuccess(List<NewsBannerBean> data) {
        // The data is never null here, since a missing response arrives as an empty list.
        // addBannerLifecycleObserver ties the banner to this fragment's lifecycle.
        mBannerAdapter = new BannerImageAdapter(mContext, data);
        ui.bannerHomeTop.setAdapter(mBannerAdapter)
                .setIndicator(new CircleIndicator(mContext))
                .addBannerLifecycleObserver(this);

    }

    @Override
    public void loadTaskSuccess(TaskBean entity) {
        // The shortcut shows only for a non-null task whose status is 0. A null result, which the
        // presenter passes on unchecked, or any other status hides it.
        if (entity == null || entity.getStatus() != 0) {
            ui.imgTask.setVisibility(View.GONE);
        } else {
            ui.imgTask.setVisibility(View.VISIBLE);
            ui.imgTask.setOnClickListener(v -> {
                // The log id goes to the chapter result screen for type 0 and to the imitation
                // result screen for type 1. For any other type the click does nothing. Each load
                // sets a new listener that holds the latest entity.
                if (entity.getType() == 0) {
                    Params params = new Params();
                    params.put("param_bean", entity.getLogId());
                    ActivityUtility.switchTo(mContext, ChapterResultActivity.class, params);
                } else if (entity.getType() == 1) {
                    Params params = new Params();
                    params.put("param_bean", entity.getLogId());
                    ActivityUtility.switchTo(mContext, ImitationChapterResultActivity.class, params);
                }
            });
        }
    }

    /**
     * 0短篇；
     * 1开头；
     * 2剧情。
     */
    @Override
    public void loadFunctionSuccess(List<AiWriteFunctionContentBean> data, int value) {
        // Values outside 0 to 2 are ignored, which matches the presenter sending no category for
        // them.
        if (value == 0) {
            mSortAdapter.update(data);
            mSortAdapter.postChange();
        } else if (value == 1) {
            mPrologue.update(data);
            mPrologue.postChange();
        } else if (value == 2) {
            mPlotAdapter.update(data);
            mPlotAdapter.postChange();
        }
    }

    /**
     * eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(FragmentHomeRefresh entity) {
        // With no user info nothing happens. A coupon takes priority: when one is present only the
        // coupon popup shows. Otherwise the word popup shows only if giveTokens is above zero.
        // Neither popup can be dismissed with the back key or by touching outside it.
        if (entity.userInfoBean != null) {
            if (entity.userInfoBean.getCoupon() != null) {
                new XPopup.Builder(mContext).dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(new UserCouponCenterPopup(mContext, entity.userInfoBean)).show();
            } else {
                if (entity.userInfoBean.getGiveTokens() > 0) {
                    new XPopup.Builder(mContext).dismissOnBackPressed(false)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(new UserWordCenterPopup(mContext, entity.userInfoBean)).show();
                }
            }
        }
    }

    @Override
    public void updateVersionSuccess(UpdateEntity entity) {
        // Reached only with a parsed, non-null entity. Back and outside taps do not dismiss this
        // popup. Confirm opens the app market through MarketUtils, and cancel does nothing.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new UpdateCenterPopup(mContext, entity, new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        MarketUtils.getTools().startMarket(mContext);
                    }

                    @Override
                    public void onCancel() {

                    }
                }))
                .show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads the task shortcut each time the fragment is shown again while the user is
            // logged in. When logged out, no request is made and the shortcut keeps its last
            // state.
            if (CommonUtils.getBoolean("system_user_login_is_login", false)) {
                mPresenter.loadTask(mContext);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the resume case that onHiddenChanged does not, so the shortcut reflects the
        // latest task after returning to this screen.
        if (CommonUtils.getBoolean("system_user_login_is_login", false)) {
            mPresenter.loadTask(mContext);
        }
    }
}
