/*
 * Lists chat comments and links to the comment form. onCreateView wires the list to
 * chat_room_adapter and the button to discussionActivity, then comments sends a GET for
 * CHAT_COMMENTS through the app-wide Volley queue. The static add_comments turns the response's
 * "comments" array into Constants rows. It uses no fragment state, so it can fill any list passed
 * to it. Parse errors appear as a Toast, and the progress dialog is hidden after every response or
 * network error.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.nortetor.LiveCricketon.activity.discussionActivity;
import com.nortetor.LiveCricketon.adapter.chat_room_adapter;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat comments on the home screen, with a button that opens the comment form.
 */
public class chat_room extends Fragment implements ServerJsonsUrls {
    ListView listView;
    Button comment_btn;
    chat_room_adapter listAdapter;
    /**
     * Public row list filled only by add_comments; each load appends after any rows already
     * present.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();

    public chat_room() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.chat_room, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        comment_btn = (Button) rootView.findViewById(R.id.comment_btn);
        // The adapter is attached before comments() starts the request, so the notify call in the
        // response refreshes a list already on screen.
        listAdapter = new chat_room_adapter(this);
        listView.setAdapter(listAdapter);

        comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // comments is called only from onCreateView, so returning from the form does not
                // reload this list by itself.
                startActivity(new Intent(getActivity(), discussionActivity.class));
            }
        });

        comments();
        return rootView;
    }

    /**
     * Called once per onCreateView; it returns before the response arrives.
     */
    private void comments() {
        final ProgressDialog pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                CHAT_COMMENTS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // If add_comments throws partway through, the rows it added before the bad
                    // entry stay in the list but the notify call below is skipped.
                    add_comments(response, live_data_list);
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                // Runs after success and after a parse failure, so the dialog closes on every
                // response.
                pDialog.hide();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each error type leads to the same outcome: the dialog is hidden and the list
                // keeps its current rows.
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                pDialog.hide();
            }
        }) {
        };
        // Tagged "string_req" in the queue held by AppController, the same tag the other fragments
        // use.
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }

    /**
     * Adds a row per entry of a comments feed; PlayerActivity lists its comments the same way.
     */
    public static void add_comments(String response, ArrayList<Constants> live_data_list) throws JSONException {
        // Throws JSONException for unparsable text or a missing "comments" array; the caller
        // decides how to report it.
        JSONObject jsonResponse = new JSONObject(response);
        JSONArray comments = jsonResponse.getJSONArray("comments");
        for (int i = 0; i < comments.length(); i++) {
            Constants constants = new Constants();
            JSONObject comment_obj = comments.getJSONObject(i);
            // These four keys are required: getString throws when any of them is absent, which
            // stops the loop at that comment.
            constants.commnets_id = comment_obj.getString("commnets_id");
            constants.c_username = comment_obj.getString("c_username");
            constants.c_date = comment_obj.getString("c_date");
            constants.commnets = comment_obj.getString("commnets");
            // A count that is missing or null stays null; the adapters show it as 0.
            constants.likes = comment_obj.isNull("likes") ? null : comment_obj.getString("likes");
            constants.dislikes = comment_obj.isNull("dislikes") ? null : comment_obj.getString("dislikes");
            // Example: a feed with three comments appends three rows after any already in the
            // list; an empty array adds none and the loop does not run.
            live_data_list.add(constants);
        }
    }
}
