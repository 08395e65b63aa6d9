/*
 * Builds a tab strip the way the list screens do and checks that the title views follow the
 * pager's selection. A MagicIndicator sits above a ViewPager in a real Activity. The pager gets
 * three blank pages, and the CommonNavigator gets one TextSizePagerTitleView per title, built with
 * sizes 15 and 19. Each title view is kept in an array so its size and colour can be read after
 * ViewPagerHelper.bind links the strip to page changes. Sizes are compared in pixels, as the size
 * value times scaledDensity.
 */
package com.brivonex.commres.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tab strips as the list screens build them: the selected tab's title takes the selected size
 * and colour, the others the normal ones, following the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class TextSizePagerTitleViewTest {

    @Test
    public void selectedTabFollowsThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        MagicIndicator indicator = new MagicIndicator(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // The strip takes a fixed 120 px of height and the pager 800 px, both across the full
        // width.
        root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        activity.setContentView(root, new FrameLayout.LayoutParams(1080, 1920));

        final String[] titles = {"文章", "病例", "视频"};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own key object, so a view matches only the object that
                // instantiateItem returned for it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are blank Views, because the test only needs a page count and a current
                // position.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        // Filled from getTitleView as the navigator asks for each index. The assertions below rely
        // on every index having been asked for once setNavigator has run, or they would read null.
        final TextSizePagerTitleView[] views = new TextSizePagerTitleView[titles.length];
        CommonNavigator navigator = new CommonNavigator(activity);
        // Adjust mode makes the three titles share the strip's width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The assertions show which argument is which: the selected title reads 19 and the
                // others read 15.
                TextSizePagerTitleView view = new TextSizePagerTitleView(context, 15, 19);
                view.setNormalColor(Color.GRAY);
                view.setSelectedColor(Color.BLACK);
                view.setText(titles[index]);
                views[index] = view;
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                return line;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);

        // The expected pixel sizes assume the title sizes are in sp. For example, at scaledDensity
        // 2.0 the selected title should read 38.0 px and a normal one 30.0 px.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        // Before any page change the pager is at position 0, so the first title starts out
        // selected.
        assertEquals(19 * density, views[0].getTextSize(), 0.01f);
        assertEquals(15 * density, views[1].getTextSize(), 0.01f);

        // Passing false for smooth scroll makes the page change immediate, so the selection
        // callbacks have already run when the assertions execute.
        pager.setCurrentItem(2, false);
        assertEquals(19 * density, views[2].getTextSize(), 0.01f);
        assertEquals(Color.BLACK, views[2].getCurrentTextColor());
        // The previously selected title must drop back to the normal size and colour, so
        // deselection is checked as well as selection.
        assertEquals(15 * density, views[0].getTextSize(), 0.01f);
        assertEquals(Color.GRAY, views[0].getCurrentTextColor());
    }
}
