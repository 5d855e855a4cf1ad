/*
 * Opens the Fixtures section from the home grid under a French locale and checks which schedule
 * matches it lists. It also checks that the list keeps its count when the fragment's view is made
 * again. openSection and startSection are shared helpers that other tests use to reach a section
 * the way a user does.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.nortetor.LiveCricketon.activity.FragmentsActivity;
import com.nortetor.LiveCricketon.activity.MainActivity;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FixturesTest extends FeedTestBase {

    /** Taps the named cell of the home grid and returns the intent it starts. */
    static Intent openSection(MainActivity main, String name) {
        // rows lays the grid out first so its cells exist; the first cell whose title equals name
        // is tapped.
        for (View cell : rows((GridView) main.findViewById(R.id.grid))) {
            if (text(cell, R.id.title).equals(name)) {
                cell.performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        // Reached only when no cell has that title.
        throw new AssertionError("no cell " + name);
    }

    static FragmentsActivity startSection(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Robolectric.buildActivity(FragmentsActivity.class, openSection(main, name)).setup().get();
    }

    /** The feed's dates are English; the device here is French. */
    @Test
    @Config(qualifiers = "fr")
    public void fixturesListsTheMatchesInsideTheWindow() throws Exception {
        // Four dates are built from now: inside is today, and ahead is two months on. yearBefore
        // is ahead minus a year, so ten months back, and outside is yearBefore plus 16 months, so
        // six months ahead.
        Calendar now = Calendar.getInstance();
        // Formats a three-letter month, a two-digit day, a comma and a four-digit year.
        SimpleDateFormat dt = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        String inside = dt.format(now.getTime());
        now.add(Calendar.MONTH, 2);
        String ahead = dt.format(now.getTime());
        now.add(Calendar.YEAR, -1);
        String yearBefore = dt.format(now.getTime());
        now.add(Calendar.MONTH, 16);
        String outside = dt.format(now.getTime());
        // Only match 1 (today) and match 3 (two months ahead) are expected. Match 2, six months
        // ahead, and match 4, ten months back, fall outside the window.
        serve(ServerJsonsUrls.SCHEDULE, "{'matches':["
                + "{'matchid':'1','mnth_yr':'x','dt':'" + inside + "','seriesid':'7','strttm':'09:30','desc':'1st Test','vnu':'Lords','team1':'2','team2':'3'},"
                + "{'matchid':'2','mnth_yr':'x','dt':'" + outside + "','seriesid':'7','strttm':'10:00','desc':'2nd Test','vnu':'Oval','team1':'3','team2':'2'},"
                + "{'matchid':'3','mnth_yr':'x','dt':'" + ahead + "','seriesid':'7','strttm':'11:00','desc':'3rd Test','vnu':'Perth','team1':'3','team2':'2'},"
                + "{'matchid':'4','mnth_yr':'x','dt':'" + yearBefore + "','seriesid':'7','strttm':'12:00','desc':'4th Test','vnu':'Leeds','team1':'3','team2':'2'}],"
                + "'series':[{'id':'7','name':'Ashes'}],'country':[{'id':'2','shortName':'ENG'},{'id':'3','shortName':'AUS'}]}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = openSection(main, "Fixtures");
        assertEquals(FragmentsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Fixtures", intent.getStringExtra("frag_name"));
        // The grid cell passes the settings extras, here tab1_status and web_link1_url, the latter
        // taken from the string resource.
        assertEquals("yes", intent.getStringExtra("tab1_status"));
        assertEquals(main.getString(R.string.web_link1_url), intent.getStringExtra("web_link1_url"));

        FragmentsActivity fragments = Robolectric.buildActivity(FragmentsActivity.class, intent).setup().get();
        ListView list = fragments.findViewById(R.id.list_tracks);
        waitFor(() -> list.getAdapter().getCount() > 0);
        List<View> rows = rows(list);
        // Rows keep feed order, match 1 then match 3.
        assertEquals(2, rows.size());
        // two months ahead is listed and the same month a year before is not, across the new year too
        assertEquals(ahead, text(rows.get(1), R.id.date));
        View row = rows.get(0);
        // The series name comes from series id 7 and the short names from country ids 2 and 3; the
        // start time is shown with a "Starts in " prefix.
        assertEquals("Ashes", text(row, R.id.about));
        assertEquals("Lords", text(row, R.id.location));
        assertEquals("ENG", text(row, R.id.team1_name_ipl));
        assertEquals("AUS", text(row, R.id.team2_name_ipl));
        assertEquals("Starts in 09:30", text(row, R.id.vs));
        assertEquals(inside, text(row, R.id.date));

        // Detaching and attaching the kept fragment rebuilds its view and reloads the feed. The
        // count must stay 2, so the reload must not append the rows a second time.
        View again = recreateView(fragments.getSupportFragmentManager().getFragments().get(0));
        assertEquals(2, ((ListView) again.findViewById(R.id.list_tracks)).getAdapter().getCount());
    }
}
