/*
 * Loads one JSON document over HTTP and fills the main screen's text views with the latest
 * numbers, jackpot and draw fields for twelve games, then lets the user open each game's payout or
 * past-results screen. onCreate sets up ads, binds every view in setTextViews and only then calls
 * callAPI, whose Volley callback writes into those bound fields. A loading dialog from Message
 * covers the request and is closed on success, on a parse failure and on a network error. Every
 * navigation handler goes through show_inter, which uses the shared click counter so that every
 * third click tries to show the interstitial ad held by AdControl before the target screen opens.
 */
package com.quavetra.appresults;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.ads.nativetemplates.TemplateView;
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
import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The main screen. Its state is the bound views, the ad containers, the request queue and the
 * click counter, and onCreate sets them up in a fixed order.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * One TextView per displayed value, grouped by game. Each group has numbered fields n1 to n7
     * (fewer for smaller games), and some groups have jackpot, tirage_du and prochain_tirage
     * fields that match the JSON keys of the same name. All are null until setTextViews runs, and
     * onResponse is the only writer of their text.
     */
    private TextView textView_mega_millionsn1,
            textView_mega_millionsn2,
            textView_mega_millionsn3,
            textView_mega_millionsn4,
            textView_mega_millionsn5,
            textView_mega_millionsn6,
            textView_mega_millionsn7,
            textView_mega_millionsjackpot,
            textView_mega_millionstirage_du,
            textView_mega_millionsprochain_tirage,
            textView_powerballn1,
            textView_powerballn2,
            textView_powerballn3,
            textView_powerballn4,
            textView_powerballn5,
            textView_powerballn6,
            textView_powerballn7,
            textView_powerballjackpot,
            textView_powerballtirage_du,
            textView_powerballprochain_tirage,
            textView_luckyforlife_n1,
            textView_luckyforlife_n2,
            textView_luckyforlife_n3,
            textView_luckyforlife_n4,
            textView_luckyforlife_n5,
            textView_luckyforlife_n6,
            textView_luckyforlife_tirage_du,
            textView_luckyforlife_prochain_tirage,
            textView_lotto_n1,
            textView_lotto_n2,
            textView_lotto_n3,
            textView_lotto_n4,
            textView_lotto_n5,
            textView_lotto_n6,
            textView_lotto_jackpot,
            textView_lotto_tirage_du,
            textView_lotto_prochain_tirage,
            textView_cash5_n1,
            textView_cash5_n2,
            textView_cash5_n3,
            textView_cash5_n4,
            textView_cash5_n5,
            textView_cash5_tirage_du,
            textView_cash5_prochain_tirage,
            textView_kicker_n1,
            textView_kicker_n2,
            textView_kicker_n3,
            textView_kicker_n4,
            textView_kicker_n5,
            textView_kicker_n6,
            textView_kicker_tirage_du,
            textView_kicker_prochain_tirage,
            textView_pick5_midday_n1,
            textView_pick5_midday_n2,
            textView_pick5_midday_n3,
            textView_pick5_midday_n4,
            textView_pick5_midday_n5,
            textView_pick5_midday_tirage_du,
            textView_pick5_midday_prochain_tirage,
            textView_pick5_evening_n1,
            textView_pick5_evening_n2,
            textView_pick5_evening_n3,
            textView_pick5_evening_n4,
            textView_pick5_evening_n5,
            textView_pick5_evening_tirage_du,
            textView_pick5_evening_prochain_tirage,
            textView_pick4_midday_n1,
            textView_pick4_midday_n2,
            textView_pick4_midday_n3,
            textView_pick4_midday_n4,
            textView_pick4_midday_tirage_du,
            textView_pick4_midday_prochain_tirage,
            textView_pick4_evening_n1,
            textView_pick4_evening_n2,
            textView_pick4_evening_n3,
            textView_pick4_evening_n4,
            textView_pick4_evening_tirage_du,
            textView_pick4_evening_prochain_tirage,
            textView_pick3_midday_n1,
            textView_pick3_midday_n2,
            textView_pick3_midday_n3,
            textView_pick3_midday_tirage_du,
            textView_pick3_midday_prochain_tirage,
            textView_pick3_evening_n1,
            textView_pick3_evening_n2,
            textView_pick3_evening_n3,
            textView_pick3_evening_tirage_du,
            textView_pick3_evening_prochain_tirage;

    /**
     * Native ad view found in onCreate and handed to AdControl.setNative.
     */
    TemplateView template;
    /**
     * Overlay made visible in show_inter while an interstitial is shown. It is assigned in
     * setTextViews, which must run before AdControl.setInterstitiel receives it.
     */
    LinearLayout ad_layout;
    /**
     * Main content container, set to GONE in show_inter while an interstitial is shown. Like
     * ad_layout, it is bound in setTextViews.
     */
    RelativeLayout layout_container;
    /**
     * Assigned in callAPI and stopped in onDestroy. It stays null until callAPI runs.
     */
    RequestQueue requestQueue;
    /**
     * Shared by every navigation handler through show_inter, so the count runs across all buttons.
     * Example: a payout click makes it 1, a past-results click makes it 2, and any third click
     * brings it to 3, resets it to 0 and tries the ad.
     */
    private int count = 0;//used for count click on activities to show interstitiel ads each three clicks

    /* *
     * The app starting in this function
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AdControl is initialised before the layout is inflated. setTextViews must precede
        // setInterstitiel, because ad_layout and layout_container are only assigned there;
        // reversing the order would pass nulls. callAPI comes last so the response callback finds
        // every TextView already bound.
        super.onCreate(savedInstanceState);
        AdControl.intialize(this);
        setContentView(R.layout.activity_main);
        ToAppCompatAndroid.Open(this);
        setTextViews();
        // my_template must exist in activity_main, since setNative gets whatever findViewById
        // returns.
        template = findViewById(R.id.my_template);
        AdControl.setNative(template);
        // Gives AdControl the overlay and the content container, the same two views that
        // show_inter toggles.
        AdControl.setInterstitiel(ad_layout, layout_container);
        // Starts the network load only after every view it will fill has been bound.
        callAPI();
    }

    /* *
     * This function get the HTTP request to the Json data into text view
     * */
    private void callAPI() {

        // The dialog opened here is closed on each of the three exits below: full success, an
        // exception while parsing, or a Volley error. Removing any one of those closeDialog calls
        // would leave the dialog up.
        Message.showLoadingDialog("Please wait...", MainActivity.this);
        // The URL-only JsonArrayRequest constructor issues a GET, parses the body as a JSON array
        // and delivers the result to one of the two listeners on the main thread.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                "http://lottery-data.example/loto_usa_api/Api/getLastOhio.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // The expected shape is an array whose first element is an object
                            // holding one array per game. An empty array throws a JSONException
                            // here, which the catch below turns into an error dialog.
                            JSONObject ob = response.getJSONObject(0);
                            //mega millions
                            JSONArray megamillions = ob.getJSONArray("mega_millions");
                            textView_mega_millionsn1.setText(megamillions.getJSONObject(0).getString("n1"));
                            textView_mega_millionsn2.setText(megamillions.getJSONObject(0).getString("n2"));
                            textView_mega_millionsn3.setText(megamillions.getJSONObject(0).getString("n3"));
                            textView_mega_millionsn4.setText(megamillions.getJSONObject(0).getString("n4"));
                            textView_mega_millionsn5.setText(megamillions.getJSONObject(0).getString("n5"));
                            textView_mega_millionsn6.setText(megamillions.getJSONObject(0).getString("n6"));
                            textView_mega_millionsn7.setText(megamillions.getJSONObject(0).getString("n7"));
                            textView_mega_millionsjackpot.setText(megamillions.getJSONObject(0).getString("jackpot"));
                            textView_mega_millionstirage_du.setText(megamillions.getJSONObject(0).getString("tirage_du"));
                            textView_mega_millionsprochain_tirage.setText(megamillions.getJSONObject(0).getString("prochain_tirage"));
                            //Power ball
                            JSONArray powerball = ob.getJSONArray("power_ball");
                            textView_powerballn1.setText(powerball.getJSONObject(0).getString("n1"));
                            textView_powerballn2.setText(powerball.getJSONObject(0).getString("n2"));
                            textView_powerballn3.setText(powerball.getJSONObject(0).getString("n3"));
                            textView_powerballn4.setText(powerball.getJSONObject(0).getString("n4"));
                            textView_powerballn5.setText(powerball.getJSONObject(0).getString("n5"));
                            textView_powerballn6.setText(powerball.getJSONObject(0).getString("n6"));
                            textView_powerballn7.setText(powerball.getJSONObject(0).getString("n7"));
                            textView_powerballjackpot.setText(powerball.getJSONObject(0).getString("jackpot"));
                            textView_powerballtirage_du.setText(powerball.getJSONObject(0).getString("tirage_du"));
                            textView_powerballprochain_tirage.setText(powerball.getJSONObject(0).getString("prochain_tirage"));
                            //lucky for life
                            JSONArray luckyforlife = ob.getJSONArray("lucky_for_life");
                            textView_luckyforlife_n1.setText(luckyforlife.getJSONObject(0).getString("n1"));
                            textView_luckyforlife_n2.setText(luckyforlife.getJSONObject(0).getString("n2"));
                            textView_luckyforlife_n3.setText(luckyforlife.getJSONObject(0).getString("n3"));
                            textView_luckyforlife_n4.setText(luckyforlife.getJSONObject(0).getString("n4"));
                            textView_luckyforlife_n5.setText(luckyforlife.getJSONObject(0).getString("n5"));
                            textView_luckyforlife_n6.setText(luckyforlife.getJSONObject(0).getString("n6"));
                            textView_luckyforlife_tirage_du.setText(luckyforlife.getJSONObject(0).getString("tirage_du"));
                            textView_luckyforlife_prochain_tirage.setText(luckyforlife.getJSONObject(0).getString("prochain_tirage"));
                            //pick3 midday
                            JSONArray pick_3_midday = ob.getJSONArray("pick_3_midday");
                            textView_pick3_midday_n1.setText(pick_3_midday.getJSONObject(0).getString("n1"));
                            textView_pick3_midday_n2.setText(pick_3_midday.getJSONObject(0).getString("n2"));
                            textView_pick3_midday_n3.setText(pick_3_midday.getJSONObject(0).getString("n3"));
                            textView_pick3_midday_tirage_du.setText(pick_3_midday.getJSONObject(0).getString("tirage_du"));
                            textView_pick3_midday_prochain_tirage.setText(pick_3_midday.getJSONObject(0).getString("prochain_tirage"));
                            //pick3 evening
                            JSONArray pick_3_evening = ob.getJSONArray("pick_3_evening");
                            textView_pick3_evening_n1.setText(pick_3_evening.getJSONObject(0).getString("n1"));
                            textView_pick3_evening_n2.setText(pick_3_evening.getJSONObject(0).getString("n2"));
                            textView_pick3_evening_n3.setText(pick_3_evening.getJSONObject(0).getString("n3"));
                            textView_pick3_evening_tirage_du.setText(pick_3_evening.getJSONObject(0).getString("tirage_du"));
                            textView_pick3_evening_prochain_tirage.setText(pick_3_evening.getJSONObject(0).getString("prochain_tirage"));
                            //pick4 midday
                            JSONArray pick_4_midday = ob.getJSONArray("pick_4_midday");
                            textView_pick4_midday_n1.setText(pick_4_midday.getJSONObject(0).getString("n1"));
                            textView_pick4_midday_n2.setText(pick_4_midday.getJSONObject(0).getString("n2"));
                            textView_pick4_midday_n3.setText(pick_4_midday.getJSONObject(0).getString("n3"));
                            textView_pick4_midday_n4.setText(pick_4_midday.getJSONObject(0).getString("n4"));
                            textView_pick4_midday_tirage_du.setText(pick_4_midday.getJSONObject(0).getString("tirage_du"));
                            textView_pick4_midday_prochain_tirage.setText(pick_4_midday.getJSONObject(0).getString("prochain_tirage"));
                            //pick4 evening
                            JSONArray pick_4_evening = ob.getJSONArray("pick_4_evening");
                            textView_pick4_evening_n1.setText(pick_4_evening.getJSONObject(0).getString("n1"));
                            textView_pick4_evening_n2.setText(pick_4_evening.getJSONObject(0).getString("n2"));
                            textView_pick4_evening_n3.setText(pick_4_evening.getJSONObject(0).getString("n3"));
                            textView_pick4_evening_n4.setText(pick_4_evening.getJSONObject(0).getString("n4"));
                            textView_pick4_evening_tirage_du.setText(pick_4_evening.getJSONObject(0).getString("tirage_du"));
                            textView_pick4_evening_prochain_tirage.setText(pick_4_evening.getJSONObject(0).getString("prochain_tirage"));
                            //pick5 midday
                            JSONArray pick_5_midday = ob.getJSONArray("pick_5_midday");
                            textView_pick5_midday_n1.setText(pick_5_midday.getJSONObject(0).getString("n1"));
                            textView_pick5_midday_n2.setText(pick_5_midday.getJSONObject(0).getString("n2"));
                            textView_pick5_midday_n3.setText(pick_5_midday.getJSONObject(0).getString("n3"));
                            textView_pick5_midday_n4.setText(pick_5_midday.getJSONObject(0).getString("n4"));
                            textView_pick5_midday_n5.setText(pick_5_midday.getJSONObject(0).getString("n5"));
                            textView_pick5_midday_tirage_du.setText(pick_5_midday.getJSONObject(0).getString("tirage_du"));
                            textView_pick5_midday_prochain_tirage.setText(pick_5_midday.getJSONObject(0).getString("prochain_tirage"));
                            //pick5 evening
                            JSONArray pick_5_evening = ob.getJSONArray("pick_5_evening");
                            textView_pick5_evening_n1.setText(pick_5_evening.getJSONObject(0).getString("n1"));
                            textView_pick5_evening_n2.setText(pick_5_evening.getJSONObject(0).getString("n2"));
                            textView_pick5_evening_n3.setText(pick_5_evening.getJSONObject(0).getString("n3"));
                            textView_pick5_evening_n4.setText(pick_5_evening.getJSONObject(0).getString("n4"));
                            textView_pick5_evening_n5.setText(pick_5_evening.getJSONObject(0).getString("n5"));
                            textView_pick5_evening_tirage_du.setText(pick_5_evening.getJSONObject(0).getString("tirage_du"));
                            textView_pick5_evening_prochain_tirage.setText(pick_5_evening.getJSONObject(0).getString("prochain_tirage"));
                            //kicker
                            JSONArray kicker = ob.getJSONArray("kicker");
                            textView_kicker_n1.setText(kicker.getJSONObject(0).getString("n1"));
                            textView_kicker_n2.setText(kicker.getJSONObject(0).getString("n2"));
                            textView_kicker_n3.setText(kicker.getJSONObject(0).getString("n3"));
                            textView_kicker_n4.setText(kicker.getJSONObject(0).getString("n4"));
                            textView_kicker_n5.setText(kicker.getJSONObject(0).getString("n5"));
                            textView_kicker_n6.setText(kicker.getJSONObject(0).getString("n6"));
                            textView_kicker_tirage_du.setText(kicker.getJSONObject(0).getString("tirage_du"));
                            textView_kicker_prochain_tirage.setText(kicker.getJSONObject(0).getString("prochain_tirage"));
                            //cash5
                            JSONArray cash5 = ob.getJSONArray("cash");
                            textView_cash5_n1.setText(cash5.getJSONObject(0).getString("n1"));
                            textView_cash5_n2.setText(cash5.getJSONObject(0).getString("n2"));
                            textView_cash5_n3.setText(cash5.getJSONObject(0).getString("n3"));
                            textView_cash5_n4.setText(cash5.getJSONObject(0).getString("n4"));
                            textView_cash5_n5.setText(cash5.getJSONObject(0).getString("n5"));
                            textView_cash5_tirage_du.setText(cash5.getJSONObject(0).getString("tirage_du"));
                            textView_cash5_prochain_tirage.setText(cash5.getJSONObject(0).getString("prochain_tirage"));
                            //lotto
                            JSONArray lotto = ob.getJSONArray("lotto");
                            textView_lotto_n1.setText(lotto.getJSONObject(0).getString("n1"));
                            textView_lotto_n2.setText(lotto.getJSONObject(0).getString("n2"));
                            textView_lotto_n3.setText(lotto.getJSONObject(0).getString("n3"));
                            textView_lotto_n4.setText(lotto.getJSONObject(0).getString("n4"));
                            textView_lotto_n5.setText(lotto.getJSONObject(0).getString("n5"));
                            textView_lotto_n6.setText(lotto.getJSONObject(0).getString("n6"));
                            textView_lotto_jackpot.setText(lotto.getJSONObject(0).getString("jackpot"));
                            textView_lotto_tirage_du.setText(lotto.getJSONObject(0).getString("tirage_du"));
                            textView_lotto_prochain_tirage.setText(lotto.getJSONObject(0).getString("prochain_tirage"));
                            // The dialog is closed only after all twelve games have been written,
                            // so the user never sees a partly filled screen without the dialog in
                            // front of it.
                            Message.closeDialog();

                        } catch (Exception e) {

                            // Catching Exception, not just JSONException, also covers failures
                            // such as a TextView left null by a missing layout id. The dialog is
                            // closed before the error dialog is opened so the two do not stack.
                            Message.closeDialog();
                            Message.showErrorDialog(e.getMessage(), MainActivity.this);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Reached on a network failure or an HTTP error status, before onResponse ever
                // runs. The views keep their layout text.
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), MainActivity.this);

            }
        }
        );

        // A new request queue is created for this single request. callAPI() is only called from
        // onCreate(), so this happens once per activity instance, and onDestroy() stops it.
        requestQueue = Volley.newRequestQueue(this);
        // Adding the request starts it on Volley's worker threads. The listeners above run later,
        // after callAPI has already returned.
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Get Text View Objects and set it into variables
     **/
    private void setTextViews() {
        //mega_millions
        textView_mega_millionsn1 = (TextView) this.findViewById(R.id.txt_megamillions_n1);
        // Each lookup uses an id from activity_main. An id missing from the layout leaves the
        // field null, and that only surfaces later as an exception in onResponse.
        textView_mega_millionsn2 = (TextView) this.findViewById(R.id.txt_megamillions_n2);
        textView_mega_millionsn3 = (TextView) this.findViewById(R.id.txt_megamillions_n3);
        textView_mega_millionsn4 = (TextView) this.findViewById(R.id.txt_megamillions_n4);
        textView_mega_millionsn5 = (TextView) this.findViewById(R.id.txt_megamillions_n5);
        textView_mega_millionsn6 = (TextView) this.findViewById(R.id.txt_megamillions_n6);
        textView_mega_millionsn7 = (TextView) this.findViewById(R.id.txt_megamillions_n7);
        textView_mega_millionsjackpot = (TextView) this.findViewById(R.id.txt_megamillions_jackpot);
        textView_mega_millionstirage_du = (TextView) this.findViewById(R.id.txt_megamillions_tirage_du);
        // The id suffix nextdraw maps to the prochain_tirage field. The same mapping holds for
        // every game below.
        textView_mega_millionsprochain_tirage = (TextView) this.findViewById(R.id.txt_megamillions_nextdraw);
        //power ball
        textView_powerballn1 = (TextView) this.findViewById(R.id.txt_powerball_n1);
        textView_powerballn2 = (TextView) this.findViewById(R.id.txt_powerball_n2);
        textView_powerballn3 = (TextView) this.findViewById(R.id.txt_powerball_n3);
        textView_powerballn4 = (TextView) this.findViewById(R.id.txt_powerball_n4);
        textView_powerballn5 = (TextView) this.findViewById(R.id.txt_powerball_n5);
        textView_powerballn6 = (TextView) this.findViewById(R.id.txt_powerball_n6);
        textView_powerballn7 = (TextView) this.findViewById(R.id.txt_powerball_n7);
        textView_powerballjackpot = (TextView) this.findViewById(R.id.txt_powerball_jackpot);
        textView_powerballtirage_du = (TextView) this.findViewById(R.id.txt_powerball_tirage_du);
        textView_powerballprochain_tirage = (TextView) this.findViewById(R.id.txt_powerball_nextdraw);
        //lucky for life
        textView_luckyforlife_n1 = (TextView) this.findViewById(R.id.txt_luckyforlife_n1);
        textView_luckyforlife_n2 = (TextView) this.findViewById(R.id.txt_luckyforlife_n2);
        textView_luckyforlife_n3 = (TextView) this.findViewById(R.id.txt_luckyforlife_n3);
        textView_luckyforlife_n4 = (TextView) this.findViewById(R.id.txt_luckyforlife_n4);
        textView_luckyforlife_n5 = (TextView) this.findViewById(R.id.txt_luckyforlife_n5);
        textView_luckyforlife_n6 = (TextView) this.findViewById(R.id.txt_luckyforlife_n6);
        textView_luckyforlife_tirage_du = (TextView) this.findViewById(R.id.txt_luckyforlife_tirage_du);
        textView_luckyforlife_prochain_tirage = (TextView) this.findViewById(R.id.txt_luckyforlife_nextdraw);
        //lotto
        textView_lotto_n1 = (TextView) this.findViewById(R.id.txt_lotto_n1);
        textView_lotto_n2 = (TextView) this.findViewById(R.id.txt_lotto_n2);
        textView_lotto_n3 = (TextView) this.findViewById(R.id.txt_lotto_n3);
        textView_lotto_n4 = (TextView) this.findViewById(R.id.txt_lotto_n4);
        textView_lotto_n5 = (TextView) this.findViewById(R.id.txt_lotto_n5);
        textView_lotto_n6 = (TextView) this.findViewById(R.id.txt_lotto_n6);
        textView_lotto_jackpot = (TextView) this.findViewById(R.id.txt_lotto_jackpot);
        textView_lotto_tirage_du = (TextView) this.findViewById(R.id.txt_lotto_tirage_du);
        textView_lotto_prochain_tirage = (TextView) this.findViewById(R.id.txt_lotto_nextdraw);
        //cash5
        textView_cash5_n1 = (TextView) this.findViewById(R.id.txt_cash5_n1);
        textView_cash5_n2 = (TextView) this.findViewById(R.id.txt_cash5_n2);
        textView_cash5_n3 = (TextView) this.findViewById(R.id.txt_cash5_n3);
        textView_cash5_n4 = (TextView) this.findViewById(R.id.txt_cash5_n4);
        textView_cash5_n5 = (TextView) this.findViewById(R.id.txt_cash5_n5);
        textView_cash5_tirage_du = (TextView) this.findViewById(R.id.txt_cash5_tirage_du);
        textView_cash5_prochain_tirage = (TextView) this.findViewById(R.id.txt_cash5_nextdraw);
        //kicker
        textView_kicker_n1 = (TextView) this.findViewById(R.id.txt_kicker_n1);
        textView_kicker_n2 = (TextView) this.findViewById(R.id.txt_kicker_n2);
        textView_kicker_n3 = (TextView) this.findViewById(R.id.txt_kicker_n3);
        textView_kicker_n4 = (TextView) this.findViewById(R.id.txt_kicker_n4);
        textView_kicker_n5 = (TextView) this.findViewById(R.id.txt_kicker_n5);
        textView_kicker_n6 = (TextView) this.findViewById(R.id.txt_kicker_n6);
        textView_kicker_tirage_du = (TextView) this.findViewById(R.id.txt_kicker_tirage_du);
        textView_kicker_prochain_tirage = (TextView) this.findViewById(R.id.txt_kicker_nextdraw);
        //pick5 midday
        textView_pick5_midday_n1 = (TextView) this.findViewById(R.id.txt_pick5_midday_n1);
        textView_pick5_midday_n2 = (TextView) this.findViewById(R.id.txt_pick5_midday_n2);
        textView_pick5_midday_n3 = (TextView) this.findViewById(R.id.txt_pick5_midday_n3);
        textView_pick5_midday_n4 = (TextView) this.findViewById(R.id.txt_pick5_midday_n4);
        textView_pick5_midday_n5 = (TextView) this.findViewById(R.id.txt_pick5_midday_n5);
        textView_pick5_midday_tirage_du = (TextView) this.findViewById(R.id.txt_pick5_midday_tirage_du);
        textView_pick5_midday_prochain_tirage = (TextView) this.findViewById(R.id.txt_pick5_midday_nextdraw);
        //pick5 evening
        textView_pick5_evening_n1 = (TextView) this.findViewById(R.id.txt_pick5_evening_n1);
        textView_pick5_evening_n2 = (TextView) this.findViewById(R.id.txt_pick5_evening_n2);
        textView_pick5_evening_n3 = (TextView) this.findViewById(R.id.txt_pick5_evening_n3);
        textView_pick5_evening_n4 = (TextView) this.findViewById(R.id.txt_pick5_evening_n4);
        textView_pick5_evening_n5 = (TextView) this.findViewById(R.id.txt_pick5_evening_n5);
        textView_pick5_evening_tirage_du = (TextView) this.findViewById(R.id.txt_pick5_evening_tirage_du);
        textView_pick5_evening_prochain_tirage = (TextView) this.findViewById(R.id.txt_pick5_evening_nextdraw);
        //pick4 midday
        textView_pick4_midday_n1 = (TextView) this.findViewById(R.id.txt_pick4_midday_n1);
        textView_pick4_midday_n2 = (TextView) this.findViewById(R.id.txt_pick4_midday_n2);
        textView_pick4_midday_n3 = (TextView) this.findViewById(R.id.txt_pick4_midday_n3);
        textView_pick4_midday_n4 = (TextView) this.findViewById(R.id.txt_pick4_midday_n4);
        textView_pick4_midday_tirage_du = (TextView) this.findViewById(R.id.txt_pick4_midday_tirage_du);
        textView_pick4_midday_prochain_tirage = (TextView) this.findViewById(R.id.txt_pick4_midday_nextdraw);
        //pick4 evening
        textView_pick4_evening_n1 = (TextView) this.findViewById(R.id.txt_pick4_evening_n1);
        textView_pick4_evening_n2 = (TextView) this.findViewById(R.id.txt_pick4_evening_n2);
        textView_pick4_evening_n3 = (TextView) this.findViewById(R.id.txt_pick4_evening_n3);
        textView_pick4_evening_n4 = (TextView) this.findViewById(R.id.txt_pick4_evening_n4);
        textView_pick4_evening_tirage_du = (TextView) this.findViewById(R.id.txt_pick4_evening_tirage_du);
        textView_pick4_evening_prochain_tirage = (TextView) this.findViewById(R.id.txt_pick4_evening_nextdraw);
        //pick3 midday
        textView_pick3_midday_n1 = (TextView) this.findViewById(R.id.txt_pick3_midday_n1);
        textView_pick3_midday_n2 = (TextView) this.findViewById(R.id.txt_pick3_midday_n2);
        textView_pick3_midday_n3 = (TextView) this.findViewById(R.id.txt_pick3_midday_n3);
        textView_pick3_midday_tirage_du = (TextView) this.findViewById(R.id.txt_pick3_midday_tirage_du);
        textView_pick3_midday_prochain_tirage = (TextView) this.findViewById(R.id.txt_pick3_midday_nextdraw);
        //pick3 evening
        textView_pick3_evening_n1 = (TextView) this.findViewById(R.id.txt_pick3_evening_n1);
        textView_pick3_evening_n2 = (TextView) this.findViewById(R.id.txt_pick3_evening_n2);
        textView_pick3_evening_n3 = (TextView) this.findViewById(R.id.txt_pick3_evening_n3);
        textView_pick3_evening_tirage_du = (TextView) this.findViewById(R.id.txt_pick3_evening_tirage_du);
        textView_pick3_evening_prochain_tirage = (TextView) this.findViewById(R.id.txt_pick3_evening_nextdraw);


        // These two containers are bound here rather than in onCreate. setInterstitiel and
        // show_inter both rely on them being non-null, which is why setTextViews runs first.
        ad_layout = this.findViewById(R.id.ad_loading);
        layout_container = this.findViewById(R.id.layout_container);


    }


