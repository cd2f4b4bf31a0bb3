// Stand-in for the Google Mobile Ads SDK's AdRequest.
package com.google.android.gms.ads;

/** A request for an ad; this stand-in carries no targeting. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
