/*
 * Builds a player list. onCreateView attaches the adapter from squad_adapter to a ListView, then
 * calls squad. squad sends one GET to the URL from squad_url through the app-wide Volley queue.
 * Each entry of the response's "players" array becomes a Constants row, which is appended to
 * live_data_list before the adapter is notified. Subclasses override only the two hooks, so the
 * fetch and parse path is shared, and a progress dialog covers the request until a response or
 * error arrives.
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
import com.nortetor.LiveCricketon.activity.PlayingActivity;
import com.nortetor.LiveCricketon.adapter.ListAdapter_squad;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the players of team PlayingActivity.teamid in series PlayingActivity.srsid.
 * Squad_series_teams lists the squad feed of its own team through it.
 */
public class Squad extends Fragment {
    BaseAdapter listAdapter_squad;
    ListView listView;
    /**
     * Public row list, one Constants per player with only player_name and player_id filled. Each
     * response appends its rows after any already present.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    /**
     * Points at the row being built inside the response loop; after a load it refers to the last
     * player added.
     */
    Constants constants;

    public Squad() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        // The adapter is attached before squad() starts the request, so notifyDataSetChanged in
        // the response refreshes a list that is already on screen.
        listAdapter_squad = squad_adapter();
        listView.setAdapter(listAdapter_squad);

        squad();
        return rootView;
    }
    /**
     * Hook called once from onCreateView; Squad_series_teams returns its own adapter here.
     */
    protected BaseAdapter squad_adapter() {
        return new ListAdapter_squad(this);
    }

    /**
     * Example: with srsid "12" and teamid "5" the URL is SQUAD followed by "12/5". Both values are
     * static fields of PlayingActivity, so they must hold the wanted ids before this fragment's
     * view is created; a null would be written into the path as "null".
     */
    protected String squad_url() {
        return ServerJsonsUrls.SQUAD + PlayingActivity.srsid + "/" + PlayingActivity.teamid;
    }

    public void squad(){
        final ProgressDialog pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                squad_url(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // getJSONArray and getString throw JSONException when a key is missing. The
                    // catch then shows the message as a Toast, and rows added before the failing
                    // entry stay in the list while the notify call is skipped.
                    JSONArray players = new JSONObject(response).getJSONArray("players");
                    for (int i = 0; i < players.length(); i++) {
                        constants = new Constants();
                        JSONObject player_obj = players.getJSONObject(i);
                        constants.player_name = player_obj.getString("player_name");
                        constants.player_id = player_obj.getString("player_id");
                        live_data_list.add(constants);
                    }
                    listAdapter_squad.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                // Reached after both a full parse and a parse failure, so the dialog is closed
                // once a response comes back.
                pDialog.hide();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error type ends the same way: the dialog is hidden below and the list
                // keeps whatever rows it already had.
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
        // Queued under the tag "string_req" in the queue held by AppController. The request runs
        // asynchronously, so squad returns before any rows arrive.
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