//START LESS LEVEL OF ACTIVITIES

/*
power_ball
 */
    public void payoutpowerball(View view) {

        // Opens the Power Ball payout screen. The method has the public void (View) form that a
        // layout onClick attribute requires, and nothing in this class calls it directly.
        show_inter(this,Power_ballPrizeActivity.class);

    }

    public void pastresultspowerball(View view) {

        // Opens the Power Ball past-results screen. Like every handler here, it increments the
        // shared counter.
        show_inter(this,Power_ballHistoriqueActivity.class);
    }

/*
mega_millions
 */
    public void payoutmegamillions(View view) {
        // Opens the Mega Millions payout screen through the ad-gated navigation.
        show_inter(this,Mega_millionsPrizeActivity.class);

    }

    public void pastresultsmegamillions(View view) {
        // Opens the Mega Millions past-results screen through the ad-gated navigation.
        show_inter(this,Mega_millionsHistoriqueActivity.class);

    }
/*
lucky_for_life
 */
    public void payoutluckyforlife(View view) {
        // Opens the Lucky for Life payout screen through the ad-gated navigation.
        show_inter(this,LuckyforlifePrizeActivity.class);

    }

    public void pastresultsluckyforlife(View view) {
        // Opens the Lucky for Life past-results screen through the ad-gated navigation.
        show_inter(this,LuckyforlifeHistoriqueActivity.class);

    }
