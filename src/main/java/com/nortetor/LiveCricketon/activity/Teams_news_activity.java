package com.nortetor.LiveCricketon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.nortetor.LiveCricketon.Fragments.Lastestnews;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

/**
 * The news of the team named by the "team_id" and "team_name" extras. Back reopens "Default Teams"
 * with the settings this screen was given.
 */
public class Teams_news_activity extends AppCompatActivity implements ServerJsonsUrls {
    String team_id, team_name, ad_status, tab1_status, tab2_status, big_ad, small_ad, web_link1_name,
            web_link1_url, web_link2_name, web_link2_url, live_tab_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_news);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        Bundle extras = getIntent().getExtras();
        team_id = extras.getString("team_id");
        team_name = extras.getString("team_name");
        ad_status = extras.getString("ad_status");
        tab1_status = extras.getString("tab1_status");
        tab2_status = extras.getString("tab2_status");
        big_ad = extras.getString("big_ad");
        small_ad = extras.getString("small_ad");
        web_link1_name = extras.getString("web_link1_name");
        web_link1_url = extras.getString("web_link1_url");
        web_link2_name = extras.getString("web_link2_name");
        web_link2_url = extras.getString("web_link2_url");
        live_tab_status = extras.getString("live_tab_status");
        setTitle(team_name);

        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("news_url", TEAM_NEWS + team_id);
            Lastestnews team_news = new Lastestnews();
            team_news.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.team_news, team_news).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The teams list finished its screen when it opened this one, so Back starts it again.
        Intent intent = new Intent(this, FragmentsActivity.class);
        intent.putExtra("frag_name", "Default Teams");
        intent.putExtra("ad_status", ad_status);
        intent.putExtra("tab1_status", tab1_status);
        intent.putExtra("tab2_status", tab2_status);
        intent.putExtra("big_ad", big_ad);
        intent.putExtra("small_ad", small_ad);
        intent.putExtra("web_link1_name", web_link1_name);
        intent.putExtra("web_link1_url", web_link1_url);
        intent.putExtra("web_link2_name", web_link2_name);
        intent.putExtra("web_link2_url", web_link2_url);
        intent.putExtra("live_tab_status", live_tab_status);
        startActivity(intent);
        finish();
    }
}
