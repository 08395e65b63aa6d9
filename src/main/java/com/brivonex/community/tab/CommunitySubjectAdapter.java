/*
 * Feeds a fragment pager with one page per SubjectItemData in mList. getItem builds each page as a
 * CommFragment from the item's id and name. getItemData, dataEquals and getDataPosition let the
 * dynamic-state base class match pages to list entries when the data changes.
 */
package com.brivonex.community.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivonex.commlib.base.pageradapter.FragmentDynamicStatePagerAdapter;
import com.brivonex.community.data.SubjectItemData;

import java.util.List;

public class CommunitySubjectAdapter extends FragmentDynamicStatePagerAdapter<SubjectItemData> {
    public List<SubjectItemData> mList;

    public CommunitySubjectAdapter(FragmentManager fm, List<SubjectItemData> list) {
        // Only the current page's fragment is resumed; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = list;
    }

    @Override
    public Fragment getItem(int i) {
        return CommFragment.newInstance(mList.get(i).getId(), mList.get(i).getName());
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public SubjectItemData getItemData(int position) {
        // Out-of-range positions give null rather than throwing.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public boolean dataEquals(SubjectItemData subjectItemData, SubjectItemData t1) {
        return subjectItemData == null ? t1 == null : subjectItemData.equals(t1);
    }

    @Override
    public int getDataPosition(SubjectItemData subjectItemData) {
        // indexOf gives -1 for an item that is no longer in the list.
        return mList != null ? mList.indexOf(subjectItemData) : 0;
    }
}
