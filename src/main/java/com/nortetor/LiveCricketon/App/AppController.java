package com.nortetor.LiveCricketon.App;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The application: holds the one Volley queue that every screen sends its requests through.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue mRequestQueue;

    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(urlRewriter));
        }
        return mRequestQueue;
    }

    /**
     * With the system property feed.server set (e.g. http://127.0.0.1:8089), each URL goes to that
     * server instead, keeping its path and query. It is read on every call.
     */
    private final HurlStack.UrlRewriter urlRewriter = new HurlStack.UrlRewriter() {
        @Override
        public String rewriteUrl(String originalUrl) {
            String server = System.getProperty("feed.server");
            if (TextUtils.isEmpty(server)) {
                return originalUrl;
            }
            try {
                return server + new URL(originalUrl).getFile();
            } catch (MalformedURLException e) {
                return originalUrl;
            }
        }
    };

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
