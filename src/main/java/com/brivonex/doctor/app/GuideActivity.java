/*
 * Shows four introduction pages in a ViewPager, with a row of dots below and a button that appears
 * only on the last page. onCreate inflates the pages once into a list the adapter reuses, builds
 * one dot per page, and wires page changes to showPage, which recolours the dots and toggles the
 * button. showPage(0) sets the starting state, because the listener fires only on later changes.
 * The button opens the main screen through ARouter and finishes this activity, so back does not
 * return here.
 */
package com.brivonex.doctor.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.app_export.router.AppRouterPath;
import com.brivonex.doctor.databinding.AppGuideActivityBinding;
import com.brivonex.doctor.databinding.GuideFourPageBinding;
import com.brivonex.doctor.databinding.GuideOnePageBinding;
import com.brivonex.doctor.databinding.GuideThreePageBinding;
import com.brivonex.doctor.databinding.GuideTwoPageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The introduction pages: four pages in a pager with one dot each; the button on the last page
 * opens the main screen.
 */
@Route(path = "/app/GuideActivity")
public class GuideActivity extends AppCompatActivity {

    private AppGuideActivityBinding binding;
    /**
     * The page views are kept for the activity's life; the adapter adds and removes these same
     * instances rather than inflating new ones.
     */
    private final List<View> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppGuideActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pages.add(GuideOnePageBinding.inflate(getLayoutInflater()).getRoot());
        pages.add(GuideTwoPageBinding.inflate(getLayoutInflater()).getRoot());
        pages.add(GuideThreePageBinding.inflate(getLayoutInflater()).getRoot());
        pages.add(GuideFourPageBinding.inflate(getLayoutInflater()).getRoot());
        binding.llPoint.setOrientation(LinearLayout.HORIZONTAL);
        // Clears any children the layout declares, so the row holds exactly one dot per page.
        binding.llPoint.removeAllViews();
        // 8 dp in pixels: at density 3 this is 8 * 3 = 24 px per dot, and 12 px of margin on each
        // side leaves 24 px between dots.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            binding.llPoint.addView(dot, lp);
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        binding.tvLogin.setOnClickListener(v -> {
            ARouter.getInstance().build(AppRouterPath.MAIN_ACTIVITY).navigation(this);
            finish();
        });
        // onPageSelected is not called for the starting page, so the first dot and the hidden
        // button are set here.
        showPage(0);
    }

    /** Marks the dot of the shown page; the button shows on the last page only. */
    private void showPage(int position) {
        for (int i = 0; i < binding.llPoint.getChildCount(); i++) {
            binding.llPoint.getChildAt(i).setBackgroundColor(i == position ? 0xFF2F7CF6 : 0xFFD8D8D8);
        }
        binding.tvLogin.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
    }
}
