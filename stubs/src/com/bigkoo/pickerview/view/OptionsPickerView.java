// Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview), which no registry serves:
// up to three wheels of options (the second and third follow the first when linked lists are
// given); returnData reports the picked indices to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private WheelView wv1, wv2, wv3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private boolean linked = true;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        View content;
        if (options.layoutRes != 0) {
            content = inflateCustom();
            wv1 = findByName(content, "options1");
            wv2 = findByName(content, "options2");
            wv3 = findByName(content, "options3");
        } else {
            LinearLayout wheels = new LinearLayout(context);
            wv1 = new WheelView(context);
            wv2 = new WheelView(context);
            wv3 = new WheelView(context);
            for (WheelView w : new WheelView[]{wv1, wv2, wv3}) {
                wheels.addView(w, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            content = buildDefaultLayout(wheels, v -> {
                returnData();
                dismiss();
            });
        }
        for (WheelView w : new WheelView[]{wv1, wv2, wv3}) {
            if (w == null) continue;
            w.setTextSize(options.textSizeContent);
            w.setTextColorCenter(options.textColorCenter);
            w.setTextColorOut(options.textColorOut);
            w.setDividerColor(options.dividerColor);
            w.setDividerType(options.dividerType);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setAlphaGradient(options.alphaGradient);
            w.isCenterLabel(options.centerLabel);
            w.setCyclic(options.cyclic);
        }
        if (wv1 != null) {
            wv1.setOnItemSelectedListener(index -> {
                if (!linked) return;
                fill(wv2, items2 == null ? null : safe(items2, index));
                if (items3 != null && wv3 != null) {
                    List<List<T>> l3 = safe(items3, index);
                    fill(wv3, l3 == null ? null : safe(l3, wv2 == null ? 0 : wv2.getCurrentItem()));
                }
            });
        }
        if (wv2 != null) {
            wv2.setOnItemSelectedListener(index -> {
                if (!linked || items3 == null || wv1 == null) return;
                List<List<T>> l3 = safe(items3, wv1.getCurrentItem());
                fill(wv3, l3 == null ? null : safe(l3, index));
            });
        }
        initViews(content);
    }

    private static <E> E safe(List<E> list, int index) {
        if (list == null || list.isEmpty()) return null;
        return list.get(Math.max(0, Math.min(index, list.size() - 1)));
    }

    private void fill(WheelView w, List<T> items) {
        if (w == null) return;
        if (items == null) {
            w.setAdapter(null);
            w.setVisibility(View.GONE);
            return;
        }
        w.setVisibility(View.VISIBLE);
        int keep = mPickerOptions.restoreItem ? 0 : w.getCurrentItem();
        w.setAdapter(new ArrayWheelAdapter<>(items));
        w.setCurrentItem(keep);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: the second list per first item, the third per first and second. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wv1, items1);
        if (wv1 != null) wv1.setCurrentItem(mPickerOptions.option1);
        fill(wv2, items2 == null ? null : safe(items2, mPickerOptions.option1));
        if (wv2 != null && items2 != null) wv2.setCurrentItem(mPickerOptions.option2);
        List<List<T>> l3 = items3 == null ? null : safe(items3, mPickerOptions.option1);
        fill(wv3, l3 == null ? null : safe(l3, mPickerOptions.option2));
        if (wv3 != null && l3 != null) wv3.setCurrentItem(mPickerOptions.option3);
    }

    /** Independent wheels: each list stands on its own. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        fill(wv1, options1Items);
        fill(wv2, options2Items);
        fill(wv3, options3Items);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        if (wv1 != null) wv1.setCurrentItem(option1);
        if (wv2 != null) wv2.setCurrentItem(option2);
        if (wv3 != null) wv3.setCurrentItem(option3);
    }

    public void setTitleText(String text) {
        // Only stores the text: the title view was already built in the constructor, so the title
        // on screen stays as it was, unlike the library, which sets the title view's text at once.
        mPickerOptions.textContentTitle = text;
    }

    /** Reports the current indices (0 for an unused wheel) to the select listener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener == null) return;
        int o1 = wv1 == null || wv1.getAdapter() == null ? 0 : wv1.getCurrentItem();
        int o2 = wv2 == null || wv2.getAdapter() == null ? 0 : wv2.getCurrentItem();
        int o3 = wv3 == null || wv3.getAdapter() == null ? 0 : wv3.getCurrentItem();
        mPickerOptions.optionsSelectListener.onOptionsSelect(o1, o2, o3, clickView);
    }
}
