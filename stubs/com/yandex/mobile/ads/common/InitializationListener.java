// Stand-in for the Yandex Mobile Ads SDK's InitializationListener: called when MobileAds has
// initialized.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
