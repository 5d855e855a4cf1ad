package com.nortetor.LiveCricketon.Fragments;

import com.nortetor.LiveCricketon.activity.Series_data_activity;

/**
 * Lists the news of the series in Series_data_activity.series_id, headline over text.
 */
public class Series_news extends Lastestnews {

    @Override
    protected String news_url() {
        return SERIES_NEWS + Series_data_activity.series_id;
    }
}
