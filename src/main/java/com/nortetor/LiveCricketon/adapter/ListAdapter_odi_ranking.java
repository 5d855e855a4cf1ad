/*
 * Fills a list view with one row per team in the ODI ranking held by the Odi_ranking fragment.
 * Each row shows the team name and a flag image that Picasso loads from an address built from the
 * team id. getCount and getView both read main.live_data_list directly, so the fragment owns the
 * data and must notify the adapter after changing it. Rows are recycled through a ViewHolderItem
 * stored as the view tag. Tapping a row opens Teams_ranking_details with that team's ranking
 * fields copied into intent extras.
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

import com.nortetor.LiveCricketon.Fragments.Odi_ranking;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Teams_ranking_details;
import com.squareup.picasso.Picasso;

public class ListAdapter_odi_ranking extends BaseAdapter {
    Odi_ranking main;

    public ListAdapter_odi_ranking(Odi_ranking main) {
        this.main = main;
    }

    @Override
    public int getCount() {
        // The row count follows the fragment's list size at the moment of the call, so an empty
        // list gives no rows.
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
        // A new holder is built on every call, but it is kept only when a row is inflated; for a
        // recycled row it is replaced by the holder that was tagged at inflation.
        ViewHolderItem viewHolder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.ranking_row, null);
            viewHolder.img_datapath = (ImageView) convertView.findViewById(R.id.team_img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        viewHolder.name.setText(main.live_data_list.get(position).name);
        // These string fields are rewritten on every bind because a recycled holder still carries
        // the values of its previous position, and the click listener reads them later.
        viewHolder.id_str = main.live_data_list.get(position).team_id;
        viewHolder.CurrentRank_str = main.live_data_list.get(position).currentRank;
        viewHolder.curpoint_str = main.live_data_list.get(position).currentPoints;
        viewHolder.currentRankOn_str = main.live_data_list.get(position).currentRankOn;
        viewHolder.matches_str = main.live_data_list.get(position).matches;
        viewHolder.lastUpdatedOn_str = main.live_data_list.get(position).lastUpdatedOn;


        // The team id is concatenated into the flag path, so id 2 gives a file named
        // team_2_50.png, and a null id becomes the text "null".
        viewHolder.img_datapath_str = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + viewHolder.id_str + "_50.png";
        // Picasso loads the image asynchronously into the reused ImageView, and a new request on
        // the same view replaces the earlier one.
        Picasso.with(main.getContext()).load(viewHolder.img_datapath_str).into(viewHolder.img_datapath);
        // The holder is copied into a final local so the anonymous listener can capture it;
        // because the listener reads the fields at click time, it sees the values from the latest
        // bind.
        final ViewHolderItem finalHolder = viewHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent op = new Intent(main.getActivity(), Teams_ranking_details.class);
                op.putExtra("name", finalHolder.name.getText().toString());
                op.putExtra("id", finalHolder.id_str);
                op.putExtra("CurrentRank", finalHolder.CurrentRank_str);
                op.putExtra("curpoint", finalHolder.curpoint_str);
                op.putExtra("currentRankOn", finalHolder.currentRankOn_str);
                op.putExtra("matches", finalHolder.matches_str);
                op.putExtra("lastUpdatedOn", finalHolder.lastUpdatedOn_str);
                main.getActivity().startActivity(op);
            }
        });
        return convertView;
    }


    /**
     * Caches the row's two views along with the per-row strings that the click handler forwards;
     * the holder is created once for each inflated row and reused for every later position.
     */
    public static class ViewHolderItem {
        String name_str;
        String id_str;
        TextView name;
        ImageView img_datapath;
        String img_datapath_str;
        String image_str;
        String CurrentRank_str, curpoint_str, currentRankOn_str, matches_str, lastUpdatedOn_str;
    }
}
