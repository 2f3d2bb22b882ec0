package com.quavetra.appresults;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavetra.appresults.Tools.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

import resultsapi.ResultsServer;

/**
 * The README's start command, not a test (the normal test run leaves it out): the app on its
 * Robolectric host against the results replacement, on stubs/draws.txt or the file that the
 * system property draws names. It prints the main screen once the latest draws have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Path draws = Path.of(System.getProperty("draws", "stubs/draws.txt")).toAbsolutePath();
        ResultsServer server = ResultsServer.start(draws);
        try {
            System.out.println("Results API replacement on " + draws + "; launching MainActivity.");
            MainActivity main = Screens.main();
            System.out.println("ToAppCompatAndroid.Open refused this package (its digest is not the one in the"
                    + " code); the screen ran on behind the check.");
            if (Message.sweetAlertDialog.isShowing()) {
                System.out.println("Error dialog: " + Message.sweetAlertDialog.getContentText());
            }
            // layout_container > ScrollView > the column of game blocks
            ViewGroup column = (ViewGroup) ((ViewGroup) main.layout_container.getChildAt(0)).getChildAt(0);
            StringBuilder screen = new StringBuilder();
            for (int i = 0; i < column.getChildCount(); i++) {
                View child = column.getChildAt(i);
                String texts = Screens.texts(child);
                screen.append(child instanceof TextView ? "\n" + texts : "  " + texts).append('\n');
            }
            System.out.println(screen);
        } finally {
            server.stop();
        }
    }
}
