/*
 * Stand-in for the ad service's AdRequest (ads are not rebuilt here): a request with nothing in
 * it, made by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
