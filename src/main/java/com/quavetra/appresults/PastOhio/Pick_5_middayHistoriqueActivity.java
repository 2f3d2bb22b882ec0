/*
 * Fetches past Pick 5 midday drawings as a JSON array over HTTP with Volley, turns each element
 * into a Pick_5 and lists them in a RecyclerView headed by a banner-ad row. onCreate builds the
 * screen and the list and then calls callAPI, which shows a loading dialog and queues one request.
 * The success callback refills the shared Pick_5s list, sets a new RVAdapter over it and closes
 * the dialog; a network error or a parsing exception closes the dialog and shows the message
 * instead. The adapter puts the banner at row 0 and list element n-1 at row n. onDestroy stops the
 * request queue, and the up arrow finishes the activity.
 */
package com.quavetra.appresults.PastOhio;

import android.os.Bundle;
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
import com.quavetra.appresults.ModelsOhio.Pick_5;
import com.quavetra.appresults.R;
import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Pick_5_middayHistoriqueActivity extends AppCompatActivity {

    /**
     * Holds the drawings from the latest response. The adapter reads this same list object.
     */
    List<Pick_5> Pick_5s;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Assigned in callAPI, which onCreate always runs, so onDestroy finds it set.
     */
    RequestQueue requestQueue;
    /**
     * Working reference during parsing that points at a new object on each loop pass. The list
     * keeps those objects.
     */
    private Pick_5 pick_5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_5_midday_historique);
        ToAppCompatAndroid.Open(this);
        setTitle("Pick 5 Midday - Past Drawings");
        // The up arrow's press arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Pick_5s = new ArrayList<Pick_5>();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The RecyclerView's size does not change with the number of drawings.
        recyclerView.setHasFixedSize(true);
        //============== Creation layout manager
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // Called after the layout manager is set so the response callback can attach the adapter
        // straight away.
        callAPI();


    }
    // Load the past drawings from the API and show them in the list
    private void callAPI() {
        // Remains visible until either callback closes it.
        Message.showLoadingDialog("Please wait...",Pick_5_middayHistoriqueActivity.this);
        String url = "http://lottery-results.example/loto_usa_api/Api/getAllOhio_pick_5_midday.php";
        // Request a json response from the provided URL.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest (url,
                new Response.Listener<JSONArray>()
                {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A non-object element or a missing key makes getJSONObject or getString
                        // throw. The catch then closes the dialog and reports the message without
                        // setting an adapter.
                        try{

                            // Clearing first leaves only this response's drawings in the list.
                            Pick_5s.clear();
                            // Reads n1 to n5 and tirage_du from each element. For example, five
                            // elements give five Pick_5 objects and six rows, counting the banner.
                            for(int i = 0; i<response.length(); i++ ){
                                pick_5 = new Pick_5();
                                pick_5.setN1(response.getJSONObject(i).getString("n1"));
                                pick_5.setN2(response.getJSONObject(i).getString("n2"));
                                pick_5.setN3(response.getJSONObject(i).getString("n3"));
                                pick_5.setN4(response.getJSONObject(i).getString("n4"));
                                pick_5.setN5(response.getJSONObject(i).getString("n5"));

                                pick_5.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                                Pick_5s.add(pick_5);

                            }

                            //============== Initialisation RVAdapter
                            rva   = new RVAdapter(Pick_5s);
                            // Replacing the adapter redraws every row, so no notify call is
                            // needed.
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();

                        }catch (Exception ex){
                            Message.closeDialog();
                            Message.showErrorDialog(ex.getMessage(),Pick_5_middayHistoriqueActivity.this);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                // Timeouts, connection failures, error status codes and bodies that are not a JSON
                // array all arrive here instead of in onResponse.
                Message.showErrorDialog(error.getMessage(),Pick_5_middayHistoriqueActivity.this);

            }
        });


        // A fresh queue is built on each call, and its worker threads start immediately.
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
     * Shows a banner at position 0 and then one card per drawing in list order, so adapter
     * position p maps to list index p-1.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{
        List<Pick_5> Pick_5List;

        RVAdapter(List<Pick_5> p){
            this.Pick_5List = p;

        }

        @NonNull
        @Override
        public LotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = null;
            // Type 0 is returned only for position 0.
            if(viewType==0) {
                // The banner view comes from AdControl. Its holder's TextViews are never bound,
                // because onBindViewHolder checks for type 1.
                v = AdControl.setBannerRecycleView(parent.getContext(), parent, null);

            }else  if(viewType == 1) {
                // Passing false lets RecyclerView attach the row itself. The parent gives only the
                // layout params.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_5_cardview_item, parent, false);
            }
            return new LotoViewHolder(v);
        }


        @Override
        public void onBindViewHolder(@NonNull Pick_5_middayHistoriqueActivity.RVAdapter.LotoViewHolder holder, int position) {

            // Excluding position 0 keeps position - 1 non-negative. For example, position 1 shows
            // element 0, the first drawing returned.
            if(getItemViewType(position)==1) {


                holder.txtTirageDu.setText(Pick_5List.get(position - 1).getTirage_du());
                holder.txtN1.setText(Pick_5List.get(position - 1).getN1());
                holder.txtN2.setText(Pick_5List.get(position - 1).getN2());
                holder.txtN3.setText(Pick_5List.get(position - 1).getN3());
                holder.txtN4.setText(Pick_5List.get(position - 1).getN4());
                holder.txtN5.setText(Pick_5List.get(position - 1).getN5());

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
            return Pick_5List.isEmpty() ? 0 : Pick_5List.size() + 1;
        }
        // The first row shows a banner ad, the others a drawing
        @Override
        public int getItemViewType(int position) {
            // The only types are 0 and 1, matching onCreateViewHolder's two branches.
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



            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);

                // The ids must exist in pick_5_cardview_item, or findViewById returns null and
                // binding fails on setText.
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_pick_5_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_pick5_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_pick5_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_pick5_n3);
                txtN4 = (TextView) itemView.findViewById(R.id.txt_pick5_n4);
                txtN5 = (TextView) itemView.findViewById(R.id.txt_pick5_n5);

            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the up arrow enabled in onCreate. finish closes the screen and returns to
            // the activity underneath.
            case android.R.id.home:
                finish();
                return true;

        }

        // Items other than home get the default handling.
        return super.onOptionsItemSelected(item);
    }
}
