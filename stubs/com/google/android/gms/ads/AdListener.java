/*
 * Stand-in for the ad service's listener (com.google.android.gms.ads), which can't be had here.
 * The stand-in serves no ad, so none of these callbacks is ever called by it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
