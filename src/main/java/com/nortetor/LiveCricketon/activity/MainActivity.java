/*
 * Builds the home screen from the settings stored as string resources. onCreate reads the ten
 * settings and builds the grid's names and icons as two parallel lists, adding the two web tabs
 * only when their status is "yes". On a fresh start it places the live streams and chat room
 * fragments. It then starts MyService with each setting as an extra, under the key at the same
 * position in FragmentsActivity.SETTINGS.
 */
package com.nortetor.LiveCricketon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import com.nortetor.LiveCricketon.Fragments.chat_room;
import com.nortetor.LiveCricketon.Fragments.live_streaming;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.Grid_adapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: a grid of the sections, buttons for the schedule and other apps, the live streams
 * while live_tab_status is "yes", and the chat room. The settings come from
 * res/values/settings.xml and are handed on to every section and to MyService.
 */
public class MainActivity extends AppCompatActivity {
    public String ad_status, tab1_status, tab2_status, big_ad, small_ad, web_link1_name, web_link1_url,
            web_link2_name, web_link2_url, live_tab_status;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ad_status = getString(R.string.ad_status);
        tab1_status = getString(R.string.tab1_status);
        tab2_status = getString(R.string.tab2_status);
        big_ad = getString(R.string.big_ad);
        small_ad = getString(R.string.small_ad);
        web_link1_name = getString(R.string.web_link1_name);
        web_link1_url = getString(R.string.web_link1_url);
        web_link2_name = getString(R.string.web_link2_name);
        web_link2_url = getString(R.string.web_link2_url);
        live_tab_status = getString(R.string.live_tab_status);

        // The names are the ones PagerAdapter compares, so each opens its own section.
        ArrayList<String> names = new ArrayList<>(Arrays.asList("Recent Matches", "Fixtures", "News", "Stats",
                "Videos", "Gallery", "Default Teams", "Quotes", "Teams Ranking", "Series"));
        ArrayList<Integer> icons = new ArrayList<>(Arrays.asList(R.drawable.ic_recent, R.drawable.ic_fixtures,
                R.drawable.ic_news, R.drawable.ic_stats, R.drawable.ic_videos, R.drawable.ic_gallery,
                R.drawable.ic_default_teams, R.drawable.ic_quotes, R.drawable.ic_teams_ranking, R.drawable.ic_series));
        // names and icons grow together, so index i of one matches index i of the other. For
        // example, tab1_status "yes" and tab2_status "no" give eleven cells. Only the exact
        // lowercase "yes" turns a tab on.
        if ("yes".equals(tab1_status)) {
            names.add("web_tab1");
            icons.add(R.drawable.ic_web_tab1);
        }
        if ("yes".equals(tab2_status)) {
            names.add("web_tab2");
            icons.add(R.drawable.ic_web_tab2);
        }
        // Grid_adapter takes an int[], so the boxed Integer list is copied into one element by
        // element.
        int[] icon_ids = new int[icons.size()];
        for (int i = 0; i < icon_ids.length; i++) {
            icon_ids[i] = icons.get(i);
        }
        gridView = (GridView) findViewById(R.id.grid);
        gridView.setAdapter(new Grid_adapter(this, names.toArray(new String[0]), icon_ids));

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragments it held, and replacing them again would throw away the restored instances and
        // start new ones.
        if (savedInstanceState == null) {
            if ("yes".equals(live_tab_status)) {
                getSupportFragmentManager().beginTransaction().replace(R.id.live_container, new live_streaming()).commit();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.chat_container, new chat_room()).commit();
        }

        Intent service = new Intent(this, MyService.class);
        // The order here must match FragmentsActivity.SETTINGS, because the loop pairs the two
        // arrays by index. Both hold ten entries; a shorter key array would throw
        // ArrayIndexOutOfBoundsException.
        String[] settings = {ad_status, tab1_status, tab2_status, big_ad, small_ad, web_link1_name, web_link1_url,
                web_link2_name, web_link2_url, live_tab_status};
        for (int i = 0; i < settings.length; i++) {
            service.putExtra(FragmentsActivity.SETTINGS[i], settings[i]);
        }
        // The service is started on every onCreate, including after recreation, not only on a
        // fresh start.
        startService(service);
    }

    /** The "Schedule" button. */
    public void openSchedule(View view) {
        startActivity(new Intent(this, Sechadual_activity.class));
    }

    /** The "More Apps" button. */
    public void openMoreApps(View view) {
        startActivity(new Intent(this, MoreApp_View.class));
    }
}
