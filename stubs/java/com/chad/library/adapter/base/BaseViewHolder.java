/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the row holder. It caches child
 * views by id, offers chained setters for them, and reports clicks on registered children to the
 * adapter's OnItemChildClickListener.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    private final View.OnClickListener childClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            if (adapter != null && adapter.getOnItemChildClickListener() != null
                    && position != RecyclerView.NO_POSITION) {
                adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
            }
        }
    };

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** false hides the view but keeps its space (INVISIBLE). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** A click on each of these children calls the adapter's OnItemChildClickListener with this row's position. */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view != null) {
                view.setClickable(true);
                view.setOnClickListener(childClick);
            }
        }
        return this;
    }
}
