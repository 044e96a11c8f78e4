// Stand-in for the device's GPU (test scope only): Robolectric's GLES20 gives no version string and
// no compile or link status, so this gives a version and reports every shader compiled and every
// program linked.
package device;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class DeviceGLES20 extends ShadowGLES20 {

    @Implementation
    protected static String glGetString(int name) {
        return "OpenGL ES 2.0";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }
}
