/*
 * Fetches the series feed and lists it through ListAdapter_series, which is given this fragment.
 * series() shows a progress dialog and sends a JsonObjectRequest through the shared Volley queue.
 * Volley parses the body, and the listener copies id, name and series_category of each "series"
 * entry into live_data_list before telling the adapter to redraw. Both the success and the error
 * paths close the dialog.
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.App.Constants;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.ListAdapter_series;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the series feed; a tap on a row opens Series_data_activity for that series.
 */
public class Series extends Fragment implements ServerJsonsUrls {

    ListAdapter_series listAdapter;
    ListView listView;
    /**
     * Public, alongside an adapter that receives this fragment; the parsed rows are kept here for
     * as long as this fragment instance exists.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    Constants constants;

    public Series() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listAdapter = new ListAdapter_series(this);
        listView.setAdapter(listAdapter);

        series();
        return rootView;
    }
    public void series(){
        ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        // Volley parses the body into a JSONObject before the listener runs, so a non-JSON reply
        // goes to the error listener as a ParseError rather than to the catch below.
        JsonObjectRequest strReq1 = new JsonObjectRequest(Request.Method.GET,
                SERIES, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray series = response.getJSONArray("series");
                    for (int i = 0; i < series.length(); i++) {
                        // One new Constants per entry; the list stores references, so sharing one
                        // object would repeat the last series in every row.
                        constants = new Constants();
                        JSONObject series_obj = series.getJSONObject(i);
                        // All three keys are read with getString, which throws if one is absent;
                        // the loop then stops, the adapter is not notified, and a Toast shows the
                        // message.
                        constants.id = series_obj.getString("id");
                        constants.name = series_obj.getString("name");
                        constants.series_category = series_obj.getString("series_category");
                        live_data_list.add(constants);
                    }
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
                // Whatever the error type, the dialog is closed here and the list is left as it
                // was.
                pDialog.hide();
            }
        })
        {
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
