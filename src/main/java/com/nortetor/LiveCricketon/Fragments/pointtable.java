/*
 * Shows the points table for one series. On each view creation it clears live_data_list and sends
 * a Volley GET for the series named by PlayingActivity.srsid. The reply's group object is read key
 * by key, and every team under a recognised key becomes a Constants row holding its played, won,
 * lost, no-result, points, run-rate, quotient and for/against figures, all as text. Once any group
 * has teams, the no-data label is hidden and the table layout is shown. The adapter, built with
 * this fragment, is then told to redraw, and the loading dialog closes on success, on a parse
 * failure and on a network error.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.nortetor.LiveCricketon.activity.PlayingActivity;
import com.nortetor.LiveCricketon.adapter.ListAdapter_pointtable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class pointtable extends Fragment {

    ListAdapter_pointtable listAdapter ;
    ListView listView;
    /**
     * Rows for the adapter, in group order and then feed order; emptied in onCreateView before
     * each request.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    Constants constants;
    /**
     * Label for the empty case; the response handler only ever hides it.
     */
    TextView nodatafound;
    PlayingActivity playingActivity;
    /**
     * Container of the table; the response handler only ever makes it visible.
     */
    private LinearLayout pointtable_layout;

    public pointtable() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.pointtable, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        nodatafound = (TextView)rootView.findViewById(R.id.NomatchFound);
        pointtable_layout = (LinearLayout)rootView.findViewById(R.id.pointtable_layout);
        listAdapter = new ListAdapter_pointtable(this);
        listView.setAdapter(listAdapter);

        // The request runs on every view creation, and the table is listed afresh.
        live_data_list.clear();
        // Called after the adapter is set, so rows the response adds are drawn through it.
        pointtable();
        return rootView;
    }
    /**
     * Public, so it can run again from outside; it does not clear live_data_list itself, so a
     * second call without clearing appends the same teams again.
     */
    public void pointtable(){
        // The series id becomes the last path segment; if srsid is null, Java string concatenation
        // appends the text "null".
        String url = "http://m.cricbuzz.com/cricbuzz-android/pointstable/series/"+PlayingActivity.srsid;
        // Local dialog, closed by whichever callback runs.
        ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        // The request body is null, so this is a plain GET; Volley parses the reply into a
        // JSONObject before onResponse, and a body that is not a JSON object reaches
        // onErrorResponse as a ParseError.
        JsonObjectRequest strReq1 = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    constants = new Constants();
                    // A reply without seriesId, seriesName or group throws here, which goes to the
                    // catch: a toast, the dialog closed and no row added.
                    constants.srsid=response.getString("seriesId");
                    constants.series_name=response.getString("seriesName");
                JSONObject group = response.getJSONObject("group");
                    // Every key present is read, in the order Teams, Group A, Group B, Group C,
                    // Group D, Group E, and its teams are listed one after another.
                    if(group.has("Teams")){
                        JSONArray Teams = group.getJSONArray("Teams");
                        // An empty Teams array is skipped and leaves both views as they were.
                        if(Teams.length()>0){
                            // Swapped together: the label goes and the table appears, and this
                            // holds for every later group that has teams.
                            nodatafound.setVisibility(View.GONE);
                            pointtable_layout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < Teams.length(); i++) {

                                // A fresh object for each team, since the list holds references
                                // and one shared object would make every row show the last team.
                                constants = new Constants();
                                JSONObject Teams_obj = Teams.getJSONObject(i);
                                // getString also turns numeric values into text; a missing key
                                // throws and abandons the remaining teams and groups, while rows
                                // already added stay in the list.
                                constants.team_id = Teams_obj.getString("teamId");
                                constants.teams_name = Teams_obj.getString("teamName");
                                constants.played = Teams_obj.getString("played");
                                constants.won = Teams_obj.getString("won");
                                constants.lost = Teams_obj.getString("lost");
                                constants.noresults = Teams_obj.getString("noresults");
                                constants.pointsscored = Teams_obj.getString("pointsscored");
                                constants.runrate = Teams_obj.getString("runrate");
                                constants.quotient = Teams_obj.getString("quotient");
                                constants.forValue = Teams_obj.getString("forValue");
                                constants.againstValue = Teams_obj.getString("againstValue");

                                live_data_list.add(constants);
                            }
                        }
                    }
                    // Same steps as for Teams; each key has its own independent if, so a reply
                    // with both Teams and Group A lists both. With four teams in Group A and four
                    // in Group B, eight rows result, Group A's first.
                    if(group.has("Group A")){
                        JSONArray Teams = group.getJSONArray("Group A");
                        if(Teams.length()>0){
                            // Setting a visibility that is already in place changes nothing, so
                            // repeating the swap in each group is harmless.
                            pointtable_layout.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            for (int i = 0; i < Teams.length(); i++) {

                                constants = new Constants();
                                JSONObject Teams_obj = Teams.getJSONObject(i);
                                constants.team_id = Teams_obj.getString("teamId");
                                constants.teams_name = Teams_obj.getString("teamName");
                                constants.played = Teams_obj.getString("played");
                                constants.won = Teams_obj.getString("won");
                                constants.lost = Teams_obj.getString("lost");
                                constants.noresults = Teams_obj.getString("noresults");
                                constants.pointsscored = Teams_obj.getString("pointsscored");
                                constants.runrate = Teams_obj.getString("runrate");
                                constants.quotient = Teams_obj.getString("quotient");
                                constants.forValue = Teams_obj.getString("forValue");
                                constants.againstValue = Teams_obj.getString("againstValue");

                                live_data_list.add(constants);
                            }
                        }
                    }if(group.has("Group B")){
                        // Keys are matched exactly, spaces and case included, so a key written
                        // differently is not read.
                        JSONArray Teams = group.getJSONArray("Group B");
                        if(Teams.length()>0){
                            pointtable_layout.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            for (int i = 0; i < Teams.length(); i++) {

                                constants = new Constants();
                                JSONObject Teams_obj = Teams.getJSONObject(i);
                                constants.team_id = Teams_obj.getString("teamId");
                                constants.teams_name = Teams_obj.getString("teamName");
                                constants.played = Teams_obj.getString("played");
                                constants.won = Teams_obj.getString("won");
                                constants.lost = Teams_obj.getString("lost");
                                constants.noresults = Teams_obj.getString("noresults");
                                constants.pointsscored = Teams_obj.getString("pointsscored");
                                constants.runrate = Teams_obj.getString("runrate");
                                constants.quotient = Teams_obj.getString("quotient");
                                constants.forValue = Teams_obj.getString("forValue");
                                constants.againstValue = Teams_obj.getString("againstValue");

                                live_data_list.add(constants);
                            }
                        }

                    }if(group.has("Group C")){
                        // Group C uses the same field reads, and its rows follow those of the
                        // earlier groups.
                        JSONArray Teams = group.getJSONArray("Group C");
                        if(Teams.length()>0){
                            pointtable_layout.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            for (int i = 0; i < Teams.length(); i++) {

                                constants = new Constants();
                                JSONObject Teams_obj = Teams.getJSONObject(i);
                                constants.team_id = Teams_obj.getString("teamId");
                                constants.teams_name = Teams_obj.getString("teamName");
                                constants.played = Teams_obj.getString("played");
                                constants.won = Teams_obj.getString("won");
                                constants.lost = Teams_obj.getString("lost");
                                constants.noresults = Teams_obj.getString("noresults");
                                constants.pointsscored = Teams_obj.getString("pointsscored");
                                constants.runrate = Teams_obj.getString("runrate");
                                constants.quotient = Teams_obj.getString("quotient");
                                constants.forValue = Teams_obj.getString("forValue");
                                constants.againstValue = Teams_obj.getString("againstValue");

                                live_data_list.add(constants);
                            }
                        }
                    }if(group.has("Group D")){
                        // Group D follows the same steps, with its rows appended after Group C's.
                        JSONArray Teams = group.getJSONArray("Group D");
                        if(Teams.length()>0){
                            pointtable_layout.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            for (int i = 0; i < Teams.length(); i++) {

                                constants = new Constants();
                                JSONObject Teams_obj = Teams.getJSONObject(i);
                                constants.team_id = Teams_obj.getString("teamId");
                                constants.teams_name = Teams_obj.getString("teamName");
                                constants.played = Teams_obj.getString("played");
                                constants.won = Teams_obj.getString("won");
                                constants.lost = Teams_obj.getString("lost");
                                constants.noresults = Teams_obj.getString("noresults");
                                constants.pointsscored = Teams_obj.getString("pointsscored");
                                constants.runrate = Teams_obj.getString("runrate");
                                constants.quotient = Teams_obj.getString("quotient");
                                constants.forValue = Teams_obj.getString("forValue");
                                constants.againstValue = Teams_obj.getString("againstValue");

                                live_data_list.add(constants);
                            }
                        }
                    }if(group.has("Group E")){
                        JSONArray Teams = group.getJSONArray("Group E");
                        if(Teams.length()>0){
                            pointtable_layout.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            for (int i = 0; i < Teams.length(); i++) {

                                constants = new Constants();
                                JSONObject Teams_obj = Teams.getJSONObject(i);
                                // teamName is read before teamId here, but the finished row is the
                                // same as in the other groups.
                                constants.teams_name = Teams_obj.getString("teamName");
                                constants.team_id = Teams_obj.getString("teamId");
                                constants.played = Teams_obj.getString("played");
                                constants.won = Teams_obj.getString("won");
                                constants.lost = Teams_obj.getString("lost");
                                constants.noresults = Teams_obj.getString("noresults");
                                constants.pointsscored = Teams_obj.getString("pointsscored");
                                constants.runrate = Teams_obj.getString("runrate");
                                constants.quotient = Teams_obj.getString("quotient");
                                constants.forValue = Teams_obj.getString("forValue");
                                constants.againstValue = Teams_obj.getString("againstValue");

                                live_data_list.add(constants);
                            }
                        }
                    }
                        // Called once after the groups are read, including when no group key
                        // matched.
                        listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // Rows added before the exception stay in the list, but notifyDataSetChanged
                    // is skipped for this response.
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

                // Runs on both the success path and the caught-exception path.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error type falls through to the same dismiss; no row is added and both
                // views keep their state.
                if(error instanceof NetworkError) {
                } else if(error instanceof ServerError) {
                } else if(error instanceof AuthFailureError) {
                } else if(error instanceof ParseError) {
                } else if(error instanceof NoConnectionError) {
                } else if(error instanceof TimeoutError) {
                }
                pDialog.dismiss();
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
