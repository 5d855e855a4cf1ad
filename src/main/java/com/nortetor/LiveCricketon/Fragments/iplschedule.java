/*
 * Shows cricket matches from the schedule feed, keeping only those dated in a five-month window
 * around the current month. When the view is created, it wires a list to ListAdapter_ipl, fills a
 * month spinner, clears live_data_list and sends one Volley GET for ServerJsonsUrls.SCHEDULE. The
 * response handler joins each kept match with its series name and both teams' short names, all
 * taken from the same JSON reply. It appends one Constants row per kept match to live_data_list
 * and asks the adapter to redraw. The adapter is given the fragment itself.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.nortetor.LiveCricketon.activity.MainActivity;
import com.nortetor.LiveCricketon.adapter.ListAdapter_ipl;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;
import com.ypyproductions.task.DBTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class iplschedule extends Fragment {
    private static String TAG = MainActivity.class.getSimpleName();
    private ListView listView;
    public ListAdapter_ipl listAdapter ;
    RelativeLayout content_main;
    String[] spinnervalue ={"Select...","Jan","Fab","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    Spinner spinnerView;
    private ListView mListView;
    String selectedItem;
    String series_name;
    Constants constants;
    /**
     * Rows built by the response handler, appended in feed order; onCreateView empties it before
     * each fetch.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<>();
    private String urlJsonArry = ServerJsonsUrls.SCHEDULE;
    private DBTask mDBTask;
    /**
     * Dialog prepared in onCreateView and used by showpDialog and hidepDialog; the request builds
     * its own local dialog instead.
     */
    private ProgressDialog pDialog;

    public iplschedule() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.ipl_sch, container, false);

        content_main = (RelativeLayout) rootView.findViewById(R.id.content_main);
        mListView = (ListView) rootView.findViewById(R.id.list_tracks);
        spinnerView=(Spinner)rootView.findViewById(R.id.spinner);
        listAdapter = new ListAdapter_ipl(this);
        mListView.setAdapter(listAdapter);

        // Made non-cancelable, so the back key does not close it while it shows.
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        // Position 0 is the prompt "Select...", and positions 1 to 12 are the months, 13 entries
        // in all.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.spinner,spinnervalue);
        spinnerView.setAdapter(adapter);
        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

                // Sized to the spinner so every position is a valid index
                String[] items = new String[spinnervalue.length];
                items[0] = "Jan";
                // pos runs from 0 to 12, inside the 13-slot array; choosing the first entry stores
                // Jan.
                selectedItem = items[pos];

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The fetch starts on every view creation, whatever the spinner shows, and lists the
        // matches afresh.
        live_data_list.clear();
        makeJsonArrayRequest();
        return rootView;
    }
    private void makeJsonArrayRequest() {
        // Starts from the device's current date and time in its default time zone.
        Calendar c = new GregorianCalendar();
        c.setTime(new Date());
        // Short month names are English, as in the feed, whatever the device's locale. They are
        // matched as plain substrings of each match's dt field.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.ENGLISH);
        // The window starts one month back and then steps forward one month at a time. So
        // pre1_month is last month, pre_month is this month and curr_month is next month. In May
        // the five names are Apr, May, Jun, Jul, Aug. Each month keeps its own year, so a window
        // that runs past December takes next January's matches and not last January's.
        c.add(Calendar.MONTH,-1);
        String pre1_month = sdf.format(c.getTime());
        String pre1_year = String.valueOf(c.get(Calendar.YEAR));
        c.add(Calendar.MONTH,1);
        String pre_month=sdf.format(c.getTime());
        String pre_year=String.valueOf(c.get(Calendar.YEAR));
        c.add(Calendar.MONTH,1);
        String curr_month=sdf.format(c.getTime());
        String curr_year=String.valueOf(c.get(Calendar.YEAR));
        c.add(Calendar.MONTH, 1);
        String nxt_mnth=sdf.format(c.getTime());
        String nxt_year=String.valueOf(c.get(Calendar.YEAR));
        c.add(Calendar.MONTH, 1);
        String nxtto_mnth=sdf.format(c.getTime());
        String nxtto_year=String.valueOf(c.get(Calendar.YEAR));
        String tag_string_req1 = "string_req";

        // A local dialog that shadows the field of the same name; both callbacks below close this
        // one, not the field.
        ProgressDialog pDialog = new ProgressDialog(getContext());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.show();
        // GET that returns the raw body as a String; Volley runs the listeners on the main thread,
        // so the views and the adapter can be touched there.
        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                urlJsonArry, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Both top-level arrays must exist, or a JSONException goes to the catch with
                    // no row added.
                    JSONArray matches = jsonObject.getJSONArray("matches");
                    JSONArray series = jsonObject.getJSONArray("series");

                    for (int i = 0; i < matches.length(); i++) {

                        constants = new Constants();
                        JSONObject iplobj = matches.getJSONObject(i);
                        // The value is not kept, but a match without matchid throws and ends the
                        // loop at that match.
                        iplobj.getString("matchid");
                        constants.mnth_yr= iplobj.getString("mnth_yr");

                        String match_date  = iplobj.getString("dt");

                        // A match is kept when its dt text holds one of the five month names
                        // together with that month's year, both as substrings anywhere in it. In
                        // May, a dt holding Jun and this year's digits passes on the curr pair,
                        // and one holding Sep matches no pair and is skipped.
                        if((match_date.contains(pre1_month)&&match_date.contains(pre1_year))||
                                (match_date.contains(pre_month)&&match_date.contains(pre_year))||
                                (match_date.contains(curr_month)&&match_date.contains(curr_year))||
                                (match_date.contains(nxt_mnth)&&match_date.contains(nxt_year))||
                                (match_date.contains(nxtto_mnth)&&match_date.contains(nxtto_year))){
                            // Scans every series; if several share the id, the last one's name
                            // stays, and with no match series_name is left unset.
                            for (int q = 0; q < series.length(); q++) {
                                JSONObject series_object = series.getJSONObject(q);
                                if (iplobj.getString("seriesid").equals(series_object.getString("id"))) {
                                        constants.series_name = series_object.getString("name");
                                }
                            }
                                constants.start_time = iplobj.getString("strttm");
                                constants.start_date = iplobj.getString("dt");
                                constants.match_desc = iplobj.getString("desc");
                                constants.location = iplobj.getString("vnu");
                                constants.team1_id = iplobj.getString("team1");
                                constants.team2_id = iplobj.getString("team2");
                                // Looked up again for every kept match, so a reply without country
                                // throws on the first kept match.
                                JSONArray country = jsonObject.getJSONArray("country");
                                for (int k = 0; k < country.length(); k++) {
                                    JSONObject country_obj = country.getJSONObject(k);
                                    // team1 is tested first and team2 only in the else branch, so
                                    // an entry whose id equals both team ids sets only
                                    // shortName_team1.
                                    if (constants.team1_id.equals(country_obj.getString("id"))) {
                                        constants.shortName_team1 = country_obj.getString("shortName");
                                    } else if (constants.team2_id.equals(country_obj.getString("id"))) {
                                        constants.shortName_team2 = country_obj.getString("shortName");
                                    }
                                }
                                // Appended only after every field read has succeeded, so a failing
                                // read leaves no half-filled row.
                                live_data_list.add(constants);
                            }
                            // Runs once per match in the feed, kept or not, so rows added before a
                            // later JSONException are still shown.
                            listAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

                // Reached after a full parse and after a caught JSONException alike.
                pDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error instanceof NetworkError) {
                } else if(error instanceof ServerError) {
                } else if(error instanceof AuthFailureError) {
                } else if(error instanceof ParseError) {
                } else if(error instanceof NoConnectionError) {
                } else if(error instanceof TimeoutError) {
                }
                // Every error type ends the same way: the dialog is closed, no row is added and no
                // message is shown.
                pDialog.dismiss();
            }
        })
        {
        };

        // Queued on the app-wide AppController under the tag string_req; onCreateView returns
        // before any response arrives.
        AppController.getInstance().addToRequestQueue(strReq1, tag_string_req1);
    }
    /**
     * Both helpers check isShowing, so a repeated show or dismiss does nothing; they act on the
     * field dialog, not the local one the request makes.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
