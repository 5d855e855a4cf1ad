package com.nortetor.LiveCricketon.App;

/**
 * One row of any feed: each screen fills the fields that its rows show.
 */
public class Constants {
    // matches and schedule
    public String matchId, mnth_yr, series_name, start_time, start_date, match_desc, location,
            team1_id, team2_id, shortName_team1, shortName_team2;
    // teams, rankings and points table
    public String id, name, team_id, teams_name, captain, url, currentRank, currentPoints, currentRankOn,
            matches, lastUpdatedOn, srsid, series_category, played, won, lost, noresults, pointsscored,
            runrate, quotient, forValue, againstValue;
    // players and scorecards
    public String player_name, player_id, batsmanId_ing1, run_ing1, ball_ing1, four_ing1, six_ing1, sr_ing1,
            outdescription_ing1, bowlerId, bowler_over, maiden, run, bowler_wicket, noball, wideball;
    // stats tables
    public String T_name, T_matches, T_innings, T_runs, T_avg, T_sr;
    // news, videos, gallery, quotes and other apps
    public String headline, text, title, image, caption, quote, author, data_id, app_title, app_url, app_icon;
    // live streams
    public String serverTxt, type, text_blink, text_blink_status;
    // comments
    public String commnets_id, c_username, c_date, commnets, likes, dislikes;
}
