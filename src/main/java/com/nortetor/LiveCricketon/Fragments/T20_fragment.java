package com.nortetor.LiveCricketon.Fragments;

import android.support.v4.app.Fragment;

import com.nortetor.LiveCricketon.App.Constants;

import java.util.ArrayList;

// SHELL: its issue is open
public class T20_fragment extends Fragment {
    public ArrayList<Constants> T20_list = new ArrayList<>();
}
