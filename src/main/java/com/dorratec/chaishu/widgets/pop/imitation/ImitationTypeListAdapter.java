/*
 * Lists parent entries, each row holding a title and a nested three-column grid of its children.
 * The selection lives in currentText, a map of parent name to chosen children. Each bind builds a
 * new ImitationTypeContentListAdapter over that parent's list. Grid taps either toggle a child in
 * multiple-choice mode or make it the sole selection, and in single-choice mode the hosting popup
 * is told through OnItemChange.
 */
package com.dorratec.chaishu.widgets.pop.imitation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ImitationDictionBean;
import com.dorratec.chaishu.databinding.ItemDictionTypeListBinding;
import com.dorratec.chaishu.widgets.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImitationTypeListAdapter extends BaseRecyclerAdapter<ImitationDictionBean> {

    /**
     * The row that holds the single-choice selection. It starts at 0 unless the popup sets it, and
     * it is read only to know which row to rebind when the choice moves.
     */
    private int currentPosition = 0;
    private Map<String, List<String>> currentText = new HashMap<>();
    private boolean multipleChoice;
    private OnItemChange onItemChange;

    public interface OnItemChange {
        void onItemChange(boolean isCustomize);
    }

    public ImitationTypeListAdapter(Context context, Map<String, List<String>> tempList, boolean multipleChoice, OnItemChange onItemChange) {
        super(context, null);
        this.onItemChange = onItemChange;
        this.currentText = tempList;
        this.multipleChoice = multipleChoice;
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemDictionTypeListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, ImitationDictionBean info) {
        holder.setText(R.id.tv_title, info.getName());
        RecyclerView recycleView = (RecyclerView) holder.getView(R.id.recycler_content);
        ImitationTypeContentListAdapter listAdapter = new ImitationTypeContentListAdapter(getmContext(), currentText.get(info.getName()));
        listAdapter.update(info.getChildren());
        recycleView.setLayoutManager(new GridLayoutManager(getmContext(), 3));
        // Rows are recycled, so without this check each rebind would stack another spacing
        // decoration on the same grid.
        if (recycleView.getItemDecorationCount() == 0) {
            recycleView.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        }
        recycleView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((mItemView, mPosition) -> {

            if (multipleChoice) {
                // The toggled list is the child adapter's own list, so the cell redraws from it.
                // It is put back into the map in case it was a fresh list. Removing the last child
                // leaves an empty list under the key.
                List<String> tempList = listAdapter.getCurrentText();
                if (tempList.contains(listAdapter.getItem(mPosition))) {
                    tempList.remove(listAdapter.getItem(mPosition));
                } else {
                    tempList.add(listAdapter.getItem(mPosition));
                }
                currentText.put(info.getName(), tempList);
                listAdapter.postChange(mPosition);
            } else {
                // A new map holding only this child replaces the old one, so any reference to the
                // previous map, such as the popup's field, no longer reflects the selection. The
                // old and new rows are then both passed to postChange, so the old highlight
                // clears.
                currentText = new HashMap<>();
                List<String> tempList = new ArrayList<>();
                tempList.add(listAdapter.getItem(mPosition));
                currentText.put(info.getName(), tempList);

                postChange(currentPosition);
                currentPosition = position;
                postChange(currentPosition);
                if (onItemChange != null) {
                    onItemChange.onItemChange(false);
                }
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public Map<String, List<String>> getCurrentText() {
        return currentText;
    }

    public void setCurrentText(Map<String, List<String>> currentText) {
        this.currentText = currentText;
    }
}
