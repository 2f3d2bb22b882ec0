/*
 * Sets up a fixed payout screen from its layout in onCreate, then waits only for the up arrow,
 * which ends it; other menu items fall through to the superclass.
 */
package com.quavetra.appresults.PrizeOhio;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.quavetra.appresults.R;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

/**
 * Shows the LuckyForLife prize table, which the layout holds; nothing is fetched.
 */
public class LuckyforlifePrizeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luckyforlife_prize);
        ToAppCompatAndroid.Open(this);
        // PayoutsTest passes this exact text to Screens.open for this screen, so a change here
        // must be matched there.
        setTitle("LuckyForLife - Payouts");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen and returns to the main screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
