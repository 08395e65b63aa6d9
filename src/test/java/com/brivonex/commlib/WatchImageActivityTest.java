/*
 * Builds WatchImageActivity with two image URLs and expects two pages, then builds it with no
 * extras and expects an empty pager.
 */
package com.brivonex.commlib;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commlib.ui.photoview.WatchImageActivity;
import com.brivonex.service.app.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The image viewer pages through the images handed over in router_bundle's WATCH_IMG_LIST.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchImageActivityTest {

    @Before
    public void setUp() {
        CommlibTestSupport.start();
    }

    @Test
    public void pagesThroughTheHandedImages() {
        Bundle bundle = new Bundle();
        // The list goes inside a Bundle carried as the router_bundle extra, which is where the
        // screen reads it.
        bundle.putStringArrayList("WATCH_IMG_LIST",
                new ArrayList<>(Arrays.asList("https://example.org/1.png", "https://example.org/2.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchImageActivity.class)
                .putExtra("router_bundle", bundle);
        WatchImageActivity screen = Robolectric.buildActivity(WatchImageActivity.class, intent).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.vp_img);
        // One page per URL handed over.
        assertEquals(2, pager.getAdapter().getItemCount());

        // With no intent extras the pager still gets an adapter, holding zero pages.
        WatchImageActivity empty = Robolectric.buildActivity(WatchImageActivity.class).setup().get();
        assertEquals(0, ((ViewPager2) empty.findViewById(R.id.vp_img)).getAdapter().getItemCount());
    }
}