/*
Rolling_cash_5
 */
    public void payoutcash5(View view) {
        // Opens the Rolling Cash 5 payout screen, whose data the main screen reads under the
        // "cash" key.
        show_inter(this,Rolling_cash_5PrizeActivity.class);

    }

    public void pastresultscash5(View view) {
        // Opens the Rolling Cash 5 past-results screen through the ad-gated navigation.
        show_inter(this,Rolling_cash_5HistoriqueActivity.class);

    }


/*
Pick_5_midday
 */

    public void pastresultspick5_midday(View view) {

        // The Pick and Kicker games only have past-results handlers here, with no payout handler.
        show_inter(this,Pick_5_middayHistoriqueActivity.class);

    }

/*
Pick_5_evening
 */

    public void pastresultspick5_evening(View view) {

        // Opens the evening Pick 5 history screen.
        show_inter(this,Pick_5_eveningHistoriqueActivity.class);

    }
/*
Pick_4_midday
 */

    public void pastresultspick4_midday(View view) {

        // Opens the midday Pick 4 history screen.
        show_inter(this,Pick_4_middayHistoriqueActivity.class);
    }

/*
Pick_4_evening
 */

    public void pastresultspick4_evening(View view) {

        // Opens the evening Pick 4 history screen.
        show_inter(this,Pick_4_eveningHistoriqueActivity.class);
    }

