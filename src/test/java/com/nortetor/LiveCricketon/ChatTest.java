/*
 * Drives the comment screens through Robolectric against the local feed server set up by
 * FeedTestBase. The tests post a comment from discussionActivity and find it in the home chat,
 * check that an empty comment is refused, and toggle likes on the home chat and PlayerActivity
 * lists. Each change is checked twice: once on screen, and once by reading back what the server
 * now holds through feedNow.
 */
package com.nortetor.LiveCricketon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.nortetor.LiveCricketon.activity.MainActivity;
import com.nortetor.LiveCricketon.activity.PlayerActivity;
import com.nortetor.LiveCricketon.activity.video;
import com.nortetor.LiveCricketon.activity.discussionActivity;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends FeedTestBase {

    /**
     * serve turns the single quotes into double quotes. The second comment has no "dislikes" key,
     * which likeTwice relies on to check that a rebound row shows 0.
     */
    private static final String COMMENTS = "{'comments':[{'commnets_id':'7','c_username':'Ann','c_date':'2026-12-01','commnets':'Great knock','likes':'4','dislikes':'1'},"
            + "{'commnets_id':'8','c_username':'Bo','c_date':'2026-12-02','commnets':'Six!','likes':'9'}]}";

    /** What the stand-in now lists at the path of a comments feed. */
    private String feedNow(String url) throws Exception {
        // Keeps only the path of url and asks the local server, so the result reflects whatever
        // the app's posts have written there.
        try (InputStream in = new URL(feed.address() + new URL(url).getPath()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first comment row, as the window lays it out (a layout at another size would bind it again). */
    private static View firstComment(View screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.list);
        // Rows appear only after the feed answers on Volley's threads and the main looper has run.
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private discussionActivity post(String name, String comment) {
        // setup() runs create, start and resume, so the form is ready for input.
        discussionActivity form = Robolectric.buildActivity(discussionActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.name_edt)).setText(name);
        ((EditText) form.findViewById(R.id.comt_edt)).setText(comment);
        // One tap both validates and posts; the callers check the toast and the started activity.
        form.findViewById(R.id.cmt_btn).performClick();
        return form;
    }

    @Test
    public void aPostedCommentIsListedInTheHomeChat() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.comment_btn).performClick();
        // The chat button on the home screen opens discussionActivity.
        assertEquals(discussionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        discussionActivity form = post("Raj", "What a catch");
        // After a valid post the form starts MainActivity at once; the success toast comes later,
        // when the server answers.
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> "Successfully submmit".equals(ShadowToast.getTextOfLatestToast()));

        // A new home screen loads the chat feed again: the posted comment is first and has 0
        // likes.
        MainActivity back = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = firstComment(back.findViewById(R.id.chat_container));
        assertEquals("Raj", text(row, R.id.d_name));
        assertEquals("What a catch", text(row, R.id.d_comments));
        assertEquals("0", text(row, R.id.count_like));
    }

    @Test
    public void anEmptyCommentIsRefusedAndNothingIsPosted() throws Exception {
        discussionActivity form = post("Raj", "");
        assertEquals("Fields should not be Empty!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // The comments path still answers an empty list, so no post reached the server.
        assertEquals("{\"comments\":[]}", feedNow(ServerJsonsUrls.CHAT_COMMENTS));
    }

    /**
     * Taps like on the first comment of screen, twice, checking the count shown and the count posted;
     * then likes it again and binds its cell to the second comment, which has no dislike count, as a scroll does.
     */
    private void likeTwice(View screen, String feedUrl) throws Exception {
        View row = firstComment(screen);
        ImageView like = row.findViewById(R.id.like);
        // Comment 0 starts with 4 likes: one tap shows 5 with the green icon, a second tap shows 4
        // with the gray icon.
        like.performClick();
        assertEquals("5", text(row, R.id.count_like));
        assertEquals(R.drawable.like_green, shadowOf(like.getDrawable()).getCreatedFromResId());
        waitFor(() -> "feedback submit!!!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedNow(feedUrl).contains("\"likes\":\"5\""));

        like.performClick();
        assertEquals("4", text(row, R.id.count_like));
        assertEquals(R.drawable.like_gray, shadowOf(like.getDrawable()).getCreatedFromResId());
        // The second post is polled for because its toast text is the same as the first one's, so
        // waiting on the toast would not prove it arrived.
        waitFor(() -> {
            try {
                return feedNow(feedUrl).contains("\"likes\":\"4\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The likes leave the dislike count of 1 unchanged.
        assertTrue(feedNow(feedUrl).contains("\"dislikes\":\"1\""));

        // This third tap leaves the view liked. Rebinding the same cell to comment 1, as a scroll
        // does, must reset the icon to gray and show 0 dislikes, since that comment has no
        // dislikes key.
        like.performClick();
        ListView list = screen.findViewById(R.id.list);
        list.getAdapter().getView(1, row, list);
        assertEquals(R.drawable.like_gray, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertEquals("0", text(row, R.id.count_dilike));
        // Taps on the rebound cell go from comment 1's 9 likes to 10 and from 0 dislikes to 1, so
        // the state follows the comment now bound.
        like.performClick();
        assertEquals("10", text(row, R.id.count_like));
        row.findViewById(R.id.dislike).performClick();
        assertEquals("1", text(row, R.id.count_dilike));
    }

    @Test
    public void aLikeOnAChatCommentTurnsTheCountUpThenBack() throws Exception {
        // Served before the home screen is built, so its first load already sees both comments.
        serve(ServerJsonsUrls.CHAT_COMMENTS, COMMENTS);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        likeTwice(home.findViewById(R.id.chat_container), ServerJsonsUrls.CHAT_COMMENTS);
    }

    @Test
    public void aLikeOnAPlayerCommentTurnsTheCountUpThenBack() throws Exception {
        serve(ServerJsonsUrls.PLAYER_COMMENTS, COMMENTS);
        // video needs the "live_url" extra. Its Comments button starts PlayerActivity, which is
        // then built from that started intent.
        video stream = Robolectric.buildActivity(video.class, new Intent().putExtra("live_url", "http://tv.example/star.m3u8")).setup().get();
        stream.findViewById(R.id.comments).performClick();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(stream).getNextStartedActivity()).setup().get();
        // PlayerActivity's list is found through the window's decor view.
        likeTwice(player.getWindow().getDecorView(), ServerJsonsUrls.PLAYER_COMMENTS);
    }
}
