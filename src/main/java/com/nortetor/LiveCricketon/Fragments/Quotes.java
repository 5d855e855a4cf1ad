package com.nortetor.LiveCricketon.Fragments;

import android.support.v4.app.Fragment;

// SHELL: its issue is open
public class Quotes extends Fragment {
}
