package com.dorratec.chaishu.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of T with one row type. bindData gets the data index. The click listeners
 * get the row's layout position: the same index in a plain RecyclerView, one higher inside an
 * XRecyclerView, whose refresh header takes position 0.
 * update/add/clear/remove change the data and tell the list; postChange() does the telling alone.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }

    private final Context mContext;
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;

    /**
     * A null list starts the adapter empty; a given list is copied.
     */
    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.mContext = context;
        if (list != null) {
            mData.addAll(list);
        }
    }

    /**
     * The binding of one new row, inflated into parent without attaching.
     */
    public abstract ViewBinding getItemLayoutId(ViewGroup parent);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder = new RecyclerViewHolder(getItemLayoutId(parent).getRoot());
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getLayoutPosition();
            if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                mClickListener.onItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getLayoutPosition();
            if (mLongClickListener != null && position != RecyclerView.NO_POSITION) {
                mLongClickListener.onItemLongClick(v, position);
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public Context getmContext() {
        return mContext;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * The adapter's own (live) list.
     */
    public List<T> getDataSet() {
        return mData;
    }

    /**
     * Replaces the data with a copy of list; null empties it.
     */
    public void update(List<T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends list; null adds nothing.
     */
    public void add(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
        }
        notifyDataSetChanged();
    }

    public void postChange() {
        notifyDataSetChanged();
    }

    public void postChange(int position) {
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongClickListener = listener;
    }
}
