package com.nortetor.LiveCricketon.Fragments;

import android.support.v4.app.Fragment;

import com.nortetor.LiveCricketon.App.Constants;

import java.util.ArrayList;

// SHELL: its issue is open
public class Odi_ranking extends Fragment {
    public ArrayList<Constants> live_data_list = new ArrayList<>();
}
