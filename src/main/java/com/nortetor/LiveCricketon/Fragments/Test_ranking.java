package com.nortetor.LiveCricketon.Fragments;

import android.widget.BaseAdapter;

import com.nortetor.LiveCricketon.adapter.ListAdapter_test_ranking;

/**
 * Second page of "Teams Ranking": one row per team of the Test rankings feed.
 */
public class Test_ranking extends T20_ranking {

    @Override
    protected BaseAdapter ranking_adapter() {
        return new ListAdapter_test_ranking(this);
    }

    @Override
    protected String ranking_url() {
        return TEST_RANKING;
    }
}
