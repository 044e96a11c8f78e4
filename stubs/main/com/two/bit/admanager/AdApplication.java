// Stand-in for the ad library's application class, which is not served: it hands out the one
// Admanager of the process.
package com.two.bit.admanager;

import android.app.Application;

public class AdApplication extends Application {
    private final Admanager admanager = new Admanager();

    public Admanager getAdmanager() {
        return admanager;
    }
}
