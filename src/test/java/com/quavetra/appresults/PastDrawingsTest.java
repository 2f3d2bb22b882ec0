/*
 * Runs once per row of screens(): it navigates from a fresh main screen with the row's handler,
 * opens the screen under the row's title, then lays out its RecyclerView and checks the banner row
 * and the two draws that follow.
 */
package com.quavetra.appresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.quavetra.appresults.Tools.Message;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class PastDrawingsTest {

    /**
     * name = "{0}" labels each run with its handler, so a failure names the screen.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each draw string is the date then the numbers, as Screens.texts reads the row;
        // megamillions' newest, 2026-12-11 with 11 24 30 47 69 7 4, is the same draw the main
        // screen shows.
        return Arrays.asList(new Object[][] {
                {"pastresultsmegamillions", "Mega Millions - Past Drawings", "2026-12-11 11 24 30 47 69 7 4",
                        "2026-12-08 3 17 22 38 56 21 2"},
                {"pastresultspowerball", "Powerball - Past Drawings", "2026-12-12 15 26 41 53 68 24 2",
                        "2026-12-09 2 21 28 49 64 9 3"},
                {"pastresultsluckyforlife", "LuckyForLife - Past Drawings", "2026-12-12 1 18 23 37 44 15",
                        "2026-12-11 7 12 29 35 40 3"},
                {"pastresultslotto", "Lotto - Past Drawings", "2026-12-12 8 16 24 30 41 47",
                        "2026-12-09 3 11 19 26 33 48"},
                {"pastresultskicker", "KICKER - Past Drawings", "2026-12-12 4 9 2 7 3 5",
                        "2026-12-09 8 3 5 1 6 0"},
                {"pastresultscash5", "Rolling Cash 5 - Past Drawings", "2026-12-12 7 14 22 30 39",
                        "2026-12-11 5 9 20 31 36"},
                {"pastresultspick3_midday", "Pick 3 Midday - Past Drawings", "2026-12-12 1 8 3",
                        "2026-12-11 4 0 7"},
                {"pastresultspick3_evening", "Pick 3 Evening - Past Drawings", "2026-12-12 5 5 0",
                        "2026-12-11 9 2 6"},
                {"pastresultspick4_midday", "Pick 4 Midday - Past Drawings", "2026-12-12 0 4 8 2",
                        "2026-12-11 3 7 1 9"},
                {"pastresultspick4_evening", "Pick 4 Evening - Past Drawings", "2026-12-12 9 9 4 7",
                        "2026-12-11 6 1 3 5"},
                {"pastresultspick5_midday", "Pick 5 Midday - Past Drawings", "2026-12-12 7 3 9 4 5",
                        "2026-12-11 2 6 0 8 1"},
                {"pastresultspick5_evening", "Pick 5 Evening - Past Drawings", "2026-12-12 8 0 6 2 9",
                        "2026-12-11 1 5 7 3 2"}});
    }

    @Rule
    public final Screens.Api api = new Screens.Api();

    private final String handler;
    private final String title;
    private final String newestDraw;
    private final String olderDraw;

    /**
     * The runner passes each row's four values here in column order.
     */
    public PastDrawingsTest(String handler, String title, String newestDraw, String olderDraw) {
        this.handler = handler;
        this.title = title;
        this.newestDraw = newestDraw;
        this.olderDraw = olderDraw;
    }

    @Test
    public void listsTheGamesDrawsWithTheBannerAsRowZero() throws Exception {
        RecyclerView list = Screens.open(Screens.navigate(Screens.main(), handler), title).findViewById(R.id.rv);
        // The newest dialog, loading or error, must not be showing once the list is filled.
        assertFalse(Message.sweetAlertDialog.isShowing());
        // Three items are the banner at position 0 and two draws, so the served data must hold
        // exactly two draws per game.
        assertEquals(3, list.getAdapter().getItemCount());
        // Without measure and layout no row is bound, and findViewHolderForAdapterPosition would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView instanceof AdView);
        // Position 1 holds the newest draw and position 2 the older, so draws are listed newest
        // first: 2026-12-11 before 2026-12-08 for megamillions.
        assertEquals(newestDraw, Screens.texts(list.findViewHolderForAdapterPosition(1).itemView));
        assertEquals(olderDraw, Screens.texts(list.findViewHolderForAdapterPosition(2).itemView));
    }
}
