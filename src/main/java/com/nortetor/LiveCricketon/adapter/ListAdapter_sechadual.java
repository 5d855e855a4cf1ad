/*
 * Binds a schedule of matches from Sechadual_activity's live_data_list. Each row shows both teams'
 * short names and flags loaded by Picasso, the series name, the venue, the date and an optional
 * "Starts in" text. The activity itself serves as the Context, both for the inflater and for
 * Picasso. Banner colours alternate by position through a two-entry resource array held in the
 * holder, and rows are recycled through the view tag.
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Sechadual_activity;
import com.squareup.picasso.Picasso;

public class ListAdapter_sechadual extends BaseAdapter {
    Sechadual_activity main;

    public ListAdapter_sechadual(Sechadual_activity main) {
        this.main = main;
    }

    @Override
    public int getCount() {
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
        ViewHolderItem viewHolder = new ViewHolderItem();
        if (convertView == null) {
            // The activity is a Context itself, so the inflater comes straight from it rather than
            // through getActivity as in the fragment-backed adapters.
            LayoutInflater inflater = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.ipc_cell, null);
            viewHolder.main_layout = (LinearLayout) convertView.findViewById(R.id.main_layout);

            viewHolder.color_banner = (RelativeLayout) convertView.findViewById(R.id.color_banner);
            viewHolder.team1_name = (TextView) convertView.findViewById(R.id.team1_name_ipl);
            viewHolder.team2_name = (TextView) convertView.findViewById(R.id.team2_name_ipl);
            viewHolder.strt_time = (TextView) convertView.findViewById(R.id.vs);
            viewHolder.about = (TextView) convertView.findViewById(R.id.about);
            viewHolder.start_date = (TextView) convertView.findViewById(R.id.date);
            viewHolder.location = (TextView) convertView.findViewById(R.id.location);
            viewHolder.start_time = (TextView) convertView.findViewById(R.id.vs);
            viewHolder.img1 = (ImageView) convertView.findViewById(R.id.team1_img);
            viewHolder.img2 = (ImageView) convertView.findViewById(R.id.team2_img);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        viewHolder.mnth_yr = main.live_data_list.get(position).mnth_yr;
        // The two team ids are kept so that the flag addresses can be built further down.
        viewHolder.team1_id = main.live_data_list.get(position).team1_id;
        viewHolder.team2_id = main.live_data_list.get(position).team2_id;
        viewHolder.match_desc = main.live_data_list.get(position).match_desc;
        viewHolder.start_date_str = main.live_data_list.get(position).start_date;
        viewHolder.start_time_str = main.live_data_list.get(position).start_time;
        // A null start time hides the view with GONE, so it takes no space. The VISIBLE call
        // restores the view on a recycled row that an earlier position had hidden. An empty string
        // still counts as present and shows "Starts in " with nothing after it.
        if (viewHolder.start_time_str != null) {
            viewHolder.start_time.setVisibility(View.VISIBLE);
            viewHolder.start_time.setText("Starts in " + viewHolder.start_time_str);
        } else
            viewHolder.start_time.setVisibility(View.GONE);
        viewHolder.start_date.setText(viewHolder.start_date_str);
        viewHolder.team1_name.setText(main.live_data_list.get(position).shortName_team1);
        viewHolder.team2_name.setText(main.live_data_list.get(position).shortName_team2);
        viewHolder.sereis_name = main.live_data_list.get(position).series_name;
        viewHolder.about.setText(viewHolder.sereis_name);
        viewHolder.location.setText(main.live_data_list.get(position).location);
        // Each flag address embeds one team id between a fixed prefix and the suffix _50.png, so
        // team ids 3 and 7 give team_3_50.png and team_7_50.png.
        viewHolder.flag_url1 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + viewHolder.team1_id + "_50.png";
        viewHolder.flag_url2 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + viewHolder.team2_id + "_50.png";
        // Picasso loads both flags asynchronously; when a recycled view receives a new request,
        // its earlier request is replaced.
        Picasso.with(main).load(viewHolder.flag_url1).into(viewHolder.img1);
        Picasso.with(main).load(viewHolder.flag_url2).into(viewHolder.img2);

        // Alternate banner colours between rows
        final int colorPosition = position % viewHolder.bgColors.length;
        // With two entries, colorPosition is position modulo 2. For example, position 0 gives
        // match_name_display_color, 1 gives colorPrimary, and 4 again gives the first. The colour
        // is set on every bind, so a recycled row cannot keep a stale banner.
        viewHolder.color_banner.setBackgroundResource((viewHolder.bgColors[colorPosition]));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }


    /**
     * Caches one schedule row's views and strings. The flag addresses are recomputed on each bind.
     */
    public static class ViewHolderItem {
        public RelativeLayout color_banner;
        public String start_date_str, start_time_str, flag_url2, flag_url1, mnth_yr, sereis_name;
        /**
         * These are colour resource ids, not colour values, which is why setBackgroundResource is
         * used to resolve them. The outer adapter can read this private field because the holder
         * is a nested class.
         */
        private final int[] bgColors = {R.color.match_name_display_color, R.color.colorPrimary};
        TextView team1_name, strt_time, team1_vs_team2, team2_name, about, location, start_date;
        public LinearLayout main_layout;
        ImageView img1, img2;
        public TextView start_time;
        String team1_name_str, team1_id, team2_name_str, team2_id, match_desc;
        TextView date;

    }
}
