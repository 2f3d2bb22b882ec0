/*
 * Lists past Pick 4 evening drawings. onCreate sets up the RecyclerView and then calls callAPI,
 * which queues a Volley request for a JSON array. On success each element becomes a Pick_4 added
 * to Pick_4s, and a new RVAdapter is built over that same list, with a banner row ahead of the
 * draw rows. The loading dialog shown before the request is closed by the success path, the catch
 * block and the error listener, and the last two also report the error in a dialog.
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
import com.quavetra.appresults.ModelsOhio.Pick_4;
import com.quavetra.appresults.R;
import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Pick_4_eveningHistoriqueActivity extends AppCompatActivity {

    RVAdapter rva;
    RequestQueue requestQueue;

    RecyclerView recyclerView;

    /**
     * Parsed draws in the order the array gives them; the adapter reads this list directly, not a
     * copy.
     */
    List<Pick_4> Pick_4s;

    /**
     * Overwritten with a new Pick_4 on each loop pass, so after parsing it points at the last draw
     * added.
     */
    private Pick_4 pick_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_4_evening_historique);

        ToAppCompatAndroid.Open(this);
        setTitle("Pick 4 Evening - Past Drawings");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Pick_4s = new ArrayList<>();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        callAPI();
    }

    private void callAPI() {
        // Shown before the request is queued, so it stays up for the whole network round trip.
        Message.showLoadingDialog("Please wait...", Pick_4_eveningHistoriqueActivity.this);


        // Given only a URL, the request is a GET; a body that isn't a valid JSON array is sent to
        // the error listener, not to onResponse.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                "http://results-api.example/loto_usa_api/Api/getAllOhio_pick_4_evening.php",
                new Response.Listener<JSONArray>() {
                    // Volley calls this on the main thread, which lets it set the adapter and
                    // close dialogs directly.
                    @Override
                    public void onResponse(JSONArray response) {

                        try {

                            // Clearing first means a second response would replace the rows rather
                            // than add to them.
                            Pick_4s.clear();

                            for (int i = 0; i < response.length(); i++) {


                                pick_4 = new Pick_4();

                                // Keys n1 to n4 and tirage_du must all be present; a missing one
                                // makes getString throw JSONException, so control jumps to the
                                // catch with a partly filled list and no adapter set.
                                pick_4.setN1(response.getJSONObject(i).getString("n1"));
                                pick_4.setN2(response.getJSONObject(i).getString("n2"));
                                pick_4.setN3(response.getJSONObject(i).getString("n3"));
                                pick_4.setN4(response.getJSONObject(i).getString("n4"));
                                pick_4.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Pick_4s.add(pick_4);
                            }

                            // An empty array still gets an adapter, but getItemCount returns 0 for
                            // it, so even the banner is hidden.
                            rva = new RVAdapter(Pick_4s);

                            recyclerView.setAdapter(rva);

                            Message.closeDialog();

                        } catch (Exception e) {
                            // Any exception from parsing or from setting the adapter ends here, so
                            // the loading dialog still closes.
                            Message.closeDialog();
                            Message.showErrorDialog(e.getMessage(), Pick_4_eveningHistoriqueActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(error.getMessage(), Pick_4_eveningHistoriqueActivity.this);
                    }
                }
        );

        // A fresh queue is made on each call and is started by newRequestQueue; it is stored in
        // requestQueue for onDestroy to stop.
        requestQueue = Volley.newRequestQueue(Pick_4_eveningHistoriqueActivity.this);
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker threads of the queue that callAPI() started.
        requestQueue.stop();
    }

    /**
     * Position 0 uses the banner view type. All other positions bind the list element one index
     * before them.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        /**
         * Used for both row types; only type 1 holders have their text fields read in
         * onBindViewHolder.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;


            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_pick_4_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_pick4_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_pick4_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_pick4_n3);
                txtN4 = (TextView) itemView.findViewById(R.id.txt_pick4_n4);
            }

        }

        List<Pick_4> Pick_4List;

        RVAdapter(List<Pick_4> Pick_4List) {
            this.Pick_4List = Pick_4List;
        }

        @Override
        public RVAdapter.LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = null;
            // Type 0 wraps the banner view from AdControl; type 1 inflates the draw card with
            // attachToRoot false, since RecyclerView adds item views itself.
            if (i == 0) {
                v = AdControl.setBannerRecycleView(viewGroup.getContext(), viewGroup, null);
            } else if (i == 1) {
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pick_4_cardview_item, viewGroup, false);
            }

            return new RVAdapter.LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RVAdapter.LotoViewHolder lotoViewHolder, int position) {
            // Example: with 3 draws getItemCount is 4; position 0 is the banner and binds nothing,
            // position 1 shows element 0 and position 3 shows element 2.
            if (getItemViewType(position) == 1) {
                lotoViewHolder.txtTirageDu.setText(Pick_4List.get(position - 1).getTirage_du());
                lotoViewHolder.txtN1.setText(Pick_4List.get(position - 1).getN1());
                lotoViewHolder.txtN2.setText(Pick_4List.get(position - 1).getN2());
                lotoViewHolder.txtN3.setText(Pick_4List.get(position - 1).getN3());
                lotoViewHolder.txtN4.setText(Pick_4List.get(position - 1).getN4());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // The extra row is the banner at position 0.
            return Pick_4List.isEmpty() ? 0 : Pick_4List.size() + 1;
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
            // Returning true marks the Up click as consumed; other items fall through to the base
            // implementation.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
