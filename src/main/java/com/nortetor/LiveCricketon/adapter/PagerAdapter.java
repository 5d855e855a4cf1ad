/*
 * Chooses the fragment for each pager tab from the static FragmentsActivity.frag_name, which must
 * be set before the pager asks for pages. Most section names give a single page at position 0,
 * while "Teams Ranking" fills three tabs with T20, Test and ODI ranking fragments. The tab count
 * is only stored and returned, so the caller must pass a count that matches the chosen section.
 */
package com.nortetor.LiveCricketon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortetor.LiveCricketon.Fragments.Gallery;
import com.nortetor.LiveCricketon.Fragments.Lastestnews;
import com.nortetor.LiveCricketon.Fragments.Odi_ranking;
import com.nortetor.LiveCricketon.Fragments.Quotes;
import com.nortetor.LiveCricketon.Fragments.Series;
import com.nortetor.LiveCricketon.Fragments.Stats;
import com.nortetor.LiveCricketon.Fragments.T20_ranking;
import com.nortetor.LiveCricketon.Fragments.Test_ranking;
import com.nortetor.LiveCricketon.Fragments.default_teams;
import com.nortetor.LiveCricketon.Fragments.iplschedule;
import com.nortetor.LiveCricketon.Fragments.recent;
import com.nortetor.LiveCricketon.Fragments.vedio_fragment;
import com.nortetor.LiveCricketon.Fragments.web_tab_1;
import com.nortetor.LiveCricketon.Fragments.web_tab_2;
import com.nortetor.LiveCricketon.activity.FragmentsActivity;

/**
 * Pager whose pages depend on FragmentsActivity.frag_name. The tab count comes from the caller, while
 * only positions 0 to 2 have cases.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null unless a branch below matches.
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The names are compared exactly and are case-sensitive. They are all distinct, so
                // at most one branch assigns the fragment.
                if (FragmentsActivity.frag_name.equals("Recent Matches")) {
                    fragment = new recent();
                }
                if (FragmentsActivity.frag_name.equals("Fixtures")) {
                    fragment = new iplschedule();
                }
                if (FragmentsActivity.frag_name.equals("News")) {
                    fragment = new Lastestnews();
                }
                if (FragmentsActivity.frag_name.equals("Stats")) {
                    fragment = new Stats();
                }
                if (FragmentsActivity.frag_name.equals("Videos")) {
                    fragment = new vedio_fragment();
                }
                if (FragmentsActivity.frag_name.equals("Gallery")) {
                    fragment = new Gallery();
                }
                if (FragmentsActivity.frag_name.equals("web_tab1")){
                    fragment= new web_tab_1();
                }
                if (FragmentsActivity.frag_name.equals("web_tab2")){
                    fragment= new web_tab_2();
                }
                if (FragmentsActivity.frag_name.equals("Default Teams")){
                    fragment=new default_teams();
                }
                if (FragmentsActivity.frag_name.equals("Quotes")){
                    fragment=new Quotes();
                }
                if (FragmentsActivity.frag_name.equals("Teams Ranking")){
                    fragment=new T20_ranking();
                }
                if (FragmentsActivity.frag_name.equals("Series")){
                    fragment=new Series();
                }
                break;
            // Positions 1 and 2 are filled only for "Teams Ranking"; with any other section they
            // leave the fragment null.
            case 1:

                if (FragmentsActivity.frag_name.equals("Teams Ranking")){
                    fragment=new Test_ranking();

                }
                break;
            case 2:

                if (FragmentsActivity.frag_name.equals("Teams Ranking")){
                    fragment=new Odi_ranking();

                }
                break;
        }
        // For position 0 with an unlisted frag_name, or for any position above 2, this returns
        // null.
        return fragment;
    }
    @Override
    public int getCount() {
        // FragmentStatePagerAdapter asks getItem for every index below this count, so a count
        // above 3 reaches positions with no case.
        return mNumOfTabs;
    }
}
