/*
 * Shows one cricket player's profile screen. onCreate reads the player id and name from the
 * launching Intent's extras, binds every text and image view to a field, and only then calls
 * player_board. player_board sends a JSON GET request through the shared Volley queue. The success
 * callback fills the style, nationality, name, role, bio, debut and last-played lines, then the
 * batting and bowling tables, and then loads a round portrait. Any missing required key stops
 * filling at that point and shows an error toast, and a failed request shows a toast chosen by
 * error type.
 */
package com.nortetor.LiveCricketon.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.model.CircleTransform;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be started with an Intent carrying extras: "id" keys both the stats request and the
 * portrait image, and "name" becomes the toolbar title.
 */
public class Player_profile extends AppCompatActivity {

    /**
     * Profile header views, filled from the response's "info" object and its top-level "bio"
     * string.
     */
    TextView name, role, nationality, bio;
    ImageView img_player;
    private LinearLayout contain_body;
    /**
     * player_id is also read inside the response callback through Player_profile.this, so it must
     * stay set for as long as a request is pending.
     */
    private String player_id, player_name;


    /**
     * Bowling tables: the bt_ prefix is for Test, bo_ for ODI and bt20_ for T20. Each table has
     * matches, innings, runs, balls (B), average, best innings (BBI), best match (BBM) and
     * wickets.
     */
    TextView bt_m, bt_inn, bt_runs, bt_B, bt_avg, bt_BBI, bt_BBM, bt_wkts;
    TextView bo_m, bo_inn, bo_runs, bo_B, bo_avg, bo_BBI, bo_BBM, bo_wkts;
    TextView bt20_m, bt20_inn, bt20_runs, bt20_B, bt20_BBI, bt20_BBM, bt20_wkts;
    private TextView bt20_avg;
    /**
     * Batting tables: t_ is Test, o_ is ODI and t20_ is T20. In each, 5ty shows the 50s count and
     * hund the 100s count.
     */
    TextView t_m, t_inn, t_runs, t_hs, t_avg, t_hund, t_5ty, t_6s, t_4s;
    TextView o_m, o_inn, o_runs, o_hs, o_avg, o_hund, o_5ty, o_6s, o_4s;
    /**
     * Besides the T20 batting row, this line declares the six debut and last-played description
     * views and the two style lines for batting and bowling.
     */
    TextView t20_m, t20_inn, t20_runs, t20_hs, t20_avg, t20_hund, t20_5ty, t20_6s, t20_4s,t_debute,last_test,odi_debute,last_odi,t20_debute,last_t20,batting,bowling;
    /**
     * Made visible at the start of the success callback, before any key is read, so it shows even
     * when parsing later fails.
     */
    private RelativeLayout main_rel;

    private Toolbar mToolbar;
    private LinearLayout tab_layout;

    private LinearLayout main_layout;
    private Boolean isFabOpen = false;
    private LinearLayout flag_layout;
    private LinearLayout descion_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getExtras() must return a bundle here. A missing "id" or "name" yields null for that
        // field instead of failing at this point.
        player_id = getIntent().getExtras().getString("id");
        player_name = getIntent().getExtras().getString("name");
        // Set again so that the title given below is kept when the activity finishes starting.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(player_name);

        // Two bindings share this line: contain_body takes the content_full_scoreboard layout, and
        // name takes the header's player-name view.
        contain_body = (LinearLayout) findViewById(R.id.content_full_scoreboard);  name = (TextView) findViewById(R.id.name);
        nationality = (TextView) findViewById(R.id.nationality);
        role = (TextView) findViewById(R.id.role);

        // Style lines, later set to "Batting : " and "Bowling : " followed by the values from
        // info.style.
        batting = (TextView) findViewById(R.id.bat);
        bowling = (TextView) findViewById(R.id.bowl);

        
        // Test batting row. The layout ids use fifty, six and fours where the fields use 5ty, 6s
        // and 4s.
        t_m = (TextView) findViewById(R.id.t_m);
        t_inn = (TextView) findViewById(R.id.t_inn);
        t_runs = (TextView) findViewById(R.id.t_runs);
        t_hs = (TextView) findViewById(R.id.t_hs);
        t_avg = (TextView) findViewById(R.id.t_avg);
        t_hund = (TextView) findViewById(R.id.t_hund);
        t_5ty = (TextView) findViewById(R.id.t_fifty);
        t_6s = (TextView) findViewById(R.id.t_six);
        t_4s = (TextView) findViewById(R.id.t_fours);

