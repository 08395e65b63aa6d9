/*
 * Drives a ViewPager with fragments whose pages are tied to data items rather than to fixed
 * positions. Live pages sit in mItemInfos and the states of pages scrolled away sit in
 * mSavedState, both indexed by position, while mSavedData holds the item each saved state was made
 * for. getItemPosition marks pages as moved or removed, and checkProcessCacheChanged then reorders
 * all three lists by their new positions before any page is built. Fragment adds, removals and
 * lifecycle caps are gathered into one transaction that finishUpdate commits.
 */
package com.brivonex.commlib.base.pageradapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * A FragmentStatePagerAdapter whose pages follow their data: each page remembers the item it was
 * built for, and after notifyDataSetChanged a page moves to the item's new position (found with
 * getDataPosition) or is dropped when the item is gone, instead of showing stale fragments.
 * behavior 1 (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) resumes only the current page; 0 uses
 * setUserVisibleHint as the old adapters did.
 */
public abstract class FragmentDynamicStatePagerAdapter<T> extends PagerAdapter {

    /**
     * Any value other than 1 takes the setUserVisibleHint branch in setPrimaryItem.
     */
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager mFragmentManager;
    private final int mBehavior;
    /**
     * Opened by the first method that needs it, then committed and cleared in finishUpdate, so one
     * pager update runs as a single transaction.
     */
    private FragmentTransaction mCurTransaction = null;

    /**
     * The index is the page position; a null slot is a position with no live page.
     */
    private final ArrayList<ItemInfo<T>> mItemInfos = new ArrayList<>();
    /**
     * Kept the same length as mSavedData and padded in pairs, so a state and the data item it was
     * saved for share an index.
     */
    private final ArrayList<Fragment.SavedState> mSavedState = new ArrayList<>();
    private final ArrayList<T> mSavedData = new ArrayList<>();
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Set by getItemPosition and notifyDataSetChanged; the next checkProcessCacheChanged clears it
     * and reorders the lists once.
     */
    private boolean mNeedProcessCache = false;

