/*
 * Holds feed addresses as interface constants, so a class that implements the interface, such as
 * Teams_news_activity, can use the names unqualified.
 */
package com.nortetor.LiveCricketon.model;

/**
 * Feed addresses. A URL that ends in "/" takes an id appended by its caller.
 */
public interface ServerJsonsUrls {
    /**
     * FeedTestBase serves each feed by the path of its URL alone, so changing a path here changes
     * where the tests must write the matching file.
     */
    String SCHEDULE = "http://mapps.cricbuzz.com/cbzandroid/2.0/sch_calendar.json";
    String CURRENT_MATCHES = "http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
    String SCORECARD = "http://mapps.cricbuzz.com/cricbuzz-android/match/scorecard/";
    String SQUAD = "http://mapps.cricbuzz.com/cricbuzz-android/series/squad/";

    String T20_RANKING = "http://mapps.cricbuzz.com/cricbuzz-android/stats/rankings/t20";
    String TEST_RANKING = "http://mapps.cricbuzz.com/cricbuzz-android/stats/rankings/test";
    String ODI_RANKING = "http://mapps.cricbuzz.com/cricbuzz-android/stats/rankings/odi";
    String TEAMS = "http://mapps.cricbuzz.com/cbzandroid/2.0/teams.json";
    /**
     * Teams_news_activity appends the team id, so the news for team "9" is read from this path
     * ending in "9".
     */
    String TEAM_NEWS = "http://mapps.cricbuzz.com/cricbuzz-android/news/team/";

    String SERIES = "http://mapps.cricbuzz.com/cbzandroid/2.0/series.json";
    String SERIES_NEWS = "http://mapps.cricbuzz.com/cricbuzz-android/news/series/";
    String SERIES_TEAMS = "http://mapps.cricbuzz.com/cricbuzz-android/series/teams/";
    String SERIES_MATCHES = "http://mapps.cricbuzz.com/cricbuzz-android/series/matches/";

    String T20_STATS = "http://mapps.cricbuzz.com/cricbuzz-android/stats/batting/t20";
    String ODI_STATS = "http://mapps.cricbuzz.com/cricbuzz-android/stats/batting/odi";
    String TEST_STATS = "http://mapps.cricbuzz.com/cricbuzz-android/stats/batting/test";

    String STREAMING = "http://streamfeed.example/ipl/channel.json";

    String NEWS = "http://mapps.cricbuzz.com/cbzandroid/2.0/news.json";
    String VIDEOS = "http://mapps.cricbuzz.com/cbzandroid/2.0/videos.json";
    String GALLERY = "http://mapps.cricbuzz.com/cbzandroid/2.0/gallery.json";
    String QUOTES = "http://appfeed.example/quotes.json";

    /**
     * ChatTest serves the same comments JSON at both paths. The home chat reads CHAT_COMMENTS and
     * PlayerActivity reads PLAYER_COMMENTS, and likes and posts are written back to these feeds.
     */
    String CHAT_COMMENTS = "http://api.example/soccer_api/chat_comments_cricket.php";
    String PLAYER_COMMENTS = "http://backend.example/soccer_api/soccer_comments_cricket.php";
}
