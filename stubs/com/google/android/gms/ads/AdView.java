// Stand-in for Google Mobile Ads' AdView, which no registry here serves: a plain empty view, so the
// banner rows of YoutubeAdapter have something to hold. It loads and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    /**
     * Has no setAdSize, setAdUnitId or loadAd, which the real AdView provides.
     */
    public AdView(Context context) {
        super(context);
    }
}
