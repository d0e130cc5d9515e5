/*
 * Shows an example novel from the ExampleBean passed in the launching intent, then asks the
 * presenter for the full detail and the chapter list. The presenter answers through the View
 * callbacks: loadDetailSuccess replaces exampleBean and fills the prompt text, and
 * loadChaptersSuccess fills the chapter adapter. Chapter taps and the read-all row join chapter
 * text and open the result screen, which gets that text through a sticky EventBus event. The
 * imitation row submits an imitation-all request and then moves on to the imitation chapter list.
 * Apart from the first three chapters, these actions respond only to VIP users.
 */
package com.dorratec.chaishu.ui.main.example.detail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ExampleBean;
import com.dorratec.chaishu.bean.ExampleChapterBean;
import com.dorratec.chaishu.bean.ExampleOutlineContentBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.databinding.ActivityExampleDetailBinding;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
import com.dorratec.chaishu.ui.main.example.result.ExampleResultInfoActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.GlideUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationParamsBottomPopup;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExampleDetailActivity extends BaseActivity<ExampleDetailPresenter> implements ExampleDetailContract.View {

    /**
     * Created on the first imitation tap and reused for later taps.
     */
    private ImitationParamsBottomPopup imitationParamsBottomPopup;
    private ActivityExampleDetailBinding ui;

    /**
     * Starts as the intent's copy and is replaced by the server's copy in loadDetailSuccess. The
     * tab texts and the submitted exampleId are read from this field.
     */
    private ExampleBean exampleBean;
    private ExampleChapterAdapter mAdapter;

    @Override
    public ExampleDetailPresenter getPresenter() {
        return new ExampleDetailPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityExampleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);

        ui.imgBack.setOnClickListener(v -> finish());

        // Without the extra, the screen shows a dialog that finishes it on confirm, and no
        // requests are sent.
        exampleBean = (ExampleBean) getIntent().getSerializableExtra("param_bean");
        if (exampleBean == null) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
        } else {
            GlideUtils.loadRadiusImage(mContext, exampleBean.getCover(), ui.imgCover, 30);
            ui.tvNovelName.setText(exampleBean.getTitle());
            // The format string takes mentor, audience and type, and the result is parsed as HTML,
            // so the resource can style parts of the line.
            ui.tvUserInfo.setText(Html.fromHtml(getString(R.string.example_detail_novel_info, exampleBean.getMentor(), exampleBean.getAudience(), exampleBean.getType())));
            // Shows tags separated by full-width Chinese commas instead of ASCII commas.
            ui.tvTag.setText(exampleBean.getTags().replace(",", "，"));
            ui.imgCover.setOnClickListener(v -> {
                LocalMedia media = new LocalMedia();
                media.setPath(exampleBean.getCover());
                media.setCompressPath(exampleBean.getCover());
                ActivityUtility.switchToImgDetail(this, false, 0, Collections.singletonList(media));
            });

            // The two requests are independent: one fills the prompt text and the other fills the
            // chapter list, so their callbacks may arrive in either order.
            mPresenter.loadDetail(mContext, exampleBean.getId());
            mPresenter.loadChapters(mContext, exampleBean.getId());
        }

        // Tab 0 shows the introduction and the tags, and tab 1 shows the remark.
        ui.tvPrompt.setOnClickListener(v -> switchTitle(0));
        ui.tvParams.setOnClickListener(v -> switchTitle(1));

        mAdapter = new ExampleChapterAdapter(mContext);
        ui.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        ui.recycler.setAdapter(mAdapter);
        // Each chapter's text is its title followed directly by its content. Positions 0 to 2 open
        // for anyone. Later positions open only for VIP users, and other users' taps do nothing.
        mAdapter.setOnItemClickListener((view, position) -> {
            ExampleChapterBean bean = mAdapter.getItem(position);
            StringBuilder builder = new StringBuilder();
            builder.append(bean.getTitle());
            builder.append(bean.getContent());
            if (position < 3) {
                switchOutlineDetail(builder.toString());
            } else if (CommonUtils.isVip(mContext)) {
                switchOutlineDetail(builder.toString());
            }
        });

        // For VIP users, this joins every loaded chapter in list order, title then content, into
        // one text. Taps from other users are ignored.
        ui.lyReadContent.setOnClickListener(v -> {
            if (CommonUtils.isVip(mContext)) {
                StringBuilder builder = new StringBuilder();
                List<ExampleChapterBean> chapterBeans = mAdapter.getDataSet();
                for (ExampleChapterBean bean : chapterBeans) {
                    builder.append(bean.getTitle());
                    builder.append(bean.getContent());
                }
                switchOutlineDetail(builder.toString());
            }
        });
        ui.lyImitation.setOnClickListener(v -> {
            if (CommonUtils.isVip(mContext)) {
                imitationAll();
            }
        });
    }

    /**
     * The popup callback adds exampleId to the params it collected and then submits them. The id
     * is read when the user submits, so it comes from the latest exampleBean.
     */
    private void imitationAll() {
        if (imitationParamsBottomPopup == null) {
            imitationParamsBottomPopup = new ImitationParamsBottomPopup(mContext, params -> {
                params.put("exampleId", exampleBean.getId());
                mPresenter.imitationAll(mContext, params);
            });
        }
        new XPopup.Builder(mContext).moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .asCustom(imitationParamsBottomPopup).show();
    }

    /**
     * The sticky post is made before the new screen starts, so the event is already waiting when
     * that screen subscribes; only the bean travels in the intent.
     */
    private void switchOutlineDetail(String content) {
        EventBus.getDefault().postSticky(new ExampleOutlineContentBean(content));
        Params params = new Params("param_bean", exampleBean);
        ActivityUtility.switchTo(mContext, ExampleResultInfoActivity.class, params);
    }

    /**
     * Status 0 selects the prompt tab and 1 selects the params tab. The selected title is bold,
     * uses colorTitle and shows its underline view. The other title uses NORMAL style and
     * text_color_content.
     */
    private void switchTitle(int status) {
        Typeface bold = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        Typeface medium = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
        ui.tvPrompt.setTypeface(status == 0 ? bold : medium);
        ui.tvPrompt.setTextColor(ContextCompat.getColor(mContext, status == 0 ? R.color.colorTitle : R.color.text_color_content));
        ui.viewPrompt.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        ui.tvTag.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        ui.tvParams.setTypeface(status == 1 ? bold : medium);
        ui.tvParams.setTextColor(ContextCompat.getColor(mContext, status == 1 ? R.color.colorTitle : R.color.text_color_content));
        ui.viewParams.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        ui.tvPromptContent.setText(status == 0 ? exampleBean.getIntroduction() : exampleBean.getRemark());
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void loadDetailSuccess(ExampleBean bean) {
        // Later tab switches read the server's introduction and remark instead of the intent's.
        exampleBean = bean;
        ui.tvPromptContent.setText(exampleBean.getIntroduction());
    }

    @Override
    public void loadChaptersSuccess(List<ExampleChapterBean> chapters) {
        mAdapter.update(chapters);
        mAdapter.postChange();
    }

    @Override
    public void imitationAllSuccess(long imitationId) {
        showError("提交成功");
        // The chapter list screen receives a record holding only the new imitation id and ver 1.
        ImitationRecordBean recordBean = new ImitationRecordBean();
        recordBean.setId(imitationId);
        recordBean.setVer(1);
        Params params = new Params("param_bean", recordBean);
        ActivityUtility.switchTo(mContext, ImitationChapterListActivity.class, params);
        // Finishing removes this screen from the back stack, so going back from the chapter list
        // skips it.
        finish();
    }
}
