package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import feed.FeedServer;

/** Starts the feed stand-in on a free port and points the app's feed.server setting at it. */
public abstract class FeedTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected FeedServer feed;

    @Before
    public void startFeed() throws Exception {
        feed = FeedServer.start(0, folder.getRoot().toPath());
        System.setProperty("feed.server", feed.address());
    }

    @After
    public void stopFeed() {
        feed.stop();
        System.clearProperty("feed.server");
    }

    /** Serves json at the path of url (its host is left out, as the app's rewriter does). */
    protected void serve(String url, String json) throws Exception {
        Path file = folder.getRoot().toPath().resolve(new URL(url).getPath().substring(1));
        Files.createDirectories(file.getParent());
        Files.write(file, json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds (the feed answers on Volley's threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Measures and lays out a view, so a list builds its rows. */
    protected static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** Makes the fragment's view again while the fragment is kept, as coming back to it does, and waits for its load. */
    protected static View recreateView(Fragment fragment) throws InterruptedException {
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return fragment.getView();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The children of a laid out list or grid. */
    protected static List<View> rows(ViewGroup list) {
        layout(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
