/*
 * Lists other apps from a remote JSON feed and can open an app's address in an external viewer.
 * onCreate binds the loader, the list and the no-match text, attaches the adapter and starts a
 * single download. The success callback turns each app_data entry into a Constants object in
 * livedata and notifies the adapter. The error callback shows a toast chosen by error type. When
 * nothing was loaded, the screen ends with the loader hidden and the no-match text shown.
 */
package com.nortetor.LiveCricketon.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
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
import com.nortetor.LiveCricketon.adapter.Listadapter_more_apps;
import com.nortetor.LiveCricketon.model.NonScrollableList;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreApp_View extends AppCompatActivity implements ServerJsonsUrls {
    NonScrollableList listView;
    /**
     * Collects one Constants object per listed app. It is filled by the single download started in
     * onCreate.
     */
    public ArrayList<Constants> livedata =new ArrayList<>();
    /**
     * Holds the entry being built. A fresh instance is created for each item, so no two list
     * elements share an object.
     */
    Constants constants;
    String base_url;
    ProgressBar loader;
    Listadapter_more_apps more_apps_adapter;
    TextView Nomatchfound;
    String date;
    public static String inputDateStr;
    public static String outputDateStr;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app__view);

        loader=(ProgressBar)findViewById(R.id.loader);
        listView=(NonScrollableList)findViewById(R.id.listview);
        Nomatchfound=(TextView)findViewById(R.id.NomatchFound);



        more_apps_adapter=new Listadapter_more_apps(this);
        listView.setAdapter(more_apps_adapter);


        more_app_json();
    }
    /**
     * Opens the given address with whatever app handles ACTION_VIEW for it. The log line that
     * follows only records the call.
     */
    public void more(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);


        Log.i("Code2care ", "Cancel button Clicked!");
    }

    private void more_app_json() {
        // The feed is a JSON object holding data.status and data.main.app_data, the array of apps.
        base_url = "http://moreapps.example/More_APP.json";
        loader.setVisibility(View.VISIBLE);

        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                base_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    JSONObject dataobj = jobj.getJSONObject("data");
                    // fails with a JSONException when the status field is missing
                    dataobj.getString("status");

                    JSONObject main_obj = dataobj.getJSONObject("main");

                    JSONArray app_data = main_obj.getJSONArray("app_data");

                    // With an empty array nothing in this block runs. The loader stays visible
                    // until the emptiness check after the try replaces it with the no-match text.
                    if (app_data.length() > 0){

                        listView.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);
                        Nomatchfound.setVisibility(View.GONE);

                        for (int i = 0; i < app_data.length(); i++) {


                            constants = new Constants();
                            JSONObject listObj = app_data.getJSONObject(i);
                            // All four keys are required. A missing one throws, which keeps only
                            // the items added so far and skips the adapter notification below.
                            constants.data_id=listObj.getString("id");
                            constants.app_title = listObj.getString("title");
                            constants.app_url = listObj.getString("app_url");
                            constants.app_icon = listObj.getString("app_icon");

                            livedata.add(constants);


                        }
                    }

                    // Runs once after the whole loop, so the list is redrawn a single time rather
                    // than once per item.
                    more_apps_adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(MoreApp_View.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // No app listed, from an empty list or a feed that failed to parse: the loader
                // gives way to the no-match text.
                if (livedata.isEmpty()) {
                    loader.setVisibility(View.GONE);
                    Nomatchfound.setVisibility(View.VISIBLE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure shows a message chosen by error type. Afterwards the loader
                // is hidden and the no-match text is shown, whatever the type.
                String message = null;
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                } else {
                    message = "Unknown error occured! Please check your connection!";
                }
                Toast.makeText(MoreApp_View.this,
                        message, Toast.LENGTH_LONG).show();
                loader.setVisibility(View.GONE);
                Nomatchfound.setVisibility(View.VISIBLE);


            }
        }) {
        };

        AppController.getInstance().addToRequestQueue(strReq1);

    }




}
