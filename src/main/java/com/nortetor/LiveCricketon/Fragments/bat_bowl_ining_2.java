/*
 * Loads one innings of a match scorecard. onCreateView inflates a layout with a batting and a
 * bowling list and lets adapters attach what the class needs. It then calls scorecard, which sends
 * a GET for SCORECARD plus full_scoreboard.matchId through the app-wide Volley queue. From the
 * response it takes the object named by ining() and turns each "batsmen" entry into a row of
 * batsmen_data_list. When bowl_adapter is set, it also turns each "bowlers" entry into a row of
 * bowling_data_list. bat_bowl_ining_3 and bat_bowl_ining_4 override only the two hooks, so all
 * three innings share this parsing.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.App.Constants;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.full_scoreboard;
import com.nortetor.LiveCricketon.adapter.bat_inig2_Adapter;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Batting of the "ining_2" object in the scorecard of full_scoreboard.matchId. bat_bowl_ining_3
 * and bat_bowl_ining_4 show their innings through it, with its bowling too.
 */
public class bat_bowl_ining_2 extends Fragment {
    /**
     * bowl_adapter stays null in this class; a non-null value set by a subclass is what turns on
     * parsing of the bowlers array.
     */
    BaseAdapter bat_adapter, bowl_adapter;
    /**
     * Batting rows appended in feed order; each row carries the batsman's id, runs, balls, fours,
     * sixes, strike rate, dismissal text and player_id.
     */
    public ArrayList<Constants> batsmen_data_list = new ArrayList<>();
    /**
     * Bowling rows; this list gets rows only when bowl_adapter is non-null.
     */
    public ArrayList<Constants> bowling_data_list = new ArrayList<>();
    /**
     * Points at the row being built, reused for both loops; after a load it refers to the last row
     * added.
     */
    Constants constants;

    public bat_bowl_ining_2() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bat_bowl_ining, container, false);
        // adapters must run before scorecard, because the response's null check on bowl_adapter
        // depends on what adapters assigned.
        adapters(rootView);

        scorecard();
        return rootView;
    }

    /**
     * Only the batting list gets an adapter here; the layout's bowling list is given none,
     * matching the null bowl_adapter.
     */
    protected void adapters(View rootView) {
        bat_adapter = new bat_inig2_Adapter(this);
        ((ListView) rootView.findViewById(R.id.batting_list)).setAdapter(bat_adapter);
    }

    /**
     * Names the innings object to read. Example: bat_bowl_ining_3 returns "ining_3", so the
     * response's "ining_3" object is parsed.
     */
    protected String ining() {
        return "ining_2";
    }

    /**
     * The URL depends only on the static full_scoreboard.matchId, which must hold the wanted match
     * before this fragment's view is created.
     */
    public void scorecard(){
        final ProgressDialog pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                ServerJsonsUrls.SCORECARD + full_scoreboard.matchId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // ining() is called inside the callback, so the running subclass's override
                    // decides which object is read. If that object is missing, JSONException is
                    // thrown and no rows are added.
                    JSONObject ining = new JSONObject(response).getJSONObject(ining());
                    JSONArray batsmen = ining.getJSONArray("batsmen");
                    for (int i = 0; i < batsmen.length(); i++) {
                        constants = new Constants();
                        JSONObject bat_obj = batsmen.getJSONObject(i);
                        // The same _ing1 key names are read whatever ining() returns; a missing
                        // key throws and stops the loop at that batsman.
                        constants.batsmanId_ing1 = bat_obj.getString("batsmanId_ing1");
                        constants.run_ing1 = bat_obj.getString("run_ing1");
                        constants.ball_ing1 = bat_obj.getString("ball_ing1");
                        constants.four_ing1 = bat_obj.getString("four_ing1");
                        constants.six_ing1 = bat_obj.getString("six_ing1");
                        constants.sr_ing1 = bat_obj.getString("sr_ing1");
                        constants.outdescription_ing1 = bat_obj.getString("outdescription_ing1");
                        constants.player_id = bat_obj.getString("player_id");
                        batsmen_data_list.add(constants);
                    }
                    // Batting is shown before bowling is parsed, so the batting table stays
                    // visible even if the bowling part fails.
                    bat_adapter.notifyDataSetChanged();
                    // Innings 2 has no bowling list; 3 and 4 read their bowlers too.
                    if (bowl_adapter != null) {
                        // If "bowlers" or any bowler field is missing, the catch runs. The bowling
                        // table then stays empty while the batting rows remain.
                        JSONArray bowlers = ining.getJSONArray("bowlers");
                        for (int i = 0; i < bowlers.length(); i++) {
                            constants = new Constants();
                            JSONObject bowl_obj = bowlers.getJSONObject(i);
                            constants.bowlerId = bowl_obj.getString("bowlerId");
                            constants.bowler_over = bowl_obj.getString("bowler_over");
                            constants.maiden = bowl_obj.getString("maiden");
                            constants.run = bowl_obj.getString("run");
                            constants.bowler_wicket = bowl_obj.getString("bowler_wicket");
                            constants.noball = bowl_obj.getString("noball");
                            constants.wideball = bowl_obj.getString("wideball");
                            constants.player_id = bowl_obj.getString("player_id");
                            bowling_data_list.add(constants);
                        }
                        // Called only on the bowling path, where bowl_adapter is known to be
                        // non-null.
                        bowl_adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                // Runs after success and after a parse failure, so the dialog closes on every
                // response.
                pDialog.hide();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error type leads to the same outcome: the dialog is hidden and both lists
                // keep their current rows.
                if(error instanceof NetworkError) {
                } else if(error instanceof ServerError) {
                } else if(error instanceof AuthFailureError) {
                } else if(error instanceof ParseError) {
                } else if(error instanceof NoConnectionError) {
                } else if(error instanceof TimeoutError) {
                }
                pDialog.hide();
            }
        })
        {
        };
        // Tagged "string_req" in the shared queue; scorecard returns before any rows arrive.
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
