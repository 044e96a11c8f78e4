/*
 * Robolectric tests of the launcher screen. Each test stores the cloud preferences, builds the
 * Launcher and drives its GL surface through GlThread at 480 by 800. It then checks either the
 * intent a button starts or how frames move and spawn the App's clouds. The two intent checks are
 * static so SettingsTest can reuse them.
 */
package com.draverel.s4.galaxy.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private Launcher launcher;
    private App app;
    private GlThread glThread;

    private void open(String dir, boolean cloud) {
        // commit() writes synchronously, so the launcher built on the next line already sees these
        // values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("dir", dir).putBoolean("cloud", cloud).commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Creating the surface is what runs App.create(), so app.update and its clouds can only be
        // read after this line.
        glThread = new GlThread(launcher.getGraphics(), 480, 800);
        app = (App) launcher.getApplicationListener();
    }

    private Intent click(int id) {
        launcher.findViewById(id).performClick();
        // Robolectric removes the intent from its queue as it returns it, so each click is checked
        // against its own intent.
        return shadowOf(launcher).getNextStartedActivity();
    }

    static void assertStorePage(Context context, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), intent.getDataString());
    }

    static void assertSharesAppName(Context context, Intent intent) {
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(context.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void setWallpaperOpensThePickerOnThisWallpaper() throws Exception {
        open("0", true);
        Intent intent = click(R.id.setwallpaper);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // Checks that the picker names the Wallpaper service and that the manifest guards that
        // service with BIND_WALLPAPER.
        assertEquals(new ComponentName(launcher, Wallpaper.class), wallpaper);
        assertEquals(Manifest.permission.BIND_WALLPAPER,
                launcher.getPackageManager().getServiceInfo(wallpaper, 0).permission);
    }

    @Test
    public void settingsRateAndShareButtons() {
        open("0", true);
        assertEquals(new ComponentName(launcher, Settings.class), click(R.id.settings).getComponent());
        assertStorePage(launcher, click(R.id.rate));
        assertSharesAppName(launcher, click(R.id.share));
    }

    /** How far one frame moves the cloud that is on screen at the start. */
    private float firstCloudStep(String dir) {
        open(dir, true);
        Clouds first = app.update.clouds.get(0);
        float x = first.pos.x;
        glThread.frames(1);
        return first.pos.x - x;
    }

    @Test
    public void framesMoveCloudsInTheStoredDirection() {
        assertTrue(firstCloudStep("1") > 0);
        assertTrue(firstCloudStep("0") < 0);
    }

    @Test
    public void cloudsSpawnOnTheEnteringSideUpToFour() {
        open("0", true);
        for (int i = 0; i < 6; i++) {
            // Each frame follows a step of 1000 back in the last spawn time. After six such frames
            // exactly four clouds are expected, so the list must stop growing at four.
            app.update.lastSpawnTime -= 1000;
            glThread.frames(1);
        }
        assertEquals(4, app.update.clouds.size());
        // With direction "0" the clouds drift left, so the newest one must be placed near or
        // beyond the right edge, above VIR_WID - 2.
        assertTrue(app.update.clouds.get(3).pos.x > App.VIR_WID - 2);
    }

    @Test
    public void withCloudsOffNoneSpawnAndOneLeavingTheScreenIsDropped() {
        open("1", false);
        Clouds first = app.update.clouds.get(0);
        float x = first.pos.x;
        app.update.lastSpawnTime -= 1000;
        glThread.frames(1);
        // With clouds off, the backdated spawn adds nothing, yet the existing cloud keeps moving
        // right.
        assertEquals(1, app.update.clouds.size());
        assertTrue(first.pos.x > x);

        // Placed at the right edge, the cloud is carried off screen by one more rightward frame
        // and must then be removed from the list.
        first.pos.x = App.VIR_WID;
        glThread.frames(1);
        assertTrue(app.update.clouds.isEmpty());
    }
}