    public FragmentDynamicStatePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        mFragmentManager = fm;
        mBehavior = behavior;
    }

    /** The fragment for the page at position. */
    public abstract Fragment getItem(int position);

    /** The data the page at position shows, or null. */
    public abstract T getItemData(int position);

    /** Whether two data items are the same page. */
    public abstract boolean dataEquals(T oldData, T newData);

    /** The current position of a data item, or -1 when it is no longer in the data. */
    public abstract int getDataPosition(T data);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // instantiateItem adds fragments to the container by its id, so a pager without an id
        // cannot host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reorders the cache first, so a page that only moved is found here at its new position
        // instead of being built again.
        checkProcessCacheChanged();
        if (mItemInfos.size() > position) {
            ItemInfo<T> cached = mItemInfos.get(position);
            // An entry is reused only when its recorded position matches the slot it sits in.
            if (cached != null && cached.position == position) {
                return cached;
            }
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        // Restores the state saved when this position's page was destroyed;
        // checkProcessCacheChanged has already moved that state along with its data.
        if (mSavedState.size() > position) {
            Fragment.SavedState fss = mSavedState.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        while (mItemInfos.size() <= position) {
            mItemInfos.add(null);
        }
        // New pages start hidden; setPrimaryItem turns on only the current one.
        fragment.setMenuVisibility(false);
        if (mBehavior == BEHAVIOR_SET_USER_VISIBLE_HINT) {
            fragment.setUserVisibleHint(false);
        }
        ItemInfo<T> info = new ItemInfo<>(fragment, getItemData(position), position);
        mItemInfos.set(position, info);
        mCurTransaction.add(container.getId(), fragment);
        // Caps the new page at STARTED; only setPrimaryItem lets the current page reach RESUMED.
        if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return info;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // getItemPosition sets position to -1 for an item gone from the data, which skips the save
        // below.
        if (info.position >= 0) {
            // A page scrolled away keeps its state for when it comes back; a removed item does not.
            while (mSavedState.size() <= position) {
                mSavedState.add(null);
                mSavedData.add(null);
            }
            // A fragment that is not added has no state to save, so null is stored at its slot.
            mSavedState.set(position, info.fragment.isAdded()
                    ? mFragmentManager.saveFragmentInstanceState(info.fragment) : null);
            mSavedData.set(position, info.data);
        }
        // Searched by identity, since ItemInfo keeps Object's equals.
        int index = mItemInfos.indexOf(info);
        if (index >= 0) {
            mItemInfos.set(index, null);
        }
        mCurTransaction.remove(info.fragment);
        // Dropping the reference makes the next setPrimaryItem treat its page as a change.
        if (info.fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = ((ItemInfo<T>) object).fragment;
        // Repeated calls for the same page do nothing; the old page is lowered and the new one
        // raised only when the primary page changes.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    if (mCurTransaction == null) {
                        mCurTransaction = mFragmentManager.beginTransaction();
                    }
                    mCurTransaction.setMaxLifecycle(mCurrentPrimaryItem, Lifecycle.State.STARTED);
                } else {
                    mCurrentPrimaryItem.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (mCurTransaction == null) {
                    mCurTransaction = mFragmentManager.beginTransaction();
                }
                mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs the gathered changes at once, and does not throw when the host's state has
            // already been saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are ItemInfo objects, so a view is matched through the fragment's view.
        return ((ItemInfo<T>) object).fragment.getView() == view;
    }

    @Override
    public void notifyDataSetChanged() {
        mNeedProcessCache = true;
        super.notifyDataSetChanged();
        // Reorders right away, so saved states follow their data even when no page is instantiated
        // afterwards.
        checkProcessCacheChanged();
    }

    /**
     * Moves the cached pages and saved states to the positions their data now has.
     */
    private void checkProcessCacheChanged() {
        if (!mNeedProcessCache) {
            return;
        }
        mNeedProcessCache = false;
        // Pending starts with as many null slots as before, then each live entry goes to its
        // recorded position and entries marked -1 are dropped. Example: A, B, C at 0, 1, 2 with B
        // removed and C moved to 1 give A, C, null.
        ArrayList<ItemInfo<T>> pending = new ArrayList<>(mItemInfos.size());
        for (int i = 0; i < mItemInfos.size(); i++) {
            pending.add(null);
        }
        for (ItemInfo<T> info : mItemInfos) {
            if (info != null && info.position >= 0) {
                while (pending.size() <= info.position) {
                    pending.add(null);
                }
                pending.set(info.position, info);
            }
        }
        mItemInfos.clear();
        mItemInfos.addAll(pending);
        ArrayList<Fragment.SavedState> movedStates = new ArrayList<>();
        ArrayList<T> movedData = new ArrayList<>();
        // Each saved state moves to where getDataPosition now finds its data; states whose data is
        // gone are dropped, and a later state landing on a taken slot replaces the earlier one.
        for (int i = 0; i < mSavedState.size(); i++) {
            Fragment.SavedState fss = mSavedState.get(i);
            if (fss == null) {
                continue;
            }
            T data = mSavedData.get(i);
            // A state restored before its data was loaded stays at its position.
            int newPosition = data == null ? i : getDataPosition(data);
            if (newPosition < 0) {
                continue;
            }
            while (movedStates.size() <= newPosition) {
                movedStates.add(null);
                movedData.add(null);
            }
            movedStates.set(newPosition, fss);
            movedData.set(newPosition, data);
        }
        mSavedState.clear();
        mSavedState.addAll(movedStates);
        mSavedData.clear();
        mSavedData.addAll(movedData);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks the cache for reordering, which instantiateItem or notifyDataSetChanged then
        // carries out.
        mNeedProcessCache = true;
        ItemInfo<T> info = (ItemInfo<T>) object;
        // An entry not in the cache is reported as removed.
        int oldPosition = mItemInfos.indexOf(info);
        if (oldPosition < 0) {
            return POSITION_NONE;
        }
        T oldData = info.data;
        T newData = getItemData(oldPosition);
        // Example: a page built for X at 2 stays when getItemData(2) still equals X; if X is now
        // at 0, its position becomes 0 and 0 is returned.
        if (dataEquals(oldData, newData)) {
            return POSITION_UNCHANGED;
        }
        int newPosition = getDataPosition(oldData);
        if (newPosition >= 0) {
            info.position = newPosition;
            return newPosition;
        }
        // -1 tells destroyItem not to keep this page's state and checkProcessCacheChanged to drop
        // the entry.
        info.position = -1;
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returns null when there is neither a saved state nor an added fragment. Data items are
        // not written; restoreState takes them from getItemData.
        Bundle state = null;
        if (mSavedState.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[mSavedState.size()];
            mSavedState.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < mItemInfos.size(); i++) {
            ItemInfo<T> info = mItemInfos.get(i);
            if (info != null && info.fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                // Each added fragment is stored under "f" plus its position so restoreState can
                // get it back from the manager.
                mFragmentManager.putFragment(state, "f" + i, info.fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        // The class loader is needed to read the saved fragment states back.
        bundle.setClassLoader(loader);
        Parcelable[] fss = bundle.getParcelableArray("states");
        mSavedState.clear();
        mSavedData.clear();
        mItemInfos.clear();
        if (fss != null) {
            for (Parcelable fs : fss) {
                // The data at each state's index is read from the current data; when getItemData
                // gives null there, checkProcessCacheChanged leaves that state in place.
                mSavedData.add(getItemData(mSavedState.size()));
                mSavedState.add((Fragment.SavedState) fs);
            }
        }
        for (String key : bundle.keySet()) {
            // Keys written by saveState for fragments start with "f" followed by the page
            // position.
            if (key.startsWith("f")) {
                int index = Integer.parseInt(key.substring(1));
                Fragment f = mFragmentManager.getFragment(bundle, key);
                if (f != null) {
                    while (mItemInfos.size() <= index) {
                        mItemInfos.add(null);
                    }
                    // Restored pages start hidden like new ones until setPrimaryItem picks the
                    // current one.
                    f.setMenuVisibility(false);
                    mItemInfos.set(index, new ItemInfo<>(f, getItemData(index), index));
                }
            }
        }
    }

    static final class ItemInfo<D> {
        final Fragment fragment;
        final D data;
        /**
         * Written by getItemPosition: the page's new position, or -1 once its data is gone.
         */
        int position;

        ItemInfo(Fragment fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }
}
