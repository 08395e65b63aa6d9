/*
 * Tests the base of the legacy screens with a minimal subclass. SettingScreen gives a layout id,
 * finds a view in initView, records initData, and in onCreate sets a title and shows a right text.
 * The test builds it with Robolectric's full lifecycle. It then checks that initView ran against
 * the given layout and that the title and its bar show. It also checks that the right text reaches
 * onRightClick after initData, and that the back button finishes the screen.
 */
package com.brivonex.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the legacy doctor screens: the screen's layout under the title bar, the bar shown
 * once a title is set, and its right and back buttons reaching the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDoctorActivityTest {

    /** A legacy screen in the form the app's screens take (see ConsultSettingActivity). */
    public static class SettingScreen extends BaseDoctorActivity {
        /**
         * Records the hooks in the order they run, so the test can check that initData came before
         * save.
         */
        final List<String> calls = new ArrayList<>();
        TextView numText;

        @Override
        public int getLayoutId() {
            // A layout holding mTv, so initView can show that it ran on this layout.
            return com.brivonex.doctor.commonlibrary.R.layout.common_item_func_list;
        }

        @Override
        public void initView() {
            numText = findViewById(com.brivonex.doctor.commonlibrary.R.id.mTv);
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The title bar fields are used only after super.onCreate.
            super.onCreate(savedInstanceState);
            setTitleText("公益咨询设置");
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText("保存");
        }

        @Override
        public void onRightClick() {
            calls.add("save");
        }
    }

    @Before
    public void setUp() {
        // ARouter and the config are initialised before any screen is built.
        ARouter.init(RuntimeEnvironment.getApplication());
        BrivoNexConfig.initConfig(RuntimeEnvironment.getApplication());
    }

    @Test
    public void layoutUnderTitleBarAndButtonsReachTheScreen() {
        SettingScreen screen = Robolectric.buildActivity(SettingScreen.class).setup().get();

        assertNotNull(screen.numText);
        assertEquals("公益咨询设置", screen.titleTextView.getText().toString());
        // Two parents up from the title text is the bar, which is visible once a title is set.
        assertEquals(View.VISIBLE, ((View) screen.titleTextView.getParent().getParent()).getVisibility());

        screen.rightTextView.performClick();
        // initData ran during setup, before the tap that calls onRightClick.
        assertEquals("[initData, save]", screen.calls.toString());

        screen.backButton.performClick();
        assertEquals(true, screen.isFinishing());
    }
}
