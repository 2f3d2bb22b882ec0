/*
 * Shows past Pick 3 midday drawings as a scrolling list. onCreate prepares the RecyclerView and
 * calls callAPI, which fetches a JSON array through a Volley queue. The response listener parses
 * each element into a Pick_3 in the list Pick_3s and hands that same list to a new RVAdapter,
 * which puts a banner row above the draw rows. Both listeners close the loading dialog opened
 * before the request, and the failure paths then show an error dialog.
 */
package com.quavetra.appresults.PastOhio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.quavetra.appresults.ModelsOhio.Pick_3;
import com.quavetra.appresults.R;
import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Pick_3_middayHistoriqueActivity extends AppCompatActivity {

    RVAdapter rva;
    RequestQueue requestQueue;

    RecyclerView recyclerView;

    /**
     * Parsed draws in response order; the adapter holds this same list, not a copy.
     */
    List<Pick_3> Pick_3s;

    /**
     * Reassigned to a fresh Pick_3 for each array element, so after the loop it refers to the last
     * one added.
     */
    private Pick_3 pick_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_3_midday_historique);

        ToAppCompatAndroid.Open(this);
        setTitle("Pick 3 Midday - Past Drawings");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Pick_3s = new ArrayList<>();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        callAPI();
    }

    private void callAPI() {
        // Opened before the request is queued, so it covers the whole round trip.
        Message.showLoadingDialog("Please wait...", Pick_3_middayHistoriqueActivity.this);


        // With only a URL this is a GET; a body that doesn't parse as a JSON array goes to the
        // error listener instead of onResponse.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                "http://results-api.example/loto_usa_api/Api/getAllOhio_pick_3_midday.php",
                new Response.Listener<JSONArray>() {
                    // Volley delivers this on the main thread, so views and dialogs can be touched
                    // directly.
                    @Override
                    public void onResponse(JSONArray response) {

                        try {

                            // Clearing first means a repeated response replaces the rows instead
                            // of appending to them.
                            Pick_3s.clear();

                            for (int i = 0; i < response.length(); i++) {


                                pick_3 = new Pick_3();

                                // A missing key makes getString throw JSONException, which jumps
                                // to the catch with the draws parsed so far left in Pick_3s and no
                                // adapter set.
                                pick_3.setN1(response.getJSONObject(i).getString("n1"));
                                pick_3.setN2(response.getJSONObject(i).getString("n2"));
                                pick_3.setN3(response.getJSONObject(i).getString("n3"));
                                pick_3.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Pick_3s.add(pick_3);
                            }

                            // An empty array still gets an adapter, but getItemCount then returns
                            // 0, so not even the banner row appears.
                            rva = new RVAdapter(Pick_3s);

                            recyclerView.setAdapter(rva);

                            Message.closeDialog();

                        } catch (Exception e) {
                            // Catches any exception from parsing or setting the adapter, so a bad
                            // element still closes the loading dialog.
                            Message.closeDialog();
                            Message.showErrorDialog(e.getMessage(), Pick_3_middayHistoriqueActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), Pick_3_middayHistoriqueActivity.this);
                    }
                }
        );

        // newRequestQueue returns a queue that is already started; it is kept in requestQueue so
        // onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(Pick_3_middayHistoriqueActivity.this);
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker threads of the queue that callAPI() started.
        requestQueue.stop();
    }

    /**
     * Position 0 has the banner view type. Every other position binds the list element one index
     * before it.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        /**
         * Serves both view types; onBindViewHolder reads the text fields only for type 1 holders.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;


            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_pick_3_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_pick3_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_pick3_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_pick3_n3);
            }

        }

        List<Pick_3> Pick_3List;

        RVAdapter(List<Pick_3> Pick_3List) {
            this.Pick_3List = Pick_3List;
        }

        @Override
        public RVAdapter.LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = null;
            // Type 0 holds the view built by AdControl; type 1 inflates a draw card with
            // attachToRoot false because RecyclerView attaches item views itself.
            if (i == 0) {
                v = AdControl.setBannerRecycleView(viewGroup.getContext(), viewGroup, null);
            } else if (i == 1) {
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pick_3_cardview_item, viewGroup, false);
            }

            return new RVAdapter.LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RVAdapter.LotoViewHolder lotoViewHolder, int position) {
            // Example: with 10 draws getItemCount is 11; position 0 is the banner and is skipped,
            // position 5 shows element 4 and position 10 shows element 9.
            if (getItemViewType(position) == 1) {
                lotoViewHolder.txtTirageDu.setText(Pick_3List.get(position - 1).getTirage_du());
                lotoViewHolder.txtN1.setText(Pick_3List.get(position - 1).getN1());
                lotoViewHolder.txtN2.setText(Pick_3List.get(position - 1).getN2());
                lotoViewHolder.txtN3.setText(Pick_3List.get(position - 1).getN3());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the banner row at position 0.
            return Pick_3List.isEmpty() ? 0 : Pick_3List.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The first row shows an ad banner
            if (position == 0) {
                return 0;
            }
            return 1;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the Up click as handled; any other item goes to the base
            // implementation.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
