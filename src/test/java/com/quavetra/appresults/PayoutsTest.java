/*
 * Opens the five payout screens in turn from one main screen and checks each table's row count,
 * the start of its text, and that the up item finishes the screen.
 */
package com.quavetra.appresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PayoutsTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Test
    public void eachPayoutScreenShowsItsTableAndUpClosesIt() throws Exception {
        // Columns: handler, title, prize rows and the table's leading text; the table adds one
        // header row, so Powerball's 9 rows make 10 children.
        String[][] screens = {
                {"payoutpowerball", "Powerball - Payouts", "9", "Match Prize 5 + Powerball Grand Prize 5 $1,000,000"},
                {"payoutmegamillions", "Mega Millions - Payouts", "9", "Match Prize 5 + Mega Ball Jackpot 5 $1,000,000"},
                {"payoutluckyforlife", "LuckyForLife - Payouts", "10",
                        "Match Prize 5 + Lucky Ball $1,000 a day for life 5 $25,000 a year for life"},
                {"payoutlotto", "Lotto - Payouts", "4", "Match Prize 6 of 6 Jackpot (from $1 million) 5 of 6 $1,500"},
                {"payoutcash5", "Rolling Cash 5 - Payouts", "4", "Match Prize 5 of 5 Jackpot (from $100,000) 4 of 5 $300"}};
        MainActivity main = Screens.main();
        for (String[] screen : screens) {
            AppCompatActivity payouts = Screens.open(Screens.navigate(main, screen[0]), screen[1]);
            // The cast requires the TableLayout to be the root of the screen's layout.
            TableLayout table = (TableLayout) ((ViewGroup) payouts.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(screen[0], Integer.parseInt(screen[2]) + 1, table.getChildCount());
            assertTrue(screen[0], Screens.texts(table).startsWith(screen[3]));
            // A RoboMenuItem with android.R.id.home imitates the up arrow; finish() makes
            // isFinishing true.
            payouts.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen[0], payouts.isFinishing());
        }
    }
}
