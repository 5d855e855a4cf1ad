package com.nortetor.LiveCricketon.activity;

import android.support.v7.app.AppCompatActivity;

// SHELL: its issue is open
public class Series_data_activity extends AppCompatActivity {
    public static String key, series_id;
}
