/*
 * Renders points-table rows for the pointtable fragment: team name, played, won, lost, no result,
 * points and net run rate, each taken as a string from main.live_data_list. The row whose team_id
 * equals the static PlayingActivity.teamid is shaded gray and every other row white. Because
 * equals is called on that static, it has to be non-null before the list binds. Rows are recycled
 * through ViewHolderItem tags, so each bind overwrites every field and colour.
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortetor.LiveCricketon.Fragments.pointtable;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.PlayingActivity;

public class ListAdapter_pointtable extends BaseAdapter {
    pointtable main;
    PlayingActivity playingActivity;

    public ListAdapter_pointtable(pointtable pointtable) {
        this.main = pointtable;
    }

    @Override
    public int getCount() {
        // The row count is the fragment list's current size, read on each call.
        return main.live_data_list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made each time, but for a recycled row it is discarded in favour of the
        // holder stored in the tag.
        ViewHolderItem viewHolder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.pointtabl_list_cell, null);
            // The row's LinearLayout is kept so that its background can be recoloured for the
            // highlight on every bind.
            viewHolder.tabllayout = (LinearLayout) convertView.findViewById(R.id.tabllayout);

            viewHolder.team_name = (TextView) convertView.findViewById(R.id.team);
            viewHolder.p = (TextView) convertView.findViewById(R.id.p);
            viewHolder.w = (TextView) convertView.findViewById(R.id.w);
            viewHolder.l = (TextView) convertView.findViewById(R.id.l);
            viewHolder.nr = (TextView) convertView.findViewById(R.id.nr);
            viewHolder.pts = (TextView) convertView.findViewById(R.id.pts);
            viewHolder.nrr = (TextView) convertView.findViewById(R.id.nrr);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // The team id is read before anything else because the highlight choice below depends on
        // it.
        viewHolder.team_id_str = main.live_data_list.get(position).team_id;
        // Highlight the row of the team currently being played
        if (PlayingActivity.teamid.equals(viewHolder.team_id_str)) {
            // Both branches set a colour because a recycled row keeps its old background; without
            // the white branch, a gray highlight would carry over to other teams' rows.
            viewHolder.tabllayout.setBackgroundColor(Color.GRAY);
        } else {
            viewHolder.tabllayout.setBackgroundColor(Color.WHITE);

        }
        // Each statistic is first copied into the holder and then pushed into its TextView, so the
        // holder always reflects the values of the row's current position.
        viewHolder.team_name_str = main.live_data_list.get(position).teams_name;
        viewHolder.p_str = main.live_data_list.get(position).played;
        viewHolder.w_str = main.live_data_list.get(position).won;
        viewHolder.l_str = main.live_data_list.get(position).lost;
        viewHolder.nr_str = main.live_data_list.get(position).noresults;
        viewHolder.pts_str = main.live_data_list.get(position).pointsscored;
        viewHolder.nrr_str = main.live_data_list.get(position).runrate;


        viewHolder.team_name.setText(viewHolder.team_name_str);
        viewHolder.p.setText(viewHolder.p_str);
        viewHolder.w.setText(viewHolder.w_str);
        viewHolder.l.setText(viewHolder.l_str);
        viewHolder.nr.setText(viewHolder.nr_str);
        viewHolder.pts.setText(viewHolder.pts_str);
        viewHolder.nrr.setText(viewHolder.nrr_str);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

    /**
     * Holds the seven stat TextViews, their string values, the highlight layout and the team id
     * for one inflated row.
     */
    public static class ViewHolderItem {
        String team_name_str, p_str, w_str, l_str, nr_str, pts_str, nrr_str;
        TextView team_name, p, w, l, nr, pts, nrr;
        public LinearLayout tabllayout;
        public String team_id_str;

    }
}
