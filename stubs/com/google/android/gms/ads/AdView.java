package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' banner AdView: an empty layout, taking no room, that never loads or draws an ad. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * This does nothing, unlike Google Mobile Ads, which requests a banner.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
