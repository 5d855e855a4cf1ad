/*
 * Robolectric tests of the Teams Ranking section, a three-page pager whose T20, Test and ODI
 * fragments each list teams from their own feed. The page helper selects a pager position, finds
 * that page's fragment by class and waits for its list to fill. The first test walks the pages in
 * order, then taps the ODI row and checks that the details screen shows that team's fields. The
 * second test checks that a team without currentRank leads to a parse error toast.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.nortetor.LiveCricketon.Fragments.Odi_ranking;
import com.nortetor.LiveCricketon.Fragments.T20_ranking;
import com.nortetor.LiveCricketon.Fragments.Test_ranking;
import com.nortetor.LiveCricketon.activity.FragmentsActivity;
import com.nortetor.LiveCricketon.activity.Teams_ranking_details;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamsRankingTest extends FeedTestBase {

    /**
     * Builds one-team JSON in which only name, id and rank vary; points, matches and both dates
     * are fixed, and the details checks rely on them.
     */
    static String team(String name, String id, String rank) {
        return "{'teams':[{'name':'" + name + "','team_id':'" + id + "','currentRank':'" + rank
                + "','currentPoints':'120','currentRankOn':'Jan 1, 2024','matches':'30','lastUpdatedOn':'May 2, 2024'}]}";
    }

    /** Shows the page of the pager and returns the list of the page's fragment once it has rows. */
    static ListView page(FragmentsActivity activity, int item, Class<?> kind) throws Exception {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Switching without smooth scrolling and then laying the pager out brings the chosen
        // page's fragment in before the fragment manager is searched.
        pager.setCurrentItem(item, false);
        layout(pager);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                // The fragment's root view is taken to be the list itself.
                ListView list = (ListView) fragment.getView();
                waitFor(() -> list.getAdapter().getCount() > 0);
                return list;
            }
        }
        // Reached when no attached fragment is of the requested class.
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    @Test
    public void eachPageListsItsOwnFormatAndATapOpensTheDetails() throws Exception {
        serve(ServerJsonsUrls.T20_RANKING, team("India", "2", "1"));
        serve(ServerJsonsUrls.TEST_RANKING, team("England", "9", "2"));
        serve(ServerJsonsUrls.ODI_RANKING, team("Australia", "4", "3"));
        FragmentsActivity activity = FixturesTest.startSection("Teams Ranking");

        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        String[] names = {"India", "England", "Australia"};
        // Pager positions 0, 1 and 2 hold T20, Test and ODI, so India, England and Australia are
        // expected in that order.
        Class<?>[] kinds = {T20_ranking.class, Test_ranking.class, Odi_ranking.class};
        View last = null;
        for (int item = 0; item < 3; item++) {
            List<View> rows = rows(page(activity, item, kinds[item]));
            assertEquals(1, rows.size());
            assertEquals(names[item], text(rows.get(0), R.id.name));
            // After the loop this holds the ODI page's row, so the tap below opens Australia.
            last = rows.get(0);
        }

        last.performClick();
        // Robolectric records the started intent rather than opening the screen, so the details
        // activity is built from that intent by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Teams_ranking_details.class.getName(), intent.getComponent().getClassName());
        Teams_ranking_details details = Robolectric.buildActivity(Teams_ranking_details.class, intent).setup().get();
        // Australia came from the ODI feed with rank 3, while 120 points, 30 matches and both
        // dates are the fixed values from team().
        assertEquals("Australia", text(details.getWindow().getDecorView(), R.id.name));
        assertEquals("3", text(details.getWindow().getDecorView(), R.id.CurrentRank));
        assertEquals("120", text(details.getWindow().getDecorView(), R.id.curpoint));
        assertEquals("30", text(details.getWindow().getDecorView(), R.id.matches));
        assertEquals("Jan 1, 2024", text(details.getWindow().getDecorView(), R.id.currentRankOn));
        assertEquals("May 2, 2024", text(details.getWindow().getDecorView(), R.id.lastUpdatedOn));
    }

    @Test
    public void aTeamWithoutItsRankShowsTheParseError() throws Exception {
        serve(ServerJsonsUrls.T20_RANKING, "{'teams':[{'name':'Oman','team_id':'5'}]}");
        FixturesTest.startSection("Teams Ranking");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The message names currentRank as the absent key, the one field the Oman team lacks that
        // the section's parser read.
        assertEquals("Error: No value for currentRank", ShadowToast.getTextOfLatestToast());
    }
}
