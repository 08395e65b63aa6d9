/*
 * Builds a RecyclerView adapter on BaseAdapter's row list. onCreateViewHolder inflates the row
 * layout from getLayoutId, which subclasses may vary by view type, gives the holder a link back to
 * the adapter and wires row clicks and long clicks. onBindViewHolder then passes each row's item
 * to the subclass's convert. When an empty layout is set and the list is empty, the adapter
 * reports a single row of type EMPTY_VIEW, which is inflated but never converted or wired for
 * clicks. The add, set, replace and remove methods each edit mData and send the matching
 * RecyclerView notification.
 */
package com.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter where a subclass names the row layout and fills each row in convert().
 * Row clicks go to OnItemClickListener/OnItemLongClickListener, clicks on the child views a row
 * marks with BaseViewHolder.addOnClickListener to OnItemChildClickListener. The row context is
 * mContext (set when rows are created).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends BaseAdapter<T, K> {

    /**
     * Layout of every row unless getLayoutId is overridden; it is 0 with the data-only
     * constructor, so subclasses that use that constructor override getLayoutId.
     */
    protected int mLayoutResId;
    /**
     * Set from the parent of each new row in onCreateViewHolder, so it stays null until the first
     * row is created.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(data);
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one row from its item. */
    protected abstract void convert(K helper, T item);

    /** View type of the empty view set with setEmptyView. */
    public static final int EMPTY_VIEW = 0x00000555;
    /**
     * 0 means no empty view; showsEmptyView tests for that.
     */
    private int mEmptyLayoutResId;

    /** Shows this layout as the only row while the list has no data (BRVAH 2.x empty view). */
    public void setEmptyView(@LayoutRes int layoutResId) {
        mEmptyLayoutResId = layoutResId;
        // Redraws at once, since with an empty list the row count switches between 0 and 1.
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return mEmptyLayoutResId != 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // One row for the empty view, else one per item: with an empty layout set, 0 items give 1
        // row and 3 items give 3.
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no data the only position, 0, lies past the data, so BaseMultiItemQuickAdapter's
        // override hands it to this method and the empty view still wins.
        return showsEmptyView() ? EMPTY_VIEW : super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for getViewByPosition.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared only when the detaching view is the one held, so detaching some other
        // RecyclerView that uses this adapter leaves the reference in place.
        if (mRecyclerView == recyclerView) mRecyclerView = null;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** The layout of rows of this view type; one layout for all rows here. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext and mLayoutInflater are refreshed from each parent before inflating, so convert
        // can rely on mContext.
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        // The empty-view holder gets neither the adapter link nor click listeners, so taps on it
        // reach no listener.
        if (viewType == EMPTY_VIEW) {
            return createBaseViewHolder(mLayoutInflater.inflate(mEmptyLayoutResId, parent, false));
        }
        View view = mLayoutInflater.inflate(getLayoutId(viewType), parent, false);
        K holder = createBaseViewHolder(view);
        // Set before bindViewClickListener and before any convert, so child click listeners added
        // in convert can reach the adapter.
        holder.adapter = this;
        bindViewClickListener(holder);
        return holder;
    }

    /**
     * The cast is unchecked: a subclass whose K is a BaseViewHolder subclass overrides this to
     * build that type, or the holder fails where it is used as K.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row was bound, so a row
            // that moved after inserts or removes reports its current index; NO_POSITION is
            // ignored.
            int position = holder.rowPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.rowPosition();
            // Returns false when there is no listener or no position, so the long click is not
            // consumed.
            return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // The empty view has no item behind it, and mData.get(0) would throw on the empty list.
        if (holder.getItemViewType() == EMPTY_VIEW) return;
        convert(holder, mData.get(position));
    }

    /** Replaces the rows with [data] (the list itself is kept) and redraws. */
    public void setNewData(@Nullable List<T> data) {
        // The passed list becomes the adapter's own list, so later edits the caller makes to it
        // show after the next notify.
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Appends rows at the end. */
    public void addData(@NonNull Collection<? extends T> newData) {
        // The size is taken before addAll so the inserted range starts at the first new row: 3
        // rows plus 2 new ones notify positions 3 and 4.
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position);
    }

    /** Puts [data] in place of the row at [index]. */
    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void replaceData(@NonNull Collection<? extends T> data) {
        // Skips the copy when given the adapter's own list, because clear() would empty it before
        // addAll and leave no rows.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Removes the row at [position]. */
    public void remove(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that shifted up: with 5 rows, removing position 1 leaves 4, so
        // positions 1 to 3 (count 4 - 1 = 3) are redrawn.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /** The view [viewId] of the row at [position] while that row is on screen, else null. */
    @Nullable
    public View getViewByPosition(int position, @IdRes int viewId) {
        // Null before the adapter is attached or after it is detached.
        if (mRecyclerView == null) return null;
        // Looks up by layout position; null when no laid-out holder has that position.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) return null;
        return ((BaseViewHolder) holder).getView(viewId);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        // BaseViewHolder reads this at click time, so a listener set after rows are bound still
        // gets their child clicks.
        return mOnItemChildClickListener;
    }

    @Nullable
    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }
}
