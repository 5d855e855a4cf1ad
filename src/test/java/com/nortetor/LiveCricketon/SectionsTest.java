/*
 * Covers four list sections opened from the home grid: news, videos, gallery and quotes. Each test
 * serves one feed, opens its section through open and checks the bound rows. The videos test also
 * follows a tap to the video screen, and the gallery test waits for Picasso to deliver a served
 * picture.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.nortetor.LiveCricketon.activity.video;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends FeedTestBase {

    /** Opens the section from the home grid and returns the rows of its list once its feed is in. */
    static List<View> open(String section) throws Exception {
        // Waits for at least one item rather than an exact count; the tests assert sizes
        // themselves.
        Activity activity = FixturesTest.startSection(section);
        ListView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return rows(list);
    }

    @Test
    public void newsListsTheStories() throws Exception {
        serve(ServerJsonsUrls.NEWS, "{'news':[{'headline':'Rain at Lords','text':'No play before lunch'},{'headline':'Squad named','text':'Two new caps'}]}");
        List<View> rows = open("News");
        assertEquals(2, rows.size());
        assertEquals("Rain at Lords", text(rows.get(0), R.id.text1));
        assertEquals("No play before lunch", text(rows.get(0), R.id.text2));
        assertEquals("Squad named", text(rows.get(1), R.id.text1));
    }

    @Test
    public void videosListTheTitlesAndATapOpensThatVideo() throws Exception {
        serve(ServerJsonsUrls.VIDEOS, "{'videos':[{'title':'Highlights','url':'http://v.example/1.mp4'},{'title':'Interview','url':'http://v.example/2.mp4'}]}");
        List<View> rows = open("Videos");
        assertEquals("Highlights", text(rows.get(0), R.id.text1));
        assertEquals("Interview", text(rows.get(1), R.id.text1));

        // The row's parent is the list, and the list's context is the activity whose started
        // intent is read below.
        ListView list = (ListView) rows.get(1).getParent();
        // An item click at position 1 should start the video screen with the second video's url.
        list.performItemClick(rows.get(1), 1, 0);
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(video.class.getName(), started.getComponent().getClassName());
        assertEquals("http://v.example/2.mp4", started.getStringExtra("live_url"));
    }

    @Test
    public void galleryShowsEachPictureWithItsCaption() throws Exception {
        // a 1x1 BMP, served by the stand-in at the picture's url
        ByteBuffer bmp = ByteBuffer.allocate(58).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(58).putInt(0).putInt(54).putInt(40).putInt(1).putInt(1)
                .putShort((short) 1).putShort((short) 24).putInt(0).putInt(4);
        // The picture is written into the served folder, so its url resolves under feed.address().
        Files.write(folder.getRoot().toPath().resolve("p.bmp"), bmp.array());
        serve(ServerJsonsUrls.GALLERY, "{'gallery':[{'image':'" + feed.address() + "/p.bmp','caption':'Winning catch'}]}");
        List<View> rows = open("Gallery");
        assertEquals(1, rows.size());
        assertEquals("Winning catch", text(rows.get(0), R.id.title));
        ImageView picture = rows.get(0).findViewById(R.id.app_icon);
        waitFor(() -> {
            // Picasso hands over its results in batches 200 ms apart, on the paused clock
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return picture.getDrawable() != null;
        });
        // An intrinsic width of 1 matches the served picture.
        assertEquals(1, picture.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void quotesListTheQuotesWithWhoSaidThem() throws Exception {
        serve(ServerJsonsUrls.QUOTES, "{'quotes':[{'quote':'Keep it simple','author':'A. Bowler'}]}");
        List<View> rows = open("Quotes");
        assertEquals(1, rows.size());
        assertEquals("Keep it simple", text(rows.get(0), R.id.text1));
        assertEquals("A. Bowler", text(rows.get(0), R.id.text2));
    }
}
