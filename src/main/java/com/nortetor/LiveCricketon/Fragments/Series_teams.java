/*
 * Lists the teams of one series through ListAdapter_series_teams, which is given this fragment.
 * series_teams() builds the URL from SERIES_TEAMS and the static Series_data_activity.series_id
 * and sends it through the shared Volley queue under a progress dialog. Each entry of the reply's
 * "teams" array is stored in live_data_list as a Constants with name, captain, team_id and url,
 * and then the adapter is told to redraw.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.App.Constants;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Series_data_activity;
import com.nortetor.LiveCricketon.adapter.ListAdapter_series_teams;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the teams of the series in Series_data_activity.series_id; a tap on a row opens
 * Series_data_activity for that team.
 */
public class Series_teams extends Fragment implements ServerJsonsUrls {

    ListAdapter_series_teams listAdapter;
    ListView listView;
    /**
     * Public and filled only by the response listener; the adapter given this fragment is notified
     * after the whole array is read.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    Constants constants;

    public Series_teams() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listAdapter = new ListAdapter_series_teams(this);
        listView.setAdapter(listAdapter);

        series_teams();
        return rootView;
    }
    public void series_teams(){
        ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        // series_id is read once, when the URL is built; it must hold the wanted series before the
        // view is created, since onCreateView makes this call.
        JsonObjectRequest strReq1 = new JsonObjectRequest(Request.Method.GET,
                SERIES_TEAMS + Series_data_activity.series_id, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Volley has already parsed the body; a reply without a "teams" array throws
                    // here and reaches the catch, which shows a Toast.
                    JSONArray teams = response.getJSONArray("teams");
                    for (int i = 0; i < teams.length(); i++) {
                        // Each team gets its own Constants so the list's entries stay distinct.
                        constants = new Constants();
                        JSONObject teams_obj = teams.getJSONObject(i);
                        // All four keys are required; if one is missing the loop stops, leaving
                        // earlier teams in the list without a redraw.
                        constants.name = teams_obj.getString("name");
                        constants.captain = teams_obj.getString("captain");
                        constants.team_id = teams_obj.getString("team_id");
                        constants.url = teams_obj.getString("url");
                        live_data_list.add(constants);
                    }
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                pDialog.hide();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error instanceof NetworkError) {
                } else if(error instanceof ServerError) {
                } else if(error instanceof AuthFailureError) {
                } else if(error instanceof ParseError) {
                } else if(error instanceof NoConnectionError) {
                } else if(error instanceof TimeoutError) {
                }
                // Any Volley error closes the dialog and nothing else; the list keeps what it
                // held.
                pDialog.hide();
            }
        })
        {
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
