/*
 * Checks the attribute helpers: reading an ad size and a placement name from a view's XML
 * attributes, the pre-Oreo check, and opening a link in an external activity. Each test runs under
 * Robolectric against the test application, with attribute sets built in memory rather than
 * inflated from layouts.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.AttributeSet;

import com.draratix.android.R;
import com.draratix.android.sdk.banner.DraraTixBannerSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttributeUtilsKtTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a set holding only the size attribute, so each call maps one raw value to a size.
     */
    private DraraTixBannerSize size(String value) {
        return AttributeUtilsKt.getAdSize(app, Robolectric.buildAttributeSet().addAttribute(R.attr.draraTixAdSize, value).build());
    }

    @Test
    public void readsAdSizeAndPlacementName() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.draraTixAdSize, "2")
                .addAttribute(R.attr.draraTixPlacementName, "home").build();
        assertSame(DraraTixBannerSize.DraraTixAdSizeMediumRectangle.INSTANCE, AttributeUtilsKt.getAdSize(app, attrs));
        assertEquals("home", AttributeUtilsKt.getPlacementName(app, attrs));
        // The test runs at an SDK level of Oreo or later, so isPreOreo answers false.
        assertFalse(AttributeUtilsKt.isPreOreo());
    }

    @Test
    public void adSizesFollowTheNumberingOfAttrsXml() {
        assertSame(DraraTixBannerSize.DraraTixAdSizeShort.INSTANCE, size("0"));
        assertSame(DraraTixBannerSize.DraraTixAdSizeBanner.INSTANCE, size("1"));
        assertSame(DraraTixBannerSize.DraraTixAdSizeLeaderboard.INSTANCE, size("3"));
        assertSame(DraraTixBannerSize.DraraTixAdSizeSkyScraper.INSTANCE, size("4"));
        // Value 5 yields a new custom size object rather than a shared instance, so only its class
        // is checked.
        assertTrue(size("5") instanceof DraraTixBannerSize.DraraTixAdSizeCustom);
        // A value past the known numbering, such as 9, gives null, and so does a set with no
        // attributes for either getter.
        assertNull(size("9"));
        AttributeSet none = Robolectric.buildAttributeSet().build();
        assertNull(AttributeUtilsKt.getAdSize(app, none));
        assertNull(AttributeUtilsKt.getPlacementName(app, none));
    }

    @Test
    public void openUrlStartsAnActivityOrAnswersFalse() {
        assertTrue(AttributeUtilsKt.openUrl(app, "https://example.com/x"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/x", started.getDataString());
        // The new-task flag is needed because the intent is started from an application context,
        // not from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // checkActivities(true) makes the shadow refuse intents that no activity resolves, so the
        // second call answers false instead of throwing.
        shadowOf(app).checkActivities(true);
        assertFalse(AttributeUtilsKt.openUrl(app, "https://example.com/x"));
    }
}
