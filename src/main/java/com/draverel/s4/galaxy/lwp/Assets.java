/*
 * Loads every texture and particle effect the scene draws: a full-screen background, three cloud
 * regions from one atlas with their pixel sizes, an ambient effect and a touch effect. Render
 * reads these fields directly and App.dispose releases them, so anything added here that owns GPU
 * memory needs a matching dispose there.
 */
package com.draverel.s4.galaxy.lwp;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Assets {
    public Texture bg;
    public TextureRegion bgRegion;
    public TextureAtlas.AtlasRegion[] cloud = new TextureAtlas.AtlasRegion[3];
    public Dim[] cloudDim = new Dim[3];
    public TextureAtlas pack = new TextureAtlas(Gdx.files.internal("assets/pack"));
    public ParticleEffect effect, touchEffect;
    public Array<ParticleEmitter> emitters, touchEmitters;
    int emitterIndex, touchEmitterIndex;

    public Assets() {
        bg = new Texture(Gdx.files.internal("assets/bg.jpg"));
        bg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Takes the 480x800 area at the texture's top-left, which Render then stretches to
        // 400x640.
        bgRegion = new TextureRegion(bg, 480, 800);


        cloud[0] = pack.findRegion("cOne");
        cloud[1] = pack.findRegion("cTwo");
        cloud[2] = pack.findRegion("cThree");

        // Indexes match cloud[]. Update uses width for spawning and despawning.
        cloudDim[0] = new Dim(cloud[0]);
        cloudDim[1] = new Dim(cloud[1]);
        cloudDim[2] = new Dim(cloud[2]);
        initParticle();
    }

    public void initParticle() {
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("assets/particleslow.p"), Gdx.files.internal("assets"));
        // The full emitter list is copied before clearing, so emitters keeps every emitter while
        // the effect itself draws only the first; a file with no emitters makes get(0) throw.
        emitters = new Array<ParticleEmitter>(effect.getEmitters());
        effect.getEmitters().clear();
        effect.getEmitters().add(emitters.get(0));


        touchEffect = new ParticleEffect();
        touchEffect.load(Gdx.files.internal("assets/mypart.p"), Gdx.files.internal("assets"));
        touchEmitters = new Array<ParticleEmitter>(touchEffect.getEmitters());
        touchEffect.getEmitters().clear();
        touchEffect.getEmitters().add(touchEmitters.get(0));
    }

    /**
     * Cached region size in atlas pixels, used both as the draw size and as the cloud width for
     * the off-screen checks.
     */
    class Dim {
        public float width, height;

        public Dim(TextureRegion region) {
            width = region.getRegionWidth();
            height = region.getRegionHeight();
        }
    }
}
