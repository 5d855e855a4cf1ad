/*
 * Shows the comments feed in a list. onCreate sets up the list with its adapter and calls
 * comments(), which queues a GET for PLAYER_COMMENTS behind a progress dialog. The response text
 * and live_data_list go to chat_room.add_comments, and the adapter is notified once that call
 * returns.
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
import com.nortetor.LiveCricketon.Fragments.chat_room;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.ListAdapter_comments;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Lists the comments of the comments feed; each can be liked or disliked.
 */
public class PlayerActivity extends AppCompatActivity implements ServerJsonsUrls {
    ListView listView;
    ListAdapter_comments listAdapter;
    /**
     * This list is handed to chat_room.add_comments to fill, and nothing in this class clears it.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);

        listView = (ListView) findViewById(R.id.list);
        listAdapter = new ListAdapter_comments(this);
        listView.setAdapter(listAdapter);

        // This call comes after setAdapter, so listAdapter is set before the response callback
        // notifies it.
        comments();
    }

    private void comments() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                PLAYER_COMMENTS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // If add_comments throws JSONException, the notify is skipped and the error
                    // message is shown in a Toast.
                    chat_room.add_comments(response, live_data_list);
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PlayerActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Both the parsed and the failed branch reach this line, so the dialog is hidden
                // in either case.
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
                // Any Volley error leaves the list unchanged and only hides the dialog.
                pDialog.hide();
            }
        }) {
        };
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
