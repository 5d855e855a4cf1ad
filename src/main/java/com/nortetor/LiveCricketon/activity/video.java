package com.nortetor.LiveCricketon.activity;

import android.support.v7.app.AppCompatActivity;

// SHELL: its issue is open
public class video extends AppCompatActivity {
}
