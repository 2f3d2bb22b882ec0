/*
 * Opens the main screen against the stock draws and reads each game's fields by building view ids
 * from the game key, so a renamed id in the layout fails here; checkRefusesThisPackage expects
 * MainActivity to be refused and pins the digest that ToAppCompatAndroid reports.
 */
package com.quavetra.appresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Test
    public void checkRefusesThisPackage() {
        Screens.refused(MainActivity.class, null);
        assertEquals("740fbee876b678e6ebb20ee62b66753ddf10aa2b", ToAppCompatAndroid.getPackageNameDigest());
    }

    @Test
    public void latestDrawsFillEveryGame() throws Exception {
        MainActivity main = Screens.main();
        // Example of the joined form: megamillions has seven numbers, then $342 Million, draw date
        // 2026-12-11 and next draw 2026-12-15; the count passed must equal the game's
        // txt_<game>_nN views.
        assertEquals("11 24 30 47 69 7 4 $342 Million 2026-12-11 2026-12-15", game(main, "megamillions", 7));
        assertEquals("15 26 41 53 68 24 2 $178 Million 2026-12-12 2026-12-14", game(main, "powerball", 7));
        assertEquals("1 18 23 37 44 15 2026-12-12 2026-12-13", game(main, "luckyforlife", 6));
        assertEquals("8 16 24 30 41 47 $4.6 Million 2026-12-12 2026-12-16", game(main, "lotto", 6));
        assertEquals("4 9 2 7 3 5 2026-12-12 2026-12-13", game(main, "kicker", 6));
        assertEquals("7 14 22 30 39 2026-12-12 2026-12-13", game(main, "cash5", 5));
        assertEquals("1 8 3 2026-12-12 2026-12-13", game(main, "pick3_midday", 3));
        assertEquals("5 5 0 2026-12-12 2026-12-13", game(main, "pick3_evening", 3));
        assertEquals("0 4 8 2 2026-12-12 2026-12-13", game(main, "pick4_midday", 4));
        assertEquals("9 9 4 7 2026-12-12 2026-12-13", game(main, "pick4_evening", 4));
        assertEquals("7 3 9 4 5 2026-12-12 2026-12-13", game(main, "pick5_midday", 5));
        assertEquals("8 0 6 2 9 2026-12-12 2026-12-13", game(main, "pick5_evening", 5));
        // With every game parsed, no dialog is left showing.
        assertFalse(Message.sweetAlertDialog.isShowing());
    }

    /** The game's numbers, jackpot where its layout has one, draw date and next draw, as shown. */
    static String game(MainActivity main, String game, int numbers) {
        StringBuilder shown = new StringBuilder();
        // A count above the layout's views makes getIdentifier return 0, findViewById return null,
        // and text() throw.
        for (int i = 1; i <= numbers; i++) {
            shown.append(text(main, "txt_" + game + "_n" + i)).append(' ');
        }
        // getIdentifier returns 0 for a missing id, so games without a jackpot view, like
        // luckyforlife, skip that part.
        if (main.getResources().getIdentifier("txt_" + game + "_jackpot", "id", main.getPackageName()) != 0) {
            shown.append(text(main, "txt_" + game + "_jackpot")).append(' ');
        }
        // trim removes the trailing space, and when every view is empty the result is "", as
        // ErrorPathsTest expects for pick4_midday.
        return shown.append(text(main, "txt_" + game + "_tirage_du")).append(' ')
                .append(text(main, "txt_" + game + "_nextdraw")).toString().trim();
    }

    private static CharSequence text(MainActivity main, String id) {
        TextView view = main.findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()));
        return view.getText();
    }
}
