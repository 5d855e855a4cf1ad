package com.nortetor.LiveCricketon.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.VideoView;

import com.nortetor.LiveCricketon.R;

/**
 * Plays the "live_url" stream. Back follows "back_key": "activity" returns to
 * Live_Streaming_activity; "fragment" only finishes, as the home screen that opened it is still open.
 */
public class video extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse(getIntent().getExtras().getString("live_url")));
        videoView.start();
    }

    /** The "Comments" button. */
    public void openComments(View view) {
        startActivity(new Intent(this, PlayerActivity.class));
    }

    @Override
    public void onBackPressed() {
        back(this);
    }

    /**
     * For "activity", starts Live_Streaming_activity again (it finished itself) with the settings
     * extras this one was given; then finishes.
     */
    static void back(Activity activity) {
        Bundle extras = activity.getIntent().getExtras();
        String back_key = extras.getString("back_key");
        Intent back = null;
        if ("activity".equals(back_key)) {
            back = new Intent(activity, Live_Streaming_activity.class);
        }
        if (back != null) {
            for (String setting : FragmentsActivity.SETTINGS) {
                back.putExtra(setting, extras.getString(setting));
            }
            activity.startActivity(back);
        }
        activity.finish();
    }
}
