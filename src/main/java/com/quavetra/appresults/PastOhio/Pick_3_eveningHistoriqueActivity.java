/*
 * Requests the list of past evening drawings as a JSON array and shows it in a RecyclerView, with
 * an ad banner in row 0 and one card of three numbers and a date per drawing below it. onCreate
 * configures the action bar, list and layout manager, then calls callAPI. callAPI raises a loading
 * dialog and queues a Volley GET. Its callback either fills the shared list, attaches a new
 * RVAdapter and closes the dialog, or closes the dialog and shows an error. onDestroy stops the
 * request queue.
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

public class Pick_3_eveningHistoriqueActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * This list object is passed by reference into RVAdapter, so both the activity and the adapter
     * see the same entries.
     */
    List<Pick_3> Pick_3s;
    private Pick_3 pick_3;
    RVAdapter rva;
    /**
     * Only callAPI sets this, and onDestroy calls stop on it, so the call to callAPI in onCreate
     * is what makes it non-null.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_3_evening_historique);


        ToAppCompatAndroid.Open(this);
        setTitle("Pick 3 Evening - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Pick_3s = new ArrayList<>();
        recyclerView = (RecyclerView)findViewById(R.id.rv);

        // The RecyclerView's size does not depend on its items, so layout passes can skip
        // re-measuring it when the content changes.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        callAPI();
    }

    private void callAPI(){
        // Every path below, including success, a parsing exception and a network error, closes
        // this dialog.
        Message.showLoadingDialog("Please wait...", Pick_3_eveningHistoriqueActivity.this);

        // A GET that expects a JSON array; any other body becomes a parse error on the error
        // listener.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllOhio_pick_3_evening.php",

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first means a second load replaces the drawings rather than
                            // adding duplicates to the shared list.
                            Pick_3s.clear();
                            for (int i=0;i<response.length(); i++){
                                pick_3 = new Pick_3();
                                // If an object lacks a key, getString throws JSONException and the
                                // catch handles it; entries added before that point remain in the
                                // list.
                                pick_3.setN1(response.getJSONObject(i).getString("n1"));
                                pick_3.setN2(response.getJSONObject(i).getString("n2"));
                                pick_3.setN3(response.getJSONObject(i).getString("n3"));
                                pick_3.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Pick_3s.add(pick_3);
                            }
                            // A fresh adapter is attached after every successful parse. For
                            // example, 5 drawings give 6 rows, with the banner first.
                            rva = new RVAdapter(Pick_3s);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();

                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(e.getMessage(), Pick_3_eveningHistoriqueActivity.this);
                        }
                    }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), Pick_3_eveningHistoriqueActivity.this);
            }
        });

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker threads of the queue that callAPI() started.
        requestQueue.stop();
    }



    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>
    {

        List<Pick_3> Pick_3List;

        RVAdapter(List<Pick_3> Pick_3s){
            this.Pick_3List = Pick_3s;
        }

        // The first row shows an ad banner instead of a drawing
        @Override
        public int getItemViewType(int position) {
            // Position 0 alone is type 0; every other position is type 1.
            if(position == 0) return 0;
            else return 1;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = null;

                // getItemViewType yields only 0 or 1, so one branch sets v.
                if(viewType == 0)
                    v = AdControl.setBannerRecycleView(viewGroup.getContext(), viewGroup,null);
                else if(viewType == 1)
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pick_3_cardview_item, viewGroup, false);

            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder lotoViewHolder, int i)
        {
            // Row i shows list entry i - 1 to skip the banner at row 0. For example, row 2 shows
            // entry 1, and row 0 binds nothing.
            int viewType = getItemViewType(i);
            if (viewType == 1)
            {
                lotoViewHolder.txtTirageDu.setText(Pick_3List.get(i - 1).getTirage_du());
                lotoViewHolder.txtN1.setText(Pick_3List.get(i - 1).getN1());
                lotoViewHolder.txtN2.setText(Pick_3List.get(i - 1).getN2());
                lotoViewHolder.txtN3.setText(Pick_3List.get(i - 1).getN3());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView){
            super.onAttachedToRecyclerView(recyclerView);

        }

        @Override
        public int getItemCount() {
            // The banner adds row 0 ahead of the drawings; an empty list gives no rows.
            return Pick_3List.isEmpty() ? 0 : Pick_3List.size() + 1;
        }




        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;

            /**
             * For the banner row these lookups are never read, since onBindViewHolder only touches
             * the fields for type 1.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_pick_3_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_pick3_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_pick3_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_pick3_n3);
            }
        }
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate finishes the activity, and returning true consumes the
        // event.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
