/*
 * Shows a list of quotes, each quote above its author, fetched from the quotes feed. onCreateView
 * attaches an ArrayAdapter over live_data_list and calls quotes(). quotes() shows a progress
 * dialog, sends a GET through the shared Volley queue, parses the reply's "quotes" array into one
 * Constants per entry and redraws the list; both callbacks close the dialog.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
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
 * The quotes: a row per quote of the quotes feed, the quote over who said it.
 */
public class Quotes extends Fragment implements ServerJsonsUrls {
    ListView listView;
    ArrayAdapter<Constants> listAdapter;
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    Constants constants;

    public Quotes() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        // The adapter keeps live_data_list itself, so items appended later appear after
        // notifyDataSetChanged without building a new adapter.
        listAdapter = new ArrayAdapter<Constants>(getContext(), R.layout.text_row, R.id.text1, live_data_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base view writes the item's toString into text1; overwriting it with the
                // quote, and text2 with the author, gives the two-line row.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.text1)).setText(getItem(position).quote);
                ((TextView) row.findViewById(R.id.text2)).setText(getItem(position).author);
                return row;
            }
        };
        listView.setAdapter(listAdapter);

        quotes();
        return rootView;
    }
    private void quotes() {
        final ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                QUOTES, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // StringRequest hands over raw text, so invalid JSON is caught below and
                    // reported in a Toast with the parser's message.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray quotes = jsonObject.getJSONArray("quotes");
                    for (int i = 0; i < quotes.length(); i++) {
                        // A fresh object per entry keeps rows distinct; the field constants only
                        // ever holds the latest one.
                        constants = new Constants();
                        JSONObject quotes_obj = quotes.getJSONObject(i);
                        // For a reply like {"quotes":[{"quote":"Q","author":"A"}]} one row is
                        // added with Q over A; an entry without either key throws and stops the
                        // loop.
                        constants.quote = quotes_obj.getString("quote");
                        constants.author = quotes_obj.getString("author");
                        live_data_list.add(constants);
                    }
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
                // Reached after success and after a JSON error alike, so the dialog closes in both
                // cases once the reply is handled.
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
                // Every Volley failure type ends here the same way: the dialog closes and the list
                // keeps whatever it already held.
                pDialog.hide();
            }
        })
        {
        };
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
