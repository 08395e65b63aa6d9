/*
 * Test helpers for the area choice on the basic-information screen. storeAreas writes a
 * two-province area dictionary into the key-value store under CITY_DATA, where the screen reads
 * its picker data. pickProvince opens the picker by tapping the area row until wheel views appear,
 * sets the first wheel and taps 确定. wheels and find both walk the content view tree depth-first.
 */
package doctor.user.module;

import static com.brivonex.login.LoginTestSupport.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonex.database.keyvalue.DataUtil;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/** The stored area dictionary and the area picker as a user works it (wheels, then 确定). */
final class AreaPickerSupport {
    private AreaPickerSupport() {
    }

    /** Two provinces: 广东省 (广州市 / 天河区, codes 44, 4401, 440106) and 海外 (no cities). */
    static void storeAreas() {
        DataUtil.INSTANCE.setValue("CITY_DATA", "["
                + "{\"dictId\":44,\"dictCode\":\"44\",\"dictValue\":\"广东省\",\"list\":["
                + "{\"dictId\":4401,\"dictCode\":\"4401\",\"dictValue\":\"广州市\",\"list\":["
                + "{\"dictId\":440106,\"dictCode\":\"440106\",\"dictValue\":\"天河区\",\"list\":[]}]}]},"
                + "{\"dictId\":99,\"dictCode\":\"99\",\"dictValue\":\"海外\",\"list\":[]}]");
    }

    /** Taps the area row until the picker shows (the screen parses the stored areas first), picks the province, confirms. */
    static void pickProvince(Activity activity, View areaRow, int province) {
        // The row is tapped only while no wheel is showing, so repeated polls do not open a second
        // picker. Tapping happens inside the wait because the screen may not have parsed the
        // stored areas at the first tap.
        waitFor(() -> {
            if (wheels(activity).isEmpty()) {
                areaRow.performClick();
                idle();
            }
            return !wheels(activity).isEmpty();
        }, "the area picker");
        // Only the province wheel is set, and the other wheels keep their first items. Index 0
        // therefore gives 广东省 广州市 天河区, and index 1 gives 海外, which has no cities.
        wheels(activity).get(0).setCurrentItem(province);
        // find returns null if no view shows exactly 确定, so the click would then throw.
        View confirm = find(activity.findViewById(android.R.id.content), "确定");
        confirm.performClick();
        idle();
    }

    static List<WheelView> wheels(Activity activity) {
        List<WheelView> found = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), found);
        return found;
    }

    private static void collect(View view, List<WheelView> found) {
        // Wheels are collected in depth-first order, and only those attached to a parent are
        // counted.
        if (view instanceof WheelView && view.getParent() != null) found.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static View find(View view, String text) {
        // contentEquals compares the displayed text exactly. The first match in depth-first order
        // is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
