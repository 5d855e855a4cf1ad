/*
 * Background check for live streaming. Each start saves the caller's extras, fetches the streaming
 * feed once and posts a notification when an entry's status is yes. Tapping the notification opens
 * Live_Streaming_activity with the saved extras. Both the success and the error callback call
 * stopSelf, so each start lasts for a single request. Binding is not supported, since onBind
 * returns null.
 */
package com.nortetor.LiveCricketon.activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.nortetor.LiveCricketon.App.AppController;
import com.nortetor.LiveCricketon.R;
import com.nortetor.LiveCricketon.model.ServerJsonsUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyService extends Service {
    /** The home screen's settings, handed on to Live_Streaming_activity by the notification. */
    Bundle settings;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service may receive a null intent; in that case the extras from the previous
        // start are kept.
        if (intent != null) {
            settings = intent.getExtras();
        }
        streamResponce();
        // The base class's return value decides how the system restarts the service. The work
        // itself ends through stopSelf in the callbacks.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public  void  streamResponce()
    {
        String tag_string_req1 = "string_req";


        StringRequest strReq1 = new StringRequest(Request.Method.GET,
                ServerJsonsUrls.STREAMING, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONArray jsonaray = jsonResponse.getJSONArray("streaming");
                    for (int i = 0; i < jsonaray.length(); i++) {
                        JSONObject jsonobject = jsonaray.getJSONObject(i);
                        String status = jsonobject.getString("status");
                        // Only the exact lowercase yes triggers the alert. Every such entry posts
                        // again, but each post uses the same notification id, so the later one
                        // replaces the earlier.
                        if (status.equals("yes"))
                        {
                           addNotification();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(MyService.this.getApplication(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // The check is done, so the service stops until it is started again.
                stopSelf();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // errors are ignored
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                // The service stops after a failed request as well, so a failed check does not
                // leave it running.
                stopSelf();

            }

        }) {
        };

        AppController.getInstance().addToRequestQueue(strReq1,tag_string_req1);

    }
    private void addNotification() {

        Uri path = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Live Streamming")
                        .setContentText("Live Streamming is  Avaibile").setSound(path);

        // The saved extras travel on to the streaming screen. With request code 0 and
        // FLAG_UPDATE_CURRENT, an existing pending intent is reused and its extras are replaced by
        // the latest ones.
        Intent notificationIntent = new Intent(this, Live_Streaming_activity.class).replaceExtras(settings);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        // Add as notification
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Id 0 means a new alert replaces any earlier one from this service instead of stacking
        // beside it.
        manager.notify(0, builder.build());
    }
}
