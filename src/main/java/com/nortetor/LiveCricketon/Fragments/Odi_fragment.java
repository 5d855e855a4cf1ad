package com.nortetor.LiveCricketon.Fragments;

import android.support.v4.app.Fragment;

import com.nortetor.LiveCricketon.App.Constants;

import java.util.ArrayList;

// SHELL: its issue is open
public class Odi_fragment extends Fragment {
    public ArrayList<Constants> Odi_list = new ArrayList<>();
}
