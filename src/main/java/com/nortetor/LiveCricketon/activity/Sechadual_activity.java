package com.nortetor.LiveCricketon.activity;

import android.support.v7.app.AppCompatActivity;

import com.nortetor.LiveCricketon.App.Constants;

import java.util.ArrayList;

// SHELL: its issue is open
public class Sechadual_activity extends AppCompatActivity {
    public ArrayList<Constants> live_data_list = new ArrayList<>();
}
