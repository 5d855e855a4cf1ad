package com.nortetor.LiveCricketon.activity;

import android.support.v7.app.AppCompatActivity;

import com.nortetor.LiveCricketon.App.Constants;

import java.util.ArrayList;

// SHELL: its issue is open
public class Live_Streaming_activity extends AppCompatActivity {
    public static String ad_status, tab1_status, tab2_status, big_ad, small_ad, web_link1_name, web_link1_url, web_link2_name, web_link2_url, live_tab_status;
    public ArrayList<Constants> live_data_list = new ArrayList<>();
}
