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
import com.quavetra.appresults.ModelsOhio.Lotto;
import com.quavetra.appresults.R;
import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Shows past draws for the Lotto game.
 */

public class LottoHistoriqueActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    List<Lotto> Lottos;
    RVAdapter rva;
    RequestQueue requestQueue;
    private Lotto lotto;

    /**
     * Sets up the screen and starts the download. Rows appear only after the response is parsed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto_historique);
        ToAppCompatAndroid.Open(this);
        setTitle("Lotto - Past Drawings");
        // The up arrow turned on here is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Lottos = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        callAPI();
    }

    /**
     * Loads every past Lotto draw as a single JSON array. The loading dialog is closed whether
     * parsing succeeds, parsing throws, or the request fails.
     */
    private void callAPI() {
        Message.showLoadingDialog("Please wait...", this);
        JsonArrayRequest request = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllOhio_lotto.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Runs on the main thread under Volley, so views are updated here
                        // directly. If an element lacks a key, the exception skips the adapter
                        // update, and the list keeps only the earlier entries.
                        try {
                            // Emptying the list first stops a second call from adding the same
                            // draws again.
                            Lottos.clear();
                            for (int i = 0; i < response.length(); i++) {
                                lotto = new Lotto();
                                // Numeric JSON values are returned as text by getString, so every
                                // field is kept as a string.
                                lotto.setN1(response.getJSONObject(i).getString("n1"));
                                lotto.setN2(response.getJSONObject(i).getString("n2"));
                                lotto.setN3(response.getJSONObject(i).getString("n3"));
                                lotto.setN4(response.getJSONObject(i).getString("n4"));
                                lotto.setN5(response.getJSONObject(i).getString("n5"));
                                lotto.setN6(response.getJSONObject(i).getString("n6"));
                                lotto.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Lottos.add(lotto);
                            }
                            // Each successful load replaces the adapter rather than notifying the
                            // current one.
                            rva = new RVAdapter(Lottos);
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(e.getMessage(), LottoHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), LottoHistoriqueActivity.this);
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
        // The up arrow finishes this screen and reports the click as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Position 0 is always an ad banner, so there is one row more than the list has draws.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        List<Lotto> LottoList;

        RVAdapter(List<Lotto> Lottos) {
            this.LottoList = Lottos;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = null;
            // getItemViewType returns only 0 or 1, so one of these branches always sets v.
            if (viewType == 0) {
                v = AdControl.setBannerRecycleView(viewGroup.getContext(), viewGroup, null);
            } else if (viewType == 1) {
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lotto_cardview_item, viewGroup, false);
            }
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder lotoViewHolder, int position) {
            // Only card rows are bound, and each one reads the list entry one before its position:
            // 3 draws produce a banner plus cards for entries 0 to 2.
            if (getItemViewType(position) == 1) {
                lotoViewHolder.txtTirageDu.setText(LottoList.get(position - 1).getTirage_du());
                lotoViewHolder.txtN1.setText(LottoList.get(position - 1).getN1());
                lotoViewHolder.txtN2.setText(LottoList.get(position - 1).getN2());
                lotoViewHolder.txtN3.setText(LottoList.get(position - 1).getN3());
                lotoViewHolder.txtN4.setText(LottoList.get(position - 1).getN4());
                lotoViewHolder.txtN5.setText(LottoList.get(position - 1).getN5());
                lotoViewHolder.txtN6.setText(LottoList.get(position - 1).getN6());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return LottoList.isEmpty() ? 0 : LottoList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // An empty list yields no rows, so the banner appears only once at least one draw is
            // loaded.
            if (position == 0) {
                return 0;
            } else {
                    return 1;
            }
        }

        /**
         * Holds one row's views. For the banner row these lookups run on the ad view, and the
         * fields are used only when binding type-1 rows.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6,txtN7;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_lotto_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_lotto_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_lotto_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_lotto_n3);
                txtN4 = (TextView) itemView.findViewById(R.id.txt_lotto_n4);
                txtN5 = (TextView) itemView.findViewById(R.id.txt_lotto_n5);
                txtN6 = (TextView) itemView.findViewById(R.id.txt_lotto_n6);
            }

        }

    }
}
