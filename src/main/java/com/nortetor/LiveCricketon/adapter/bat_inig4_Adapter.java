/*
 * Fills each row of a batting scorecard list from the batsmen list held by the bat_bowl_ining_4
 * fragment. It reads that list on every call instead of keeping its own copy. getView inflates or
 * reuses a cell, binds runs, balls, fours, sixes, strike rate and dismissal text, and shortens the
 * name for display. It then starts a Picasso load of the player's face image and makes the whole
 * cell open Player_profile. The fragment must be attached to its activity whenever rows are built
 * or clicked, since both inflation and the click go through getActivity().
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

import com.nortetor.LiveCricketon.Fragments.bat_bowl_ining_4;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Player_profile;
import com.nortetor.LiveCricketon.activity.full_scoreboard;
import com.squareup.picasso.Picasso;

public class bat_inig4_Adapter  extends BaseAdapter {

	/**
	 * Fragment that owns batsmen_data_list and supplies the context; the adapter holds only this
	 * reference, so it always shows the fragment's current list.
	 */
	bat_bowl_ining_4 main;

	full_scoreboard full_scoreboard;
	public bat_inig4_Adapter(bat_bowl_ining_4 main) {
		this.main = main;
	}


	@Override
	public int getCount() {
		// Row count is the list size at call time, so an empty list gives an empty scorecard.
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// This fresh holder is kept only when a new cell is inflated; on reuse it is replaced by
		// the one stored in the tag.
		ViewHolderItem viewHolder = new ViewHolderItem();
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.main.getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.batemen_list_cell, null);

			viewHolder.batsmanId_ing1 = (TextView) convertView.findViewById(com.nortetor.LiveCricketon.R.id.stricker_player);
			viewHolder.run_ing1 = (TextView) convertView.findViewById(com.nortetor.LiveCricketon.R.id.stricker_player_run);
			viewHolder.ball_ing1 = (TextView) convertView.findViewById(com.nortetor.LiveCricketon.R.id.stricker_player_bowl);
			viewHolder.four_ing1 = (TextView) convertView.findViewById(com.nortetor.LiveCricketon.R.id.stricker_player_4s);
			viewHolder.six_ing1 = (TextView) convertView.findViewById(R.id.stricker_player_6s);
			viewHolder.sr_ing1 = (TextView) convertView.findViewById(R.id.stricker_player_sr);
			viewHolder.img_datapath = (ImageView) convertView.findViewById(R.id.player_img);
			viewHolder.outdescription_ing1 = (TextView) convertView.findViewById(R.id.out_desc);
			// Storing the holder in the tag lets later calls for a recycled cell skip the
			// findViewById lookups.
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		viewHolder.batsmanId_ing1.setText(this.main.batsmen_data_list.get(position).batsmanId_ing1);
		viewHolder.run_ing1.setText(main.batsmen_data_list.get(position).run_ing1);
		viewHolder.ball_ing1.setText(main.batsmen_data_list.get(position).ball_ing1);
		viewHolder.four_ing1.setText(main.batsmen_data_list.get(position).four_ing1);
		viewHolder.six_ing1.setText(main.batsmen_data_list.get(position).six_ing1);
		viewHolder.sr_ing1.setText(main.batsmen_data_list.get(position).sr_ing1);
		viewHolder.player_id = main.batsmen_data_list.get(position).player_id;
		// The full, uncut name is kept here for the length test below and for the profile intent,
		// even when the shown name is shortened.
		viewHolder.player_fName = main.batsmen_data_list.get(position).batsmanId_ing1;

		// The dismissal text must not be null, because the test below calls equals on it; only the
		// exact value batting adds the not-out star.
		viewHolder.outdescription_str = this.main.batsmen_data_list.get(position).outdescription_ing1;
		viewHolder.outdescription_ing1.setText(viewHolder.outdescription_str);
		// Names are cut to 7 characters; a trailing " *" marks a batsman still batting
		if(viewHolder.outdescription_str.equals("batting"))
		{
			// Example: a 10-character name ABCDEFGHIJ keeps its first 7 characters and shows as
			// ABCDEFG... *, while a name of exactly 7 characters is not cut.
			if(viewHolder.player_fName.length()>7)
			{
				viewHolder.batsmanId_ing1.setText(this.main.batsmen_data_list.get(position).batsmanId_ing1.substring(0,7)+"... *");

			}
			else
			{

				viewHolder.batsmanId_ing1.setText(this.main.batsmen_data_list.get(position).batsmanId_ing1+" *");

			}

		}
		else
		{
			// Same cut without the star for any other dismissal text, so ABCDEFGHIJ shows as
			// ABCDEFG...
			if(viewHolder.player_fName.length()>7)
			{
				viewHolder.batsmanId_ing1.setText(this.main.batsmen_data_list.get(position).batsmanId_ing1.substring(0,7)+"...");

			}
			else
			{

				viewHolder.batsmanId_ing1.setText(this.main.batsmen_data_list.get(position).batsmanId_ing1);

			}
		}


		// The image address is the player id followed by .jpg under a fixed face-image path.
		viewHolder.img_datapath_str = "http://i.cricketcb.com/stats/img/faceImages/" + viewHolder.player_id  + ".jpg" ;
		// Picasso loads off the main thread and binds the result to this ImageView, replacing any
		// earlier request for the same recycled view.
		Picasso.with(this.main.getContext()).load(viewHolder.img_datapath_str ).into(viewHolder.img_datapath);

		final ViewHolderItem finalViewHolder = viewHolder;
		// The listener is set again on every bind and reads the holder when clicked, so a recycled
		// cell opens the profile of the row it shows now.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent op =new Intent(main.getActivity(), Player_profile.class);
				op.putExtra("name",finalViewHolder.player_fName);
				op.putExtra("id",finalViewHolder.player_id);

				main.getActivity().startActivity(op);

			}
		});

		return convertView;
	}
	/**
	 * Per-cell cache kept in the view tag: the looked-up views plus the id and full name the click
	 * listener reads.
	 */
	public static class ViewHolderItem {
		TextView 	batsmanId_ing1,ball_ing1,four_ing1,six_ing1,sr_ing1,run_ing1,outdescription_ing1;

		public String outdescription_str;

		public String player_fName, player_id,flag_url1,team1_fName,flag_url2,team2_fName;
		public TextView time,vcity,vcountry;
		public String TW;
		public String  batteamid,bowlteamid,mchState,decisn, batteamscore_str,bowlteamscore_str, team1_id,  team2_id;

		public RelativeLayout bat_score_layout,bowl_score_layout, vcity_vcountry_layout;
		public ImageView flag1,flag2;
		String matchId,datapath;
		ImageView img_datapath;
		public String img_datapath_str;
	}

}
