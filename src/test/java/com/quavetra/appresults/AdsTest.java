/*
 * Checks on the main screen that its template view is visible on a white background, then that
 * AdControl.setBanner fills an empty container with a placeholder label and an AdView.
 */
package com.quavetra.appresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.quavetra.appresults.Tools.AdControl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Test
    public void templateGetsItsNativeAdAndBannerFillsItsContainer() throws Exception {
        MainActivity main = Screens.main();
        assertEquals(View.VISIBLE, main.template.getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) main.template.getBackground()).getColor());

        RelativeLayout container = new RelativeLayout(main);
        AdControl.setBanner(main, null, container);
        // Child order is part of the check: the text label at index 0, the AdView at index 1.
        assertEquals(2, container.getChildCount());
        assertEquals("Reserved Ad Unit Space", ((TextView) container.getChildAt(0)).getText().toString());
        assertTrue(container.getChildAt(1) instanceof AdView);
        // The expected height is 50 dp in pixels: 50 times the display density, rounded, so 100 at
        // density 2.0; both children must match it.
        int bannerHeight = Math.round(50 * main.getResources().getDisplayMetrics().density);
        assertEquals(bannerHeight, container.getChildAt(0).getLayoutParams().height);
        assertEquals(bannerHeight, container.getChildAt(1).getLayoutParams().height);
    }
}
