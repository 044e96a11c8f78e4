/*
 * Global settings shared by every App instance, filled from preferences by App and Settings.
 */
package com.draverel.s4.galaxy.lwp;

public class Config {

    public static final String SHARED_PREFS_NAME = "spGalaxy";
    public static boolean PARTICLE;
    public static boolean PARTICLE_TOUCH;
    public static boolean CLOUD = true;
    public static int CLOUD_DIR = 1;
    public static float SPEED = 1;
}
