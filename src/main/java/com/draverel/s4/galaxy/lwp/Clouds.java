/*
 * One moving cloud. It is created on the side that App.DIRECTION names, moves horizontally by vel
 * on each update call, and flags itself dead once it is fully past the far edge so that Update can
 * drop it.
 */
package com.draverel.s4.galaxy.lwp;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Clouds {
    boolean LIFE;
    public Vector2 pos, vel;
    public float width;
    public int CLOUD_ID;//0 or 1 or 2

    public Clouds(float width, int CLOUD_ID) {
        switch (App.DIRECTION) {
            case App.RT_LT:
                this.pos = new Vector2(App.VIR_WID, App.VIR_WID);
                break;
            case App.LT_RT:
                this.pos = new Vector2(-width, App.VIR_WID);
                break;
        }
        // Per-frame horizontal step, random between 0.3 and Config.SPEED.
        this.vel = new Vector2(MathUtils.random(0.3f, Config.SPEED), 0);
        this.CLOUD_ID = CLOUD_ID;
        this.width = width;
        LIFE = true;
    }

    /**
     * Used for the first cloud, which starts on screen rather than at an edge.
     */
    public Clouds(float x, float y, float width, int CLOUD_ID) {
        this(width, CLOUD_ID);
        this.pos.set(x, y);
    }


    /**
     * Example for left-to-right: with width 150, step 1 and a start x of -150, x first exceeds 400
     * after 551 calls.
     */
    public void update() {
        switch (App.DIRECTION) {
            case App.RT_LT:
                pos.sub(vel);
                if (pos.x < -width) {
                    LIFE = false;
                }
                break;
            case App.LT_RT:
                pos.add(vel);
                if (pos.x > App.VIR_WID) {
                    LIFE = false;
                }
                break;
        }
    }
}
