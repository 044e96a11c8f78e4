// Stand-in for the device's GL binding (test scope only): EGL10's constants construct one, and the
// real one loads natives that Robolectric lacks.
package com.google.android.gles_jni;

public class GLImpl {
}
