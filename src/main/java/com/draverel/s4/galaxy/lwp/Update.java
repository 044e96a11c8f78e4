/*
 * Advances the scene each frame: it spawns clouds on a timer while clouds are enabled, moves every
 * cloud, and removes any cloud whose LIFE is false. Render draws the same list right after.
 */
package com.draverel.s4.galaxy.lwp;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class Update {
    OrthographicCamera camera;
    Assets assets;
    long lastSpawnTime;
    long currentTime;
    public ArrayList<Clouds> clouds;
    Clouds cloudOb;

    public Update(OrthographicCamera camera, Assets assets) {
        this.camera = camera;
        this.assets = assets;
        clouds = new ArrayList<Clouds>();
        // Starts with one visible cloud of type 1, which is added even when clouds are turned off.
        clouds.add(new Clouds(100, 500, 109.5f, 1));
        lastSpawnTime = System.currentTimeMillis();
    }

    public void update() {

        currentTime = System.currentTimeMillis();
        if (Config.CLOUD)
            if ((currentTime - lastSpawnTime) > 800 && clouds.size() < 4) {
                int randR = MathUtils.random(0, 2);
                clouds.add(new Clouds(assets.cloudDim[randR].width, randR));
                lastSpawnTime = currentTime;
            }
        Iterator<Clouds> iterator = clouds.iterator();
        while (iterator.hasNext()) {
            cloudOb = iterator.next();
            cloudOb.update();
            // Removing through the iterator avoids a ConcurrentModificationException.
            if (!cloudOb.LIFE)
                iterator.remove();
        }
    }
}
