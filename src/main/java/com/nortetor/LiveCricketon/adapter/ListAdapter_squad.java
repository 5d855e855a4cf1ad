/*
 * Lists the players of the Squad fragment, each row showing a name and a face photo that Picasso
 * loads from the player id. The adapter reuses the ranking_row layout, so the image view named
 * team_img holds the player photo here. getCount and getView read main.live_data_list directly.
 * Rows are recycled through the view tag, and a tap opens Player_profile with the player's name
 * and id.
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

import com.nortetor.LiveCricketon.Fragments.Squad;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Player_profile;
import com.squareup.picasso.Picasso;

public class ListAdapter_squad extends BaseAdapter {
    Squad main;

    public ListAdapter_squad(Squad squad) {
        this.main = squad;
    }

    @Override
    public int getCount() {
        // The row count follows the fragment's list size at each call.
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
            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is shared with the ranking adapter, so it must keep the team_img and name
            // ids for both adapters to work.
            convertView = inflater.inflate(R.layout.ranking_row, null);
            viewHolder.img_datapath = (ImageView) convertView.findViewById(R.id.team_img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        viewHolder.name.setText(main.live_data_list.get(position).player_name);
        // The name and id are rewritten on each bind so that a recycled holder forwards the
        // current player on click.
        viewHolder.name_str = main.live_data_list.get(position).player_name;
        viewHolder.id_str = main.live_data_list.get(position).player_id;
        // The photo address is the player id followed by .jpg, so id 42 gives 42.jpg.
        viewHolder.img_datapath_str = "http://i.cricketcb.com/stats/img/faceImages/" + viewHolder.id_str + ".jpg";
        Picasso.with(main.getContext()).load(viewHolder.img_datapath_str).into(viewHolder.img_datapath);
        // The final copy lets the listener capture the holder and read its fields at click time.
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
     * Only the name, the id, the two views and the image address are set by this adapter.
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
