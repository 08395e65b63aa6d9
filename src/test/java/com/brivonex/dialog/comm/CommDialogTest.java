/*
 * Builds CommDialog through its Builder on a real Activity and works the dialog by finding its
 * views by their text. findText searches the window's decor view depth first and returns the first
 * TextView whose text matches, so the tests need no view IDs. calls records listener invocations
 * in order, which shows both which listener ran and how many times.
 */
package com.brivonex.dialog.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The common dialog as screens build it: the standard look hands its dialog to the button
 * listeners (a button without one just closes), a custom layout goes to the build listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CommDialogTest {

    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares against the view's CharSequence, so styled text matches as well
        // as plain text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in the subtree has the text. The tests either assert on the result or
        // click it, and clicking null throws NullPointerException.
        return null;
    }

    @Test
    public void buttonsGetTheDialogAndAButtonWithoutListenerCloses() {
        CommDialog dialog = new CommDialog.Builder(activity)
                .setTitle("环境切换")
                .setContent("点击确定后将会自动关闭App")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", d -> calls.add("positive"))
                .show();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, "环境切换"));
        assertNotNull(findText(root, "点击确定后将会自动关闭App"));

        findText(root, "确定").performClick();
        // The positive listener runs exactly once, and the dialog stays open afterwards, so
        // closing is left to the listener.
        assertEquals(List.of("positive"), calls);
        assertTrue(dialog.isShowing());

        findText(root, "取消").performClick();
        // 取消 was given a null listener, and clicking it closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customLayoutGoesToTheBuildListener() {
        CommDialog dialog = new CommDialog.Builder(activity)
                .setDialogView(android.R.layout.simple_list_item_1)
                .setBuildChildListener((d, view, layoutRes) -> {
                    // The layout id handed back is the one passed to setDialogView, so the
                    // recorded value is true.
                    calls.add("built:" + (layoutRes == android.R.layout.simple_list_item_1));
                    ((TextView) view.findViewById(android.R.id.text1)).setText("自定义");
                    view.setOnClickListener(v -> d.dismiss());
                })
                .show();
        // The build listener has run exactly once by the time show returns.
        assertEquals(List.of("built:true"), calls);
        TextView text = findText(dialog.getWindow().getDecorView(), "自定义");
        assertNotNull(text);
        // The click runs the listener set in the build callback, which dismisses the dialog it was
        // given.
        text.performClick();
        assertFalse(dialog.isShowing());
    }
}
