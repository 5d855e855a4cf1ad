/*
 * Shows one batting stats row per entry of Odi_fragment's Odi_list, with player name, matches,
 * innings, runs, average and strike rate. The row layout t20_list_cell is inflated only when no
 * view is recycled, and its six TextViews are cached in the ViewHolderItem kept as the view tag.
 * Rows have no click handling, and all values come straight from the list entry at each position.
 */
package com.nortetor.LiveCricketon.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetor.LiveCricketon.Fragments.Odi_fragment;
import com.nortetor.LiveCricketon.R;

public class Odi_Adapter extends BaseAdapter {
    /**
     * Holds the six column views of one row, so that rebinding a recycled row needs no
     * findViewById calls.
     */
    public static class ViewHolderItem {
        TextView player;
        TextView m;
        TextView i;
        TextView r;
        TextView avg;
        TextView sr;
    }
    Odi_fragment main;



    public Odi_Adapter(Odi_fragment main) {
        super();
        this.main = main;

    }
    @Override
    public int getCount() {

        // The row count tracks Odi_list directly, so the list must exist before the fragment
        // attaches this adapter.
        return main.Odi_list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem holder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getActivity()
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(
                    R.layout.t20_list_cell, null);
            holder.player = (TextView) convertView.findViewById(R.id.player);
            holder.m = (TextView) convertView.findViewById(R.id.M);
            holder.i = (TextView) convertView.findViewById(R.id.I);
            holder.r = (TextView) convertView.findViewById(R.id.R);
            holder.avg = (TextView) convertView.findViewById(R.id.Avg);
            holder.sr = (TextView) convertView.findViewById(R.id.SR);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }

        // Every column is set on every bind, which clears any value left over from the entry the
        // recycled row showed before.
        holder.player.setText(main.Odi_list.get(position).T_name);
        holder.m.setText(main.Odi_list.get(position).T_matches);
        holder.i.setText(main.Odi_list.get(position).T_innings);
        holder.r.setText(main.Odi_list.get(position).T_runs);
        holder.avg.setText(main.Odi_list.get(position).T_avg);
        holder.sr.setText(main.Odi_list.get(position).T_sr);


        return convertView;
    }
}
