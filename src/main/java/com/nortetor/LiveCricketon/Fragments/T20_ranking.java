/*
 * Loads a team rankings table. onCreateView attaches the adapter from ranking_adapter and calls
 * ranking, which sends a GET to ranking_url through the app-wide Volley queue. Each entry of the
 * response's "teams" array becomes a Constants row holding name, team_id, current rank, points,
 * rank date, match count and update date. Each row is appended to live_data_list, and then the
 * adapter is notified. Test_ranking overrides only the two hooks, so it reuses the whole fetch and
 * parse path.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.Activity;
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
import com.nortetor.LiveCricketon.adapter.ListAdapter_t20_ranking;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * First page of "Teams Ranking": one row per team of the T20 rankings feed. Test_ranking and
 * Odi_ranking list their own formats through it.
 */
public class T20_ranking extends Fragment implements ServerJsonsUrls {
    /**
     * Typed as BaseAdapter so each subclass can supply its own adapter through ranking_adapter.
     */
    BaseAdapter listAdapter;
    ListView listView;
    /**
     * Public row list, one Constants per team; each response appends its rows after any already
     * present.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    /**
     * Refers to the row being built in the response loop; after a load it points at the last team
     * added.
     */
    Constants constants;

    public T20_ranking() {
    }
    /**
     * onCreate, onAttach and onDetach only call through to Fragment and add no behavior.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        // The adapter is attached before ranking() starts the request, so the notify call in the
        // response refreshes a list already on screen.
        listAdapter = ranking_adapter();
        listView.setAdapter(listAdapter);

        ranking();
        return rootView;
    }

    /**
     * Hook called once from onCreateView; Test_ranking returns ListAdapter_test_ranking instead.
     */
    protected BaseAdapter ranking_adapter() {
        return new ListAdapter_t20_ranking(this);
    }

    /**
     * T20_RANKING is inherited from ServerJsonsUrls; Test_ranking returns TEST_RANKING here.
     */
    protected String ranking_url() {
        return T20_RANKING;
    }

    public void ranking(){
        // pDialog is not declared final but is never reassigned, so the anonymous listeners below
        // can still capture it.
        ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                ranking_url(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "teams" key or any of the seven fields below throws JSONException.
                    // Rows added before the failing entry stay, but the notify call is skipped.
                    JSONArray teams = jsonObject.getJSONArray("teams");
                    for (int i = 0; i < teams.length(); i++) {

                        constants = new Constants();
                        JSONObject teams_obj = teams.getJSONObject(i);
                        constants.name = teams_obj.getString("name");
                        constants.team_id = teams_obj.getString("team_id");
                        // Each value is read with getString, so numbers in the feed are kept as
                        // text in the row.
                        constants.currentRank = teams_obj.getString("currentRank");
                        constants.currentPoints = teams_obj.getString("currentPoints");
                        constants.currentRankOn = teams_obj.getString("currentRankOn");
                        constants.matches = teams_obj.getString("matches");
                        constants.lastUpdatedOn = teams_obj.getString("lastUpdatedOn");

                        live_data_list.add(constants);
                    }
                    // Required because live_data_list was changed outside the adapter.
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

                // Runs after both a full parse and a parse failure, so the dialog closes on every
                // response.
                pDialog.hide();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each error type leads to the same outcome: the dialog is hidden and the list
                // keeps its current rows.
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
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
