package com.nortetor.LiveCricketon.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.toolbox.StringRequest;
import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.App.Constants;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The news of the team named by the "team_id" and "team_name" extras. Back reopens "Default Teams"
 * with the settings this screen was given.
 */
public class Teams_news_activity extends AppCompatActivity implements ServerJsonsUrls {
    ListView listView;
    ArrayAdapter<Constants> listAdapter;
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    Constants constants;
    String team_id, team_name, ad_status, tab1_status, tab2_status, big_ad, small_ad, web_link1_name,
            web_link1_url, web_link2_name, web_link2_url, live_tab_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_news);

        Bundle extras = getIntent().getExtras();
        team_id = extras.getString("team_id");
        team_name = extras.getString("team_name");
        ad_status = extras.getString("ad_status");
        tab1_status = extras.getString("tab1_status");
        tab2_status = extras.getString("tab2_status");
        big_ad = extras.getString("big_ad");
        small_ad = extras.getString("small_ad");
        web_link1_name = extras.getString("web_link1_name");
        web_link1_url = extras.getString("web_link1_url");
        web_link2_name = extras.getString("web_link2_name");
        web_link2_url = extras.getString("web_link2_url");
        live_tab_status = extras.getString("live_tab_status");
        setTitle(team_name);

        listView = (ListView) findViewById(R.id.team_news_list);
        // Each row shows the headline in text1 and its text in text2.
        listAdapter = new ArrayAdapter<Constants>(this, R.layout.text_row, R.id.text1, live_data_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.text1)).setText(live_data_list.get(position).headline);
                ((TextView) row.findViewById(R.id.text2)).setText(live_data_list.get(position).text);
                return row;
            }
        };
        listView.setAdapter(listAdapter);

        team_news();
    }

    public void team_news() {
        ProgressDialog pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                TEAM_NEWS + team_id, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray news = jsonObject.getJSONArray("news");
                    for (int i = 0; i < news.length(); i++) {

                        constants = new Constants();
                        JSONObject news_obj = news.getJSONObject(i);
                        constants.headline = news_obj.getString("headline");
                        constants.text = news_obj.getString("text");

                        live_data_list.add(constants);
                    }
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Teams_news_activity.this,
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

    @Override
    public void onBackPressed() {
        // The teams list finished its screen when it opened this one, so Back starts it again.
        Intent intent = new Intent(this, FragmentsActivity.class);
        intent.putExtra("frag_name", "Default Teams");
        intent.putExtra("ad_status", ad_status);
        intent.putExtra("tab1_status", tab1_status);
        intent.putExtra("tab2_status", tab2_status);
        intent.putExtra("big_ad", big_ad);
        intent.putExtra("small_ad", small_ad);
        intent.putExtra("web_link1_name", web_link1_name);
        intent.putExtra("web_link1_url", web_link1_url);
        intent.putExtra("web_link2_name", web_link2_name);
        intent.putExtra("web_link2_url", web_link2_url);
        intent.putExtra("live_tab_status", live_tab_status);
        startActivity(intent);
        finish();
    }
}
