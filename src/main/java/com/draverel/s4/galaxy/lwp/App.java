/*
 * Android entry point for the scene. It builds the 400x640 camera and then creates Assets, Update
 * and Render in that order, because each one takes the previous one's objects. It also copies
 * saved preferences into the static Config and DIRECTION fields, which Clouds, Update and Render
 * read. Each frame it advances the clouds and then draws them, and dispose frees the batch, the
 * textures, the atlas and both particle effects.
 */
package com.draverel.s4.galaxy.lwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class App implements ApplicationListener {
    Context context;
    OrthographicCamera camera;
    public static final int VIR_WID = 400;
    public static final int VIR_HGT = 640;

    Assets assets;
    Update update;
    Render render;
    SharedPreferences prefs;
    /**
     * Direction codes that Clouds switches on to choose its start side, the sign of its step and
     * its despawn edge.
     */
    public static final int RT_LT = 1024;
    public static final int LT_RT = 1025;
    public static int DIRECTION = LT_RT;

    public App(Context context) {
        this.context = context;
    }

    @Override
    public void create() {

        camera = new OrthographicCamera(VIR_WID, VIR_HGT);

        // Centring the camera at (200, 320) makes world x run from 0 to 400 and y from 0 to 640,
        // the space every draw uses.
        camera.position.set(VIR_WID / 2.0f, VIR_HGT / 2.0f, 0);
        assets = new Assets();
        update = new Update(camera, assets);
        render = new Render(update);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        initPrefs();
    }


    private void initPrefs() {
        Config.CLOUD = prefs.getBoolean("cloud", true);
        // dir and speed are stored as strings, so a non-numeric value makes parseInt or parseFloat
        // throw.
        Config.CLOUD_DIR = Integer.parseInt(prefs.getString("dir", "0"));
        Config.SPEED = Float.parseFloat(prefs.getString("speed", "0"));
        Config.PARTICLE = prefs.getBoolean("particle", true);
        Config.PARTICLE_TOUCH = prefs.getBoolean("partouch", true);

        // A dir of 0 gives right-to-left and 1 gives left-to-right; any other value keeps the
        // current DIRECTION.
        switch (Config.CLOUD_DIR) {
            case 0:
                DIRECTION = RT_LT;
                break;
            case 1:
                DIRECTION = LT_RT;
                break;
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void render() {
        update.update();
        render.render();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        render.batcher.dispose();
        assets.bg.dispose();
        assets.pack.dispose();
        assets.effect.dispose();
        assets.touchEffect.dispose();
    }
}
