/*
 * Hosts three stats tables and owns the loader they share. onCreateView places T20_fragment,
 * Odi_fragment and Test_fragment into the three containers of its layout. T20_fragment and
 * Test_fragment each pass their own URL, list and adapter to stats_table. stats_table sends a GET
 * through the app-wide Volley queue and turns each entry of the response's "stats" array into a
 * Constants row with the six T_ fields. It appends each row to the caller's list, then notifies
 * the caller's adapter.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the T20, ODI and Test batting tables, one under the other, each through its own fragment.
 */
public class Stats extends Fragment {

    public Stats() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stats, container, false);
        // Runs only on a fresh start: after recreation the child fragment manager restores the
        // three children itself, and replacing them again would build new instances that each
        // fetch their table once more.
        if (savedInstanceState == null) {
            // The children go through getChildFragmentManager, so their lifecycle follows this
            // fragment; one commit places all three.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.stats_t20, new T20_fragment())
                    .replace(R.id.stats_odi, new Odi_fragment())
                    .replace(R.id.stats_test, new Test_fragment())
                    .commit();
        }
        return rootView;
    }
    /**
     * Fetches one format's stats feed into list, a row per entry of its "stats" array, for the
     * table fragment that shows it through adapter.
     */
    static void stats_table(final Fragment fragment, String url, final ArrayList<Constants> list, final BaseAdapter adapter) {
        // The dialog takes the calling fragment's context, so stats_table must be called while
        // that fragment is attached, as both callers do from onCreateView.
        final ProgressDialog pDialog = new ProgressDialog(fragment.getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        // Holds no state of its own: list and adapter are captured by the listener, so several
        // tables can load at the same time without sharing rows.
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Unparsable text, a missing "stats" key or any missing T_ field throws
                    // JSONException. Rows appended before that point stay in list, but the notify
                    // call is skipped.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray stats = jsonObject.getJSONArray("stats");
                    for (int i = 0; i < stats.length(); i++) {
                        Constants constants = new Constants();
                        JSONObject stats_obj = stats.getJSONObject(i);
                        constants.T_name = stats_obj.getString("T_name");
                        constants.T_matches = stats_obj.getString("T_matches");
                        constants.T_innings = stats_obj.getString("T_innings");
                        constants.T_runs = stats_obj.getString("T_runs");
                        constants.T_avg = stats_obj.getString("T_avg");
                        constants.T_sr = stats_obj.getString("T_sr");
                        // Rows are appended after any already in list, in the order of the feed.
                        list.add(constants);
                    }
                    // Needed because list was changed outside the adapter; without it the table
                    // would not redraw with the new rows.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                // Reached after success and after a parse failure, so the dialog closes whenever a
                // response arrives.
                pDialog.hide();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Whatever the error type, the outcome is the same: the dialog is hidden and list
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
        // Tagged "string_req" in the shared queue; stats_table returns at once and the rows arrive
        // in the callback.
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
