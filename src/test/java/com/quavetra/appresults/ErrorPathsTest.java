/*
 * Each test alters the Screens.Api source before Screens.main(), so the main screen, and then a
 * past-drawings screen opened from it, meet the failure, and assertErrorShown checks the dialog
 * left in Message.sweetAlertDialog.
 */
package com.quavetra.appresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavetra.appresults.Tools.Message;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** A failed request or a broken answer ends in the error dialog, the loading dialog closed. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {

    @Rule
    public final Screens.Api api = new Screens.Api();

    @Test
    public void failedRequestShowsTheErrorOnMainAndListScreens() throws Exception {
        api.stop();
        MainActivity main = Screens.main();
        assertErrorShown();
        Screens.open(Screens.navigate(main, "pastresultscash5"), "Rolling Cash 5 - Past Drawings");
        assertErrorShown();
    }

    @Test
    public void drawLackingANumberShowsTheErrorOnMainAndListScreens() throws Exception {
        // Appends a mega_millions draw with six numbers where the game has seven slots, n1 to n7,
        // which both screens must reject.
        api.serve(draws(Files.readString(Screens.Api.DRAWS) + "mega_millions 2026-12-15 1 2 3 4 5 6 | $350 Million\n"));
        MainActivity main = Screens.main();
        assertErrorShown();
        Screens.open(Screens.navigate(main, "pastresultsmegamillions"), "Mega Millions - Past Drawings");
        assertErrorShown();
    }

    @Test
    public void gameMissingMidwayLeavesEarlierGamesFilledAndLaterOnesAsLaidOut() throws Exception {
        // Removing every pick_4_midday line leaves that game absent from the answer.
        api.serve(draws(Files.readAllLines(Screens.Api.DRAWS).stream()
                .filter(line -> !line.startsWith("pick_4_midday")).collect(Collectors.joining("\n"))));
        MainActivity main = Screens.main();
        assertErrorShown();
        // pick3_evening keeps its draw, while pick4_midday and lotto, which the test name counts
        // as later, keep the layout's empty text, which game() trims to "".
        assertEquals("5 5 0 2026-12-12 2026-12-13", MainScreenTest.game(main, "pick3_evening", 3));
        assertEquals("", MainScreenTest.game(main, "pick4_midday", 4));
        assertEquals("", MainScreenTest.game(main, "lotto", 6));
    }

    private static Path draws(String text) throws Exception {
        // Each call gets a fresh temp name, so tests never share a file.
        Path file = Files.createTempFile("draws", ".txt");
        Files.writeString(file, text);
        return file;
    }

    private static void assertErrorShown() {
        // The field holds only the newest dialog, so this checks the last one shown, not any shown
        // before it.
        assertEquals(SweetAlertDialog.ERROR_TYPE, Message.sweetAlertDialog.getAlerType());
        assertTrue(Message.sweetAlertDialog.isShowing());
    }
}
