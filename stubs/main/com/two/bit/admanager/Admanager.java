// Stand-in for the ad service, which is not rebuilt here: it loads and shows no ads.
package com.two.bit.admanager;

import android.app.Activity;
import android.preference.PreferenceFragment;
import android.view.View;

public class Admanager {

    public void loadBanner(Activity activity, View parent, String bannerId) {
    }

    public void reloadInterstitial(Activity activity, String interstitialId) {
    }

    public void showInterstitial(Activity activity) {
    }

    public void setPreferenceData(PreferenceFragment fragment, String key) {
    }
}
