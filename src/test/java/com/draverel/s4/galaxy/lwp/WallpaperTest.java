/*
 * Robolectric tests of the wallpaper's touch effect. The Wallpaper service's engine is created and
 * its surface is driven by GlThread. A touch is then sent and one frame drawn before the emitter
 * positions are read.
 */
package com.draverel.s4.galaxy.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private WallpaperService.Engine engine;
    private GlThread glThread;
    private Assets assets;

    /** Starts the wallpaper on a surface twice the world's size. */
    private void start(boolean touchParticles) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("partouch", touchParticles).commit();
        // The engine's onCreate and onSurfaceCreated run as the system would call them, before the
        // next lines read Gdx.graphics and Gdx.app.
        engine = Robolectric.buildService(Wallpaper.class).create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // Each screen pixel then maps to half a world unit, which the touch assertions rely on.
        glThread = new GlThread(Gdx.graphics, 2 * App.VIR_WID, 2 * App.VIR_HGT);
        assets = ((App) Gdx.app.getApplicationListener()).assets;
    }

    private void touch(float x, float y) {
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A frame is drawn so the queued touch reaches the app.
        glThread.frames(1);
    }

    @Test
    public void touchMovesTheTouchEffectToTheWorldPoint() {
        start(true);
        touch(200, 400);
        ParticleEmitter touchEmitter = assets.touchEffect.getEmitters().get(0);
        assertEquals(100, touchEmitter.getX(), 0.01f);
        // Screen point (200, 400) halves to (100, 200). Y counts down from the top on screen but
        // up in the world, so it becomes VIR_HGT - 200.
        assertEquals(App.VIR_HGT - 200, touchEmitter.getY(), 0.01f);
    }

    @Test
    public void withTouchParticlesOffTheTouchEffectStaysParked() {
        start(false);
        touch(200, 400);
        ParticleEmitter touchEmitter = assets.touchEffect.getEmitters().get(0);
        // The touch emitter stays at (-500, -500), off screen, while the ambient effect stays
        // inside the world bounds.
        assertEquals(-500, touchEmitter.getX(), 0f);
        assertEquals(-500, touchEmitter.getY(), 0f);
        ParticleEmitter ambient = assets.effect.getEmitters().get(0);
        assertTrue(ambient.getX() >= 0 && ambient.getX() <= App.VIR_WID);
        assertTrue(ambient.getY() >= 0 && ambient.getY() <= App.VIR_HGT);
    }
}
