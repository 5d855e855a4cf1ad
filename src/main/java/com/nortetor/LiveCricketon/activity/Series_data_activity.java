package com.nortetor.LiveCricketon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.PagerAdapter_series;

/**
 * One series, or one team of a series when key is "teams": news, teams or squad, and matches
 * on three pages of PagerAdapter_series.
 */
public class Series_data_activity extends AppCompatActivity {
    public static String key, series_id;
    public String team_id;
    String series_name, team_name;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_data);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        Bundle extras = getIntent().getExtras();
        key = extras.getString("key");
        series_id = extras.getString("series_id");
        series_name = extras.getString("series_name");
        if (key.equals("teams")) {
            team_id = extras.getString("team_id");
            team_name = extras.getString("team_name");
            setTitle(team_name);
            findViewById(R.id.points_table).setVisibility(View.VISIBLE);
        } else {
            setTitle(series_name);
        }

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter_series(getSupportFragmentManager(), 3));
    }

    /** The "Points Table" button, shown for a team: the series' squad and table with that team. */
    public void openPointsTable(View view) {
        startActivity(new Intent(this, PlayingActivity.class).putExtra("srsid", series_id).putExtra("teamid", team_id));
    }
}
