/*
 * Fills each row of a bowling scorecard list from bowling_data_list held by the bat_bowl_ining_4
 * fragment, reading that list whenever the list view asks. getView inflates or reuses a bowling
 * cell and shows one bowler's overs, maidens, runs, wickets, no-balls and wides. It requests the
 * bowler's face image through Picasso using the player id and makes the cell open Player_profile
 * with the name and id. The fragment must be attached to an activity for inflation, image loading
 * and clicks.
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
import com.squareup.picasso.Picasso;

public class bowl_ining4_Adapter  extends BaseAdapter {


	/**
	 * The fragment owns the bowling list; the adapter keeps no copy of it.
	 */
	bat_bowl_ining_4 main;


	public bowl_ining4_Adapter(bat_bowl_ining_4 main) {
		this.main = main;
	}


	@Override
	public int getCount() {
		// The count comes from the fragment's list at call time, so an empty list yields no rows.
		return main.bowling_data_list.size();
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
		// Replaced by the tagged holder when a recycled cell is passed in.
		ViewHolderItem viewHolder = new ViewHolderItem();
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.main.getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.bowling_list_cell, null);

			viewHolder.bowlename = (TextView) convertView.findViewById(R.id.bowlename);
			viewHolder.o = (TextView) convertView.findViewById(R.id.O);
			viewHolder.M = (TextView) convertView.findViewById(R.id.M);
			viewHolder.w = (TextView) convertView.findViewById(R.id.W);
			viewHolder.wd = (TextView) convertView.findViewById(R.id.wd);
			viewHolder.Nb = (TextView) convertView.findViewById(R.id.Nb);
			viewHolder.R = (TextView) convertView.findViewById(R.id.R);
			viewHolder.img_datapath = (ImageView) convertView.findViewById(R.id.player_img);

			// Tagging the holder lets recycled cells reuse the found views without searching the
			// layout again.
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}


		// Each value is read straight from the fragment's list at this position, and the name is
		// shown uncut.
		viewHolder.bowlename.setText(this.main.bowling_data_list.get(position).bowlerId);
		viewHolder.o.setText(main.bowling_data_list.get(position).bowler_over);
		viewHolder.M.setText(main.bowling_data_list.get(position).maiden);
		viewHolder.R.setText(main.bowling_data_list.get(position).run);
		viewHolder.w.setText(main.bowling_data_list.get(position).bowler_wicket);
		viewHolder.Nb.setText(main.bowling_data_list.get(position).noball);
		viewHolder.wd.setText(main.bowling_data_list.get(position).wideball);

		// Kept in the holder because the click listener runs later and reads these fields then.
		viewHolder.player_fName = main.bowling_data_list.get(position).bowlerId;
		viewHolder.player_id = main.bowling_data_list.get(position).player_id;

		// Builds the face-image address from the player id; Picasso loads it off the main thread
		// and cancels any older load for this ImageView.
		viewHolder.img_datapath_str = "http://i.cricketcb.com/stats/img/faceImages/" + viewHolder.player_id  + ".jpg" ;
		Picasso.with(this.main.getContext()).load(viewHolder.img_datapath_str ).into(viewHolder.img_datapath);

		final ViewHolderItem finalViewHolder = viewHolder;
		// Replaced on every bind and reads the holder when tapped, so a reused cell opens the
		// bowler it now displays.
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
	 * Holder stored in the cell's tag with its bowling TextViews, image view, and the id and name
	 * passed to Player_profile.
	 */
	public static class ViewHolderItem {
		TextView 	bowlename,o,M,w,wd,Nb,R;

		public String  team1_id,  team2_id;
		public TextView time,vcity,vcountry;
		public String TW;
		public String  batteamid,bowlteamid,mchState, batteamscore_str, player_id, player_fName,decisn,bowlteamscore_str;
		public RelativeLayout bat_score_layout,bowl_score_layout, vcity_vcountry_layout;
		public String flag_url1,team1_fName,flag_url2,team2_fName;
		public ImageView flag1,flag2;
		String matchId,datapath;
		ImageView img_datapath;
		public String img_datapath_str;
	}



}
