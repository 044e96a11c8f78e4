// Stand-in for the device's EGL, which Robolectric lacks (test scope only): it reports one GLES 2.0
// config and answers every other EGL10 call with false, 0 or null.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig")) {
                    ((int[]) args[4])[0] = 1;
                    return true;
                }
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
            });

    public static EGL getEGL() {
        return EGL;
    }

    public abstract GL getGL();
}
