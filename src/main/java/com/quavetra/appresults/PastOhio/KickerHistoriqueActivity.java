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
import com.quavetra.appresults.ModelsOhio.Kicker;
import com.quavetra.appresults.R;
import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Shows past draws for the Kicker game.
 */

public class KickerHistoriqueActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<Kicker> Kickers;
    RVAdapter rva;
    RequestQueue requestQueue;
    private Kicker kicker;

    /**
     * Builds the list screen and starts the download. The list stays empty until the response
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kicker_historique);
        ToAppCompatAndroid.Open(this);
        setTitle("KICKER - Past Drawings");
        // The up arrow enabled here is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Kickers = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        callAPI();
    }

    /**
     * Fetches all past Kicker draws as one JSON array. The loading dialog opened first is closed
     * on every outcome: success, parse failure and network error.
     */
    private void callAPI() {
        Message.showLoadingDialog("Please wait...", this);
        JsonArrayRequest request = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllOhio_kicker.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Volley delivers this callback on the main thread, so the list and
                        // RecyclerView are changed directly. A missing key in any element throws
                        // and jumps to the catch, which leaves only the entries parsed before it.
                        try {
                            // Clearing first keeps a repeated call from appending duplicate rows.
                            Kickers.clear();
                            for (int i = 0; i < response.length(); i++) {
                                kicker = new Kicker();
                                // getString also accepts numeric JSON values and returns their
                                // text, so n1 to n6 are stored as strings.
                                kicker.setN1(response.getJSONObject(i).getString("n1"));
                                kicker.setN2(response.getJSONObject(i).getString("n2"));
                                kicker.setN3(response.getJSONObject(i).getString("n3"));
                                kicker.setN4(response.getJSONObject(i).getString("n4"));
                                kicker.setN5(response.getJSONObject(i).getString("n5"));
                                kicker.setN6(response.getJSONObject(i).getString("n6"));
                                kicker.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Kickers.add(kicker);
                            }
                            // A new adapter is built on each success instead of notifying an
                            // existing one.
                            rva = new RVAdapter(Kickers);
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(e.getMessage(), KickerHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), KickerHistoriqueActivity.this);
            }
        });

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker threads of the queue that callAPI() started.
        requestQueue.stop();
    }

    /**
     * Backbutton operation
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the action-bar up arrow. Finishing returns to the previous screen, and true
        // marks the click as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The row count is the list size plus one, because position 0 always holds an ad banner ahead
     * of the draw cards.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        List<Kicker> KickerList;

        RVAdapter(List<Kicker> Kickers) {
            this.KickerList = Kickers;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = null;
            // viewType is only ever 0 or 1, as getItemViewType shows, so v is never left null.
            if (viewType == 0) {
                v = AdControl.setBannerRecycleView(viewGroup.getContext(), viewGroup, null);
            } else if (viewType == 1) {
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kicker_cardview_item, viewGroup, false);
            }
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder lotoViewHolder, int position) {
            // Banner rows are skipped. A card at position p shows the list entry at index p - 1.
            // For example, 5 draws give 1 banner and cards for entries 0 to 4.
            if (getItemViewType(position) == 1) {
                lotoViewHolder.txtTirageDu.setText(KickerList.get(position - 1).getTirage_du());
                lotoViewHolder.txtN1.setText(KickerList.get(position - 1).getN1());
                lotoViewHolder.txtN2.setText(KickerList.get(position - 1).getN2());
                lotoViewHolder.txtN3.setText(KickerList.get(position - 1).getN3());
                lotoViewHolder.txtN4.setText(KickerList.get(position - 1).getN4());
                lotoViewHolder.txtN5.setText(KickerList.get(position - 1).getN5());
                lotoViewHolder.txtN6.setText(KickerList.get(position - 1).getN6());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return KickerList.isEmpty() ? 0 : KickerList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // With an empty list there are no rows at all, so no banner is shown either.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Holds one row's views. For the banner row the lookups run against the ad view, and these
         * fields are read only for type-1 rows.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_kicker_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_kicker_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_kicker_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_kicker_n3);
                txtN4 = (TextView) itemView.findViewById(R.id.txt_kicker_n4);
                txtN5 = (TextView) itemView.findViewById(R.id.txt_kicker_n5);
                txtN6 = (TextView) itemView.findViewById(R.id.txt_kicker_n6);

            }

        }

    }
}
