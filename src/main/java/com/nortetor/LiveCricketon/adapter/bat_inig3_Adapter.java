/*
 * Renders one list row per batsman from the batsmen_data_list of a bat_bowl_ining_3 fragment,
 * reading that list on every call. getView inflates batemen_list_cell once for each recycled view
 * and caches its TextViews and ImageView in a ViewHolderItem kept as the view's tag. Each bind
 * copies the batting figures into the row, shortens long names and marks batsmen still in. It then
 * loads the player's picture with Picasso and attaches a click listener that opens Player_profile
 * for that player.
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

import com.nortetor.LiveCricketon.Fragments.bat_bowl_ining_3;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Player_profile;
import com.nortetor.LiveCricketon.activity.full_scoreboard;
import com.squareup.picasso.Picasso;

public class bat_inig3_Adapter extends BaseAdapter {

    bat_bowl_ining_3 main;
    full_scoreboard full_scoreboard;

    public bat_inig3_Adapter(bat_bowl_ining_3 main) {
        super();
        this.main = main;
    }

    @Override
    public int getCount() {
        // Live list size; the fragment must call notifyDataSetChanged after changing the list.
        return main.batsmen_data_list.size();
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
     * getView sets the looked-up views and the player_id, player_fName, outdescription_str and
     * img_datapath_str strings. The strings are rewritten on every bind.
     */
    public   static  class ViewHolderItem
    {
        TextView batsmanId_ing1;
        TextView run_ing1,outdescription_ing1;
        TextView ball_ing1;
        TextView four_ing1;
        TextView six_ing1;
        TextView sr_ing1;

        public TextView time;
        public String   team1_id,team1_fName,team2_id,team2_fName;
        public ImageView flag1;
        public   ImageView flag2;
        public   String  mchState,batteamscore_str,bowlteamscore_str;
        public RelativeLayout bat_score_layout,bowl_score_layout,vcity_vcountry_layout;
        public TextView vcity,vcountry;
        public String decisn;

        String matchId;
        public String batteamid,bowlteamid;
        ImageView img_datapath;
        String datapath;
        public String img_datapath_str;

        public String player_id;
        public  String player_fName,outdescription_str;


        public String flag_url1,flag_url2,TW;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolderItem   holder;
        if(convertView == null){

            holder = new ViewHolderItem();
            convertView = ((LayoutInflater)main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.batemen_list_cell,null);
            holder.batsmanId_ing1 = (TextView) convertView.findViewById(R.id.stricker_player);
            holder.run_ing1 = (TextView) convertView.findViewById(R.id.stricker_player_run);
            holder.outdescription_ing1= (TextView) convertView.findViewById(R.id.out_desc);
            holder.ball_ing1 = (TextView) convertView.findViewById(R.id.stricker_player_bowl);
            holder.four_ing1 = (TextView) convertView.findViewById(R.id.stricker_player_4s);
            holder.six_ing1 = (TextView) convertView.findViewById(R.id.stricker_player_6s);
            holder.sr_ing1 = (TextView) convertView.findViewById(R.id.stricker_player_sr);
            holder.img_datapath = (ImageView) convertView.findViewById(R.id.player_img);

            convertView.setTag(holder);
        }
        else    {

            holder = (ViewHolderItem) convertView.getTag();
        }
        holder.batsmanId_ing1.setText(main.batsmen_data_list.get(position).batsmanId_ing1);
        holder.run_ing1.setText(main.batsmen_data_list.get(position).run_ing1);
        holder.ball_ing1.setText(main.batsmen_data_list.get(position).ball_ing1);
        holder.four_ing1.setText(main.batsmen_data_list.get(position).four_ing1);
        holder.six_ing1.setText(main.batsmen_data_list.get(position).six_ing1);
        holder.sr_ing1.setText(main.batsmen_data_list.get(position).sr_ing1);
        // The id and untruncated name are kept on the holder because the click listener reads them
        // later, so the profile screen gets the full name.
        holder.player_id= main.batsmen_data_list.get(position).player_id;
        holder.player_fName = main.batsmen_data_list.get(position).batsmanId_ing1;

        holder.outdescription_str=main.batsmen_data_list.get(position).outdescription_ing1;
        holder.outdescription_ing1.setText(holder.outdescription_str);

        // Names longer than 7 characters are shortened; batsmen still at the crease get a "*"
        if (holder.outdescription_str.equals("batting"))   {


            // Only the exact, case-sensitive text "batting" adds the star. For example,
            // "Abcdefghij" (10 characters) becomes "Abcdefg... *", while "Abcdefg" (exactly 7) is
            // not cut and becomes "Abcdefg *".
            if ( holder.player_fName.length()>7)
            {   String s = main.batsmen_data_list.get(position).batsmanId_ing1.substring(0, 7);
                holder.batsmanId_ing1.setText(s+"... *");
            }
            else
                holder.batsmanId_ing1.setText(main.batsmen_data_list.get(position).batsmanId_ing1+" *");
        }
        else   {


            // Same cut without the star: "Abcdefghij" shows as "Abcdefg...".
            if ( holder.player_fName.length()>7)
            {   String s = main.batsmen_data_list.get(position).batsmanId_ing1.substring(0, 7);
                holder.batsmanId_ing1.setText(s+"...");
            }
            else
                holder.batsmanId_ing1.setText(main.batsmen_data_list.get(position).batsmanId_ing1);
        }

        // The picture address ends in the player id plus ".jpg". Picasso loads it asynchronously,
        // and a newer into() call on the same ImageView replaces the older request, so a recycled
        // row shows its current player's face.
        holder.img_datapath_str ="http://i.cricketcb.com/stats/img/faceImages/"+holder.player_id+".jpg";
        Picasso.with(main.getContext()).load(holder.img_datapath_str).into(holder.img_datapath);


        // The listener is set again on each bind and reads the holder only when tapped. The extras
        // therefore match the entry bound to this view at that moment.
        final ViewHolderItem finalHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent op = new Intent(main.getActivity(),Player_profile.class);
                op.putExtra("name", finalHolder.player_fName);
                op.putExtra("id",finalHolder.player_id);
                main.getActivity().startActivity(op);
            }
        });

        return convertView;
    }
}
