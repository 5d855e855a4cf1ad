/*
 * Exercises the match screens that read served JSON: recent matches leading to a miniscore, the
 * team screen leading to a squad and a points table, a full scoreboard per innings, and the
 * schedule. Small builders (player, match, bat, bowl) write the feed bodies with predictable
 * figures, so the expected text can be worked out from their arguments. clickRow, fragment and
 * pointsTable are shared helpers, and SeriesTest.page is reused to reach a series' match list.
 * Each screen is built from the intent the previous tap started, so a chain fails at the first tap
 * that starts nothing.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.nortetor.LiveCricketon.Fragments.Squad;
import com.nortetor.LiveCricketon.Fragments.bat_bowl_ining_2;
import com.nortetor.LiveCricketon.Fragments.bat_bowl_ining_3;
import com.nortetor.LiveCricketon.Fragments.bat_bowl_ining_4;
import com.nortetor.LiveCricketon.Fragments.pointtable;
import com.nortetor.LiveCricketon.activity.FragmentsActivity;
import com.nortetor.LiveCricketon.activity.MainActivity;
import com.nortetor.LiveCricketon.activity.MiniScore_activity;
import com.nortetor.LiveCricketon.activity.PlayingActivity;
import com.nortetor.LiveCricketon.activity.Player_profile;
import com.nortetor.LiveCricketon.activity.Sechadual_activity;
import com.nortetor.LiveCricketon.activity.Series_data_activity;
import com.nortetor.LiveCricketon.activity.full_scoreboard;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest extends FeedTestBase {
    /**
     * Base of the points-table feed, with the series id appended: POINTS + "5" is the table for
     * series 5.
     */
    static final String POINTS = "http://m.cricbuzz.com/cricbuzz-android/pointstable/series/";

    /** A miniscore player whose figures start at n: runs n, balls n+1, fours n+2, sixes n+3, overs n+4, maidens n+5, wicket n+6. */
    static String player(String name, int n) {
        return "{'fullName':'" + name + "','runs':'" + n + "','balls':'" + (n + 1) + "','fours':'" + (n + 2)
                + "','sixes':'" + (n + 3) + "','overs':'" + (n + 4) + "','maidens':'" + (n + 5) + "','wicket':'" + (n + 6) + "'}";
    }

    /**
     * The four players take figures from n, n+10, n+20 and n+30, and their names are p followed by
     * S, N, B or O. With p "A" and n 10, the striker AS has runs 10, balls 11, fours 12 and sixes
     * 13, and the bowler AB has runs 30, overs 34, maidens 35 and wicket 36.
     */
    static String match(String id, String desc, String p, int n) {
        return "{'matchId':'" + id + "','match_desc':'" + desc + "','shortName_team1':'IND','shortName_team2':'AUS',"
                + "'miniscore':{'striker':" + player(p + "S", n) + ",'nonStriker':" + player(p + "N", n + 10)
                + ",'bowler':" + player(p + "B", n + 20) + ",'nsbowler':" + player(p + "O", n + 30) + "}}";
    }

    /**
     * Tries the row's own click listener first. performClick returns false when the row has none,
     * and only then is the list's item click fired. Returns the activity started by whichever one
     * fired, or null if neither started one.
     */
    static Intent clickRow(Activity activity, ListView list, int row) {
        View view = rows(list).get(row);
        if (!view.performClick()) {
            list.performItemClick(view, row, 0);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only an exact class match is found, so a subclass is not. If no fragment of that type has
     * been added to the manager, this throws an AssertionError naming the type.
     */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void recentOpensTheMiniscoreOfTheTappedMatch() throws Exception {
        // Two matches whose players are named from A and Z, with figures from 10 and 50, so the
        // tapped row's figures can be told apart from the other row's.
        serve(ServerJsonsUrls.CURRENT_MATCHES, "[" + match("11", "1st T20", "A", 10) + "," + match("12", "2nd T20", "Z", 50) + "]");
        FragmentsActivity fragments = FixturesTest.startSection("Recent Matches");
        ListView list = fragments.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        List<View> rows = rows(list);
        assertEquals("1st T20", text(rows.get(0), R.id.text1));
        assertEquals("IND vs AUS", text(rows.get(0), R.id.text2));
        assertEquals("2nd T20", text(rows.get(1), R.id.text1));

        Intent intent = clickRow(fragments, list, 0);
        assertEquals(MiniScore_activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("matchId"));
        MiniScore_activity mini = Robolectric.buildActivity(MiniScore_activity.class, intent).setup().get();
        View root = mini.findViewById(android.R.id.content);
        // The striker's name gets " **" and the non-striker's " *"; once the striker text is in,
        // the rest of the miniscore is read.
        waitFor(() -> text(root, R.id.striker).equals("AS **"));
        assertEquals("10 11 12 13", text(root, R.id.striker_run) + " " + text(root, R.id.striker_balls) + " "
                + text(root, R.id.striker_fours) + " " + text(root, R.id.striker_sixes));
        assertEquals("AN * 20 21 22 23", text(root, R.id.nonstriker) + " " + text(root, R.id.nonstriker_run) + " "
                + text(root, R.id.nonstriker_balls) + " " + text(root, R.id.nonstriker_fours) + " " + text(root, R.id.nonstriker_sixes));
        // Bowler AB, built from n 30, reads overs 34, maidens 35, runs 30 and wickets 36, in the
        // order the screen shows them.
        assertEquals("AB ** 34 35 30 36", text(root, R.id.bowler) + " " + text(root, R.id.bowler_ovs) + " "
                + text(root, R.id.bowler_m) + " " + text(root, R.id.bowler_runs) + " " + text(root, R.id.bowler_wkts));
        // The non-striking bowler AO, built from n 40, reads 44 45 40 46 in the same way.
        assertEquals("AO * 44 45 40 46", text(root, R.id.nsbowler) + " " + text(root, R.id.nsbowler_ovs) + " "
                + text(root, R.id.nsbowler_m) + " " + text(root, R.id.nsbowler_runs) + " " + text(root, R.id.nsbowler_wkts));

        // Re-serving with players named from C checks that refresh fetches the feed again instead
        // of keeping the first result.
        serve(ServerJsonsUrls.CURRENT_MATCHES, "[" + match("11", "1st T20", "C", 10) + "]");
        mini.findViewById(R.id.refresh_layout).performClick();
        waitFor(() -> text(root, R.id.striker).equals("CS **"));
    }

    /** Opens the series screen for team of series, taps "Points Table" and starts the screen it opens. */
    static PlayingActivity pointsTable(String series, String team) {
        // Key "teams" with a series id and a team id is the intent the series screen takes for a
        // single team.
        Intent teamScreen = new Intent().putExtra("key", "teams").putExtra("series_id", series).putExtra("team_id", team);
        Series_data_activity screen = Robolectric.buildActivity(Series_data_activity.class, teamScreen).setup().get();
        screen.findViewById(R.id.points_table).performClick();
        return Robolectric.buildActivity(PlayingActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    @Test
    public void playingShowsTheSquadAndThePointsTableWithThePlayedTeamHighlighted() throws Exception {
        // The squad feed for series 5 and team 2 is SQUAD followed by "5/2".
        serve(ServerJsonsUrls.SQUAD + "5/2", "{'players':[{'player_name':'Kohli','player_id':'253'}]}");
        // team is the shared tail of each team object; it closes the teamName string, so a name
        // followed by team makes one complete object.
        String team = "','played':'3','won':'2','lost':'1','noresults':'0','pointsscored':'4','runrate':'0.5','quotient':'1','forValue':'1','againstValue':'1'}";
        serve(POINTS + "5", "{'seriesId':'5','seriesName':'Cup','group':{'Teams':[{'teamId':'3','teamName':'AUS" + team
                + ",{'teamId':'2','teamName':'IND" + team + "]}}");
        // Team 2 is IND, so IND's row is the one expected to be highlighted.
        PlayingActivity playing = pointsTable("5", "2");
        ListView squad = fragment(playing, Squad.class).getView().findViewById(R.id.list);
        ListView table = fragment(playing, pointtable.class).getView().findViewById(R.id.list);
        // The two fragments load separately, so the test waits on both counts before reading
        // either list.
        waitFor(() -> squad.getAdapter().getCount() == 1 && table.getAdapter().getCount() == 2);

        Intent profile = clickRow(playing, squad, 0);
        assertEquals(Player_profile.class.getName(), profile.getComponent().getClassName());
        assertEquals("Kohli", profile.getStringExtra("name"));
        assertEquals("253", profile.getStringExtra("id"));

        List<View> rows = rows(table);
        assertEquals("AUS", text(rows.get(0), R.id.team));
        // A team other than the one opened keeps a white row; the opened team's row is gray.
        assertEquals(Color.WHITE, ((ColorDrawable) rows.get(0).findViewById(R.id.tabllayout).getBackground()).getColor());
        assertEquals("IND", text(rows.get(1), R.id.team));
        assertEquals(Color.GRAY, ((ColorDrawable) rows.get(1).findViewById(R.id.tabllayout).getBackground()).getColor());
    }

    @Test
    public void aPointsTableInGroupsListsEveryGroupOnce() throws Exception {
        serve(ServerJsonsUrls.SQUAD + "7/2", "{'players':[]}");
        // Here team also closes each group's array with "]", so each group holds exactly one team.
        String team = "','played':'3','won':'2','lost':'1','noresults':'0','pointsscored':'4','runrate':'0.5','quotient':'1','forValue':'1','againstValue':'1'}]";
        serve(POINTS + "7", "{'seriesId':'7','seriesName':'Cup','group':{'Group A':[{'teamId':'3','teamName':'AUS" + team
                + ",'Group B':[{'teamId':'2','teamName':'IND" + team + ",'Group D':[{'teamId':'1','teamName':'ENG" + team + "}}");
        pointtable table = fragment(pointsTable("7", "2"), pointtable.class);
        ListView list = table.getView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 3);
        List<View> rows = rows(list);
        // Groups A, B and D give one row each, in feed order.
        assertEquals("AUS IND ENG", text(rows.get(0), R.id.team) + " " + text(rows.get(1), R.id.team) + " " + text(rows.get(2), R.id.team));

        // Recreating the fragment's view must still leave three rows, not six; this is the "once"
        // in the test name.
        View again = recreateView(table);
        assertEquals(3, ((ListView) again.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void aFailedPointsTableLoadHidesItsDialog() throws Exception {
        // Only the squad is served for series 6. The test passes once no shown dialog is still
        // showing.
        serve(ServerJsonsUrls.SQUAD + "6/2", "{'players':[]}");
        pointsTable("6", "2");
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Every batting row has the same figures (45 off 30, 4 fours, 2 sixes, strike rate 150); only
     * the name, dismissal and player id vary.
     */
    static String bat(String name, String out, String id) {
        return "{'batsmanId_ing1':'" + name + "','run_ing1':'45','ball_ing1':'30','four_ing1':'4','six_ing1':'2','sr_ing1':'150',"
                + "'outdescription_ing1':'" + out + "','player_id':'" + id + "'}";
    }

    /**
     * Bowling figures are fixed at 4 overs, 1 maiden, 20 runs, 3 wickets, 0 no balls and 2 wides,
     * so only the name and id vary.
     */
    static String bowl(String name, String id) {
        return "{'bowlerId':'" + name + "','bowler_over':'4','maiden':'1','run':'20','bowler_wicket':'3','noball':'0','wideball':'2','player_id':'" + id + "'}";
    }

    @Test
    public void fullScoreboardShowsEachInningsAndOpensProfiles() throws Exception {
        // Innings 2, 3 and 4 are served; innings 2 has batsmen only.
        serve(ServerJsonsUrls.SCORECARD + "9", "{'ining_2':{'batsmen':[" + bat("Virat Kohli", "batting", "1") + "," + bat("Rohit", "c X b Y", "2") + "]},"
                + "'ining_3':{'batsmen':[" + bat("Smith", "batting", "3") + "],'bowlers':[" + bowl("Starc", "4") + "]},"
                + "'ining_4':{'batsmen':[" + bat("Warner Jr", "b Z", "5") + "],'bowlers':[" + bowl("Bumrah", "6") + "]}}");
        serve(ServerJsonsUrls.SERIES_MATCHES + "4", "{'matches':[{'matchId':'9','shortName_team1':'IND','shortName_team2':'AUS','start_date':'Jul 1','location':'Lords'}]}");
        Intent seriesScreen = new Intent().putExtra("key", "series").putExtra("series_id", "4");
        Series_data_activity series = Robolectric.buildActivity(Series_data_activity.class, seriesScreen).setup().get();
        ((ViewPager) series.findViewById(R.id.pager)).setCurrentItem(2);
        ListView matches = SeriesTest.page(series, 2).getView().findViewById(R.id.list);
        waitFor(() -> matches.getAdapter().getCount() == 1);
        full_scoreboard board = Robolectric.buildActivity(full_scoreboard.class, clickRow(series, matches, 0)).setup().get();

        ListView second = fragment(board, bat_bowl_ining_2.class).getView().findViewById(R.id.batting_list);
        waitFor(() -> second.getAdapter().getCount() == 2);
        List<View> rows = rows(second);
        // "Virat Kohli" is 11 characters and is shown as its first 7 plus "...". The dismissal
        // "batting" adds " *". "Rohit" is short and out, so it appears unchanged.
        assertEquals("Virat K... *", text(rows.get(0), R.id.stricker_player));
        assertEquals("45 30 4 2 150", text(rows.get(0), R.id.stricker_player_run) + " " + text(rows.get(0), R.id.stricker_player_bowl) + " "
                + text(rows.get(0), R.id.stricker_player_4s) + " " + text(rows.get(0), R.id.stricker_player_6s) + " " + text(rows.get(0), R.id.stricker_player_sr));
        assertEquals("Rohit", text(rows.get(1), R.id.stricker_player));
        assertEquals("c X b Y", text(rows.get(1), R.id.out_desc));
        // Tapping a batting row passes the full, uncut name and the player id.
        Intent profile = clickRow(board, second, 0);
        assertEquals(Player_profile.class.getName(), profile.getComponent().getClassName());
        assertEquals("Virat Kohli", profile.getStringExtra("name"));
        assertEquals("1", profile.getStringExtra("id"));

        View third = fragment(board, bat_bowl_ining_3.class).getView();
        ListView thirdBowling = third.findViewById(R.id.bowling_list);
        waitFor(() -> thirdBowling.getAdapter().getCount() == 1);
        assertEquals("Smith *", text(rows(third.findViewById(R.id.batting_list)).get(0), R.id.stricker_player));
        View starc = rows(thirdBowling).get(0);
        assertEquals("Starc 4 1 20 3 0 2", text(starc, R.id.bowlename) + " " + text(starc, R.id.O) + " " + text(starc, R.id.M) + " "
                + text(starc, R.id.R) + " " + text(starc, R.id.W) + " " + text(starc, R.id.Nb) + " " + text(starc, R.id.wd));
        // Bowling rows open the profile too, carrying the bowler's player id.
        assertEquals("4", clickRow(board, thirdBowling, 0).getStringExtra("id"));

        ((ViewPager) board.findViewById(R.id.scoreboard_pager)).setCurrentItem(2, false);
        // The fourth innings is two pages from the first, and a ViewPager builds only adjacent
        // pages by default. After jumping there, the test waits for that fragment to be added.
        waitFor(() -> board.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof bat_bowl_ining_4));
        View fourth = fragment(board, bat_bowl_ining_4.class).getView();
        ListView fourthBowling = fourth.findViewById(R.id.bowling_list);
        waitFor(() -> fourthBowling.getAdapter().getCount() == 1);
        // "Warner Jr" is 9 characters and is cut the same way to "Warner ..."; being out, it gets
        // no star.
        assertEquals("Warner ...", text(rows(fourth.findViewById(R.id.batting_list)).get(0), R.id.stricker_player));
        assertEquals("Bumrah", text(rows(fourthBowling).get(0), R.id.bowlename));
        assertEquals("6", clickRow(board, fourthBowling, 0).getStringExtra("id"));
    }

    @Test
    public void scheduleListsAllItsMatches() throws Exception {
        // Series id 7 and team ids 2 and 3 are looked up in the series and country lists, so the
        // rows show "Ashes", "ENG" and "AUS" rather than ids.
        serve(ServerJsonsUrls.SCHEDULE, "{'matches':["
                + "{'matchid':'1','mnth_yr':'x','dt':'Jan 05, 2001','seriesid':'7','strttm':'09:30','desc':'1st Test','vnu':'Lords','team1':'2','team2':'3'},"
                + "{'matchid':'2','mnth_yr':'x','dt':'Dec 20, 2099','seriesid':'7','strttm':'10:00','desc':'2nd Test','vnu':'Oval','team1':'3','team2':'2'}],"
                + "'series':[{'id':'7','name':'Ashes'}],'country':[{'id':'2','shortName':'ENG'},{'id':'3','shortName':'AUS'}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.schedule).performClick();
        Sechadual_activity schedule = Robolectric.buildActivity(Sechadual_activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = schedule.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        List<View> rows = rows(list);
        View row = rows.get(1);
        // The far-off second match reads "Starts in" followed by its start time. Its teams appear
        // in the match's own order: team1 3 is AUS, then team2 2 is ENG.
        assertEquals("Ashes Oval Dec 20, 2099 Starts in 10:00 AUS ENG", text(row, R.id.about) + " " + text(row, R.id.location) + " "
                + text(row, R.id.date) + " " + text(row, R.id.vs) + " " + text(row, R.id.team1_name_ipl) + " " + text(row, R.id.team2_name_ipl));
        // The first match, dated in the past, is checked only for its venue.
        assertEquals("Lords", text(rows.get(0), R.id.location));
    }
}
