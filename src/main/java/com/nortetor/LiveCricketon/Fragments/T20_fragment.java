/*
 * Shows one batting table: it builds a T20_Adapter over this fragment and passes T20_list, that
 * adapter and the T20_STATS URL to Stats.stats_table, which fills the list when the response
 * arrives.
 */
package com.nortetor.LiveCricketon.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nortetor.LiveCricketon.App.Constants;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.adapter.T20_Adapter;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

/**
 * The T20 batting table of Stats, filled from the T20 stats feed.
 */
public class T20_fragment extends Fragment implements ServerJsonsUrls {
    ListView listView;
    T20_Adapter listAdapter;
    /**
     * Filled only by stats_table; each load appends rows after any already present.
     */
    public ArrayList<Constants> T20_list = new ArrayList<>();

    public T20_fragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listAdapter = new T20_Adapter(this);
        listView.setAdapter(listAdapter);

        // T20_STATS comes from ServerJsonsUrls, which this class implements. The call returns at
        // once, so the view is returned before it holds rows.
        Stats.stats_table(this, T20_STATS, T20_list, listAdapter);
        return rootView;
    }
}
