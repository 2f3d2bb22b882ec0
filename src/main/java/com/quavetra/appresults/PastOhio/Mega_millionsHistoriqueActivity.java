/*
 * Fetches every past drawing as a JSON array and lists them in a RecyclerView, where row 0 is an
 * ad banner and each later row is a card with seven numbers and a date. onCreate prepares the
 * action bar, an empty list and a linear layout manager, then calls callAPI. callAPI shows a
 * loading dialog and sends a Volley GET. On success it rebuilds the list from the response,
 * attaches a fresh RVAdapter and closes the dialog. On failure it closes the dialog and shows the
 * error text. onDestroy stops the queue created in callAPI.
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
import com.quavetra.appresults.ModelsOhio.Mega_millions;
import com.quavetra.appresults.R;
import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Mega_millionsHistoriqueActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Shared with RVAdapter by reference, since the adapter stores this exact list and does not
     * copy it.
     */
    List<Mega_millions> Mega_millionss;
    /**
     * Only the record being filled in the current loop pass lives here; a new instance is created
     * on each pass before it is added.
     */
    private Mega_millions Mega_million;
    RVAdapter rva;
    /**
     * onDestroy calls stop on this field, which only callAPI assigns; callAPI runs at the end of
     * onCreate, so this must stay in place for the field to be set.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mega_millions_historique);


        ToAppCompatAndroid.Open(this);
        setTitle("Mega Millions - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Mega_millionss = new ArrayList<>();
        recyclerView = (RecyclerView)findViewById(R.id.rv);

        // Lets RecyclerView avoid re-measuring itself when its items change, because its size
        // comes from the layout rather than from the list contents.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        callAPI();
    }

    private void callAPI(){
        // Closed again by the success path, the catch block and the error listener, so every
        // outcome dismisses it.
        Message.showLoadingDialog("Please wait...", Mega_millionsHistoriqueActivity.this);

        // JsonArrayRequest built from just a URL and two listeners performs a GET; if the reply is
        // not a JSON array, Volley reports a parse error through the error listener.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllMega_millions.php",

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing before refilling keeps the shared list from holding
                            // drawings twice if a load runs again.
                            Mega_millionss.clear();
                            for (int i=0;i<response.length(); i++){
                                Mega_million = new Mega_millions();
                                // A missing key makes getString throw JSONException; the loop
                                // stops there, and the catch below reports the error, leaving the
                                // earlier entries in the list.
                                Mega_million.setN1(response.getJSONObject(i).getString("n1"));
                                Mega_million.setN2(response.getJSONObject(i).getString("n2"));
                                Mega_million.setN3(response.getJSONObject(i).getString("n3"));
                                Mega_million.setN4(response.getJSONObject(i).getString("n4"));
                                Mega_million.setN5(response.getJSONObject(i).getString("n5"));
                                Mega_million.setN6(response.getJSONObject(i).getString("n6"));
                                // Unlike the other fields, n7 has its own text view in the card,
                                // txtN7, bound in onBindViewHolder.
                                Mega_million.setN7(response.getJSONObject(i).getString("n7"));
                                Mega_million.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Mega_millionss.add(Mega_million);
                            }
                            // Each successful response gets a new adapter over the same list
                            // object. For example, 10 drawings give getItemCount 11.
                            rva = new RVAdapter(Mega_millionss);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();

                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(e.getMessage(), Mega_millionsHistoriqueActivity.this);
                        }
                    }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(error.getMessage(), Mega_millionsHistoriqueActivity.this);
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

        List<Mega_millions> Mega_millionsList;

        RVAdapter(List<Mega_millions> Mega_millionss){
            this.Mega_millionsList = Mega_millionss;
        }

        // The first row shows an ad banner instead of a drawing
        @Override
        public int getItemViewType(int position) {
            // Returns 0 for the first position and 1 for every other position; the other adapter
            // methods rely on exactly these two codes.
            if(position == 0) return 0;
            else return 1;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = null;

                // Only 0 and 1 can arrive here from getItemViewType, so v is assigned on every
                // real call.
                if(viewType == 0)
                    v = AdControl.setBannerRecycleView(viewGroup.getContext(), viewGroup,null);
                else if(viewType == 1)
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mega_millions_cardview_item, viewGroup, false);

            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder lotoViewHolder, int i)
        {
            // The banner at row 0 shifts the data by one, so row i reads list index i - 1. For
            // example, row 1 shows index 0, and the last row, size, shows index size - 1.
            int viewType = getItemViewType(i);
            if (viewType == 1)
            {
                lotoViewHolder.txtTirageDu.setText(Mega_millionsList.get(i - 1).getTirage_du());
                lotoViewHolder.txtN1.setText(Mega_millionsList.get(i - 1).getN1());
                lotoViewHolder.txtN2.setText(Mega_millionsList.get(i - 1).getN2());
                lotoViewHolder.txtN3.setText(Mega_millionsList.get(i - 1).getN3());
                lotoViewHolder.txtN4.setText(Mega_millionsList.get(i - 1).getN4());
                lotoViewHolder.txtN5.setText(Mega_millionsList.get(i - 1).getN5());
                lotoViewHolder.txtN6.setText(Mega_millionsList.get(i - 1).getN6());
                lotoViewHolder.txtN7.setText(Mega_millionsList.get(i - 1).getN7());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView){
            super.onAttachedToRecyclerView(recyclerView);

        }

        @Override
        public int getItemCount() {
            // The banner adds row 0 ahead of the drawings; an empty list gives no rows.
            return Mega_millionsList.isEmpty() ? 0 : Mega_millionsList.size() + 1;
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

            /**
             * Each lookup searches the given view by id; for the banner row these fields are never
             * read, because binding skips type 0.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = (CardView) itemView.findViewById(R.id.cv);
                txtTirageDu = (TextView) itemView.findViewById(R.id.txt_megamillions_tirage_du);
                txtN1 = (TextView) itemView.findViewById(R.id.txt_megamillions_n1);
                txtN2 = (TextView) itemView.findViewById(R.id.txt_megamillions_n2);
                txtN3 = (TextView) itemView.findViewById(R.id.txt_megamillions_n3);
                txtN4 = (TextView) itemView.findViewById(R.id.txt_megamillions_n4);
                txtN5 = (TextView) itemView.findViewById(R.id.txt_megamillions_n5);
                txtN6 = (TextView) itemView.findViewById(R.id.txt_megamillions_n6);
                txtN7 = (TextView) itemView.findViewById(R.id.txt_megamillions_n7);

            }
        }
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handles the up arrow enabled in onCreate by finishing the activity and returning true;
        // any other item falls through to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
