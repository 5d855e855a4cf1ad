/*
 * Supplies the pages of a series screen: news first, then teams, then matches. The second tab
 * depends on the static Series_data_activity.key, which must be set before the pager builds that
 * page. The tab count is passed in by the caller.
 */
package com.nortetor.LiveCricketon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortetor.LiveCricketon.Fragments.Series_matches;
import com.nortetor.LiveCricketon.Fragments.Series_news;
import com.nortetor.LiveCricketon.Fragments.Series_teams;
import com.nortetor.LiveCricketon.Fragments.Squad_series_teams;
import com.nortetor.LiveCricketon.activity.Series_data_activity;

public class PagerAdapter_series extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter_series(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new Series_news();
                break;
            case 1:
                // The key "series" shows Series_teams; any other value, compared exactly, shows
                // Squad_series_teams instead.
                if (Series_data_activity.key.equals("series")) {
                    fragment=new Series_teams();

                }else {
                    fragment = new Squad_series_teams();
                }
                break;
            case 2:

                fragment = new Series_matches();
                break;
        }
        // Any position above 2 returns null, so the tab count must stay at 3 or below.
        return fragment;
    }
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
