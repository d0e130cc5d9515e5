/*
 * Shows a bottom sheet where the user picks child entries grouped under parent names, plus one
 * free-text custom entry, and returns the choice as a map of parent name to child names. onCreate
 * sets the texts for the DictionType given, then hands the selection map to
 * ImitationTypeListAdapter, which edits it as items are tapped. The custom text field and the list
 * are linked through initCustomizeText, which the adapter calls back. On submit the adapter's
 * current map, with the custom text under the key 自定义, goes to the DictionTwoChooseListener.
 */
package com.dorratec.chaishu.widgets.pop.imitation;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ImitationDictionBean;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.DictionTwoChooseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImitationTypeBottomPopup extends BottomPopupView {


    private List<ImitationDictionBean> mList;
    private RecyclerView mRecycler, mParentRecycler;
    private ImitationTypeListAdapter mAdapter;
    private DictionTwoChooseListener dictionChooseListener;
    /**
     * Compared as a string against the DictionType names in onCreate; a value that matches none
     * leaves title, titleTv and prompt empty and maxLength at 20.
     */
    private String dictionType = DictionType.TYPE.name();
    private TextView mTvCustomize;
    /**
     * A non-null map from the caller is kept as the same object, not copied, and is the map the
     * adapter receives and edits in multiple-choice mode.
     */
    private Map<String, List<String>> childList = new HashMap<>();

    private boolean multipleChoice = false;
    private String title = "";
    private int maxLength = 20;

    public ImitationTypeBottomPopup(@NonNull Context context, DictionTwoChooseListener listener, List<ImitationDictionBean> list, Map<String, List<String>> currentList, String dictionType) {
        super(context);
        this.dictionChooseListener = listener;
        this.mList = list;
        if (currentList != null) {
            this.childList = currentList;
        }
        this.dictionType = dictionType;
    }

    public ImitationTypeBottomPopup(@NonNull Context context, DictionTwoChooseListener listener, List<ImitationDictionBean> list, Map<String, List<String>> currentList, boolean multipleChoice, String dictionType) {
        super(context);
        this.dictionChooseListener = listener;
        this.mList = list;
        if (currentList != null) {
            this.childList = currentList;
        }
        this.multipleChoice = multipleChoice;
        this.dictionType = dictionType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_imitation_type_popup;
    }

    private String titleTv = "";
    private String prompt = "";

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvCustomize = findViewById(R.id.tv_customize);

        if (dictionType.equals(DictionType.TYPE.name())) {
            title = "自定义类型";
            maxLength = 20;
            titleTv = "选择小说题材";
            prompt = "提示：如未找到心仪的类型，可点击自定义类型哦~";
        } else if (dictionType.equals(DictionType.LABEL.name())) {
            title = "自定义标签";
            maxLength = 200;
            titleTv = "选择小说标签";
            prompt = "提示：如未找到心仪的标签，可点击自定义标签哦~";
        } else if (dictionType.equals(DictionType.STYLE.name())) {
            title = "自定义风格";
            maxLength = 200;
            titleTv = "选择小说风格";
            prompt = "提示：如未找到心仪的风格，可点击自定义风格哦~";
        }
        mTvCustomize.setHint(title);
        findViewById(R.id.ly_customize_parent).setOnClickListener(v -> onCustomizeClick());
        findViewById(R.id.img_prompt).setOnClickListener(v -> {
            ActivityUtility.showDialog(getContext(), new ConfirmCenterPopup(getContext(), prompt, null));

        });

        findViewById(R.id.ly_back).setOnClickListener(v -> {
            dismiss();
        });
        ((TextView) findViewById(R.id.tv_title)).setText(titleTv);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (dictionChooseListener != null) {
                // The adapter's map is copied because in single-choice mode the adapter swaps in a
                // new map, so childList can differ from the live selection. The custom key is
                // removed first so that a custom entry from the initial map is dropped once the
                // field is cleared. It is then added back as a one-element list only if text
                // remains.
                childList = new HashMap<>(mAdapter.getCurrentText());
                childList.remove("自定义");
                if (!TextUtils.isEmpty(mTvCustomize.getText())) {
                    List<String> list = new ArrayList<>();
                    list.add(mTvCustomize.getText().toString());
                    childList.put("自定义", list);
                }
                dictionChooseListener.onChoose(childList);
            }
            dismiss();
        });

        mParentRecycler = findViewById(R.id.xrv_parent_list);
        // initCustomizeText serves as the adapter's OnItemChange callback. A single-choice tap on
        // a list item calls it with false, which clears the custom field.
        mAdapter = new ImitationTypeListAdapter(getContext(), childList, multipleChoice, this::initCustomizeText);
        // select is the index of the first parent in mList whose name is a key of childList. For
        // example, names [A, B, C] with keys {C, B} give select = 1. If nothing matches, the
        // adapter keeps its default position 0.
        int select = -1;
        if (childList != null && !childList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                ImitationDictionBean deviceBean = mList.get(i);
                for (Map.Entry<String, List<String>> stringListEntry : childList.entrySet()) {
                    if (deviceBean.getName().equals(stringListEntry.getKey())) {
                        if (select == -1) {
                            select = i;
                        }
                    }
                }
            }
        }
        if (select > -1) {
            mAdapter.setCurrentPosition(select);
        }
        mAdapter.update(mList);
        mParentRecycler.setAdapter(mAdapter);
        mParentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only the first string of the saved custom list is shown, and the field gets the
        // highlighted background.
        if (childList != null && !childList.isEmpty()) {
            if (childList.containsKey("自定义")) {
                mTvCustomize.setText(childList.get("自定义").get(0));
                initCustomizeText(true);
            }
        }
    }

    private void onCustomizeClick() {
        // size() counts keys in the adapter map, which are parent groups, not chosen children. For
        // example, three groups holding ten children each give 3.
        if (multipleChoice && mAdapter.getCurrentText().size() >= 20) {
            ToastUtils.showShort("最多只能选20个哦！！");
            return;
        }
        ActivityUtility.showDialog(getContext(), new DictionInputCenterPopup(getContext(), title, mTvCustomize.getText().toString(), maxLength, s -> {
            // In single-choice mode, entering custom text wipes every list selection, the mirror
            // of a list tap clearing the custom field.
            if (!multipleChoice) {
                mAdapter.setCurrentText(new HashMap<>());
                mAdapter.postChange();
            }
            // Full-width commas are stored as ASCII commas. Empty input reaches
            // initCustomizeText(false), which blanks the field.
            mTvCustomize.setText(s.replaceAll("，", ","));
            initCustomizeText(!TextUtils.isEmpty(s));
        }));
    }

    /**
     * true gives the field the same stroked background that chosen grid items use; false clears
     * the text and restores the plain background.
     */
    private void initCustomizeText(boolean isCustomize) {
        if (isCustomize) {
            mTvCustomize.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.res_shape_alpha_7_008aff_stroke_radio_5));
        } else {
            mTvCustomize.setText("");
            mTvCustomize.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.res_shape_alpha_7_888888_radius_5_bg));
        }
    }

    public enum DictionType {
        //        类型
        TYPE,
        //        风格
        STYLE,
        //        标签
        LABEL
    }

    /**
     * 获取List<String>形式的Map数据
     *
     * @param currentList Map数据
     * @return List<String>形式
     */
    public static List<String> getDictionStr(Map<String, List<String>> currentList) {
        // Flattens the map into parent-child strings. For example, {A:[x, y], B:[z]} gives A-x,
        // A-y, B-z. The order follows the map's key iteration, and a custom entry comes out as
        // 自定义-text.
        List<String> list = new ArrayList<>();
        for (String parent : currentList.keySet()) {
            List<String> tempList = new ArrayList<>();
            for (String child : currentList.get(parent)) {
                tempList.add(parent + "-" + child);
            }
            list.addAll(tempList);
        }
        return list;
    }
}
