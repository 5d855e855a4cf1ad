/*
 * Shows a grid of labelled icons on MainActivity and turns a tap on any cell into a switch to
 * FragmentsActivity. getView binds names[position] and icon_ids[position] into a recycled cell and
 * attaches a click listener. On a tap, the listener may first start an interstitial ad, then
 * copies MainActivity's ad, tab and web-link settings into the Intent and finishes MainActivity.
 * The ad path reads main.ad_status and main.big_ad, so those fields must be set before a cell is
 * tapped.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.FragmentsActivity;
import com.nortetor.LiveCricketon.activity.MainActivity;
import com.ypyproductions.utils.ApplicationUtils;

/**
 * Grid cell per entry of names, with the icon from icon_ids at the same index; getCount follows
 * names, so icon_ids needs at least as many entries.
 */
public class Grid_adapter extends BaseAdapter {
    /**
     * Host activity, used as the Context for inflation, ads and navigation, and as the source of
     * the settings passed on each tap.
     */
    MainActivity main;
    private final String[] names;
    private final int[] icon_ids;
    /**
     * A new ad object replaces this one on every tap that passes the ad checks; the field lets the
     * load callback reach the ad that fired it.
     */
    InterstitialAd mInterstitial;
    public Grid_adapter(MainActivity c, String[] names, int[] icon_ids ) {
        super();
        this.main = c;
        this.icon_ids = icon_ids;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    /**
     * No item object or stable id is exposed: every position gives null here and 0 from getItemId.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolderItem {
        public TextView source;
        public ImageView img;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This fresh holder is kept only when a cell is inflated; a recycled cell brings its own
        // holder back from its tag.
        ViewHolderItem holder = new ViewHolderItem();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.grid_cell, null);
            holder.source = (TextView) convertView.findViewById(R.id.title);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }
        holder.source.setText(names[position]);
        holder.img.setImageResource(icon_ids[position]);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad starts only for the exact, case-sensitive value "yes"; a null or empty
                // status skips it. Loading runs in the background, so the Intent below is built
                // and started without waiting for it.
                if(main.ad_status != null&&!main.ad_status.isEmpty()){
                    if(main.ad_status.equals("yes"))
                    {
                        setUpLayoutAdmob1();
                    }
                }

                Intent mIntent = new Intent(main, FragmentsActivity.class);
                // The tapped label, taken from names at the bound position, tells
                // FragmentsActivity which screen to open.
                mIntent.putExtra("frag_name", names[position]);


                mIntent.putExtra("ad_status",main.ad_status);
                mIntent.putExtra("tab1_status",main.tab1_status);
                mIntent.putExtra("tab2_status",main.tab2_status);
                mIntent.putExtra("big_ad",main.big_ad);
                mIntent.putExtra("small_ad",main.small_ad);
                mIntent.putExtra("web_link1_name",main.web_link1_name);
                mIntent.putExtra("web_link1_url",main.web_link1_url);
                mIntent.putExtra("web_link2_name",main.web_link2_name);
                mIntent.putExtra("web_link2_url",main.web_link2_url);

                mIntent.putExtra("live_tab_status",main.live_tab_status);


                main.startActivity(mIntent);
                // Finishing MainActivity drops it from the back stack once FragmentsActivity
                // starts.
                main.finish();
            }
        });

        return convertView;
    }

    // admob ad show in full screen code here
    private void setUpLayoutAdmob1() {
        // Nothing is created or loaded when the connectivity check on main fails.
        if (ApplicationUtils.isOnline(main)) {
            mInterstitial = new InterstitialAd(main);
            // set the ad unit ID adUnitId .
            mInterstitial.setAdUnitId(main.big_ad);

            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            mInterstitial.loadAd(adRequest);
            mInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (mInterstitial.isLoaded()) {
                        mInterstitial.show();
                    }
                }
            });
        }
    }

}
