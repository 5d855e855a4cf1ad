/*
 * Lists cricket series from the Series fragment's live_data_list, showing each series name and its
 * category. The category strip is black only when the category is exactly "International" and gray
 * in every other case, including null or empty. Rows are recycled through a tagged ViewHolderItem.
 * A tap opens Series_data_activity with the series id, the series name and a key of "series".
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortetor.LiveCricketon.Fragments.Series;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Series_data_activity;

public class ListAdapter_series extends BaseAdapter {
    Series main;

    public ListAdapter_series(Series series) {
        this.main = series;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.series_list_cell, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.sereis_name);
            viewHolder.category = (TextView) convertView.findViewById(R.id.category);
            viewHolder.category_layout = (RelativeLayout) convertView.findViewById(R.id.category_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        // The name, category and id are refreshed on every bind because a recycled holder still
        // holds the previous position's values, and the click handler reads the id and name later.
        viewHolder.series_name_str = main.live_data_list.get(position).name;
        viewHolder.category_str = main.live_data_list.get(position).series_category;
        viewHolder.id_str = main.live_data_list.get(position).id;
        // The null or empty test runs first, so equals is never called on a null category.
        if (viewHolder.category_str == null || viewHolder.category_str.isEmpty()) {
            viewHolder.category_layout.setBackgroundColor(Color.GRAY);
        } else {
            // The match is exact and case-sensitive, so "international" or "International " falls
            // to gray.
            if (viewHolder.category_str.equals("International")) {
                viewHolder.category_layout.setBackgroundColor(Color.BLACK);
            } else {
                viewHolder.category_layout.setBackgroundColor(Color.GRAY);
            }
        }
        viewHolder.name.setText(viewHolder.series_name_str);
        viewHolder.category.setText(viewHolder.category_str);
        // The holder is captured as a final local so the listener can read its id and name at
        // click time.
        final ListAdapter_series.ViewHolderItem finalHolder = viewHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main.getActivity(), Series_data_activity.class);
                intent.putExtra("series_id", finalHolder.id_str);
                intent.putExtra("series_name", finalHolder.series_name_str);
                // The teams adapter sends "teams" to the same activity, so this value tells
                // Series_data_activity which of the two callers opened it.
                intent.putExtra("key", "series");
                main.getActivity().startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Keeps the name and category views, the category strip and the strings the click handler
     * needs.
     */
    static class ViewHolderItem {
        public String id_str, category_str;
        public String name_str;
        TextView category;
        TextView name;
        public RelativeLayout category_layout;
        String series_name_str;
    }
}
