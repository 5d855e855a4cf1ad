/*
 * Stores the "srsid" and "teamid" extras in static fields, then gives the pager a
 * PagerAdapter_playing with a page count of 2.
 */
package com.nortetor.LiveCricketon.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.PagerAdapter_playing;

/**
 * Shows the squad of team "teamid" in series "srsid" and the series' points table, one page each.
 */
public class PlayingActivity extends AppCompatActivity {
    /**
     * Static fields, so they hold the ids of the most recently created PlayingActivity. They are
     * set before the adapter is built.
     */
    public static String srsid, teamid;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);

        // getExtras() returns null when the intent carries no extras, so this screen has to be
        // started with both ids.
        Bundle extras = getIntent().getExtras();
        srsid = extras.getString("srsid");
        teamid = extras.getString("teamid");

        viewPager = (ViewPager) findViewById(R.id.playing_pager);
        viewPager.setAdapter(new PagerAdapter_playing(getSupportFragmentManager(), 2));
    }
}
