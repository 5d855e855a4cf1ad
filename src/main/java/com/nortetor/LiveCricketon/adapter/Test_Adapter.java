/*
 * Builds list rows of Test player statistics from the Test_list field of the given Test_fragment,
 * reading the list on each call. It reuses the t20_list_cell row layout, so both formats show the
 * same six columns. The looked-up TextViews are cached in a ViewHolderItem kept as each row's tag.
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetor.LiveCricketon.Fragments.Test_fragment;
import com.nortetor.LiveCricketon.R;

public class Test_Adapter extends BaseAdapter {
    Test_fragment main;
    public Test_Adapter(Test_fragment main) {
        this.main = main;
    }
    @Override
    public int getCount() {
        // This is the live list size, so the fragment must call notifyDataSetChanged after
        // changing Test_list.
        return main.Test_list.size();
    }
    @Override
    public Object getItem(int position) {
        // Item and id come back as null and 0, so row data can only be read from the fragment's
        // list, not through the adapter.
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolderItem   holder;
        // Inflation and the six lookups run only when no recycled view is passed in.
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

        // Every column is rewritten on each call, so a recycled row never keeps text from the
        // entry it showed before.
        holder.player.setText(main.Test_list.get(position).T_name);
        holder.m.setText(main.Test_list.get(position).T_matches);
        holder.i.setText(main.Test_list.get(position).T_innings);
        holder.r.setText(main.Test_list.get(position).T_runs);
        holder.avg.setText(main.Test_list.get(position).T_avg);
        holder.sr.setText(main.Test_list.get(position).T_sr);
        return convertView;
    }
    public static class ViewHolderItem
    {
        TextView player,m,i,r,avg,sr;
    }
}
