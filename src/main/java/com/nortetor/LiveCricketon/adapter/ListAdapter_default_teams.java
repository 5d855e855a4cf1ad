/*
 * Lists teams from the default_teams fragment's live_data_list, each row with a name and a flag
 * image that Picasso fetches from a URL embedding the team id. Tapping a row's news area opens
 * Teams_news_activity and then finishes the host activity. The Intent carries the tab, ad and
 * web-link settings read from FragmentsActivity's static fields, plus that row's team id and name.
 * Inflation and navigation go through main.getActivity(), so both need the fragment attached.
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortetor.LiveCricketon.Fragments.default_teams;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.FragmentsActivity;
import com.nortetor.LiveCricketon.activity.Teams_news_activity;
import com.squareup.picasso.Picasso;

public class ListAdapter_default_teams extends BaseAdapter {
    default_teams main;


    public ListAdapter_default_teams(default_teams main) {
        super();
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

    /**
     * Keeps the bound team's name and id so the news listener can read them when tapped.
     */
    public static class ViewHolderItem {
        ImageView img_datapath;
        TextView name;
        public String name_str;
        String id_str;
        String img_datapath_str;
        public RelativeLayout news;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem holder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.ranking_row, null);
            holder.img_datapath = (ImageView) convertView.findViewById(R.id.team_img);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.news=(RelativeLayout)convertView.findViewById(R.id.news);
            // Made visible once, at inflation; recycled cells keep that state.
            holder.news.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }
        holder.name.setText(main.live_data_list.get(position).name);

        holder.name_str = main.live_data_list.get(position).name;
        holder.id_str = main.live_data_list.get(position).team_id;
        // The team id sits between a fixed prefix and the _50.png suffix, so id 2 gives a path
        // ending team_2_50.png.
        holder.img_datapath_str = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + holder.id_str + "_50.png";
        // Picasso ties the request to the ImageView, so this load replaces a recycled cell's
        // earlier one for it.
        Picasso.with(main.getContext()).load(holder.img_datapath_str).into(holder.img_datapath);

        final ViewHolderItem finalHolder = holder;
        // Only the news area navigates; the listener on the row body below is empty.
        holder.news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(main.getActivity(),Teams_news_activity.class);
                // These settings are read from FragmentsActivity's statics when tapped, not when
                // the row is bound.
                intent.putExtra("tab1_status",FragmentsActivity.tab1_status);
                intent.putExtra("tab2_status",FragmentsActivity.tab2_status);
                intent.putExtra("ad_status",FragmentsActivity.ad_status);
                intent.putExtra("big_ad",FragmentsActivity.big_ad);
                intent.putExtra("small_ad",FragmentsActivity.small_ad);
                intent.putExtra("web_link1_name",FragmentsActivity.web_link1_name);
                intent.putExtra("web_link1_url",FragmentsActivity.web_link1_url);
                intent.putExtra("web_link2_name",FragmentsActivity.web_link2_name);
                intent.putExtra("web_link2_url",FragmentsActivity.web_link2_url);

                intent.putExtra("live_tab_status",FragmentsActivity.live_tab_status);
                // Read from the holder at tap time, so a recycled cell passes the team it
                // currently shows.
                intent.putExtra("team_id",finalHolder.id_str);
                intent.putExtra("team_name",finalHolder.name_str);
                main.getActivity().startActivity(intent);
                main.getActivity().finish();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }


}
