/*
 * Fills schedule rows from the iplschedule fragment's live_data_list with the series name, date,
 * location, both teams' short names and flags, and an optional start-time label. Picasso loads the
 * flags from URLs built from each team id. The banner background alternates between two colour
 * resources by position. Rows carry an empty click listener, so a tap does nothing. Views come
 * through main.getActivity(), which needs the fragment attached.
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortetor.LiveCricketon.Fragments.iplschedule;
import com.nortetor.LiveCricketon.R;
import com.squareup.picasso.Picasso;

public class ListAdapter_ipl extends BaseAdapter {
    /**
     * Host fragment; its live_data_list sets the row count and every row's content.
     */
    iplschedule main;

        public ListAdapter_ipl(iplschedule main) {
            super();
            this.main = main;

        }

        @Override
        public int getCount() {
            return main.live_data_list.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object or stable id is exposed: every position gives null here and 0 from
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public static class ViewHolderItem {
            TextView team1_vs_team2, team1_name, team2_name;
            TextView strt_time;
            public String flag_url1, flag_url2,mnth_yr;
            public RelativeLayout color_banner;
            String team1_id, team2_id, match_desc;
            public String start_time_str,start_date_str;
            ImageView img1, img2;
            TextView about, date,location,start_date;
            public TextView start_time;
            String team1_name_str, team2_name_str;
            /**
             * These are colour resource ids, not colour values; the two entries make a cycle of
             * two rows.
             */
            private final int[] bgColors = {R.color.match_name_display_color,
                    R.color.colorPrimary
            };
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderItem holder = new ViewHolderItem();
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.ipc_cell, null);
                holder.color_banner=(RelativeLayout)convertView.findViewById(R.id.color_banner);
                holder.team1_name = (TextView) convertView.findViewById(R.id.team1_name_ipl);
                holder.team2_name = (TextView) convertView.findViewById(R.id.team2_name_ipl);
                // strt_time and start_time are both looked up from R.id.vs, so they refer to the
                // same view.
                holder.strt_time = (TextView) convertView.findViewById(R.id.vs);
                holder.about=(TextView)convertView.findViewById(R.id.about);
                holder.start_date=(TextView)convertView.findViewById(R.id.date);
                holder.location=(TextView)convertView.findViewById(R.id.location);
                holder.start_time = (TextView) convertView.findViewById(R.id.vs);
                holder.img1 = (ImageView) convertView.findViewById(R.id.team1_img);
                holder.img2 = (ImageView) convertView.findViewById(R.id.team2_img);
                convertView.setTag(holder);
            } else {
                // Otherwise the recycled cell's own holder is used and the new one above is
                // dropped.
                holder = (ViewHolderItem) convertView.getTag();
            }
            holder.mnth_yr=main.live_data_list.get(position).mnth_yr;

            holder.team1_id = main.live_data_list.get(position).team1_id;
            holder.team2_id = main.live_data_list.get(position).team2_id;
            holder.match_desc=main.live_data_list.get(position).match_desc;
            holder.start_date_str = main.live_data_list.get(position).start_date;
            holder.start_time_str=main.live_data_list.get(position).start_time;
            // A null start time hides the label with GONE, so it takes no space. Otherwise it is
            // shown and reads "Starts in " plus the value, e.g. "Starts in 10:00".
            if(holder.start_time_str!=null)
            {
                holder.start_time.setText("Starts in "+holder.start_time_str);
                holder.start_time.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.start_time.setVisibility(View.GONE);
            }


            // Texts are set on every bind, even when null, so a recycled cell does not keep the
            // previous row's text.
            holder.start_date.setText(holder.start_date_str);
            holder.team1_name.setText(main.live_data_list.get(position).shortName_team1);
            holder.team2_name.setText(main.live_data_list.get(position).shortName_team2);
            holder.about.setText(main.live_data_list.get(position).series_name);
            holder.location.setText(main.live_data_list.get(position).location);
            // Both teams use the same id-in-path pattern: ids 3 and 7 give paths ending
            // team_3_50.png and team_7_50.png.
            holder.flag_url1 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + holder.team1_id + "_50.png";
            holder.flag_url2 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + holder.team2_id + "_50.png";
            // Each load is tied to its ImageView, so it replaces a recycled cell's older flag
            // request.
            Picasso.with(main.getActivity()).load(holder.flag_url1).into(holder.img1);
            Picasso.with(main.getActivity()).load(holder.flag_url2).into(holder.img2);

            // alternate the banner colour row by row
            int colorPosition = position % holder.bgColors.length;
            holder.color_banner.setBackgroundResource(holder.bgColors[colorPosition]);

            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

            return convertView;
        }


    }
