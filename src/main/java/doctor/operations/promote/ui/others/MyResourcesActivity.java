/*
 * Hosts five resource lists as swipeable pages under a tab bar and routes clicks from those pages
 * to other screens. initData builds the title list and the fragment list, adds one tab per title,
 * and wires an adapter that serves fragments and titles by the same index, so both lists must stay
 * the same length and in matching order. Pages report clicks through onFragmentInteraction, which
 * turns the event code into a route to resource details or to the monthly achievements screen.
 */
package doctor.operations.promote.ui.others;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.EnhanceTabLayout;
import com.brivonex.doctor.sdk.base.ui.BaseFragment;

import doctor.operations.promote.BaseOperationsFragment;
import doctor.operations.promote.BaseOperationsFragmentActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.FragmentViewPagerAdapter;
import doctor.operations.promote.ui.fragment.MyResourcesBaseFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/promote/myResources", extras = 100)
public class MyResourcesActivity extends BaseOperationsFragmentActivity implements BaseFragment.OnFragmentInteractionListener {

    public DoctorTitleBar mTitleBar;
    public EnhanceTabLayout mTabLayout;
    public FragmentViewPagerAdapter mAdapter;

    public ViewPager mViewPager;
    public FragmentPagerAdapter pageAdapter;
    /**
     * The fragment at index i is the page at position i and pairs with title.get(i); the adapter
     * reads both lists directly.
     */
    public List<BaseOperationsFragment> mFragmentList = new ArrayList<BaseOperationsFragment>();
    public List<String> title = new ArrayList<>();

    /**
     * Event codes that pages pass as "what" to onFragmentInteraction; any other code is ignored.
     */
    public static final int RESOURCE_DETAILS = 1;
    public static final int RESOURCE_SOURCE = 2;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_my_resources;
    }

    @Override
    public void initView() {

        mTitleBar = getView(R.id.promote_my_resources_title);
        mTabLayout = getView(R.id.promote_my_resources_tabLayout);

        mTitleBar.setCommonLeftIv(R.drawable.common_nav_back);
        mTitleBar.setOnTitleClickListener(new DoctorTitleBar.OnTitleClickListener() {
            @Override
            public void onClickLeft() {
                MyResourcesActivity.this.finish();
            }

            @Override
            public void onClick(View view) {

            }
        });

        mViewPager = getView(R.id.promote_my_resources_viewPager);
    }

    @Override
    public void initData() {

        // initTabLayout and initFragment only append, so this setup must run once per instance; a
        // second call would double both lists.
        initTabLayout();

        initFragment();

        for (String name : title) {
            mTabLayout.addTab(name);
        }

        pageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title.get(position);
            }
        };

        mViewPager.setAdapter(pageAdapter);
        // With five pages, a limit of 5 keeps all of them attached while one is shown, so
        // switching tabs does not recreate the fragments.
        mViewPager.setOffscreenPageLimit(5);
        // Swipes move the tab selection through this listener, and setupWithViewPager below links
        // the tabs to the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public final void initTabLayout() {

        // The five titles in display order; their positions match the fragments added in
        // initFragment.
        title.add("\u672a\u4f7f\u7528");
        title.add("\u5f85\u6295\u653e");
        title.add("\u5df2\u6295\u653e");
        title.add("\u6295\u653e\u5931\u8d25");
        title.add("\u5df2\u8fc7\u671f");
    }


    public void initFragment() {
        // Resource status type for each tab, in tab order
        mFragmentList.add(MyResourcesBaseFragment.newInstance("1"));
        // The type codes are not in numeric order: position 1 shows the second title with type
        // "3", and position 4 shows the last title with type "2".
        mFragmentList.add(MyResourcesBaseFragment.newInstance("3"));
        mFragmentList.add(MyResourcesBaseFragment.newInstance("5"));
        mFragmentList.add(MyResourcesBaseFragment.newInstance("4"));
        mFragmentList.add(MyResourcesBaseFragment.newInstance("2"));
    }

    @Override
    public void onFragmentInteraction(Object data, int what) {

        switch (what) {
            case RESOURCE_DETAILS:
                // data is cast to String, so pages must send a String id here; it becomes the
                // "resource_id" extra.
                ARouter.getInstance().build("/promote/resourcesDetails").withString("resource_id", (String) data).navigation();
                break;
            case RESOURCE_SOURCE:
                // This String becomes the "resource_time" extra that LastMonthAchievementsActivity
                // reads to choose which month to load.
                ARouter.getInstance().build("/promote/lastMonth").withString("resource_time", (String) data).navigation();
                break;
        }
    }
}
