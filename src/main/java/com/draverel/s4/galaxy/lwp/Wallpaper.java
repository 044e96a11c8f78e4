/*
 * Live wallpaper service that runs the same App scene as the launcher preview, with compass,
 * accelerometer and wakelock turned off and touch events forwarded so the touch particle effect
 * works.
 */
package com.draverel.s4.galaxy.lwp;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class Wallpaper extends AndroidLiveWallpaperService {

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useCompass = false;
        configuration.useWakelock = false;
        configuration.useAccelerometer = false;
        configuration.getTouchEventsForLiveWallpaper = true;
        initialize(new App(this), configuration);
    }

}
