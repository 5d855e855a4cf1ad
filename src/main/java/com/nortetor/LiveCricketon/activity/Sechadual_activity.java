/*
 * Fetches the schedule feed once on create and turns each entry of its "matches" array into a
 * Constants row. Each row gets its series name and both teams' short names by id lookups into the
 * "series" and "country" arrays of the same response. Rows are appended to live_data_list and the
 * list adapter is told to redraw. A progress dialog covers the load and is hidden on both the
 * success and the error path.
 */
package com.nortetor.LiveCricketon.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.nortetor.LiveCricketon.adapter.ListAdapter_sechadual;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists every match of the schedule feed with its series name, venue, date, start time and the
 * teams' short names.
 */
public class Sechadual_activity extends AppCompatActivity {
    /**
     * Only appended to in this class, one Constants per match of each parsed response.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    ListAdapter_sechadual listAdapter;
    ListView listView;
    /**
     * Reassigned to a fresh Constants for each match, so every row in the list is its own object.
     */
    Constants constants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);

        listView = (ListView) findViewById(R.id.list);
        listAdapter = new ListAdapter_sechadual(this);
        listView.setAdapter(listAdapter);

        makeJsonArrayRequest();
    }

    private void makeJsonArrayRequest() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        // Volley delivers both listeners on the main thread, which is why they touch the adapter
        // and dialog directly.
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                ServerJsonsUrls.SCHEDULE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONArray throws if any of the three arrays is missing. That skips every
                    // row and shows the error toast instead.
                    JSONArray matches = jsonObject.getJSONArray("matches");
                    JSONArray series = jsonObject.getJSONArray("series");
                    JSONArray country = jsonObject.getJSONArray("country");
                    for (int i = 0; i < matches.length(); i++) {
                        constants = new Constants();
                        JSONObject iplobj = matches.getJSONObject(i);
                        constants.mnth_yr = iplobj.getString("mnth_yr");
                        // Linear scan with no break, so with duplicate series ids the last one
                        // wins; with no match, series_name keeps whatever Constants starts with.
                        // Example: seriesid "7" against [{id 7, name Ashes}] gives "Ashes".
                        for (int q = 0; q < series.length(); q++) {
                            JSONObject series_object = series.getJSONObject(q);
                            if (iplobj.getString("seriesid").equals(series_object.getString("id"))) {
                                constants.series_name = series_object.getString("name");
                            }
                        }
                        constants.start_time = iplobj.getString("strttm");
                        constants.start_date = iplobj.getString("dt");
                        constants.match_desc = iplobj.getString("desc");
                        constants.location = iplobj.getString("vnu");
                        constants.team1_id = iplobj.getString("team1");
                        constants.team2_id = iplobj.getString("team2");
                        // One pass fills both short names. Example: team1 "2" and team2 "3"
                        // against [{2, ENG}, {3, AUS}] gives ENG and AUS. Because of the else-if,
                        // a match whose two team ids are equal gets only shortName_team1.
                        for (int k = 0; k < country.length(); k++) {
                            JSONObject country_obj = country.getJSONObject(k);
                            if (constants.team1_id.equals(country_obj.getString("id"))) {
                                constants.shortName_team1 = country_obj.getString("shortName");
                            } else if (constants.team2_id.equals(country_obj.getString("id"))) {
                                constants.shortName_team2 = country_obj.getString("shortName");
                            }
                        }
                        live_data_list.add(constants);
                    }
                    // Reached only when every match parsed. On a JSONException the rows added so
                    // far stay in live_data_list, but the list is not refreshed here.
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Sechadual_activity.this,
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                // Runs after both the success path and the catch, so the dialog goes away even
                // when parsing fails.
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
        // The request goes into the app's shared queue under the tag "string_req".
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
