/*
 * Opens the photo viewer from a plain host activity through DoctorScreens.goImageActivity, then
 * takes the started viewer by its route with startNext. The tests check deletion, the position
 * label and the list handed back. photos(n) builds n models with URLs numbered from 1, so which
 * photos survived can be read off their URLs. returned asserts RESULT_OK and takes the list from
 * the intent_photolist_key extra. forgetStartedActivities is called before each launch, and
 * LoginTestSupport.tearDown runs after every test.
 */
package com.brivonex.doctor.commonlibrary.ui.image;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.ui.DoctorScreens;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * View and delete picked photos. The screens open the viewer through its
 * route (/common/ImageActivity); a deleted photo is left out of the list it hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private static List<PhotoModel> photos(int n) {
        List<PhotoModel> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            PhotoModel p = new PhotoModel();
            p.setUrl("https://example.org/photo-" + i + ".jpg");
            list.add(p);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<PhotoModel> returned(ImageActivity viewer) {
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        Intent result = shadowOf(viewer).getResultIntent();
        // The extra is read as a Serializable and cast to a list of PhotoModel without a check.
        return (List<PhotoModel>) result.getSerializableExtra("intent_photolist_key");
    }

    @Test
    public void aDeletedPhotoIsLeftOutOfTheReturnedList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        forgetStartedActivities();
        // Starting at index 1 of three photos shows the label 2/3: the zero-based position plus
        // one, over the count.
        DoctorScreens.goImageActivity(host, photos(3), 1, true);
        ImageActivity viewer = startNext("/common/ImageActivity");
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_photo_size)).getText().toString());

        viewer.findViewById(R.id.iv_photo_del).performClick();
        clickInLatestDialog("确定");
        // The back press comes after the delete is confirmed, so the result holds the list without
        // the deleted photo.
        viewer.onBackPressed();

        List<PhotoModel> left = returned(viewer);
        assertEquals(2, left.size());
        // photo-2, the one at index 1, is gone, and the other two keep their order.
        assertEquals("https://example.org/photo-1.jpg", left.get(0).getUrl());
        assertEquals("https://example.org/photo-3.jpg", left.get(1).getUrl());
    }

    @Test
    public void inFlagModeADeletedPhotoStaysMarkedInThePager() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        forgetStartedActivities();
        // The extra true argument selects flag mode. In this mode the pager keeps all 3 pages, the
        // label stays 2/3, and the deleted photo is only marked with STATUS_RESERT.
        DoctorScreens.goImageActivity(host, photos(3), 1, true, true);
        ImageActivity viewer = startNext("/common/ImageActivity");

        viewer.findViewById(R.id.iv_photo_del).performClick();
        clickInLatestDialog("确定");

        assertEquals(3, ((androidx.viewpager.widget.ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_photo_size)).getText().toString());
        assertEquals(PhotoModel.STATUS_RESERT, viewer.photoList.get(1).getStatus());
    }

    @Test
    public void viewingOnlyHidesDeleteAndReturnsEveryPhoto() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        forgetStartedActivities();
        // This shorter overload opens for viewing only: the delete button is not shown, and every
        // photo is returned.
        DoctorScreens.goImageActivity(host, photos(2));
        ImageActivity viewer = startNext("/common/ImageActivity");
        // assertNotEquals accepts both GONE and INVISIBLE.
        assertNotEquals(android.view.View.VISIBLE, viewer.findViewById(R.id.iv_photo_del).getVisibility());
        viewer.onBackPressed();
        assertEquals(2, returned(viewer).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backAndDeleteShowOnTheStartsWindow() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        forgetStartedActivities();
        DoctorScreens.goImageActivity(host, photos(2), 0, true);
        ImageActivity viewer = startNext("/common/ImageActivity");
        // Idles before the window checks, so pending layout work has a chance to run.
        idle();
        ImageView back = viewer.findViewById(R.id.iv_left_rturn);
        ImageView delete = viewer.findViewById(R.id.iv_photo_del);
        ScreenCheck.assertImageOnWindow(back, "the back");
        ScreenCheck.assertImageOnWindow(delete, "the delete");
        ScreenCheck.assertApartOnWindow(back, delete);
        back.performClick();
        // The back image finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
