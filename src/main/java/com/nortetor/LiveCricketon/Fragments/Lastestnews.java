/*
 * Shows a list of news stories, headline above text, from a feed whose URL comes from news_url().
 * onCreateView wires an ArrayAdapter over live_data_list to the shared list layout, then calls
 * news(). news() sends a GET through the shared Volley queue, turns each entry of the reply's
 * "news" array into a Constants and redraws the list. Subclasses change only the feed by
 * overriding news_url(); parsing and display stay the same.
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
 * The latest news: a row per story of the news feed, headline over text. Series_news and
 * Teams_news_activity list their own news feeds through it.
 */
public class Lastestnews extends Fragment implements ServerJsonsUrls {
    ListView listView;
    ArrayAdapter<Constants> listAdapter;
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    Constants constants;

    public Lastestnews() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        // text_row gives two text views; super.getView fills text1 with the item's toString, so
        // both are set explicitly below.
        listAdapter = new ArrayAdapter<Constants>(getContext(), R.layout.text_row, R.id.text1, live_data_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.text1)).setText(getItem(position).headline);
                ((TextView) row.findViewById(R.id.text2)).setText(getItem(position).text);
                return row;
            }
        };
        listView.setAdapter(listAdapter);

        news();
        return rootView;
    }
    private void news() {
        final ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        // news_url() is called when the request is built, so an override in a subclass such as
        // Series_news picks the URL at that moment.
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                news_url(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray news = jsonObject.getJSONArray("news");
                    for (int i = 0; i < news.length(); i++) {
                        // Each item gets its own Constants, since the list holds references to
                        // them.
                        constants = new Constants();
                        JSONObject news_obj = news.getJSONObject(i);
                        // A missing "headline" or "text" key throws, skipping the remaining items
                        // and the notify call; items already added stay in the list.
                        constants.headline = news_obj.getString("headline");
                        constants.text = news_obj.getString("text");
                        live_data_list.add(constants);
                    }
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only JSON errors reach this Toast; network and HTTP failures go to the error
                    // listener, which just closes the dialog.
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
                pDialog.hide();
            }
        })
        {
        };
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }

    /** The "news_url" argument when one is given, else the latest news. */
    protected String news_url() {
        // Example: a bundle with news_url set yields that URL, and no bundle yields NEWS. A bundle
        // without the key gives null, since Bundle.getString returns null for an absent key.
        return getArguments() != null ? getArguments().getString("news_url") : NEWS;
    }
}
