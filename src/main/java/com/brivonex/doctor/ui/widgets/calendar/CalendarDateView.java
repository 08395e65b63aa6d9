/*
 * Pages through months with a ViewPager of 1201 positions. Position CENTER is the month given to
 * init, and each step away moves one month. Pages are made lazily by makePage and cached in a
 * SparseArray by position. The cache is shared by instantiateItem, onPageSelected and
 * getCurrentSelect, so a page can be made before the pager lays it out. The month pages receive
 * the CalendarAdapter and click listener set here. Call init before setAdapter, because setAdapter
 * clears the cache, centres the pager, and fixes the month for every page made later.
 */
package com.brivonex.doctor.ui.widgets.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager of month pages (CalendarView) around the month given to init: the page in the middle is
 * that month, each page to the left one month earlier. Cells are drawn by the CalendarAdapter;
 * notifyDataSetChanged on getAdapter() redraws the pages made.
 */
public class CalendarDateView extends ViewPager {

    /**
     * 1201 pages give CENTER = 600, which is 600 months, or 50 years, either side of the starting
     * month.
     */
    private static final int PAGES = 1201;
    private static final int CENTER = PAGES / 2;

    private final SparseArray<CalendarView> pages = new SparseArray<>();
    private int year;
    private int month;
    private String tag;
    private CalendarAdapter calendarAdapter;
    private CalendarView.OnItemClickListener onItemClickListener;
    private CalendarTopViewChangeListener topViewChangeListener;
    /**
     * The last selected position, used to tell PREVIOUS from NEXT.
     */
    private int lastPosition = CENTER;

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return PAGES;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses a page made early by getCurrentSelect or onPageSelected, so the listener and
            // the pager see the same view.
            CalendarView view = pages.get(position);
            if (view == null) view = makePage(position);
            // A page made early has no parent yet, and a page already attached must not be added a
            // second time.
            if (view.getParent() == null) {
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Dropping the cache entry makes a later visit build a new page.
            pages.remove(position);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Redraws every cached page from its beans.
            for (int i = 0; i < pages.size(); i++) {
                pages.valueAt(i).refresh();
            }
        }
    };

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] now = CalendarDateUtils.toDateArray(new java.util.Date());
        year = now[0];
        month = now[1];
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, moving from position 600 to 599 gives PREVIOUS and moving to 601
                // gives NEXT. The same position gives CURRENT.
                CalendarTopViewChangeType type = position < lastPosition ? CalendarTopViewChangeType.PREVIOUS
                        : position > lastPosition ? CalendarTopViewChangeType.NEXT : CalendarTopViewChangeType.CURRENT;
                lastPosition = position;
                if (topViewChangeListener != null) {
                    CalendarView page = pages.get(position);
                    // The selected page may not be instantiated yet, so it is made early. Without
                    // an adapter the listener receives null.
                    if (page == null && calendarAdapter != null) page = makePage(position);
                    topViewChangeListener.onTopViewChange(type, page);
                }
            }
        });
    }

    /** Centres the pager on the month of date ({year, month, day}); tag names the screen in logs. */
    public void init(String tag, int[] date) {
        // Only pages made after this call use the new month; pages already cached keep the old
        // one.
        this.tag = tag;
        this.year = date[0];
        this.month = date[1];
    }

    public void setAdapter(CalendarAdapter adapter) {
        this.calendarAdapter = adapter;
        pages.clear();
        lastPosition = CENTER;
        // This is the ViewPager overload that takes a PagerAdapter, not this class's overload that
        // takes a CalendarAdapter.
        setAdapter(pagerAdapter);
        // Jumps to the middle page without animation. lastPosition was reset to CENTER above.
        setCurrentItem(CENTER, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setCaledarTopViewChangeListener(CalendarTopViewChangeListener listener) {
        this.topViewChangeListener = listener;
    }

    /** The month page shown (a CalendarView); made at once when the pager has not laid it out yet. */
    public View getCurrentSelect() {
        CalendarView view = pages.get(getCurrentItem());
        if (view == null && calendarAdapter != null) view = makePage(getCurrentItem());
        return view;
    }

    private CalendarView makePage(int position) {
        // The offset from CENTER is a month count. For example, for month 2 of year y, position
        // CENTER - 3 gives month 11 of year y - 1.
        int[] ym = CalendarDateUtils.addMonths(year, month, position - CENTER);
        CalendarView view = new CalendarView(getContext(), ym[0], ym[1]);
        // The pager's listener is read at click time, so a listener set after the pages exist
        // still receives clicks.
        view.setOnItemClickListener((v, p, bean) -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, p, bean);
        });
        view.setAdapter(calendarAdapter);
        pages.put(position, view);
        return view;
    }

    /** Drops the listeners and pages when the screen goes. */
    public void release() {
        onItemClickListener = null;
        topViewChangeListener = null;
        clearOnPageChangeListeners();
        // Pages still attached to the pager stay on screen, but the pager no longer caches or
        // reuses them.
        pages.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each page is measured at full width with unbounded height, so it reports its full
            // height.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Unless the parent fixes the height, the pager takes the height of its tallest page, for
        // example 6 rows of 40 px gives 240 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
