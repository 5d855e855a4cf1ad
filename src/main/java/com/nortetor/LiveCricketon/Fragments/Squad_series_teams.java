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
import com.nortetor.LiveCricketon.adapter.ListAdapter_squad_series_teams;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the players of the team shown by Series_data_activity in its series; a tap on a row
 * opens Player_profile.
 */
public class Squad_series_teams extends Fragment implements ServerJsonsUrls {

    ListAdapter_squad_series_teams listAdapter;
    ListView listView;
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    Constants constants;

    public Squad_series_teams() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listAdapter = new ListAdapter_squad_series_teams(this);
        listView.setAdapter(listAdapter);

        squad_series_teams();
        return rootView;
    }
    public void squad_series_teams(){
        ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        JsonObjectRequest strReq1 = new JsonObjectRequest(Request.Method.GET,
                SQUAD + Series_data_activity.series_id + "/" + ((Series_data_activity) getActivity()).team_id, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray players = response.getJSONArray("players");
                    for (int i = 0; i < players.length(); i++) {
                        constants = new Constants();
                        JSONObject players_obj = players.getJSONObject(i);
                        constants.player_name = players_obj.getString("player_name");
                        constants.player_id = players_obj.getString("player_id");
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
                pDialog.hide();
            }
        })
        {
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
