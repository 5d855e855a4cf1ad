/*
 * Stores the "matchId" extra in a static field and shows three innings fragments in a swipeable
 * pager. Pages 0, 1 and 2 map to bat_bowl_ining_2, _3 and _4.
 */
package com.nortetor.LiveCricketon.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.nortetor.LiveCricketon.Fragments.bat_bowl_ining_2;
import com.nortetor.LiveCricketon.Fragments.bat_bowl_ining_3;
import com.nortetor.LiveCricketon.Fragments.bat_bowl_ining_4;
import com.nortetor.LiveCricketon.R;

/**
 * The scoreboard of the match named by the "matchId" extra, one innings per page. The innings
 * fragments read matchId from here.
 */
public class full_scoreboard extends AppCompatActivity {
    /**
     * Overwritten in each onCreate, so it holds the id of the most recently created scoreboard.
     */
    public static String matchId;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_scoreboard);

        matchId = getIntent().getExtras().getString("matchId");

        viewPager = (ViewPager) findViewById(R.id.scoreboard_pager);
        // FragmentStatePagerAdapter calls getItem each time a page is needed. It may destroy
        // off-screen fragments and keep only their saved state.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new bat_bowl_ining_2();
                } else if (position == 1) {
                    return new bat_bowl_ining_3();
                }
                // Any position other than 0 and 1 ends up here; getCount of 3 limits that to
                // position 2.
                return new bat_bowl_ining_4();
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
    }
}
