/*
 * Robolectric tests of the Stats section. The first test checks that the T20, ODI and Test tables
 * each show the row from their own feed. The second checks that a stats row lacking a field leads
 * to an error toast. The table helper waits until a container's list has rows, then returns its
 * row views.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsTest extends FeedTestBase {

    /**
     * Builds one-row stats JSON in which only the player name varies, so the name in a table's
     * first row tells which feed filled that table.
     */
    static String stats(String player) {
        return "{'stats':[{'T_name':'" + player + "','T_matches':'12','T_innings':'11','T_runs':'480','T_avg':'48.0','T_sr':'139.5'}]}";
    }

    /** The rows of the table in the given container, once its feed has filled it. */
    static List<View> table(Activity stats, int container) throws Exception {
        waitFor(() -> list(stats, container) != null && list(stats, container).getAdapter().getCount() > 0);
        return rows(list(stats, container));
    }

    static ListView list(Activity stats, int container) {
        // Searching inside the container keeps the three tables apart, since each one holds a list
        // under the same id.
        return stats.findViewById(container).findViewById(R.id.list);
    }

    @Test
    public void statsShowsTheThreeTablesEachFromItsOwnFeed() throws Exception {
        serve(ServerJsonsUrls.T20_STATS, stats("Kohli"));
        serve(ServerJsonsUrls.ODI_STATS, stats("Root"));
        serve(ServerJsonsUrls.TEST_STATS, stats("Smith"));
        Activity stats = FixturesTest.startSection("Stats");

        List<View> t20 = table(stats, R.id.stats_t20);
        assertEquals(1, t20.size());
        View row = t20.get(0);
        assertEquals("Kohli", text(row, R.id.player));
        assertEquals("12", text(row, R.id.M));
        // The innings cell is expected with a trailing space after its value, unlike the other
        // cells.
        assertEquals("11 ", text(row, R.id.I));
        assertEquals("480", text(row, R.id.R));
        assertEquals("48.0", text(row, R.id.Avg));
        assertEquals("139.5", text(row, R.id.SR));
        assertEquals("Root", text(table(stats, R.id.stats_odi).get(0), R.id.player));
        assertEquals("Smith", text(table(stats, R.id.stats_test).get(0), R.id.player));
    }

    @Test
    public void aStatsRowMissingAFieldShowsTheErrorToast() throws Exception {
        // The row carries only T_name, so every numeric field is absent.
        serve(ServerJsonsUrls.T20_STATS, "{'stats':[{'T_name':'Kohli'}]}");
        FixturesTest.startSection("Stats");

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The text is an "Error: " prefix on the message org.json gives for a missing key, and it
        // names T_matches as the first absent field the section reads.
        assertEquals("Error: No value for T_matches", ShadowToast.getTextOfLatestToast());
    }
}
