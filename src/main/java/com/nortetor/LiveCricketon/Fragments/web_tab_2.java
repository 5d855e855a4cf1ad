package com.nortetor.LiveCricketon.Fragments;

import com.nortetor.LiveCricketon.activity.FragmentsActivity;

/**
 * Shows the page of the web_link2_url setting.
 */
public class web_tab_2 extends web_tab_1 {

    @Override
    protected String web_url() {
        return FragmentsActivity.web_link2_url;
    }
}
