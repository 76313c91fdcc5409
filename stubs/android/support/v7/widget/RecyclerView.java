/*
 * Stand-in for the support library's RecyclerView (android.support.v7.widget), which only
 * Google's Maven repository serves. At its first measure after setAdapter it creates and binds a
 * view holder for every row of its adapter, adds the rows in as many columns as its layout
 * manager has, and tells its child-attach listeners of each. It neither recycles nor scrolls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridLayout {

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    private final List<OnChildAttachStateChangeListener> mAttachListeners = new ArrayList<>();
    private Adapter mAdapter;
    private boolean mRowsPending;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Ignored here. In the library a frozen RecyclerView skips layout and scrolling.
     */
    public void setLayoutFrozen(boolean frozen) {
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setColumnCount(layout.spanCount);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mRowsPending = true;
        removeAllViews();
        requestLayout();
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        mAttachListeners.add(listener);
    }

    /** With no recycling, a row's index among the children is its adapter position. */
    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mRowsPending) {
            mRowsPending = false;
            for (int position = 0; position < mAdapter.getItemCount(); position++) {
                // Every row gets view type 0, whereas the library asks the adapter's
                // getItemViewType.
                ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
                mAdapter.onBindViewHolder(holder, position);
                LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
                params.width = 0;
                addView(holder.itemView, params);
                for (OnChildAttachStateChangeListener listener : mAttachListeners) {
                    listener.onChildViewAttachedToWindow(holder.itemView);
                }
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
