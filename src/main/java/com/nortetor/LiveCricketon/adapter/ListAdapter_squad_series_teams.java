/*
 * Lists the players of a series team from the Squad_series_teams fragment's live_data_list, each
 * row showing a name and a face photo that Picasso loads from the player id. The adapter reuses
 * the ranking_row layout, placing the photo in its team_img view. Rows are recycled through a
 * tagged holder. Tapping a row opens Player_profile with that player's name and id.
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

import com.nortetor.LiveCricketon.Fragments.Squad_series_teams;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Player_profile;
import com.squareup.picasso.Picasso;

public class ListAdapter_squad_series_teams extends BaseAdapter {
    Squad_series_teams main;

    public ListAdapter_squad_series_teams(Squad_series_teams main) {
        this.main = main;
    }

    @Override
    public int getCount() {
        // The count comes from the fragment's list at each call, so the fragment must populate
        // that list before the adapter is shown.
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
        // The freshly built holder is kept only for newly inflated rows; recycled rows use the
        // holder from their tag.
        ViewHolderItem viewHolder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // This is the same row layout used by the ranking and squad adapters, so its team_img
            // and name ids must remain.
            convertView = inflater.inflate(R.layout.ranking_row, null);
            viewHolder.img_datapath = (ImageView) convertView.findViewById(R.id.team_img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        viewHolder.name.setText(main.live_data_list.get(position).player_name);
        // The name and id are refreshed on each bind because the click handler reads them from the
        // possibly recycled holder.
        viewHolder.name_str = main.live_data_list.get(position).player_name;
        viewHolder.id_str = main.live_data_list.get(position).player_id;
        // The player id is concatenated into the photo file name as <id>.jpg; a null id becomes
        // null.jpg.
        viewHolder.img_datapath_str = "http://i.cricketcb.com/stats/img/faceImages/" + viewHolder.id_str + ".jpg";
        Picasso.with(main.getContext()).load(viewHolder.img_datapath_str).into(viewHolder.img_datapath);
        // Captured as final for the anonymous listener, which reads the latest bound values when
        // tapped.
        final ViewHolderItem finalHolder = viewHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent op = new Intent(main.getActivity(), Player_profile.class);
                op.putExtra("name", finalHolder.name_str);
                op.putExtra("id", finalHolder.id_str);
                main.getActivity().startActivity(op);
            }
        });
        return convertView;
    }


    /**
     * Only the name, the id, the two views and the image address are populated by this adapter.
     */
    public static class ViewHolderItem {
        String name_str;
        String id_str;
        TextView name;
        ImageView img_datapath;
        String img_datapath_str;
        String image_str;
        String CurrentRank_str,curpoint_str,currentRankOn_str,matches_str,lastUpdatedOn_str;
    }
}