        // ODI batting row, filled from batting.stats.odi.
        o_m = (TextView) findViewById(R.id.o_m);
        o_inn = (TextView) findViewById(R.id.o_inn);
        o_runs = (TextView) findViewById(R.id.o_runs);
        o_hs = (TextView) findViewById(R.id.o_hs);
        o_avg = (TextView) findViewById(R.id.o_avg);
        o_hund = (TextView) findViewById(R.id.o_hund);
        o_5ty = (TextView) findViewById(R.id.o_fifty);
        o_6s = (TextView) findViewById(R.id.o_six);
        o_4s = (TextView) findViewById(R.id.o_fours);

        // T20 batting row, filled from batting.stats.t20.
        t20_m = (TextView) findViewById(R.id.t20_m);
        t20_inn = (TextView) findViewById(R.id.t20_inn);
        t20_runs = (TextView) findViewById(R.id.t20_runs);
        t20_hs = (TextView) findViewById(R.id.t20_hs);
        t20_avg = (TextView) findViewById(R.id.t20_avg);
        t20_hund = (TextView) findViewById(R.id.t20_hund);
        t20_5ty = (TextView) findViewById(R.id.t20_fifty);
        t20_6s = (TextView) findViewById(R.id.t20_six);
        t20_4s = (TextView) findViewById(R.id.t20_fours);

        // Debut and last-played lines for each format. The odi_debute field binds
        // odi_test_description and t20_debute binds t20_odi_description.
        t_debute = (TextView) findViewById(R.id.t_debute_description);
        last_test = (TextView) findViewById(R.id.last_test_description);
        odi_debute = (TextView) findViewById(R.id.odi_test_description);
        last_odi = (TextView) findViewById(R.id.last_odi_description);
        t20_debute = (TextView) findViewById(R.id.t20_odi_description);
        last_t20 = (TextView) findViewById(R.id.last_t20_description);


        // Test bowling row, whose layout ids carry the btest_ prefix.
        bt_m = (TextView) findViewById(R.id.btest_m);
        bt_inn = (TextView) findViewById(R.id.btest_inn);
        bt_runs = (TextView) findViewById(R.id.btest_runs);
        bt_B = (TextView) findViewById(R.id.btest_B);
        bt_avg = (TextView) findViewById(R.id.btest_avg);
        bt_BBI = (TextView) findViewById(R.id.btest_BBI);
        bt_BBM = (TextView) findViewById(R.id.btest_BBM);
        bt_wkts = (TextView) findViewById(R.id.btest_wkts);


        // ODI bowling row, filled from bowling.stats.odi.
        bo_m = (TextView) findViewById(R.id.bo_m);
        bo_inn = (TextView) findViewById(R.id.bo_inn);
        bo_runs = (TextView) findViewById(R.id.bo_runs);
        bo_B = (TextView) findViewById(R.id.bo_B);
        bo_avg = (TextView) findViewById(R.id.bo_avg);
        bo_BBI = (TextView) findViewById(R.id.bo_BBI);
        bo_BBM = (TextView) findViewById(R.id.bo_BBM);
        bo_wkts = (TextView) findViewById(R.id.bo_wkts);


        // T20 bowling row, filled from bowling.stats.t20.
        bt20_m = (TextView) findViewById(R.id.bt20_m);
        bt20_inn = (TextView) findViewById(R.id.bt20_inn);
        bt20_runs = (TextView) findViewById(R.id.bt20_runs);
        bt20_B = (TextView) findViewById(R.id.bt20_B);
        bt20_avg = (TextView) findViewById(R.id.bt20_avg);
        bt20_BBI = (TextView) findViewById(R.id.bt20_BBI);
        bt20_BBM = (TextView) findViewById(R.id.bt20_BBM);
        bt20_wkts = (TextView) findViewById(R.id.bt20_wkts);


        bio = (TextView) findViewById(R.id.bio);
        // Target of the Picasso load at the end of the success callback.
        img_player = (ImageView) findViewById(R.id.img);
        main_rel = (RelativeLayout) findViewById(R.id.main_rel);


