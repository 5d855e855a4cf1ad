/*
 * Covers the "Default Teams" section. Two served teams are listed in feed order, and tapping a
 * team's news area opens Teams_news_activity with its id and finishes the list screen. The news
 * screen then shows that team's headline and text. A second test checks that Back from the news
 * screen reopens the section with the settings extras it was given.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.nortetor.LiveCricketon.activity.FragmentsActivity;
import com.nortetor.LiveCricketon.activity.Teams_news_activity;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultTeamsTest extends FeedTestBase {

    @Test
    public void theNewsAreaOfATeamOpensItsNews() throws Exception {
        // Team 9's news is served at TEAM_NEWS + "9", the path Teams_news_activity loads.
        serve(ServerJsonsUrls.TEAMS, "{'teams':[{'name':'India','team_id':'2'},{'name':'England','team_id':'9'}]}");
        serve(ServerJsonsUrls.TEAM_NEWS + "9", "{'news':[{'headline':'Root out','text':'Injury ends his tour'}]}");
        // Opened through the home grid, so the intent carries the settings extras a real tap
        // would.
        FragmentsActivity activity = FixturesTest.startSection("Default Teams");
        ListView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("India", text(rows.get(0), R.id.name));
        assertEquals("England", text(rows.get(1), R.id.name));

        // The tap goes to the row's news view, not the whole row.
        rows.get(1).findViewById(R.id.news).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Teams_news_activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9", intent.getStringExtra("team_id"));
        // The list screen finishes itself, which is why Teams_news_activity.onBackPressed has to
        // start it again.
        assertTrue(activity.isFinishing());

        // The news screen is built from the exact intent the list started.
        Teams_news_activity news = Robolectric.buildActivity(Teams_news_activity.class, intent).setup().get();
        assertEquals("England", news.getTitle().toString());
        ListView newsList = news.findViewById(R.id.list);
        waitFor(() -> newsList.getAdapter().getCount() > 0);
        View row = rows(newsList).get(0);
        assertEquals("Root out", text(row, R.id.text1));
        assertEquals("Injury ends his tour", text(row, R.id.text2));
    }

    @Test
    public void backFromTheNewsReopensDefaultTeamsWithTheSettings() throws Exception {
        // Only two of FragmentsActivity.SETTINGS are given; any other setting is copied across as
        // null, since getString returns null for a missing key.
        Intent intent = new Intent().putExtra("team_id", "9").putExtra("team_name", "England")
                .putExtra("tab1_status", "yes").putExtra("web_link2_url", "http://x.example/");
        Teams_news_activity news = Robolectric.buildActivity(Teams_news_activity.class, intent).setup().get();
        // Calling onBackPressed directly runs the override without sending a key event.
        news.onBackPressed();
        Intent back = shadowOf(news).getNextStartedActivity();
        assertEquals(FragmentsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Default Teams", back.getStringExtra("frag_name"));
        assertEquals("yes", back.getStringExtra("tab1_status"));
        assertEquals("http://x.example/", back.getStringExtra("web_link2_url"));
        assertTrue(news.isFinishing());
    }
}
