/*
 * Shows the live mini scorecard for one match: the batsman on strike, the non-striker and two
 * bowlers, each with their figures. onCreate reads the match id from the launching intent, binds
 * twenty text views and sends a request. Tapping the refresh area sends the same request again.
 * Each request downloads the whole current-matches array, scans it for the entry with that id and
 * a miniscore object, and copies that entry's fields into the views through the string fields. A
 * progress dialog covers each request and is dismissed on success, on parse failure and on network
 * error alike.
 */
package com.nortetor.LiveCricketon.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.android.volley.toolbox.StringRequest;
import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniScore_activity extends AppCompatActivity {

    private RelativeLayout refresh_layout;
    /**
     * Match id taken from the launching intent's matchId extra. Only the feed entry with exactly
     * this id is shown; when it is null or matches nothing, the views keep whatever text they
     * already had.
     */
    private String matchId_str;
    TextView bowler_txt, bowler_runs, bowler_m, bowler_wkts, bowler_ovs,
            nsbowler_txt, nsbowler_runs, nsbowler_m, nsbowler_wkts, nsbowler_ovs,
            nonstriker,nonstriker_runs,nonstriker_6s,nonstriker_4s,nonstriker_balls,striker_txt,striker_runs,striker_4s,striker_6s,striker_balls;
    /**
     * Scratch values parsed from the matching entry just before they are copied into the views.
     * Each matching entry overwrites them.
     */
    String bowler_str, bowler_runs_str, bowler_m_str, bowler_wkts_str, bowler_ovs_str,
            nsbowler_str, nsbowler_runs_str, nsbowler_m_str, nsbowler_wkts_str, nsbowler_ovs_str,nonstriker_str,nonstriker_runs_str,nonstriker_4s_str,nonstriker_6s_str,nonstriker_balls_str,
            striker_str,striker_runs_str,striker_4s_str,striker_6s_str,striker_balls_str;

    /**
     * The response body is parsed as a top-level JSON array of matches, so this feed must return
     * an array rather than an object.
     */
    private String urlJsonArry = ServerJsonsUrls.CURRENT_MATCHES;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_score_activity);

        // get data passed by intent
        matchId_str = getIntent().getExtras().getString("matchId");

        refresh_layout = (RelativeLayout) findViewById(R.id.refresh_layout);
        bowler_txt = (TextView) findViewById(R.id.bowler);
        bowler_runs = (TextView) findViewById(R.id.bowler_runs);
        bowler_m = (TextView) findViewById(R.id.bowler_m);
        bowler_wkts = (TextView) findViewById(R.id.bowler_wkts);
        bowler_ovs = (TextView) findViewById(R.id.bowler_ovs);

        nsbowler_txt = (TextView) findViewById(R.id.nsbowler);
        nsbowler_runs = (TextView) findViewById(R.id.nsbowler_runs);
        nsbowler_m = (TextView) findViewById(R.id.nsbowler_m);
        nsbowler_wkts = (TextView) findViewById(R.id.nsbowler_wkts);
        nsbowler_ovs = (TextView) findViewById(R.id.nsbowler_ovs);
        striker_txt = (TextView) findViewById(R.id.striker);
        striker_runs = (TextView) findViewById(R.id.striker_run);
        striker_4s = (TextView) findViewById(R.id.striker_fours);
        striker_6s = (TextView) findViewById(R.id.striker_sixes);
        striker_balls = (TextView) findViewById(R.id.striker_balls);
        nonstriker = (TextView) findViewById(R.id.nonstriker);
        nonstriker_runs = (TextView) findViewById(R.id.nonstriker_run);
        nonstriker_4s = (TextView) findViewById(R.id.nonstriker_fours);
        nonstriker_6s = (TextView) findViewById(R.id.nonstriker_sixes);
        nonstriker_balls = (TextView) findViewById(R.id.nonstriker_balls);

        // A tap on the refresh area repeats the whole download and looks the match up again from
        // scratch, so the views show the feed's latest figures.
        refresh_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeJsonArrayRequest();
            }
        });

        makeJsonArrayRequest();
    }

    /**
     * Method to make json array request where response starts with [
     */
    private void makeJsonArrayRequest() {

        String  tag_string_req1 = "string_req";
        // A new dialog is created on every call and captured by both callbacks, so each request
        // closes its own dialog even if refresh is tapped while an earlier one is still loading.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();

        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                urlJsonArry, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    int numberOfItemsInResp = jsonArray.length();

                    for (int i = 0; i < numberOfItemsInResp; i++) {
                        JSONObject match_obj = jsonArray.getJSONObject(i);
                        // getString throws when any entry lacks matchId, and the loop stops at
                        // that entry, even when it is not the match being shown.
                        String matchId = match_obj.getString("matchId");

                        // Entries without a miniscore are skipped even when their id matches. If
                        // several entries share the id, each one overwrites the views in turn and
                        // the last one's values remain.
                        if (match_obj.has("miniscore") && matchId.equals(matchId_str)) {
                            JSONObject minscore_obj = match_obj.getJSONObject("miniscore");

                            // All four player objects and every field read below must be present.
                            // One missing key throws and jumps to the catch before any view is set
                            // for this entry, because all setText calls come after the parsing.
                            JSONObject striker_obj = minscore_obj.getJSONObject("striker");
                            striker_str = striker_obj.getString("fullName");
                            striker_runs_str = striker_obj.getString("runs");
                            striker_balls_str = striker_obj.getString("balls");
                            striker_4s_str = striker_obj.getString("fours");
                            striker_6s_str = striker_obj.getString("sixes");

                            JSONObject nonstriker_obj = minscore_obj.getJSONObject("nonStriker");
                             nonstriker_str = nonstriker_obj.getString("fullName");
                             nonstriker_runs_str = nonstriker_obj.getString("runs");
                             nonstriker_balls_str = nonstriker_obj.getString("balls");
                             nonstriker_4s_str = nonstriker_obj.getString("fours");
                             nonstriker_6s_str = nonstriker_obj.getString("sixes");


                            JSONObject bowler_obj = minscore_obj.getJSONObject("bowler");
                            bowler_str = bowler_obj.getString("fullName");
                            bowler_ovs_str = bowler_obj.getString("overs");
                            bowler_m_str = bowler_obj.getString("maidens");
                            bowler_runs_str = bowler_obj.getString("runs");
                            bowler_wkts_str = bowler_obj.getString("wicket");

                            JSONObject nsbowler_obj = minscore_obj.getJSONObject("nsbowler");
                            nsbowler_str = nsbowler_obj.getString("fullName");
                            nsbowler_ovs_str = nsbowler_obj.getString("overs");
                            nsbowler_m_str = nsbowler_obj.getString("maidens");
                            nsbowler_runs_str = nsbowler_obj.getString("runs");
                            nsbowler_wkts_str = nsbowler_obj.getString("wicket");

                            // Two asterisks mark the bowler and the striker, one asterisk the
                            // second bowler and the non-striker.
                            bowler_txt.setText(bowler_str + " **");
                            bowler_m.setText(bowler_m_str);
                            bowler_ovs.setText(bowler_ovs_str);
                            bowler_runs.setText(bowler_runs_str);
                            bowler_wkts.setText(bowler_wkts_str);


                            nsbowler_txt.setText(nsbowler_str + " *");
                            nsbowler_m.setText(nsbowler_m_str);
                            nsbowler_ovs.setText(nsbowler_ovs_str);
                            nsbowler_runs.setText(nsbowler_runs_str);
                            nsbowler_wkts.setText(nsbowler_wkts_str);
                             //striker and nostriker strings
                            striker_txt.setText(striker_str + " **");
                            striker_balls.setText(striker_balls_str);
                            striker_runs.setText(striker_runs_str);
                            striker_4s.setText(striker_4s_str);
                            striker_6s.setText(striker_6s_str);

                            nonstriker.setText(nonstriker_str + " *");
                            nonstriker_balls.setText(nonstriker_balls_str);
                            nonstriker_runs.setText(nonstriker_runs_str);
                            nonstriker_4s.setText(nonstriker_4s_str);
                            nonstriker_6s.setText(nonstriker_6s_str);

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(MiniScore_activity.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Placed after the catch so the dialog closes whether parsing succeeded or failed.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            // The error type is not reported to the user: the dialog closes and the views keep
            // their earlier values.
            @Override
            public void onErrorResponse(VolleyError error) {
                // errors are not reported; the dialog is just closed
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                pDialog.dismiss();
            }

        }) {
        };
        // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(strReq1, tag_string_req1);
    }

}
