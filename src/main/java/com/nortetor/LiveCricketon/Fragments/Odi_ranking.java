package com.nortetor.LiveCricketon.Fragments;

import android.widget.BaseAdapter;

import com.nortetor.LiveCricketon.adapter.ListAdapter_odi_ranking;

/**
 * Third page of "Teams Ranking": one row per team of the ODI rankings feed.
 */
public class Odi_ranking extends T20_ranking {

    @Override
    protected BaseAdapter ranking_adapter() {
        return new ListAdapter_odi_ranking(this);
    }

    @Override
    protected String ranking_url() {
        return ODI_RANKING;
    }
}
