/*
 * Stand-in for the ad service's request (com.google.android.gms.ads), which can't be had here:
 * a plain value that asks for nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
