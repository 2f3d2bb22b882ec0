/*
 * Shows a scrolling history of Rolling Cash 5 drawings, fetched as one JSON array over HTTP, with
 * a banner ad as the first row. onCreate runs the package check, sets up the RecyclerView and then
 * calls callAPI. callAPI shows a blocking loading dialog and queues a Volley request; on success
 * it fills cash5s and attaches a new RVAdapter over that list. If parsing or the network fails, it
 * closes the loading dialog and shows an error dialog instead. The request queue built in callAPI
 * is stopped in onDestroy.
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
import com.quavetra.appresults.ModelsOhio.Rolling_cash_5;
import com.quavetra.appresults.R;
import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Rolling_cash_5HistoriqueActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Rows from the latest response. RVAdapter holds this same list object rather than a copy, so
     * clearing or adding here changes what the adapter reads.
     */
    List<Rolling_cash_5> cash5s;
    RVAdapter rva;
    RequestQueue requestQueue;
    /**
     * Scratch holder for the row being parsed. Each loop pass assigns a fresh object, so every
     * list entry is a distinct instance.
     */
    private Rolling_cash_5 cash5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rolling_cash_5_historique);
        // Open throws a RuntimeException when the package-name digest check fails, which ends
        // onCreate before the layout is used or any request is sent.
        ToAppCompatAndroid.Open(this);
        setTitle("Rolling Cash 5 - Past Drawings");
        //display back icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cash5s = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Tells the RecyclerView that changes in adapter content do not change its own size.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // Runs last so that cash5s and the layout manager exist before the response callback uses
        // them.
        callAPI();
    }

    private void callAPI() {

        // The loading dialog is not cancelable, so it stays up until one of the callbacks below
        // calls Message.closeDialog.
        Message.showLoadingDialog("Please wait...",this);
        // Issues a GET that expects a top-level JSON array. Volley delivers both listeners on the
        // main thread, so they can touch the views directly.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://lottery-results.example/loto_usa_api/Api/getAllOhio_cash.php", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {

                    // Cleared first so that a repeated call replaces the rows rather than
                    // appending a second copy of them.
                    cash5s.clear();

                    for (int i = 0; i < response.length(); i++) {
                        cash5 = new Rolling_cash_5();

                        // getString throws JSONException when a key is absent, which jumps to the
                        // catch below. Rows already added stay in cash5s, but no adapter is set,
                        // so nothing is shown.
                        cash5.setN1(response.getJSONObject(i).getString("n1"));
                        cash5.setN2(response.getJSONObject(i).getString("n2"));
                        cash5.setN3(response.getJSONObject(i).getString("n3"));
                        cash5.setN4(response.getJSONObject(i).getString("n4"));
                        cash5.setN5(response.getJSONObject(i).getString("n5"));

                        cash5.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        cash5s.add(cash5);
                    }
                    // A new adapter is built for each response over the same list. With an empty
                    // array getItemCount returns 0, so not even the banner row appears.
                    rva = new RVAdapter(cash5s);
                    recyclerView.setAdapter(rva);
                    Message.closeDialog();

                } catch (Exception e) {

                    // Closed before the error dialog is shown because showErrorDialog overwrites
                    // Message's single dialog reference. In the reverse order, closeDialog would
                    // dismiss the error dialog and leave the loading one on screen.
                    Message.closeDialog();
                    Message.showErrorDialog(e.getMessage(),Rolling_cash_5HistoriqueActivity.this);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(),Rolling_cash_5HistoriqueActivity.this);
            }
        });
        // A new queue is built on every call and kept in requestQueue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker threads of the queue that callAPI() started.
        requestQueue.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes this screen, returning to whatever activity is below it in the back
                // stack.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

     /**
      * Position p shows cash5List index p - 1. Position 0 gets view type 0, the banner, and every
      * other position gets type 1.
      */
     public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Rolling_cash_5> cash5List;

        RVAdapter(List<Rolling_cash_5> cash5s) {
            this.cash5List = cash5s;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = null;

            // position 0 shows a banner ad, the others show drawings
            if(viewType == 0){
                // The returned AdView starts loading its ad here, once per created holder. The v
                // argument passed in is still null at this point.
                v= AdControl.setBannerRecycleView(parent.getContext(), parent,v);
            }else if(viewType == 1){
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rolling_cash_5_cardview_item, parent, false);
            }

            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {


            // Only data rows are bound. The banner row keeps whatever ad its AdView loaded when
            // the holder was created.
            if(getItemViewType(position) == 1){

                holder.txtTirageDu.setText(cash5List.get(position - 1).getTirage_du());

                holder.txtN1.setText(cash5List.get(position - 1).getN1());
                holder.txtN2.setText(cash5List.get(position - 1).getN2());
                holder.txtN3.setText(cash5List.get(position - 1).getN3());
                holder.txtN4.setText(cash5List.get(position - 1).getN4());
                holder.txtN5.setText(cash5List.get(position - 1).getN5());

            }

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // An empty list gives 0 items, so the banner only appears alongside data. Otherwise
            // one extra slot holds the banner: 3 drawings give 4 items, with positions 1 to 3
            // reading indices 0 to 2.
            return cash5List.isEmpty() ? 0 : cash5List.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {

            if (position == 0){
                return 0;
            }else {
                return 1;
            }
        }

        /**
         * Holds the card's views. For a banner holder the view is an AdView and these fields are
         * never read, since onBindViewHolder only touches type 1 holders.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;

            TextView txtTirageDu;

            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;

                LotoViewHolder(View itemView) {

                super(itemView);

                cv = (CardView) itemView.findViewById(R.id.cv);

                txtTirageDu    = (TextView) itemView.findViewById(R.id.txt_cash5_tirage_du);

                txtN1   = (TextView) itemView.findViewById(R.id.txt_cash5_n1);
                txtN2   = (TextView) itemView.findViewById(R.id.txt_cash5_n2);
                txtN3   = (TextView) itemView.findViewById(R.id.txt_cash5_n3);
                txtN4   = (TextView) itemView.findViewById(R.id.txt_cash5_n4);
                txtN5   = (TextView) itemView.findViewById(R.id.txt_cash5_n5);
            }

        }
    }
}
