package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: an empty request made by its Builder. */
public class AdRequest {

    private AdRequest() {
    }

    /** Builds an empty AdRequest. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
