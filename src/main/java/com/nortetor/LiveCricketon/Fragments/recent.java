/*
 * Loads the current-matches feed into a list of matches the user can tap. onCreateView builds an
 * ArrayAdapter backed directly by live_data_list and sets a click handler, then
 * makeJsonArrayRequest queues a GET for CURRENT_MATCHES behind a progress dialog. The response is
 * a top-level JSON array, parsed into Constants that are appended to live_data_list before the
 * adapter is notified. Tapping a row hands that row's matchId to MiniScore_activity.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.nortetor.LiveCricketon.activity.MiniScore_activity;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the matches of the current-matches feed, one row per match. A tap opens the miniscore of
 * that match.
 */
public class recent extends Fragment {
    private ListView listView;
    ArrayAdapter<Constants> listAdapter;
    /**
     * The parse loop uses this as a scratch field, pointing it at a new object on each pass so
     * earlier rows are not overwritten. After a response it holds the last entry parsed.
     */
    Constants constants;
    /**
     * The adapter is built on this exact list, so appending here and then calling
     * notifyDataSetChanged is what makes rows appear. Nothing clears it, so each response adds to
     * it.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();

    public recent() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listAdapter = new ArrayAdapter<Constants>(getContext(), R.layout.text_row, live_data_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A row is inflated only when the ListView has no recycled row to offer. A
                // recycled row gets both of its texts overwritten, so no old match text is left in
                // it.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.text_row, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.text1)).setText(live_data_list.get(position).match_desc);
                ((TextView) convertView.findViewById(R.id.text2)).setText(live_data_list.get(position).shortName_team1
                        + " vs " + live_data_list.get(position).shortName_team2);
                // By this point text1 shows match_desc and text2 shows the two short names joined;
                // for example, "IND" and "AUS" give "IND vs AUS".
                return convertView;
            }
        };
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent op = new Intent(getActivity(), MiniScore_activity.class);
                // The ListView position is used directly as an index into live_data_list. This
                // holds because the list has no header rows and the adapter shows the list in
                // order.
                op.putExtra("matchId", live_data_list.get(position).matchId);
                startActivity(op);
            }
        });

        makeJsonArrayRequest();
        return rootView;
    }

    private void makeJsonArrayRequest() {
        final ProgressDialog pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                ServerJsonsUrls.CURRENT_MATCHES, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body must be a JSON array at the top level; for example,
                    // [{"matchId":"1",...}] yields one row. An object or non-JSON text throws
                    // JSONException, and only the Toast appears.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        constants = new Constants();
                        JSONObject match_obj = jsonArray.getJSONObject(i);
                        constants.matchId = match_obj.getString("matchId");
                        constants.match_desc = match_obj.getString("match_desc");
                        constants.shortName_team1 = match_obj.getString("shortName_team1");
                        constants.shortName_team2 = match_obj.getString("shortName_team2");
                        live_data_list.add(constants);
                    }
                    // This line runs only when every entry parsed. If one entry lacks a key, the
                    // rows before it are already in the list but the adapter is not notified.
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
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
                // On any Volley error nothing is added, and only the dialog is hidden.
                pDialog.hide();
            }
        })
        {
        };
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