/*
Pick_3_midday
 */

    public void pastresultspick3_midday(View view) {

        // Opens the midday Pick 3 history screen.
        show_inter(this,Pick_3_middayHistoriqueActivity.class);
    }

/*
Pick_3_evening
 */

    public void pastresultspick3_evening(View view) {

        // Opens the evening Pick 3 history screen.
        show_inter(this,Pick_3_eveningHistoriqueActivity.class);
    }

/*
Lotto
 */

    public void payoutlotto(View view) {
        // Opens the Lotto payout screen through the ad-gated navigation.
        show_inter(this,LottoPrizeActivity.class);

    }

    public void pastresultslotto(View view) {
        // Opens the Lotto past-results screen through the ad-gated navigation.
        show_inter(this,LottoHistoriqueActivity.class);

    }

/*
Kicker
 */

    public void pastresultskicker(View view) {

        // Opens the Kicker past-results screen, the last of the navigation handlers.
        show_inter(this,KickerHistoriqueActivity.class);

    }

    /**
     * to show interstitial ads in all activity
     **/
    private void show_inter(final Activity activityFrom,final Class activityTo) {

        // The pre-increment means the third call sees 3, not the fourth. The counter is reset
        // before the ad check, so a missing ad still starts a fresh cycle of three: clicks 1 and 2
        // navigate at once, click 3 tries the ad, and clicks 4 and 5 navigate at once again.
        if (++count == 3) {
            count = 0;
            // With no interstitial loaded, navigation falls through to a direct startActivity, so
            // the user is never blocked on the third click.
            if (AdControl.mInterstitialAd != null) {
                // On this path the method itself never starts the target activity. It leaves the
                // source and the target in AdControl's static fields, and any navigation after the
                // ad has to read them from there.
                AdControl.activityFrom = activityFrom;
                AdControl.activityTo = activityTo;
                // Shows the overlay and hides the main content and the action bar before the ad is
                // displayed. None of these three changes is reversed inside this class.
                ad_layout.setVisibility(View.VISIBLE);
                layout_container.setVisibility(View.GONE);
                getSupportActionBar().hide();
                AdControl.mInterstitialAd.show(this);


            } else {
                // No ad is available, so navigation goes straight to the target even though the
                // counter was just reset.
                startActivity(new Intent(activityFrom, activityTo));

            }

        } else {

            // The path taken by the first and second click of every cycle of three.
            startActivity(new Intent(activityFrom, activityTo));
        }

    }

//END LESS LEVEL OF ACTIVITIES

    @Override
    public void onPause() {
        // Only delegates to the superclass. No request or ad state is paused here.
        super.onPause();

    }

    @Override
    public void onResume() {
        // Only delegates to the superclass. Views are not refreshed on resume, so the data loaded
        // in onCreate stays as it was.
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // The superclass call runs first, then the queue created in callAPI is stopped, which
        // halts the dispatcher threads that Volley.newRequestQueue started.
        super.onDestroy();
        requestQueue.stop();

    }


}
