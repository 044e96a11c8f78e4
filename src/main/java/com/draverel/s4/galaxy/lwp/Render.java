/*
 * Draws one frame from the state that Update keeps: the background with blending off, then the
 * clouds, then the particles, each in its own batch begin/end pair. The cloud list is the same
 * ArrayList object that Update changes, so removals there show up here without copying.
 */
package com.draverel.s4.galaxy.lwp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class Render {
    Update update;
    OrthographicCamera camera;
    SpriteBatch batcher;
    Assets assets;
    ShaderProgram program;
    ArrayList<Clouds> clouds;
    Vector3 touch = new Vector3();

    public Render(Update update) {
        this.update = update;
        this.camera = update.camera;
        batcher = new SpriteBatch();
        this.assets = update.assets;
        this.clouds = update.clouds;
    }

    private void loadShader() {
        FileHandle vertexShader = Gdx.files.internal("data/shader.glsl");
        String vertexCode = "#define VERTEX \n" + vertexShader.readString();
        String fragmentCode = "#define FRAGMENT \n" + vertexShader.readString();
        program = new ShaderProgram(vertexCode, fragmentCode);
        if (program.isCompiled())
            System.out.println("compiled Successfully");
        else {
            System.out.println(program.getLog());
            vertexShader = Gdx.files.internal("data/lowpshader.glsl");
            vertexCode = "#define VERTEX \n" + vertexShader.readString();
            fragmentCode = "#define FRAGMENT \n" + vertexShader.readString();
            program = new ShaderProgram(vertexCode, fragmentCode);
        }
    }

    public void render() {
        Gdx.graphics.getGL20();
        batcher.setProjectionMatrix(camera.combined);
        camera.update();
        // The background covers the whole 400x640 view, so it is drawn opaque; blending is turned
        // back on for the cloud and particle textures.
        batcher.disableBlending();
        renderBg();
        batcher.enableBlending();
        renderClouds();
        renderParticles();
    }

    private void renderClouds() {
        batcher.begin();
        for (Clouds cloud : clouds) {
            // CLOUD_ID indexes both cloud and cloudDim, so it must stay within 0 to 2.
            batcher.draw(assets.cloud[cloud.CLOUD_ID], cloud.pos.x, cloud.pos.y, assets.cloudDim[cloud.CLOUD_ID].width, assets.cloudDim[cloud.CLOUD_ID].height);
        }
        batcher.end();
    }


    private void renderBg() {
        batcher.begin();
        batcher.draw(assets.bgRegion, 0f, 0f, App.VIR_WID, App.VIR_HGT);
        batcher.end();
    }

    private void renderParticles() {
        batcher.begin();
        if (Config.PARTICLE_TOUCH && Gdx.input.isTouched()) {
            // unproject turns the touch's screen pixels into the 400x640 world space, so the
            // effect follows the finger whatever the screen size.
            camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            assets.touchEffect.setPosition(touch.x, touch.y);
            // Restarting a finished effect keeps particles coming for as long as the finger is
            // held.
            if (assets.touchEffect.isComplete())
                assets.touchEffect.reset();
        } else
            // park the touch effect off screen
            assets.touchEffect.setPosition(-500, -500);
        // The effect is drawn on every frame, touched or not, so its time keeps advancing.
        assets.touchEffect.draw(batcher, Gdx.graphics.getDeltaTime());
        if (Config.PARTICLE) {
            // A new random point each frame scatters the ambient effect's emission across the
            // whole view.
            assets.effect.setPosition(MathUtils.random(0, App.VIR_WID), MathUtils.random(0, App.VIR_HGT));
            assets.effect.draw(batcher, Gdx.graphics.getDeltaTime());
        }
        batcher.end();
    }
}
