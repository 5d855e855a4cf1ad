package com.nortetor.LiveCricketon.Fragments;

import android.widget.BaseAdapter;

import com.nortetor.LiveCricketon.activity.Series_data_activity;
import com.nortetor.LiveCricketon.adapter.ListAdapter_squad_series_teams;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

/**
 * Lists the players of the team shown by Series_data_activity in its series; a tap on a row
 * opens Player_profile.
 */
public class Squad_series_teams extends Squad {

    @Override
    protected BaseAdapter squad_adapter() {
        return new ListAdapter_squad_series_teams(this);
    }

    @Override
    protected String squad_url() {
        return ServerJsonsUrls.SQUAD + Series_data_activity.series_id + "/" + ((Series_data_activity) getActivity()).team_id;
    }
}
