/*
 * Fetches past Powerball drawings as a JSON array over HTTP with Volley, builds a Powerball object
 * from each element's seven numbers and its tirage_du value, and lists them in a RecyclerView
 * below a banner-ad row. onCreate prepares the screen and the list and then calls callAPI, which
 * shows a loading dialog and queues the request. The success callback refills the shared
 * Powerballs list, attaches a new RVAdapter and closes the dialog; a network error or a parsing
 * exception closes the dialog and shows its message. The adapter shows the banner at row 0 and
 * list element n-1 at row n. onDestroy stops the queue, the up arrow finishes the activity, and
 * getAdSize turns the screen width into an adaptive banner size.
 */
package com.quavetra.appresults.PastOhio;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdSize;
import com.quavetra.appresults.ModelsOhio.Powerball;
import com.quavetra.appresults.R;
import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Power_ballHistoriqueActivity extends AppCompatActivity {

    /**
     * Holds the drawings from the latest response. The adapter reads this same list object, not a
     * copy.
     */
    List<Powerball> Powerballs;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Assigned in callAPI, which onCreate always calls, so it is set when onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Working reference during parsing that gets a new object on each loop pass. The list keeps
     * every one of those objects.
     */
    private Powerball powerball;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_ball_historique);
        ToAppCompatAndroid.Open(this);
        setTitle("Powerball - Past Drawings");
        // The up arrow's press comes back through onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Powerballs = new ArrayList<Powerball>();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The RecyclerView's size is independent of how many drawings the adapter holds.
        recyclerView.setHasFixedSize(true);
        //============== Creation layout manager
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // Runs after the layout manager is set so the response callback can attach the adapter at
        // once.
        callAPI();

    }

    // Load the past drawings from the API and show them in the list
    private void callAPI() {
        // Stays open until one of the two callbacks closes it.
        Message.showLoadingDialog("Please wait...",Power_ballHistoriqueActivity.this);
        String url = "http://lottery-results.example/loto_usa_api/Api/getAllPower_ball.php";
        // Request a json response from the provided URL.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest (url,
                new Response.Listener<JSONArray>()
                {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A non-object element or a missing key among n1 to n7 and tirage_du makes
                        // the getters throw. The catch closes the dialog and shows the message,
                        // and no adapter is set.
                        try{

                            // Clearing first means only this response's drawings are listed.
                            Powerballs.clear();
                            // Seven number keys are read per element. For example, ten elements
                            // give ten Powerball objects and eleven rows, counting the banner.
                            for(int i = 0; i<response.length(); i++ ){
                                powerball = new Powerball();
                                powerball.setN1(response.getJSONObject(i).getString("n1"));
                                powerball.setN2(response.getJSONObject(i).getString("n2"));
                                powerball.setN3(response.getJSONObject(i).getString("n3"));
                                powerball.setN4(response.getJSONObject(i).getString("n4"));
                                powerball.setN5(response.getJSONObject(i).getString("n5"));
                                powerball.setN6(response.getJSONObject(i).getString("n6"));
                                powerball.setN7(response.getJSONObject(i).getString("n7"));

                                powerball.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Powerballs.add(powerball);

                            }

                            //============== Initialisation RVAdapter
                            rva   = new RVAdapter(Powerballs);
                            // A new adapter replaces any earlier one, so every row is redrawn
                            // without a notify call.
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();

                        }catch (Exception ex){
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(),Power_ballHistoriqueActivity.this);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                // Volley sends timeouts, connection failures, error status codes and bodies that
                // are not a JSON array here instead of to onResponse.
                Message.showErrorDialog(error.getMessage(),Power_ballHistoriqueActivity.this);

            }
        });


        // Every call builds a new queue, and newRequestQueue starts its worker threads right away.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker threads of the queue that callAPI() started.
        requestQueue.stop();
    }

    /**
     * Lays out a banner at position 0 and then one card per drawing in list order, so adapter
     * position p shows list index p-1.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{
        List<Powerball> PowerballList;

        RVAdapter(List<Powerball> p){
            this.PowerballList = p;

        }

        @NonNull
        @Override
        public LotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = null;
            // Type 0 comes only from position 0.
            if(viewType==0) {
                // The banner view is built by AdControl. Its holder's TextViews are never bound,
                // because onBindViewHolder acts only on type 1.
                v = AdControl.setBannerRecycleView(parent.getContext(), parent, null);

            }else  if(viewType == 1) {
                // Passing false leaves attaching to RecyclerView. The parent supplies only the
                // layout params.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.powerball_cardview_item, parent, false);
            }
            return new LotoViewHolder(v);
        }


        @Override
        public void onBindViewHolder(@NonNull Power_ballHistoriqueActivity.RVAdapter.LotoViewHolder holder, int position) {

            // Skipping position 0 keeps position - 1 at zero or above. For example, position 2
            // fills all eight views from element 1.
            if(getItemViewType(position)==1) {


                holder.txtTirageDu.setText(PowerballList.get(position - 1).getTirage_du());
                holder.txtN1.setText(PowerballList.get(position - 1).getN1());
                holder.txtN2.setText(PowerballList.get(position - 1).getN2());
                holder.txtN3.setText(PowerballList.get(position - 1).getN3());
                holder.txtN4.setText(PowerballList.get(position - 1).getN4());
                holder.txtN5.setText(PowerballList.get(position - 1).getN5());
                holder.txtN6.setText(PowerballList.get(position - 1).getN6());
                holder.txtN7.setText(PowerballList.get(position - 1).getN7());

            }

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }


        @Override
        public int getItemCount() {
            // The banner adds one row ahead of the drawings. An empty list gives no rows and no
            // banner.
            return PowerballList.isEmpty() ? 0 : PowerballList.size() + 1;
        }
        // The first row shows a banner ad, the others a drawing
        @Override
        public int getItemViewType(int position) {
            // The only types are 0 and 1, matching the branches in onCreateViewHolder.
            if(position == 0) {
                return 0;
            }
            return 1;
        }
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;

            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;
            TextView txtN7;



            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);

                // All eight ids must exist in powerball_cardview_item, otherwise findViewById
                // returns null and the matching setText call fails.
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_powerball_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_powerball_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_powerball_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_powerball_n3);
                txtN4 = (TextView) itemView.findViewById(R.id.txt_powerball_n4);
                txtN5 = (TextView) itemView.findViewById(R.id.txt_powerball_n5);
                txtN6 = (TextView) itemView.findViewById(R.id.txt_powerball_n6);
                txtN7 = (TextView) itemView.findViewById(R.id.txt_powerball_n7);


            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the up arrow enabled in onCreate. finish closes the screen and returns to
            // the activity below.
            case android.R.id.home:
                finish();
                return true;

        }

        // Other items get the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns an anchored adaptive banner size whose width is the display width in dp. For
     * example, 1080 px at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display;
        // Activity.getDisplay exists from API 30 (R) on. Older versions fall back to the
        // WindowManager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = this.getDisplay();
        }else{
            display = getWindowManager().getDefaultDisplay();
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // getRealMetrics reports the full physical display size, while the getMetrics call
            // below reports the size available to the app.
            display.getRealMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            // On this path density comes from the resources; on the other it comes from the same
            // metrics as the width. Either way it is pixels per dp.
            float density = getResources().getDisplayMetrics().density;
            // The int cast truncates, so fractional dp are dropped rather than rounded.
            int adWidth = (int) (widthPixels / density);
            // The ads SDK picks the banner height for this width and the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }else{
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
    }
}
