/*
 * Drives the live-stream screens in Robolectric against served JSON feeds: the home list of
 * streams, a channel played in the video screen, the web tab, and the notification MyService
 * posts. serveStreams builds the two-stream feed the stream tests start from, and its status
 * argument decides whether the first stream counts as live. streams waits until both rows are
 * bound. Each test moves from screen to screen by building the next activity from the intent the
 * previous one started.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.activity.FragmentsActivity;
import com.nortetor.LiveCricketon.activity.Live_Streaming_activity;
import com.nortetor.LiveCricketon.activity.MainActivity;
import com.nortetor.LiveCricketon.activity.MyService;
import com.nortetor.LiveCricketon.activity.video;
import com.nortetor.LiveCricketon.activity.webActivity;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamsTest extends FeedTestBase {

    /**
     * The first stream is a channel with blinking on and the given status; the second is a web
     * page with blinking and status both off. "yes" makes the service post one notification and
     * "no" makes it post none, as the last two tests check.
     */
    private void serveStreams(String status) throws Exception {
        serve(ServerJsonsUrls.STREAMING, "{'streaming':["
                + "{'name':'Star','serverTxt':'Server 1','url':'http://tv.example/star.m3u8','type':'channel','text_blink':'LIVE','text_blink_status':'yes','status':'" + status + "'},"
                + "{'name':'Score page','serverTxt':'Server 2','url':'http://web.example/score','type':'webView','text_blink':'Soon','text_blink_status':'no','status':'no'}]}");
    }

    /**
     * Blocks until the adapter holds both served streams, then returns the bound rows in feed
     * order: 0 is the channel and 1 is the web page.
     */
    private static List<View> streams(View screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        return rows(list);
    }

    @Test
    public void homeListsTheStreamsAndAChannelPlaysThenBackReturnsHome() throws Exception {
        serveStreams("yes");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<View> rows = streams(main.findViewById(R.id.live_container));
        assertEquals("Star", text(rows.get(0), R.id.hline));
        TextView blink = rows.get(0).findViewById(R.id.watch_live);
        // Blink status "yes" gives red, animated text; the second row's "no" leaves it white.
        assertEquals(Color.RED, blink.getCurrentTextColor());
        assertNotNull(blink.getAnimation());
        assertEquals(Color.WHITE, ((TextView) rows.get(1).findViewById(R.id.watch_live)).getCurrentTextColor());

        // rateme_layout sits inside the row, so its click is handled apart from the row click
        // below; it opens a view intent for this app's store page.
        rows.get(1).findViewById(R.id.rateme_layout).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=com.nortetor.LiveCricketon"));

        rows.get(0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(video.class.getName(), play.getComponent().getClassName());
        assertEquals("http://tv.example/star.m3u8", play.getStringExtra("live_url"));
        // The back_key "fragment" is what the player's back press below is checked against.
        assertEquals("fragment", play.getStringExtra("back_key"));

        video player = Robolectric.buildActivity(video.class, play).setup().get();
        player.onBackPressed();
        // getNextStartedActivity returns null when nothing was started, so the player finishes
        // without opening a screen of its own.
        assertNull("the home that opened it is still open", shadowOf(player).getNextStartedActivity());
        assertTrue(player.isFinishing());
    }

    @Test
    public void webTabLoadsTheFirstWebLink() throws Exception {
        FragmentsActivity tab = FixturesTest.startSection("web_tab1");
        // The page content lives in the pager, so the WebView is found through layout() rather
        // than on the activity itself.
        WebView web = layout(tab.findViewById(R.id.pager)).findViewById(R.id.web);
        assertEquals(tab.getString(R.string.web_link1_url), shadowOf(web).getLastLoadedUrl());
    }

    /** Runs MyService once with the start intent on the served feed and returns how many notifications it posted. */
    private int notificationsPosted(Intent start) throws Exception {
        AtomicInteger finished = new AtomicInteger();
        // The listener is added before the service starts, so the single feed request cannot
        // finish unseen; the notification count is read only after that request is done.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(request -> finished.incrementAndGet());
        Robolectric.buildService(MyService.class, start).create().startCommand(0, 1);
        waitFor(() -> finished.get() == 1);
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void theLiveStreamNotificationOpensTheStreamsWhoseWebPageGoesBackWithTheSettings() throws Exception {
        serveStreams("yes");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting up MainActivity starts MyService, but Robolectric does not run started services
        // by itself, so this intent is replayed through notificationsPosted.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        assertEquals(1, notificationsPosted(service));
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Live Streamming", shadowOf(notification).getContentTitle());

        // The saved intent is the one the notification's pending intent would launch.
        Intent start = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Live_Streaming_activity.class.getName(), start.getComponent().getClassName());
        Live_Streaming_activity screen = Robolectric.buildActivity(Live_Streaming_activity.class, start).setup().get();
        streams(screen.getWindow().getDecorView()).get(1).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(webActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://web.example/score", web.getStringExtra("web_url"));

        webActivity page = Robolectric.buildActivity(webActivity.class, web).setup().get();
        assertEquals("Score page", page.getTitle().toString());
        assertEquals("http://web.example/score", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        page.onBackPressed();
        // Back from the web page starts the streams screen again and passes the first web link
        // from resources.
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(Live_Streaming_activity.class.getName(), back.getComponent().getClassName());
        assertEquals(main.getString(R.string.web_link1_url), back.getStringExtra("web_link1_url"));
    }

    @Test
    public void noNotificationWhenNoStreamIsLive() throws Exception {
        serveStreams("no");
        // A bare intent is enough here; with the first stream's status "no", the service posts
        // nothing.
        assertEquals(0, notificationsPosted(new Intent()));
    }
}
