// Stand-in for the Yandex Mobile Ads SDK's BannerAdView: a plain placeholder box that shows the
// word "Ad", as high as its BannerAdSize. No ad is ever loaded.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdUnitId(String adUnitId) {
        // Kept only; the SDK requests ads for this unit, this stub never reads it.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize size) {
        setMinimumHeight(Math.round(size.heightDp * getResources().getDisplayMetrics().density));
    }

    /** Loads nothing: the placeholder stays as it is. */
    public void loadAd(AdRequest request) {
    }
}
