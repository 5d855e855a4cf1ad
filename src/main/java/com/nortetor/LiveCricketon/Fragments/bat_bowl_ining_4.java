package com.nortetor.LiveCricketon.Fragments;

import android.support.v4.app.Fragment;

import com.nortetor.LiveCricketon.App.Constants;

import java.util.ArrayList;

// SHELL: its issue is open
public class bat_bowl_ining_4 extends Fragment {
    public ArrayList<Constants> batsmen_data_list = new ArrayList<>();
    public ArrayList<Constants> bowling_data_list = new ArrayList<>();
}
