/*
 * OpenGL ES 2.0 surface with an RGBA8888 config, a 16-bit depth buffer and no stencil. The context
 * version and config are set before setRenderer, as GLSurfaceView requires.
 */
package unnamed;

import android.opengl.GLSurfaceView;

public class GameSurfaceView extends GLSurfaceView {

	public GameSurfaceView(Runnable init) {
		super(AppContext.context);
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		setRenderer(new SurfaceCreatedRunner(init));
	}
}
