/*
 * Fetches the streaming feed and shows its entries in a list. onCreateView builds the list and its
 * adapter, then calls streaming(), which queues a GET for STREAMING on the app's Volley queue
 * behind a progress dialog. When the text arrives, the static add_streams parses it into Constants
 * rows appended to live_data_list, and the adapter is told to redraw. Live_Streaming_activity
 * calls add_streams too, so both screens parse the feed the same way.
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
import com.android.volley.toolbox.StringRequest;
import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.App.Constants;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.live_streaming_adapter;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the "streaming" entries of the streaming feed on the home screen.
 */
public class live_streaming extends Fragment implements ServerJsonsUrls {
    ListView listView;
    live_streaming_adapter listAdapter;
    /**
     * It is filled only by appending and nothing here clears it, so every response adds its rows
     * after the ones already held.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();

    public live_streaming() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listAdapter = new live_streaming_adapter(this);
        listView.setAdapter(listAdapter);

        // This call comes after setAdapter, so listAdapter is already set when the response
        // callback reaches notifyDataSetChanged.
        streaming();
        return rootView;
    }

    public void streaming() {
        final ProgressDialog pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                STREAMING, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // If an entry lacks a field, add_streams throws part way through. The rows
                    // parsed before that entry stay in live_data_list, the notify below is
                    // skipped, and the Toast shows the JSON error.
                    add_streams(response, live_data_list);
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                // Both the parsed and the failed branch reach this line, so the dialog is hidden
                // after any response.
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
                // For every kind of Volley error the list is left as it was, and only the dialog
                // is hidden.
                pDialog.hide();
            }
        }) {
        };
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }

    /**
     * Adds a row per "streaming" entry of the feed; Live_Streaming_activity lists the same feed.
     */
    public static void add_streams(String response, ArrayList<Constants> live_data_list) throws JSONException {
        // The response must be an object whose "streaming" key holds an array; for example,
        // {"streaming":[{...},{...}]} appends two rows. A body that is not an object, or has no
        // such key, throws JSONException before anything is added.
        JSONObject jsonResponse = new JSONObject(response);
        JSONArray streaming = jsonResponse.getJSONArray("streaming");
        for (int i = 0; i < streaming.length(); i++) {
            // Each entry gets a new Constants because the list holds references, so one shared
            // object would make every row the same. Each of the six fields is read with getString,
            // which throws on a missing key.
            Constants constants = new Constants();
            JSONObject stream_obj = streaming.getJSONObject(i);
            constants.name = stream_obj.getString("name");
            constants.serverTxt = stream_obj.getString("serverTxt");
            constants.url = stream_obj.getString("url");
            constants.type = stream_obj.getString("type");
            constants.text_blink = stream_obj.getString("text_blink");
            constants.text_blink_status = stream_obj.getString("text_blink_status");
            live_data_list.add(constants);
        }
    }
}
