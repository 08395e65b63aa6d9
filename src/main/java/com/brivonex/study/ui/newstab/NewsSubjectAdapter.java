/*
 * Supplies a view pager with one fragment per subject in the shared list, each fragment built from
 * the subject's id and name. The base class uses getItemData, dataEquals and getDataPosition to
 * match subjects with pages when the list changes.
 */
package com.brivonex.study.ui.newstab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivonex.commlib.base.pageradapter.FragmentDynamicStatePagerAdapter;
import com.brivonex.study.data.SubjectItemData;

import java.util.List;

public class NewsSubjectAdapter extends FragmentDynamicStatePagerAdapter<SubjectItemData> {

    public List<SubjectItemData> mList;

    public NewsSubjectAdapter(FragmentManager fragmentManager, List<SubjectItemData> list){
        // With this behavior only the current page's fragment is resumed; the others go no further
        // than started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
    public SubjectItemData getItemData(int i) {
        return i >= 0 && i < mList.size() ? mList.get(i) : null;
    }

    @Override
    public boolean dataEquals(SubjectItemData subjectItemData, SubjectItemData subjectItemData1) {
        // Null-safe equality: two nulls match, otherwise SubjectItemData.equals decides.
        return subjectItemData == null ? subjectItemData1 == null : subjectItemData.equals(subjectItemData1);
    }

    @Override
    public int getDataPosition(SubjectItemData subjectItemData) {
        return mList != null ? mList.indexOf(subjectItemData) : 0;
    }
}
