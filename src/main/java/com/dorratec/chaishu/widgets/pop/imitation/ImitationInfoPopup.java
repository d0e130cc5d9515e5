/*
 * Shows a bottom popup that displays an imitation record's parameters without letting them be
 * changed. The subject goes into a plain TextView. Chapter, world, plot, title and requirement go
 * into input views whose editing, clear control and text counter are switched off. The parameters
 * come in through the constructor and are only read in onCreate, so they must be non-null by then.
 */
package com.dorratec.chaishu.widgets.pop.imitation;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

public class ImitationInfoPopup extends BottomPopupView {
    private ImitationRecordBean.ImitationParams imitationParams;
    public ImitationInfoPopup(Context context, ImitationRecordBean.ImitationParams imitationParams) {
        super(context);
        this.imitationParams = imitationParams;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_imitation_info_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvType = (TextView) findViewById(R.id.tv_type);
        tvType.setText(imitationParams.getSubject());
        AiWriteInputTextView tvChapterNum = (AiWriteInputTextView) findViewById(R.id.tv_chapter_num);
        AiWriteInputTextView tvWorldiew = (AiWriteInputTextView) findViewById(R.id.tv_worldview);
        AiWriteInputTextView tvPlot = (AiWriteInputTextView) findViewById(R.id.tv_plot);
        AiWriteInputTextView tvName = (AiWriteInputTextView) findViewById(R.id.tv_name);
        AiWriteInputTextView tvRequirement = (AiWriteInputTextView) findViewById(R.id.tv_requirement);

        setEdit(tvChapterNum,false);
        // Concatenating with an empty string hands setText the chapter value in its text form,
        // whatever type the getter returns.
        tvChapterNum.setText(imitationParams.getChapter()+"");

        setEdit(tvWorldiew,false);
        tvWorldiew.setText(imitationParams.getWorld());

        setEdit(tvPlot,false);
        tvPlot.setText(imitationParams.getPlot());

        setEdit(tvName,false);
        tvName.setText(imitationParams.getTitle());

        setEdit(tvRequirement,false);
        tvRequirement.setText(imitationParams.getRequirement());
    }
    /**
     * Sets editability, the clear control and the character counter together from one flag; each
     * call in this class passes false, so every field is display-only.
     */
    private void setEdit(AiWriteInputTextView view, boolean isEdit) {
        view.setEditEnable(isEdit);
        view.setClear(isEdit);
        view.setTextNum(isEdit);
    }
}
