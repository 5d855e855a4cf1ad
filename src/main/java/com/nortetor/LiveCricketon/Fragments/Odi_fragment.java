/*
 * Shows the ODI stats table: onCreateView inflates the shared list layout, attaches an Odi_Adapter
 * given this fragment, and hands loading to Stats.stats_table.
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
import com.nortetor.LiveCricketon.adapter.Odi_Adapter;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import java.util.ArrayList;

/**
 * The ODI batting table of Stats, filled from the ODI stats feed.
 */
public class Odi_fragment extends Fragment implements ServerJsonsUrls {
    ListView listView;
    Odi_Adapter listAdapter;
    public ArrayList<Constants> Odi_list = new ArrayList<>();

    public Odi_fragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list, container, false);
        listView = (ListView) rootView.findViewById(R.id.list);
        listAdapter = new Odi_Adapter(this);
        listView.setAdapter(listAdapter);

        // Stats.stats_table gets this fragment, the ODI stats URL, Odi_list and listAdapter; the
        // adapter is already on listView at this point, so any redraw it triggers shows directly.
        Stats.stats_table(this, ODI_STATS, Odi_list, listAdapter);
        return rootView;
    }
}
