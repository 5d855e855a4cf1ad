package com.nortetor.LiveCricketon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.PagerAdapter;

/**
 * Shows the section named by the "frag_name" extra through PagerAdapter, with the settings the
 * home screen handed on.
 */
public class FragmentsActivity extends AppCompatActivity {
    public static String frag_name, ad_status, tab1_status, tab2_status, big_ad, small_ad, web_link1_name,
            web_link1_url, web_link2_name, web_link2_url, live_tab_status;
    /** The extras that carry the home screen's settings from screen to screen. */
    static final String[] SETTINGS = {"ad_status", "tab1_status", "tab2_status", "big_ad", "small_ad",
            "web_link1_name", "web_link1_url", "web_link2_name", "web_link2_url", "live_tab_status"};
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragments);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        Bundle extras = getIntent().getExtras();
        frag_name = extras.getString("frag_name");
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
        setTitle(frag_name);

        // Only "Teams Ranking" has three pages (T20, Test, ODI).
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), frag_name.equals("Teams Ranking") ? 3 : 1));
    }

    @Override
    public void onBackPressed() {
        // The grid finished itself when it opened this screen, so Back starts it again.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
