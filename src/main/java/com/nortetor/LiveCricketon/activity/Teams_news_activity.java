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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_news);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        Bundle extras = getIntent().getExtras();
        String team_id = extras.getString("team_id");
        String team_name = extras.getString("team_name");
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
        for (String setting : FragmentsActivity.SETTINGS) {
            intent.putExtra(setting, getIntent().getExtras().getString(setting));
        }
        startActivity(intent);
        finish();
    }
}