       // Called only after every findViewById above, because both callbacks write straight into
       // these fields.
       player_board();


    }


    /**
     * Shows a blocking progress dialog, then queues a GET for the player's stats. Volley runs both
     * callbacks on the main thread, so they may set view text directly. Each path closes the dialog
     * when it finishes.
     */
    public void player_board() {


            // The player id is appended as the last path segment with no encoding.
            String stats_url = "http://mapps.cricbuzz.com/cricbuzz-android/stats/player/"+player_id;
            // Declared final so that both anonymous listeners below can close it.
            final ProgressDialog pDialog;
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.show();
            // A null body makes this a plain GET. Volley parses the reply into a JSONObject before
            // calling onResponse, and a body that is not valid JSON arrives as a ParseError in the
            // error listener instead.
            JsonObjectRequest strReq = new JsonObjectRequest(JsonObjectRequest.Method.GET, stats_url, null, new com.android.volley.Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    // Logs the whole raw response under the tag "TAG".
                    Log.d("TAG", response.toString());
                    try {

                        main_rel.setVisibility(View.VISIBLE);
                        // "info" is required. If it is missing, a JSONException jumps to the catch
                        // and nothing below is filled apart from what was already set.
                        JSONObject jsonObject = response.getJSONObject("info");

                        // The value is thrown away, so this line only checks that "id" exists. A
                        // missing "id" aborts parsing like any other required key.
                        jsonObject.getString("id");
                        // The nested "style" object must hold both "bat" and "bowl". Each is shown
                        // with a label prefix.
                        JSONObject style_object = jsonObject.getJSONObject("style");
                        String  playe_bat = style_object.getString("bat");
                        batting.setText("Batting : "+playe_bat);
                        String  playe_bowl = style_object.getString("bowl");
                        bowling.setText("Bowling : "+playe_bowl);
                        String  player_nationality = jsonObject.getString("nationality");
                        nationality.setText("Nationality : "+player_nationality );
                        String   player_name = jsonObject.getString("name");
                        name.setText("Player Name : "+player_name );
                        String   player_role = jsonObject.getString("role");
                        role.setText("Role : "+player_role );
                        // Like "id", "birth_place" is only checked for presence and its value is
                        // not shown.
                        jsonObject.getString("birth_place");
                        // "teams" must be an array. The loop reads each entry and discards it, so
                        // an entry that cannot be read as a string would still abort parsing.
                        JSONArray teams_array = jsonObject.getJSONArray("teams");
                        for (int k= 0; k<teams_array.length(); k++){

                            teams_array.getString(k);

                        }

                        // "bio" comes from the top level of the response, not from "info".
                        String   player_bio = response.getString("bio");

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // Html.fromHtml turns the bio's markup into styled text before it is
                            // shown.
                            bio.setText(Html.fromHtml(player_bio));
                        }


                        // "debut" is required at the top level, but each format inside it is
                        // optional and checked with has(). A format that is present must still
                        // carry "date", "against" and "at".
                        JSONObject debute_object = response.getJSONObject("debut");

                        if(debute_object.has("test")) {
                            JSONObject test_deb = debute_object.getJSONObject("test");
                            String test_deb_date = test_deb.getString("date");
                            String test_deb_against = test_deb.getString("against");
                            String test_deb_at = test_deb.getString("at");
                            // The text is built as " vs " + against + " at " + venue + " " + date,
                            // so against "A", at "B" and date "C" give " vs A at B C" with a
                            // leading space. A format that is absent leaves its view as laid out.
                            t_debute.setText(" vs "+test_deb_against+" at "+test_deb_at +" "+test_deb_date);
                        }
                        if(debute_object.has("odi")){
                            JSONObject odi_deb = debute_object.getJSONObject("odi");
                            String odi_deb_date = odi_deb.getString("date");
                            String odi_deb_against = odi_deb.getString("against");
                            String odi_deb_at = odi_deb.getString("at");
                            // Same layout of text as the Test debut line, from debut.odi.
                            odi_debute.setText( " vs " + odi_deb_against + " at " + odi_deb_at + " " + odi_deb_date);
                        }
                        if(debute_object.has("t20")){
                            JSONObject t20_deb = debute_object.getJSONObject("t20");
                            String t20_deb_date = t20_deb.getString("date");
                            String t20_deb_against = t20_deb.getString("against");
                            String t20_deb_at = t20_deb.getString("at");
                            // Same layout of text, from debut.t20.
                            t20_debute.setText( " vs " + t20_deb_against + " at " + t20_deb_at + " " + t20_deb_date);


                        }



                       // "last_played" is required and mirrors "debut": optional per-format
                       // objects, each needing date, against and at.
                       JSONObject last_played = response.getJSONObject("last_played");
                        if(last_played.has("test")){
                            JSONObject test_last_played = last_played.getJSONObject("test");
                            String test_last_played_date = test_last_played.getString("date");
                            String test_last_played_against = test_last_played.getString("against");
                            String test_last_played_at = test_last_played.getString("at");

                            // Builds the same " vs A at B C" text shape as the debut lines.
                            last_test.setText( " vs " + test_last_played_against + " at " + test_last_played_at + " " + test_last_played_date);

                        }

                        if(last_played.has("odi")){
                            JSONObject odi_last_played = last_played.getJSONObject("odi");
                            String odi_last_played_date = odi_last_played.getString("date");
                            String odi_last_played_against = odi_last_played.getString("against");
                            String odi_last_played_at = odi_last_played.getString("at");

                            last_odi.setText( " vs " + odi_last_played_against + " at " + odi_last_played_at + " " + odi_last_played_date);

                        }



                        if(last_played.has("t20")){
                            JSONObject t20_last_played = last_played.getJSONObject("t20");
                            String t20_last_played_date = t20_last_played.getString("date");
                            String t20_last_played_against = t20_last_played.getString("against");
                            String t20_last_played_at = t20_last_played.getString("at");

                            last_t20.setText( " vs " + t20_last_played_against + " at " + t20_last_played_at + " " + t20_last_played_date);

                        }



                        // The whole batting section is optional. When it is present, its "stats"
                        // object is required.
                        if(response.has("batting")){
                            
                            JSONObject batting_object = response.getJSONObject("batting");
                            JSONObject stats_object = batting_object.getJSONObject("stats");


                            // Each format is optional. When one is present, every key read below
                            // must exist, even the ones whose values are discarded.
                            if(stats_object.has("test")){

                                JSONObject test = stats_object.getJSONObject("test");

                                String test_matches = test.getString("matches");
                                t_m.setText(test_matches);
                                String test_innings = test.getString("innings");
                                t_inn.setText(test_innings);

                                String test_runs = test.getString("runs");
                                t_runs.setText(test_runs);


                                String test_avg = test.getString("avg");
                                t_avg.setText(test_avg);


                                // The sr, no and balls values, 0s, and the 200s, 300s and
                                // 400s counts are read and thrown away, yet each key must exist: a
                                // missing one throws JSONException here, so the views later in
                                // this block stay unfilled and the error toast appears.
                                test.getString("sr");
                                test.getString("no");
                                // "highest" fills the HS column. It is read between discarded
                                // keys, so a missing "sr" or "no" leaves it unset.
                                String test_hs = test.getString("highest");
                                t_hs.setText(test_hs);
                                test.getString("balls");
                                String test_4s = test.getString("4s");
                                t_4s.setText(test_4s);
                                String test_6s = test.getString("6s");
                                t_6s.setText(test_6s);
                                test.getString("0s");
                                String test_50s = test.getString("50s");
                                t_5ty.setText(test_50s);
                                String test_100s = test.getString("100s");
                                t_hund.setText(test_100s);

                                test.getString("200s");
                                test.getString("300s");
                                test.getString("400s");

                            }



                            // ODI batting reads exactly the same keys in the same order as Test
                            // and fills the o_ views.
                            if(stats_object.has("odi")){

                                JSONObject odi = stats_object.getJSONObject("odi");

                                String odi_matches = odi.getString("matches");
                               o_m.setText(odi_matches);
                                String odi_innings = odi.getString("innings");
                                o_inn.setText(odi_innings);

                                String odi_runs = odi.getString("runs");
                                o_runs.setText(odi_runs);


                                String odi_avg = odi.getString("avg");
                                o_avg.setText(odi_avg);


                                // As in the Test block, a missing key here leaves every later ODI
                                // view and the remaining sections unfilled.
                                odi.getString("sr");
                                odi.getString("no");
                                String odi_hs = odi.getString("highest");
                                o_hs.setText(odi_hs);
                                odi.getString("balls");
                                String odi_4s = odi.getString("4s");
                                o_4s.setText(odi_4s);
                                String odi_6s = odi.getString("6s");
                                o_6s.setText(odi_6s);
                                odi.getString("0s");
                                String odi_50s = odi.getString("50s");
                                o_5ty.setText(odi_50s);
                                String odi_100s = odi.getString("100s");
                                o_hund.setText(odi_100s);

                                odi.getString("200s");
                                odi.getString("300s");
                                odi.getString("400s");

                            }



                            if(stats_object.has("t20")){

                                // The T20 figures go into the t20_ views.
                                JSONObject t20 = stats_object.getJSONObject("t20");

                                String t20_matches = t20.getString("matches");
                                t20_m.setText(t20_matches);
                                String t20_innings = t20.getString("innings");
                                t20_inn.setText(t20_innings);

                                String t20_runss = t20.getString("runs");
                                t20_runs.setText(t20_runss);


                                String t20_avgg = t20.getString("avg");
                                t20_avg.setText(t20_avgg);


                                // These checks repeat those in the Test and ODI blocks. Their
                                // values are never shown.
                                t20.getString("sr");
                                t20.getString("no");
                                String t20_highest = t20.getString("highest");
                              t20_hs.setText(t20_highest);
                                t20.getString("balls");
                                String t20_4ss = t20.getString("4s");
                               t20_4s.setText(t20_4ss);
                                String t20_6ss = t20.getString("6s");
                                t20_6s.setText(t20_6ss);
                                t20.getString("0s");
                                t20_5ty.setText(t20.getString("50s"));
                                String t20_100s = t20.getString("100s");
                               t20_hund.setText(t20_100s);

                                t20.getString("200s");
                                t20.getString("300s");
                                t20.getString("400s");

                            }



                        }



                        // The bowling section is optional. When it is present, "stats" inside it
                        // is required.
                        if(response.has("bowling")){

                            JSONObject bowling_object = response.getJSONObject("bowling");
                            JSONObject stats_object = bowling_object.getJSONObject("stats");


                            if(stats_object.has("test")) {


                                // The bt_ views hold Test bowling figures.
                                JSONObject test = stats_object.getJSONObject("test");


                                String test_matches = test.getString("matches");
                                bt_m.setText(test_matches);
                                String test_innings = test.getString("innings");
                                bt_inn.setText(test_innings);

                                String test_runs = test.getString("runs");
                              bt_runs.setText(test_runs);


                                String test_avg = test.getString("avg");
                              bt_avg.setText(test_avg);


                                // "sr" is only checked. "balls" fills the B column.
                                test.getString("sr");
                                String test_balls = test.getString("balls");
                                bt_B.setText(test_balls);

                                // "4w", "5w", "10w", "maidens" and "eco" must exist but are not
                                // shown. Their position means a missing one leaves BBM, BBI and
                                // wickets unfilled.
                                test.getString("4w");
                                test.getString("5w");
                                test.getString("10w");
                                test.getString("maidens");
                                test.getString("eco");
                                // "bbm" fills the BBM column and "bbi" fills the BBI column.
                                String test_bbm = test.getString("bbm");
                                bt_BBM.setText(test_bbm);
                                String test_bbi = test.getString("bbi");
                                bt_BBI.setText(test_bbi);
                                String test_wickets = test.getString("wickets");
                               bt_wkts.setText(test_wickets);

                            }



                            // ODI bowling reads the same keys as Test bowling and fills the bo_
                            // views.
                            if(stats_object.has("odi")) {


                                JSONObject odi = stats_object.getJSONObject("odi");


                                String odi_matches = odi.getString("matches");
                                bo_m.setText(odi_matches);
                                String odi_innings = odi.getString("innings");
                                bo_inn.setText(odi_innings);

                                String odi_runs = odi.getString("runs");
                                bo_runs.setText(odi_runs);


                                String odi_avg = odi.getString("avg");
                                bo_avg.setText(odi_avg);


                                odi.getString("sr");
                                String odi_balls = odi.getString("balls");
                                bo_B.setText(odi_balls);

                                odi.getString("4w");
                                odi.getString("5w");
                                odi.getString("10w");
                                odi.getString("maidens");
                                odi.getString("eco");
                                String odi_bbm = odi.getString("bbm");
                                bo_BBM.setText(odi_bbm);
                                String odi_bbi = odi.getString("bbi");
                                bo_BBI.setText(odi_bbi);
                                String odi_wickets = odi.getString("wickets");
                                bo_wkts.setText(odi_wickets);

                            }




                            // T20 bowling fills the bt20_ views, including bt20_avg.
                            if(stats_object.has("t20")) {


                                JSONObject t20 = stats_object.getJSONObject("t20");


                                String t20_matches = t20.getString("matches");
                                bt20_m.setText(t20_matches);
                                String t20_innings = t20.getString("innings");
                               bt20_inn.setText(t20_innings);

                                String t20_runss = t20.getString("runs");
                                bt20_runs.setText(t20_runss);


                                String t20_avgg = t20.getString("avg");
                                bt20_avg.setText(t20_avgg);


                                t20.getString("sr");
                                String t20_balls = t20.getString("balls");
                               bt20_B.setText(t20_balls);

                                t20.getString("4w");
                                t20.getString("5w");
                                t20.getString("10w");
                                t20.getString("maidens");
                                t20.getString("eco");
                                String t20_bbm = t20.getString("bbm");
                                bt20_BBM.setText(t20_bbm);
                                String t20_bbi = t20.getString("bbi");
                                bt20_BBI.setText(t20_bbi);
                                String t20_wickets = t20.getString("wickets");
                               bt20_wkts.setText(t20_wickets);

                            }
                        }

                            // The portrait address reuses the same player id with a .jpg suffix.
                            // It sits after the bowling block, so the image loads whether or not
                            // the response has a "bowling" section.
                            String url = "http://i.cricketcb.com/stats/img/faceImages/" + Player_profile.this.player_id + ".jpg";

                            // Picasso fetches the image in the background, passes it through
                            // CircleTransform, and then sets it on img_player. This happens only
                            // if every required key above was found.
                            Picasso.with(Player_profile.this)
                                    .load(url)
                                    .transform(new CircleTransform())
                                    .into(img_player);


                    } catch (JSONException e) {
                        // The stack trace goes to the log, and the toast shows the exception's
                        // message with an "Error: " prefix.
                        e.printStackTrace();
                        // The application context lets the toast show without tying it to this
                        // activity's window.
                        Toast.makeText(getApplicationContext(),
                                "Error: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }

                    // This runs after the catch, so the dialog is closed whether or not parsing
                    // succeeded.
                    pDialog.dismiss();
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every branch below assigns message, so it is never null when the toast is
                    // shown.
                    String message = null;
                    // The checks run top to bottom and the first matching type picks the message.
                    // Any error type not listed falls through to the generic text at the end.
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
                    // A long toast shows the chosen message. The screen stays open with whatever
                    // views the layout already had.
                    Toast.makeText(getApplicationContext(),
                            message, Toast.LENGTH_LONG).show();
                    // Closed on failure as well, so the dialog never outlives the request.
                    pDialog.dismiss();
                }
            });

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(strReq, "string_req");
        }


    /**
     * At a fragment back-stack depth of one, the task moves to the background and the activity
     * stays on the stack. With no fragment on the back stack, or more than one, the default back
     * behaviour returns to the previous screen.
     */
    @Override
    public void onBackPressed() {
        // getFragmentManager() is the platform fragment manager, so this count covers only
        // fragments added through it.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else if (getFragmentManager().getBackStackEntryCount() == 1) {
            // With false, the task moves to the background only when this activity is the root of
            // its task. Otherwise the call does nothing and the screen stays put.
            moveTaskToBack(false);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Handles toolbar item taps. Only the home (up) item is handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow goes through onBackPressed, so it follows the same back-stack depth
                // rules as the hardware back key.
                onBackPressed();
                return true;
            default:
                // Any other item is left to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
