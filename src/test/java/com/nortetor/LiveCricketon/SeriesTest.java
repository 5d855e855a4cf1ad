/*
 * Walks the series flow from start to end: the series list, the series screen with its news, teams
 * and matches pages, the team screen with its squad, and the player profile. Each screen is built
 * from the intent the previous tap started. PLAYER, HEAD and PLACES are pieces of the profile
 * feed, and figures fills every stats key with a value made from its own prefix, so each profile
 * view's expected text follows from its id. page, listed and title are shared helpers;
 * MatchScreensTest also uses page. The last two tests serve cut-down profiles to check how partial
 * feeds are handled.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.nortetor.LiveCricketon.Fragments.Series_matches;
import com.nortetor.LiveCricketon.Fragments.Series_news;
import com.nortetor.LiveCricketon.Fragments.Series_teams;
import com.nortetor.LiveCricketon.Fragments.Squad_series_teams;
import com.nortetor.LiveCricketon.activity.Player_profile;
import com.nortetor.LiveCricketon.activity.Series_data_activity;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.StatsSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Implementing ServerJsonsUrls lets the feed constants be used without qualification.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest extends FeedTestBase implements ServerJsonsUrls {
    static final String PLAYER = "http://mapps.cricbuzz.com/cricbuzz-android/stats/player/8019";
    /**
     * HEAD leaves the object open after bio; each test appends the remaining keys and the closing
     * brace.
     */
    static final String HEAD = "{'info':{'id':'8019','style':{'bat':'Right-hand bat','bowl':'Right-arm offbreak'},"
            + "'nationality':'English','name':'Joe Root','role':'Batsman','birth_place':'Sheffield','teams':['England']},'bio':'b'";
    /**
     * Every debut and last-played entry has date D, opponent A and venue B, which the profile
     * shows as " vs A at B D".
     */
    static final String PLACES = "{'test':{'date':'D','against':'A','at':'B'},'odi':{'date':'D','against':'A','at':'B'},"
            + "'t20':{'date':'D','against':'A','at':'B'}}";

    /** A stats object whose every figure is prefix + key, e.g. 't20' gives '50s':'t2050s'. */
    static String figures(String prefix) {
        // The closing 'x':'x' pair takes the comma left after the last key; for example,
        // figures("bo") gives 'wickets':'bowickets'.
        StringBuilder s = new StringBuilder("{");
        for (String k : "matches innings runs avg sr no highest balls 4s 6s 0s 50s 100s 200s 300s 400s 4w 5w 10w maidens eco bbm bbi wickets".split(" ")) {
            s.append("'").append(k).append("':'").append(prefix).append(k).append("',");
        }
        return s.append("'x':'x'}").toString();
    }

    static Fragment page(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // instantiateItem returns the fragment the adapter holds for that position, so a test can
        // reach a page's view without swiping to it.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    static List<View> listed(Fragment fragment) throws InterruptedException {
        ListView list = fragment.getView().findViewById(R.id.list);
        // Like SectionsTest.open, this waits for at least one row, not an exact count.
        waitFor(() -> list.getAdapter().getCount() > 0);
        return rows(list);
    }

    static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void seriesLeadToTeamSquadAndPlayerProfile() throws Exception {
        serve(SERIES, "{'series':[{'id':'9','name':'Ashes','series_category':'International'}]}");
        serve(SERIES_NEWS + "9", "{'news':[{'headline':'Squads named','text':'Root leads'}]}");
        serve(SERIES_TEAMS + "9", "{'teams':[{'name':'England','captain':'Root','team_id':'2','url':'u'}]}");
        serve(SERIES_MATCHES + "9", "{'matches':[{'matchId':'31','shortName_team1':'ENG','shortName_team2':'AUS','start_date':'Jul 1','location':'Lords'}]}");
        serve(SQUAD + "9/2", "{'players':[{'player_name':'Joe Root','player_id':'8019'}]}");
        serve(PLAYER, HEAD + ",'debut':" + PLACES + ",'last_played':" + PLACES
                + ",'batting':{'stats':{'test':" + figures("t") + ",'odi':" + figures("o") + ",'t20':" + figures("t20") + "}}"
                + ",'bowling':{'stats':{'test':" + figures("btest") + ",'odi':" + figures("bo") + ",'t20':" + figures("bt20") + "}}}");

        Activity home = FixturesTest.startSection("Series");
        ListView seriesList = home.findViewById(R.id.list);
        waitFor(() -> seriesList.getAdapter().getCount() > 0);
        View seriesRow = rows(seriesList).get(0);
        assertEquals("Ashes", text(seriesRow, R.id.sereis_name));
        assertEquals("International", text(seriesRow, R.id.category));
        seriesRow.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("series", intent.getStringExtra("key"));

        Series_data_activity series = Robolectric.buildActivity(Series_data_activity.class, intent).setup().get();
        assertEquals("Ashes", title(series));
        // Key "series" gives three pages and keeps the points table button hidden.
        assertEquals(3, ((ViewPager) series.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, series.findViewById(R.id.points_table).getVisibility());
        View news = listed((Series_news) page(series, 0)).get(0);
        assertEquals("Squads named", text(news, R.id.text1));
        assertEquals("Root leads", text(news, R.id.text2));
        // key "series": the second page lists the teams
        View team = listed((Series_teams) page(series, 1)).get(0);
        assertEquals("England", text(team, R.id.team_name));
        assertEquals("Captain : Root", text(team, R.id.team_cap_txt));
        ((ViewPager) series.findViewById(R.id.pager)).setCurrentItem(2);
        // The matches page is selected just above, before its list is read.
        View match = listed((Series_matches) page(series, 2)).get(0);
        assertEquals("ENG vs AUS", text(match, R.id.text1));
        assertEquals("Jul 1, Lords", text(match, R.id.text2));
        // The team row captured earlier is tapped after paging; it starts the team screen with key
        // "teams".
        team.performClick();
        intent = shadowOf(series).getNextStartedActivity();
        assertEquals("teams", intent.getStringExtra("key"));

        Series_data_activity squad = Robolectric.buildActivity(Series_data_activity.class, intent).setup().get();
        assertEquals("England", title(squad));
        // key "teams": the second page lists the team's squad in that series
        View player = listed((Squad_series_teams) page(squad, 1)).get(0);
        assertEquals("Joe Root", text(player, R.id.name));
        player.performClick();
        intent = shadowOf(squad).getNextStartedActivity();
        assertEquals("8019", intent.getStringExtra("id"));

        Player_profile screen = Robolectric.buildActivity(Player_profile.class, intent).setup().get();
        View profile = screen.getWindow().getDecorView();
        // bt20_wkts is the last figure checked, and the rest of the profile is read only after it
        // shows.
        waitFor(() -> text(profile, R.id.bt20_wkts).length() > 0);
        assertEquals("Player Name : Joe Root", text(profile, R.id.name));
        assertEquals("Joe Root", title(screen));
        assertEquals("Role : Batsman", text(profile, R.id.role));
        assertEquals("Batting : Right-hand bat", text(profile, R.id.bat));
        assertEquals("Bowling : Right-arm offbreak", text(profile, R.id.bowl));
        for (String line : new String[]{"t_debute", "last_test", "odi_test", "last_odi", "t20_odi", "last_t20"}) {
            assertEquals(line, " vs A at B D", text(profile, id(line + "_description")));
        }
        String[] bat = {"m:matches", "inn:innings", "runs:runs", "hs:highest", "avg:avg", "hund:100s", "fifty:50s", "six:6s", "fours:4s"};
        String[] bowl = {"m:matches", "inn:innings", "runs:runs", "B:balls", "avg:avg", "BBI:bbi", "BBM:bbm", "wkts:wickets"};
        // Prefixes starting with "b" are bowling stats and are checked against the bowl views; the
        // others are checked against bat. For example, prefix "t" with "runs:runs" expects view
        // t_runs to read "truns", and "bt20" with "wkts:wickets" expects bt20_wkts to read
        // "bt20wickets".
        for (String prefix : new String[]{"t", "o", "t20", "btest", "bo", "bt20"}) {
            for (String view : prefix.startsWith("b") ? bowl : bat) {
                String[] v = view.split(":");
                assertEquals(prefix + "_" + v[0], prefix + v[1], text(profile, id(prefix + "_" + v[0])));
            }
        }
        // Back returns to the squad screen, with the task left in front
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertFalse(shadowOf(screen).isTaskMovedToBack());
    }

    static int id(String name) {
        // getIdentifier returns 0 when no id has that name.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.nortetor.LiveCricketon");
    }

    static View profile() {
        // Opens the profile for player 8019 directly, without going through the series screens,
        // and returns its decor view.
        return Robolectric.buildActivity(Player_profile.class,
                new Intent().putExtra("id", "8019").putExtra("name", "Joe Root")).setup().get().getWindow().getDecorView();
    }

    @Test
    public void profileWithoutDebutShowsTheError() throws Exception {
        // The debut key is missing, so the JSON error shows as a toast. Role is set even so, as
        // the last assertion checks.
        serve(PLAYER, HEAD + ",'last_played':{}}");
        View profile = profile();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error: No value for debut", ShadowToast.getTextOfLatestToast());
        assertEquals("Role : Batsman", text(profile, R.id.role));
    }

    @Test
    public void profileWithoutBowlingStillLoadsThePortrait() throws Exception {
        serve(PLAYER, HEAD + ",'debut':{},'last_played':{}}");
        // The snapshot is taken before the screen starts, so a portrait request made afterwards
        // raises the sum of cache hits and misses.
        StatsSnapshot before = Picasso.with(RuntimeEnvironment.getApplication()).getSnapshot();
        View profile = profile();
        waitFor(() -> text(profile, R.id.role).length() > 0);
        waitFor(() -> {
            StatsSnapshot now = Picasso.with(RuntimeEnvironment.getApplication()).getSnapshot();
            // A rise in hits plus misses shows Picasso was asked for the portrait, whether or not
            // it was cached.
            return now.cacheHits + now.cacheMisses > before.cacheHits + before.cacheMisses;
        });
        // No toast means the missing batting and bowling stats did not surface as an error.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
