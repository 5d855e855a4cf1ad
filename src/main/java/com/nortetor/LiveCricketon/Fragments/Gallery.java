/*
 * Shows a scrolling list of pictures with captions fetched from one feed. onCreateView builds the
 * list and its adapter over live_data_list, then gallery() sends a GET through the shared Volley
 * queue. The reply's "gallery" array becomes one Constants per item, appended to live_data_list,
 * and the adapter is told to redraw. A progress dialog covers the screen from the send until the
 * success or the error callback runs.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gallery: a row per picture of the gallery feed, the picture (through Picasso) beside its
 * caption.
 */
public class Gallery extends Fragment implements ServerJsonsUrls {
    ListView listView;
    ArrayAdapter<Constants> listAdapter;
    /**
     * The adapter is built over this list, so rows appear only once items are added here and
     * notifyDataSetChanged is called.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    Constants constants;

    public Gallery() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listAdapter = new ArrayAdapter<Constants>(getContext(), R.layout.more_app_list_cell, R.id.title, live_data_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base call inflates or reuses the row and writes the item's toString into
                // R.id.title; the next line replaces that with the caption.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.title)).setText(getItem(position).caption);
                // Picasso fetches the image URL off the main thread and sets it on the icon when
                // done, so the row is returned before the picture has loaded.
                Picasso.with(getContext()).load(getItem(position).image).into((ImageView) row.findViewById(R.id.app_icon));
                return row;
            }
        };
        listView.setAdapter(listAdapter);

        gallery();
        return rootView;
    }
    private void gallery() {
        final ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                GALLERY, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body arrives as plain text and is parsed here, so a malformed reply
                    // lands in the catch below and shows a Toast rather than reaching the error
                    // listener.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray gallery = jsonObject.getJSONArray("gallery");
                    for (int i = 0; i < gallery.length(); i++) {
                        // A new Constants per item is needed because the list keeps references;
                        // reusing one object would make every row show the last picture.
                        constants = new Constants();
                        JSONObject gallery_obj = gallery.getJSONObject(i);
                        // getString throws when a key is missing, which ends the loop early; items
                        // already added stay in the list but the adapter is not notified.
                        constants.image = gallery_obj.getString("image");
                        constants.caption = gallery_obj.getString("caption");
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
                pDialog.hide();
            }
        })
        {
        };
        AppController.getInstance().addToRequestQueue(strReq1, "string_req");
    }
}
