package com.nortetor.LiveCricketon.Fragments;

import android.support.v4.app.Fragment;

// SHELL: its issue is open
public class web_tab_1 extends Fragment {
}
