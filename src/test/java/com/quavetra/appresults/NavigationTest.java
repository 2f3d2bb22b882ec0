/*
 * Clicks every Button of the main screen in layout order and checks that each starts the activity
 * at the same index of TARGETS. Every third click first shows an interstitial that hides the
 * content and the action bar and starts nothing; idling the main looper lets it end so the target
 * starts. One main screen serves all clicks, so the click count, and with it the ad rhythm, runs
 * across all buttons.
 */
package com.quavetra.appresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quavetra.appresults.PastOhio.KickerHistoriqueActivity;
import com.quavetra.appresults.PastOhio.LottoHistoriqueActivity;
import com.quavetra.appresults.PastOhio.LuckyforlifeHistoriqueActivity;
import com.quavetra.appresults.PastOhio.Mega_millionsHistoriqueActivity;
import com.quavetra.appresults.PastOhio.Pick_3_eveningHistoriqueActivity;
import com.quavetra.appresults.PastOhio.Pick_3_middayHistoriqueActivity;
import com.quavetra.appresults.PastOhio.Pick_4_eveningHistoriqueActivity;
import com.quavetra.appresults.PastOhio.Pick_4_middayHistoriqueActivity;
import com.quavetra.appresults.PastOhio.Pick_5_eveningHistoriqueActivity;
import com.quavetra.appresults.PastOhio.Pick_5_middayHistoriqueActivity;
import com.quavetra.appresults.PastOhio.Power_ballHistoriqueActivity;
import com.quavetra.appresults.PastOhio.Rolling_cash_5HistoriqueActivity;
import com.quavetra.appresults.PrizeOhio.LottoPrizeActivity;
import com.quavetra.appresults.PrizeOhio.LuckyforlifePrizeActivity;
import com.quavetra.appresults.PrizeOhio.Mega_millionsPrizeActivity;
import com.quavetra.appresults.PrizeOhio.Power_ballPrizeActivity;
import com.quavetra.appresults.PrizeOhio.Rolling_cash_5PrizeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** The screen that each button of activity_main.xml opens, in layout order. */
    private static final Class<?>[] TARGETS = {
            Mega_millionsPrizeActivity.class, Mega_millionsHistoriqueActivity.class,
            Power_ballPrizeActivity.class, Power_ballHistoriqueActivity.class,
            LuckyforlifePrizeActivity.class, LuckyforlifeHistoriqueActivity.class,
            LottoPrizeActivity.class, LottoHistoriqueActivity.class,
            Rolling_cash_5PrizeActivity.class, Rolling_cash_5HistoriqueActivity.class,
            KickerHistoriqueActivity.class,
            Pick_5_middayHistoriqueActivity.class, Pick_5_eveningHistoriqueActivity.class,
            Pick_4_middayHistoriqueActivity.class, Pick_4_eveningHistoriqueActivity.class,
            Pick_3_middayHistoriqueActivity.class, Pick_3_eveningHistoriqueActivity.class};

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Test
    public void eachButtonOpensItsScreenEveryThirdAfterTheInterstitial() throws Exception {
        MainActivity main = Screens.main();
        List<Button> buttons = new ArrayList<>();
        collect(main.layout_container, buttons);
        // 17 buttons: two each for the five games with payout screens, one each for kicker and the
        // six pick screens; adding or removing a button shifts every later index.
        assertEquals(TARGETS.length, buttons.size());
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).performClick();
            // i = 2, 5, 8, 11 and 14 are the third, sixth, ninth, twelfth and fifteenth clicks, so
            // 17 buttons bring five ad showings.
            if (i % 3 == 2) {
                // the ad is up: content hidden, nothing opened until it is dismissed
                assertEquals(View.VISIBLE, main.ad_layout.getVisibility());
                assertEquals(View.GONE, main.layout_container.getVisibility());
                assertEquals(false, main.getSupportActionBar().isShowing());
                assertNull(shadowOf(main).peekNextStartedActivity());
            }
            // Runs the tasks posted to the main looper; after it, every click, ad or not, must
            // leave the ad gone, the content and bar back, and its target started.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, main.ad_layout.getVisibility());
            assertEquals(View.VISIBLE, main.layout_container.getVisibility());
            assertEquals(true, main.getSupportActionBar().isShowing());
            // getNextStartedActivity removes the intent it returns, so each turn sees only the
            // activity its own click started.
            assertEquals(TARGETS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void collect(View view, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, so the list follows the order the
            // buttons appear in the layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}
