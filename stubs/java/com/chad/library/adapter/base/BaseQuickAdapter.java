/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a RecyclerView adapter over one
 * item layout. It binds each row through convert(), reports row and row-child clicks, and shows
 * an optional empty view while the list is empty.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    /** The caller's own list: rows added to it show after notifyDataSetChanged(). */
    protected List<T> mData;

    private final int mLayoutResId;
    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** Inflates layoutResId against parent and shows it in place of the rows while there are none. */
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        mEmptyView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Android-PickerView's cousin BaseRecyclerViewAdapterHelper 2.x also counts header, footer
        // and load-more rows in this number, but this stub has none of them, so the count is the
        // data size, or exactly 1 while the empty view stands in for an empty list.
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            if (mEmptyView.getParent() != null) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            return (K) new BaseViewHolder(mEmptyView);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, mData.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
