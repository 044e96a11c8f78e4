// Stand-in for the ad library's helpers, which are not served: the store page and a share chooser.
package com.two.bit.admanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    public static void rateThisApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
