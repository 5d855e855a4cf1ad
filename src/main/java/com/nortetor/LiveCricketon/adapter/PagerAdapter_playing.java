/*
 * Builds the pages of a tabbed match view: position 0 is a Squad fragment, and positions 1 and 2
 * are both pointtable fragments. The tab count comes from the constructor and is returned
 * unchanged.
 */
package com.nortetor.LiveCricketon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortetor.LiveCricketon.Fragments.Squad;
import com.nortetor.LiveCricketon.Fragments.pointtable;
import com.nortetor.LiveCricketon.activity.FragmentsActivity;

public class PagerAdapter_playing extends FragmentStatePagerAdapter {
    FragmentsActivity mainActivity;
    int mNumOfTabs;

    public PagerAdapter_playing(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new Squad();
                break;
            // Case 1 has no break and falls through into case 2, so tabs 1 and 2 each get a
            // separate pointtable instance.
            case 1:

            case 2:

                fragment = new pointtable();
                break;
        }
        return fragment;
    }
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
