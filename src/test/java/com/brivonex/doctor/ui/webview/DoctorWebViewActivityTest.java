/*
 * Builds DoctorWebViewActivity directly from an Intent, without the router, then checks which URL
 * its WebView loads, the title it shows, and how the back arrow and the close button choose
 * between stepping back in the page and finishing.
 */
package com.brivonex.doctor.ui.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivonex.basenet.H5UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * DoctorWebViewActivity: the plain H5 page the love index and the business-activity
 * index open with a "web_url" extra (the guide and introduction pages).
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorWebViewActivityTest {

    /**
     * web_title is added only when a title is given, so a null title tests the screen without that
     * extra; setup takes the activity through create, start and resume.
     */
    private static ActivityController<DoctorWebViewActivity> open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorWebViewActivity.class)
                .putExtra("web_url", url);
        if (title != null) intent.putExtra("web_title", title);
        return Robolectric.buildActivity(DoctorWebViewActivity.class, intent).setup();
    }

    @Test
    public void loadsTheGuidePageItIsOpenedWith() {
        String url = H5UrlConfig.INSTANCE.getCommonWealGuided();
        DoctorWebViewActivity activity = open(url, "公益指南").get();
        assertEquals(url, shadowOf(activity.binding.mWebView).getLastLoadedUrl());
        assertEquals("公益指南", activity.binding.tilteText.getText().toString());
    }

    @Test
    public void backArrowClosesWhenThePageHasNoHistory() {
        DoctorWebViewActivity activity = open(H5UrlConfig.INSTANCE.getTradingGuide(), null).get();
        activity.binding.leftArrowImg.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backArrowStepsBackInThePageFirst() {
        DoctorWebViewActivity activity = open(H5UrlConfig.INSTANCE.getCommonWealIndex(), null).get();
        // Telling the shadow the page has history makes the back arrow call goBack instead of
        // finishing.
        shadowOf(activity.binding.mWebView).setCanGoBack(true);
        activity.binding.leftArrowImg.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(activity.binding.mWebView).getGoBackInvocations());
        // leftArrowClose finishes the screen even while the page still has history to go back to.
        activity.binding.leftArrowClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnAddressNothingIsLoaded() {
        // With a null web_url the WebView is never asked to load anything, yet it stays visible.
        DoctorWebViewActivity activity = open(null, null).get();
        assertNull(shadowOf(activity.binding.mWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.binding.mWebView.getVisibility());
    }
}
