/*
 * Binds team rows for the T20_ranking fragment: each row shows a team name and a flag image, and
 * tapping a row opens Teams_ranking_details with that team's ranking fields. The adapter keeps no
 * data of its own; getCount and getView read main.live_data_list by position, so the fragment must
 * fill that list before the ListView asks for rows. getView inflates ranking_row only when no view
 * is recycled, keeps the child views in a ViewHolderItem stored as the view's tag, and copies the
 * entry's strings into that holder for the click listener to send.
 */
package com.nortetor.LiveCricketon.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetor.LiveCricketon.Fragments.T20_ranking;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.FragmentsActivity;
import com.nortetor.LiveCricketon.activity.Teams_ranking_details;
import com.squareup.picasso.Picasso;

public class ListAdapter_t20_ranking extends BaseAdapter{
	/**
	 * Per-row cache: the two view references are looked up once when the row is inflated, while
	 * the string fields are overwritten on every bind, so they always hold the entry the row
	 * currently shows.
	 */
	public static class ViewHolderItem
	{
		String name_str;
		TextView name;
		ImageView img_datapath;
		String img_datapath_str;
		String image_str;
		String id_str;
		String CurrentRank_str;
		String curpoint_str;
		String currentRankOn_str;
		String matches_str;
		String lastUpdatedOn_str;
	}
	T20_ranking main;
	FragmentsActivity fragmentsActivity;

	public ListAdapter_t20_ranking(T20_ranking main) {
		super();
		this.main = main;

	}

	@Override
	public int getCount() {

		// The row count is read live from the fragment's list, which must be non-null whenever the
		// ListView lays out.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderItem holder = new ViewHolderItem();
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) main.getActivity()
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(
					R.layout.ranking_row, null);
			holder.img_datapath = (ImageView) convertView.findViewById(R.id.team_img);

			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderItem) convertView.getTag();
		}


		holder.name.setText(main.live_data_list.get(position).name);
		holder.id_str = main.live_data_list.get(position).team_id;
		holder.CurrentRank_str = main.live_data_list.get(position).currentRank;
		holder.curpoint_str = main.live_data_list.get(position).currentPoints;
		holder.currentRankOn_str = main.live_data_list.get(position).currentRankOn;
		holder.matches_str = main.live_data_list.get(position).matches;
		holder.lastUpdatedOn_str = main.live_data_list.get(position).lastUpdatedOn;

		// The flag address depends only on team_id; an id of "7" gives a path ending in
		// team_7_50.png.
		holder.img_datapath_str = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + holder.id_str + "_50.png";

		Picasso.with(main.getContext()).load(holder.img_datapath_str).into(holder.img_datapath);

		// The listener is set again on every bind and reads the holder only at click time, so a
		// recycled row sends the values of the entry it shows now, not the entry it was first
		// inflated for.
		final ViewHolderItem finalHolder = holder;
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent op=new Intent(main.getActivity(), Teams_ranking_details.class);
				op.putExtra("name",finalHolder.name.getText().toString());
				op.putExtra("id",finalHolder.id_str);
				op.putExtra("CurrentRank",finalHolder.CurrentRank_str);
				op.putExtra("curpoint",finalHolder.curpoint_str);
				op.putExtra("currentRankOn",finalHolder.currentRankOn_str);
				op.putExtra("matches",finalHolder.matches_str);
				op.putExtra("lastUpdatedOn",finalHolder.lastUpdatedOn_str);
				main.getActivity().startActivity(op);
			}
		});

		return convertView;
	}
}
