/*
 * Shows the streaming feed as a full-screen list. onCreate first copies the ten settings from the
 * launching Intent's extras into static fields that other screens can read. It then sets up the
 * list and calls streaming(), which queues a GET for STREAMING behind a progress dialog. Parsing
 * is done by live_streaming.add_streams, which appends Constants rows to live_data_list before the
 * adapter is notified.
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
import com.nortetor.LiveCricketon.Fragments.live_streaming;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.live_streaming_adapter_activity;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * The streaming feed as a screen of its own; it keeps the settings it was given so the screens it
 * opens can hand them back.
 */
public class Live_Streaming_activity extends AppCompatActivity implements ServerJsonsUrls {
    /**
     * These are static, so they outlive this activity and are shared by every instance. Each
     * onCreate overwrites all ten with the values from its own Intent.
     */
    public static String ad_status, tab1_status, tab2_status, big_ad, small_ad, web_link1_name, web_link1_url,
            web_link2_name, web_link2_url, live_tab_status;
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    ListView listView;
    live_streaming_adapter_activity listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);

        // The activity must be started with extras: getExtras returns null for an Intent without
        // any, and the first getString would then throw NullPointerException. A missing key only
        // yields null.
        Bundle extras = getIntent().getExtras();
        // The keys are the same ones listed in FragmentsActivity.SETTINGS.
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

        listView = (ListView) findViewById(R.id.list);
        listAdapter = new live_streaming_adapter_activity(this);
        listView.setAdapter(listAdapter);

        streaming();
    }

    private void streaming() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                STREAMING, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // This is the same parser the home-screen fragment uses. On a missing field it
                    // throws part way through, leaving earlier rows in live_data_list and skipping
                    // the notify.
                    live_streaming.add_streams(response, live_data_list);
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Live_Streaming_activity.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Both branches of the try reach this line, so every response ends with the dialog
                // hidden.
                pDialog.hide();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                // Every Volley error ends the same way: the list stays as it was, and only the
                // dialog is hidden.
                pDialog.hide();
            }
        }) {
        };
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
