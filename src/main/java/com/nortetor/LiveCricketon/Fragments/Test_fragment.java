/*
 * Shows the Test batting table: onCreateView inflates a plain list, gives it a Test_Adapter built
 * on this fragment, then passes the TEST_STATS feed, the Test_list rows and that adapter to
 * Stats.stats_table to load.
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
import com.nortetor.LiveCricketon.adapter.Test_Adapter;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

/**
 * The Test batting table of Stats, filled from the Test stats feed.
 */
public class Test_fragment extends Fragment implements ServerJsonsUrls {
    ListView listView;
    Test_Adapter listAdapter;
    public ArrayList<Constants> Test_list = new ArrayList<>();

    public Test_fragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listAdapter = new Test_Adapter(this);
        listView.setAdapter(listAdapter);

        // Runs on every view creation, so coming back to the fragment loads again into the same
        // Test_list, which belongs to the kept fragment rather than to its view.
        Stats.stats_table(this, TEST_STATS, Test_list, listAdapter);
        return rootView;
    }
}
