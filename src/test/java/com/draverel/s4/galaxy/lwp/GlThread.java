package com.draverel.s4.galaxy.lwp;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Does the GL thread's part, which never runs under Robolectric: the surface is created and sized
 * (this calls App.create()), then frames are drawn.
 */
class GlThread {
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    private final AndroidGraphics graphics;

    GlThread(Graphics graphics, int width, int height) {
        this.graphics = (AndroidGraphics) graphics;
        this.graphics.onSurfaceCreated(GL, null);
        this.graphics.onSurfaceChanged(GL, width, height);
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            graphics.onDrawFrame(GL);
        }
    }
}
