/*
 * Renderer that runs the supplied Runnable when GLSurfaceView creates the surface, on the GL
 * thread, and does nothing on resize or draw. The runnable must be set beforehand because it is
 * called without a null check.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SurfaceCreatedRunner implements GLSurfaceView.Renderer {
    public Runnable runnable;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        runnable.run();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    public SurfaceCreatedRunner(Runnable runnable) {
        this.runnable = runnable;
    }
}
