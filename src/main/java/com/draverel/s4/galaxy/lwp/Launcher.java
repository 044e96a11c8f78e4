/*
 * Launcher activity that embeds a live App preview in its layout and wires four buttons: set
 * wallpaper, settings, rate and share. The application object must be an AdApplication. Its ad
 * manager loads a banner here, shows an interstitial after the wallpaper and settings actions, and
 * reloads one on every resume. The preview and the installed wallpaper are separate App instances,
 * but they read the same static Config values.
 */
package com.draverel.s4.galaxy.lwp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.two.bit.admanager.AdApplication;
import com.two.bit.admanager.Admanager;
import com.two.bit.admanager.Utils;

public class Launcher extends AndroidApplication implements View.OnClickListener {
    View gameView;
    Button setWallpaper, rateApp, settings, share;
    Admanager admanager;
    Button moreFree, featured;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_launcher);

        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        RelativeLayout relative = findViewById(R.id.previewLayout);
        // initializeForView runs the libGDX loop for App inside a view instead of taking over the
        // whole screen, so the buttons stay visible around it.
        gameView = initializeForView(new App(Launcher.this), configuration);
        relative.addView(gameView);
        setWallpaper = initButton(R.id.setwallpaper);
        rateApp = initButton(R.id.rate);
        settings = initButton(R.id.settings);
        share = initButton(R.id.share);

        // The cast fails unless the application object is an AdApplication.
        admanager = ((AdApplication) getApplication()).getAdmanager();
        String bannerId = getResources().getString(R.string.banner_id);
        admanager.loadBanner(this, null, bannerId);
    }

    private Button initButton(int id) {
        Button button = findViewById(id);
        button.setOnClickListener(this);
        return button;
    }


    @Override
    public void onClick(View view) {
        // Only the ids wired through initButton reach this switch; any other id does nothing.
        switch (view.getId()) {
            case R.id.setwallpaper:
                setWallpaper(this);
                admanager.showInterstitial(this);
                break;
            case R.id.settings:
                Intent intent = new Intent(this, Settings.class);
                startActivity(intent);
                admanager.showInterstitial(this);
                break;
            case R.id.rate:
                Utils.rateThisApp(this);
                break;
            case R.id.share:
                Utils.share(this, getResources().getString(R.string.app_name));
                break;
        }
    }

    /**
     * From API 16 the intent opens the preview for the Wallpaper service directly. Older systems
     * only have the general chooser, so a toast names the entry to pick.
     */
    public void setWallpaper(Activity context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            String packageName = Wallpaper.class.getPackage().getName();
            String className = Wallpaper.class.getCanonicalName();
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className));
        } else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            Toast.makeText(context, "Set " + context.getResources().getString(R.string.app_name) + " Wallpaper", Toast.LENGTH_LONG).show();
        }
        context.startActivityForResult(intent, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, after onCreate has set admanager.
        admanager.reloadInterstitial(this, getString(R.string.fullpage_id));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
