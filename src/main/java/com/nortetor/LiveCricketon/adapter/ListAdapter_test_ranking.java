/*
 * Lists team rankings for the Test_ranking fragment, showing a name and flag per row and opening
 * Teams_ranking_details when a row is tapped. Rows come straight from main.live_data_list by
 * position. A row view is inflated once from ranking_row and then reused through the holder kept
 * in its tag. The holder also carries the entry's ranking strings, which become the extras of the
 * launched activity.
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

import com.nortetor.LiveCricketon.Fragments.Test_ranking;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Teams_ranking_details;
import com.squareup.picasso.Picasso;

public class ListAdapter_test_ranking extends BaseAdapter{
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
	Test_ranking main;

	public ListAdapter_test_ranking(Test_ranking main) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// On the recycled path this fresh holder is discarded and replaced by the one stored in
		// the tag, so only inflated rows keep it.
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


		// Each bind reads the same list entry several times; the list must not change between
		// these reads and the click, or the sent extras can differ from the displayed name.
		holder.name.setText(main.live_data_list.get(position).name);
		holder.id_str = main.live_data_list.get(position).team_id;
		holder.CurrentRank_str = main.live_data_list.get(position).currentRank;
		holder.curpoint_str = main.live_data_list.get(position).currentPoints;
		holder.currentRankOn_str = main.live_data_list.get(position).currentRankOn;
		holder.matches_str = main.live_data_list.get(position).matches;
		holder.lastUpdatedOn_str = main.live_data_list.get(position).lastUpdatedOn;

		holder.img_datapath_str = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + holder.id_str + "_50.png";

		// Picasso ties the request to the ImageView, so when a row is reused, the flag for its new
		// team replaces any load still pending for the old one.
		Picasso.with(main.getContext()).load(holder.img_datapath_str).into(holder.img_datapath);

		final ViewHolderItem finalHolder = holder;
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The extra keys here are the names the detail screen must read; changing one on
				// either side alone breaks that link.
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
