/*
 * Binds the stream entries of a Live_Streaming_activity, which serves as both the data source and
 * the context, into rows with a name, a server label and a watch caption that blinks red when its
 * status is "yes". Tapping a row opens the player for type "channel", opens the web-page activity
 * for type "webView", or only loads the url into the row's WebView for type "website". Both
 * launches copy a set of static ad, tab and link settings from Live_Streaming_activity into the
 * intent, then finish the hosting activity so that the started screen takes its place. The rate
 * area opens the app's store page.
 */
package com.nortetor.LiveCricketon.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.activity.Live_Streaming_activity;
import com.nortetor.LiveCricketon.activity.video;
import com.nortetor.LiveCricketon.activity.webActivity;

public class live_streaming_adapter_activity extends BaseAdapter {

    /**
     * Hosting activity, used for data, inflation, animation loading, starting intents and
     * finishing itself after a launch.
     */
    Live_Streaming_activity main;

    public live_streaming_adapter_activity(Live_Streaming_activity main){
        this.main=main;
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

    /**
     * Per-row cache of child views plus the entry's strings, stored as the row view's tag so
     * recycled rows reuse it.
     */
    static class ViewHolderItem {
        TextView name_streaming;
        public TextView serverTxt;
        public  WebView browser;
        String name_streaming_str;
        public String watch_live_str;
        public String video_url;
        public String serverTxt_str;
        public TextView watch_live;
        Animation animBlink;
        public String text_blink_status_str;
        public String type;
        public RelativeLayout rate_layout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only filled when a row is inflated. A recycled row swaps it for the tagged instance.
        ViewHolderItem holder = new ViewHolderItem();
        if(convertView == null) {
            // The activity itself is the Context here, so no getActivity() call is needed.
            LayoutInflater inflater = (LayoutInflater) main.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.live_streamming_cell, null);
            holder.name_streaming = (TextView) convertView.findViewById(R.id.hline);
            holder.browser = (WebView) convertView.findViewById(R.id.webView);
            holder.serverTxt = (TextView) convertView.findViewById(R.id.serverTxt);
            holder.watch_live = (TextView) convertView.findViewById(R.id.watch_live);
            holder.rate_layout = (RelativeLayout) convertView.findViewById(R.id.rateme_layout);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolderItem) convertView.getTag();
        }
        holder.watch_live_str =  main.live_data_list.get(position).text_blink;
        holder.text_blink_status_str =  main.live_data_list.get(position).text_blink_status;
        // Reloaded on every bind, with the hosting activity as the context.
        holder.animBlink = AnimationUtils.loadAnimation(main,
                R.anim.blink);
        // Only the exact value "yes" blinks with red text. Anything else, null included, gives
        // white text and clears any blink kept from the row's earlier position.
        if( holder.text_blink_status_str != null && !holder.text_blink_status_str.isEmpty() && holder.text_blink_status_str.equals("yes"))
        {
            holder.watch_live.startAnimation(holder.animBlink);
            holder.watch_live.setTextColor(Color.RED);
        }
        else
        {
            holder.watch_live.setTextColor(Color.WHITE);
            holder.watch_live.clearAnimation();
        }
        holder.name_streaming_str = main.live_data_list.get(position).name;
        holder.video_url = main.live_data_list.get(position).url;
        holder.type = main.live_data_list.get(position).type;
        holder.serverTxt_str = main.live_data_list.get(position).serverTxt;

        holder.name_streaming.setText(holder.name_streaming_str);
        holder.serverTxt.setText(holder.serverTxt_str);
        holder.watch_live.setText(holder.watch_live_str);
        holder.rate_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        final ViewHolderItem finalHolder = holder;
        // type must be non-null. Any type other than the three checked leaves the tap with no
        // effect.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(finalHolder.type.equals("channel")) {
                   Intent mIntent = new Intent(main, video.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   mIntent.putExtra("live_url", finalHolder.video_url);
                   mIntent.putExtra("key", "live");
                   // back_key "activity" marks this launch as coming from the activity. The
                   // fragment adapter sends "fragment" instead.
                   mIntent.putExtra("back_key", "activity");
                   // These values are read from static fields at tap time, so they carry whatever
                   // the hosting activity last stored there.
                   mIntent.putExtra("ad_status", Live_Streaming_activity.ad_status);
                   mIntent.putExtra("tab1_status", Live_Streaming_activity.tab1_status);
                   mIntent.putExtra("tab2_status", Live_Streaming_activity.tab2_status);
                   mIntent.putExtra("big_ad", Live_Streaming_activity.big_ad);
                   mIntent.putExtra("small_ad", Live_Streaming_activity.small_ad);
                   mIntent.putExtra("web_link1_name", Live_Streaming_activity.web_link1_name);
                   mIntent.putExtra("web_link1_url", Live_Streaming_activity.web_link1_url);
                   mIntent.putExtra("web_link2_name", Live_Streaming_activity.web_link2_name);
                   mIntent.putExtra("web_link2_url", Live_Streaming_activity.web_link2_url);
                   mIntent.putExtra("live_tab_status", Live_Streaming_activity.live_tab_status);
                   main.startActivity(mIntent);
                   // Finishing right after the start means backing out of the player does not
                   // return to this list.
                   main.finish();
               }
               // Unlike the fragment adapter, "website" here only loads the url into the row's
               // WebView with JavaScript enabled and starts no activity.
               if(finalHolder.type.equals("website"))
               {
                   finalHolder.browser.getSettings().setJavaScriptEnabled(true);
                   finalHolder.browser.loadUrl(finalHolder.video_url);
               }
               // "webView" is the type that opens the web-page activity in this adapter. It sends
               // the url, the row's name as title and the same static settings as the channel
               // branch.
               if(finalHolder.type.equals("webView")) {
                   Intent mIntent = new Intent(main, webActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   mIntent.putExtra("web_url", finalHolder.video_url);
                   mIntent.putExtra("title", finalHolder.name_streaming_str);
                   mIntent.putExtra("back_key", "activity");
                   mIntent.putExtra("ad_status", Live_Streaming_activity.ad_status);
                   mIntent.putExtra("tab1_status", Live_Streaming_activity.tab1_status);
                   mIntent.putExtra("tab2_status", Live_Streaming_activity.tab2_status);
                   mIntent.putExtra("big_ad", Live_Streaming_activity.big_ad);
                   mIntent.putExtra("small_ad", Live_Streaming_activity.small_ad);
                   mIntent.putExtra("web_link1_name", Live_Streaming_activity.web_link1_name);
                   mIntent.putExtra("web_link1_url", Live_Streaming_activity.web_link1_url);
                   mIntent.putExtra("web_link2_name", Live_Streaming_activity.web_link2_name);
                   mIntent.putExtra("web_link2_url", Live_Streaming_activity.web_link2_url);
                   mIntent.putExtra("live_tab_status", Live_Streaming_activity.live_tab_status);
                   main.startActivity(mIntent);
                   // This also finishes the hosting activity, so the web page replaces the list.
                   main.finish();
               }
            }
        });
        return convertView;
    }

    /**
     * Any exception, such as no app able to handle the view intent, is swallowed, so the tap
     * simply does nothing.
     */
    public void rateApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nortetor.LiveCricketon"));
            main.startActivity(intent);
        } catch (Exception e) {
        }
    }

}
