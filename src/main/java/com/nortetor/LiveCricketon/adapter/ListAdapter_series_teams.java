/*
 * Shows the teams of one series from the Series_teams fragment's list, with each team's name, a
 * "Captain : " line and a flag that Picasso loads from the team id. A tap reopens
 * Series_data_activity with the key "teams" and that team's id and name. The series id comes from
 * the static Series_data_activity.series_id, read at click time, so that static must hold the
 * current series when the row is tapped. Rows are recycled through the view tag.
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetor.LiveCricketon.Fragments.Series_teams;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Series_data_activity;
import com.squareup.picasso.Picasso;

public class ListAdapter_series_teams extends BaseAdapter {
    Series_teams main;
    Series_data_activity series_data_activity;

    public ListAdapter_series_teams(Series_teams main) {
        this.main = main;
    }

    @Override
    public int getCount() {
        // The count is taken from the fragment's list on each call.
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
        // A new holder is replaced by the tagged one when the row is recycled.
        ViewHolderItem viewHolder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.series_teams_list_cell, null);
            viewHolder.img_datapath = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.team_name);
            viewHolder.team_cap_txt = (TextView) convertView.findViewById(R.id.team_cap_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        viewHolder.name.setText(main.live_data_list.get(position).name);
        // A null captain prints as "Captain : null" because of string concatenation.
        viewHolder.team_cap_txt.setText("Captain : " + main.live_data_list.get(position).captain);

        viewHolder.name_str = main.live_data_list.get(position).name;
        // The id and name are stored in the holder so the click handler sends the values of the
        // row's current position.
        viewHolder.id_str = main.live_data_list.get(position).team_id;
        viewHolder.url = main.live_data_list.get(position).url;
        // The team id is concatenated into the flag file name team_<id>_50.png.
        viewHolder.img_datapath_str = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + viewHolder.id_str + "_50.png";
        Picasso.with(main.getContext()).load(viewHolder.img_datapath_str).into(viewHolder.img_datapath);
        final ListAdapter_series_teams.ViewHolderItem finalHolder = viewHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main.getActivity(), Series_data_activity.class);
                // This static is read when the user taps, not when the row binds, so a change to
                // it between the two would send the newer series id.
                intent.putExtra("series_id", Series_data_activity.series_id);
                intent.putExtra("team_id", finalHolder.id_str);
                intent.putExtra("team_name", finalHolder.name_str);
                intent.putExtra("key", "teams");
                main.getActivity().startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Caches the row's views along with the id and name that the click handler forwards.
     */
    public static class ViewHolderItem {
        String id_str;
        public String url;
        public String name_str;
        TextView name;
        ImageView img_datapath;
        String img_datapath_str;
        public TextView team_cap_txt;
        public TextView category;

    }
}
