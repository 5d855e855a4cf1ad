/*
 * Lists the matches of one series and opens a match's scoreboard on tap. The series comes from the
 * static Series_data_activity.series_id, which is appended to SERIES_MATCHES when the request is
 * built, so it must be set before this fragment creates its view. series_matches() fetches the
 * reply through the shared Volley queue and keeps matchId, both short team names, start date and
 * location for each entry in live_data_list. The ArrayAdapter draws each entry as two lines, and
 * the click listener reads matchId back from the same list.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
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
import com.nortetor.LiveCricketon.activity.full_scoreboard;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the matches of the series in Series_data_activity.series_id: the teams over the date
 * and venue; a tap opens that match's full_scoreboard.
 */
public class Series_matches extends Fragment implements ServerJsonsUrls {

    ArrayAdapter<Constants> listAdapter;
    ListView listView;
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    Constants constants;

    public Series_matches() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        // The ArrayAdapter holds live_data_list itself, so position indexes that list directly in
        // getView and in the click listener.
        listAdapter = new ArrayAdapter<Constants>(getContext(), R.layout.text_row, R.id.text1, live_data_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Example: shortName_team1 "IND", shortName_team2 "AUS", start_date S and location
                // L draw "IND vs AUS" over "S, L".
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.text1)).setText(live_data_list.get(position).shortName_team1 + " vs " + live_data_list.get(position).shortName_team2);
                ((TextView) row.findViewById(R.id.text2)).setText(live_data_list.get(position).start_date + ", " + live_data_list.get(position).location);
                return row;
            }
        };
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent op = new Intent(getActivity(), full_scoreboard.class);
                // Only matchId goes to full_scoreboard, under the extra key "matchId"; the
                // activity has to read that same key.
                op.putExtra("matchId", live_data_list.get(position).matchId);
                startActivity(op);
            }
        });

        series_matches();
        return rootView;
    }
    public void series_matches(){
        ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        // series_id is read now, when the request is built; a later change to it does not affect a
        // request already queued.
        JsonObjectRequest strReq1 = new JsonObjectRequest(Request.Method.GET,
                SERIES_MATCHES + Series_data_activity.series_id, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray matches = response.getJSONArray("matches");
                    for (int i = 0; i < matches.length(); i++) {
                        // A separate Constants per match keeps each row and each click tied to its
                        // own matchId.
                        constants = new Constants();
                        JSONObject matches_obj = matches.getJSONObject(i);
                        // If any of the five keys is missing, getString throws and the loop ends
                        // before notifyDataSetChanged; matches already added remain in the list.
                        constants.matchId = matches_obj.getString("matchId");
                        constants.shortName_team1 = matches_obj.getString("shortName_team1");
                        constants.shortName_team2 = matches_obj.getString("shortName_team2");
                        constants.start_date = matches_obj.getString("start_date");
                        constants.location = matches_obj.getString("location");
                        live_data_list.add(constants);
                    }
                    // Called after the whole array is read, so the list redraws once rather than
                    // once per match.
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                // Runs after both a full parse and a JSON error, so the dialog is closed either
                // way.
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
                // Every failure only closes the dialog, leaving the list as it was.
                pDialog.hide();
            }
        })
        {
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
