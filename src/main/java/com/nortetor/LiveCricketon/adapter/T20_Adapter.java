/*
 * Fills list rows with T20 player statistics from the T20_list of the given T20_fragment. It reads
 * that list on every call and keeps no copy of its own. getView inflates the t20_list_cell layout
 * once for each recycled row, caches its six TextViews in a ViewHolderItem stored as the view's
 * tag, and then writes the entry at the given position into them.
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetor.LiveCricketon.Fragments.T20_fragment;
import com.nortetor.LiveCricketon.R;

public class T20_Adapter extends BaseAdapter {
    T20_fragment main;
    public T20_Adapter(T20_fragment main) {
        this.main = main;
    }
    @Override
    public int getCount() {
        // The row count is the live size of the fragment's list, so the fragment must call
        // notifyDataSetChanged after changing it; an empty list gives no rows.
        return  main.T20_list.size();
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
        ViewHolderItem   holder = null;
        // A null convertView means the list has no recycled row to offer. Only then is the layout
        // inflated and its views looked up; later calls take the holder back from the tag and skip
        // findViewById.
        if(convertView == null){
            holder = new ViewHolderItem();
            convertView = ((LayoutInflater)main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.t20_list_cell,null);
            holder.player = (TextView) convertView.findViewById(R.id.player);
            holder.m = (TextView) convertView.findViewById(R.id.M);
            holder.i = (TextView) convertView.findViewById(R.id.I);
            holder.r = (TextView) convertView.findViewById(R.id.R);
            holder.avg = (TextView) convertView.findViewById(R.id.Avg);
            holder.sr = (TextView) convertView.findViewById(R.id.SR);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolderItem)convertView.getTag();
        }
        holder.player.setText(main.T20_list.get(position).T_name);
        holder.m.setText(main.T20_list.get(position).T_matches);
        // Innings shows with a trailing space.
        holder.i.setText(main.T20_list.get(position).T_innings+" ");
        holder.r.setText(main.T20_list.get(position).T_runs);
        holder.avg.setText(main.T20_list.get(position).T_avg);
        holder.sr.setText(main.T20_list.get(position).T_sr);

        return convertView;
    }
    /**
     * The fields are filled once, from the player, M, I, R, Avg and SR views of the inflated row.
     */
    public static class ViewHolderItem
    {
        public TextView player,m,i,r,avg,sr;
    }
}
