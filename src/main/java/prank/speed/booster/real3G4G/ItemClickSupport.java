/*
 * Forwards a tap on any row of a RecyclerView, with that row's adapter position, to one settable
 * listener. The helper stores itself as the RecyclerView's tag, so a second addTo call returns the
 * same helper instead of registering twice. The listener must be set before the first tap, because
 * the shared click handler calls it directly.
 */
package prank.speed.booster.real3G4G;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sends a tap on a row of a RecyclerView to one listener, with that row's adapter position.
 */
public class ItemClickSupport implements RecyclerView.OnChildAttachStateChangeListener {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // For example, tapping the second row reports position 1, which the exit screen turns
            // into the second app's package.
            mOnItemClickListener.onItemClicked(mRecyclerView, mRecyclerView.getChildAdapterPosition(v), v);
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The tag is overwritten, so anything else stored there is lost.
        mRecyclerView.setTag(this);
        mRecyclerView.addOnChildAttachStateChangeListener(this);
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        // The view's tag must be unset or already be this helper, or the cast throws.
        ItemClickSupport support = (ItemClickSupport) view.getTag();
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Each row gets the shared handler as it attaches, so rows added after addTo are covered
        // too.
        view.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
