/*
 * Checks the More Apps screen opened from the home screen. A served app list becomes rows, and
 * tapping a row opens that app's link. A feed without the app array shows the parse error as a
 * toast.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.nortetor.LiveCricketon.activity.MainActivity;
import com.nortetor.LiveCricketon.activity.MoreApp_View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreAppViewTest extends FeedTestBase {
    /**
     * Address the More Apps feed is served at in these tests.
     */
    static final String APPS = "http://moreapps.example/More_APP.json";

    /** Taps "More Apps" on the home screen and starts the screen it opens. */
    static MoreApp_View openMoreApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.more_apps).performClick();
        return Robolectric.buildActivity(MoreApp_View.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void moreAppsListsTheAppsAndATapOpensThatAppsLink() throws Exception {
        serve(APPS, "{'data':{'status':'1','main':{'app_data':["
                + "{'id':'1','title':'Score Alerts','app_url':'http://apps.example/alerts','app_icon':''},"
                + "{'id':'2','title':'Quiz','app_url':'http://apps.example/quiz','app_icon':''}]}}}");
        MoreApp_View more = openMoreApps();
        ListView list = more.findViewById(R.id.listview);
        // Rows are read only once the adapter has items; the size check then confirms that both
        // apps came through.
        waitFor(() -> list.getAdapter().getCount() > 0);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("Score Alerts", text(rows.get(0), R.id.title));
        assertEquals("Quiz", text(rows.get(1), R.id.title));

        rows.get(1).performClick();
        Intent started = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://apps.example/quiz", started.getDataString());
    }

    @Test
    public void aFeedWithoutAppDataShowsTheErrorToast() throws Exception {
        // status and main are present but app_data is not, so reading it fails with the JSON
        // library's "No value for" message, which the screen shows after "Error: ".
        serve(APPS, "{'data':{'status':'1','main':{}}}");
        openMoreApps();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error: No value for app_data", ShadowToast.getTextOfLatestToast());
    }
}
