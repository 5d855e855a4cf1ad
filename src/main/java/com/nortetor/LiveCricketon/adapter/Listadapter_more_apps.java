/*
 * Fills the rows of the MoreApp_View list with an app icon and title, and forwards a row tap to
 * main.more with that app's URL. MoreApp_View serves both as the data source, through its livedata
 * list, and as the Context for inflating and loading images. Each row inflates more_app_list_cell
 * once and keeps its views in a ViewHolderItem tag.
 */
package com.nortetor.LiveCricketon.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.MoreApp_View;
import com.squareup.picasso.Picasso;

public class Listadapter_more_apps extends BaseAdapter {

	public static class ViewHolderItem
	{
		public TextView title;
		public String title_str;
		public TextView time;
		public String time_str;
		public ImageView thumbnail;
		public String  thumbnail_str,url_str;

	}
	MoreApp_View main;
	public Listadapter_more_apps(MoreApp_View context) {
		super();
		this.main = context;


	}
	@Override
	public int getCount() {

		return main.livedata.size();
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
		ViewHolderItem holder = new ViewHolderItem();
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) main
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(
					R.layout.more_app_list_cell, null);

			holder.thumbnail = (ImageView) convertView.findViewById(R.id.app_icon);

			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderItem) convertView.getTag();
		}
	
		// Icon, title and URL are copied into the holder so the click listener, set fresh on every
		// bind, sends the URL of the app the row shows now.
		holder.thumbnail_str =main.livedata.get(position).app_icon;
		holder.title_str = main.livedata.get(position).app_title;
		holder.url_str=main.livedata.get(position).app_url;
		if(!holder.title_str.equals(null)) {
			holder.title.setText(holder.title_str);
		}
		// An empty icon string loads the launcher icon directly; otherwise the remote icon is
		// loaded with the launcher icon shown until it arrives. A null icon string would throw
		// here.
		if(!holder.thumbnail_str.isEmpty()) {
			Picasso.with(main).load(holder.thumbnail_str).placeholder(R.mipmap.ic_launcher).into(holder.thumbnail);
		}else{
			Picasso.with(main).load(R.mipmap.ic_launcher).into(holder.thumbnail);
		}

		final ViewHolderItem finalHolder = holder;
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening the app page is left to MoreApp_View.more, which receives only the
				// stored URL.
				main.more(finalHolder.url_str);
			}
		});

		return convertView;
	}
}
