/*
 * Shows a scrollable tab strip over three history pages, each a fragment created with its index as
 * a string. initFragment fills the titles and fragments before initData hands both lists to the
 * adapter, and the index_type extra then picks the starting page.
 */
package doctor.operations.promote.ui.others;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.base.ui.BaseFragment;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.promote.BaseOperationsFragment;
import doctor.operations.promote.BaseOperationsFragmentActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.FragmentViewPagerAdapter;
import doctor.operations.promote.ui.fragment.HistoryPromoteBaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/promote/historyPromote", extras = 100)
public class HistoryPromoteActivity extends BaseOperationsFragmentActivity  implements BaseFragment.OnFragmentInteractionListener {

    public DoctorTitleBar mTitleBar;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public FragmentViewPagerAdapter mAdapter;
    public List<BaseOperationsFragment> mFragmentList = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    public void initView() {
        mTitleBar = getView(R.id.promote_index_title);
        mTabLayout = getView(R.id.mTabLayout);
        mViewPager = getView(R.id.promote_history_promote_viewPager);

        // Only the left icon reacts, finishing the screen; the general title click is ignored.
        mTitleBar.setCommonLeftIv(R.drawable.common_nav_back);
        mTitleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void initData() {
        String TabIndex = getIntent().getStringExtra("index_type");

        initFragment();
        // 设置adapter
        mAdapter = new FragmentViewPagerAdapter(mFragmentManager, mFragmentList, titles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the tabs added in
        // initFragment.
        mTabLayout.setupWithViewPager(mViewPager);

        // A missing or empty extra, or 0, opens the first page, 1 and 2 open the matching page,
        // and any other value leaves the pager on its default first page.
        if (StringUtils.isEmpty(TabIndex) || "0".equals(TabIndex)) {
            mViewPager.setCurrentItem(0);
        } else if (StringUtils.isNotEmpty(TabIndex) && "1".equals(TabIndex)) {
            mViewPager.setCurrentItem(1);
        } else if (StringUtils.isNotEmpty(TabIndex) && "2".equals(TabIndex)) {
            mViewPager.setCurrentItem(2);
        }

    }

    public void initFragment() {
        titles.add(getString(R.string.promote_to));
        titles.add(getString(R.string.promote_exposure));
        titles.add(getString(R.string.promote_project));

        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));

        // Each fragment gets its page index as a string, in the same order as titles.
        mFragmentList.add(HistoryPromoteBaseFragment.newInstance("0"));
        mFragmentList.add(HistoryPromoteBaseFragment.newInstance("1"));
        mFragmentList.add(HistoryPromoteBaseFragment.newInstance("2"));

    }

    @Override
    public void onFragmentInteraction(Object o, int type) {

    }

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_history_promote;
    }
}
