/*
 * When run, resizes the battle view's rendering to the given width and height. It sets the view
 * size and builds a perspective frustum from the aspect ratio, with near 5 and far 3500. It gives
 * the camera an adjusted aspect and a distance of 10000, and rebuilds the screen matrix from the
 * new size. Last, it refreshes the minimap if a map loader and minimap are present.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.Matrix;

public class ViewportUpdater implements Runnable {

    public final int width;
    public final int height;

    public ViewportUpdater(FrameBuffer frameBuffer, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        int width = this.width;
        int height = this.height;

        BattleView view = GameContext.battleView;
        Point size = view.size;
        size.x = width;
        size.y = height;

        // The cast forces float division, so 1920 by 1080 gives about 1.78 rather than 1.
        float ratio = (float)width / height;

        float zNear = 5;
        float zFar = 3500;
        // The frustum spans minus ratio to plus ratio horizontally and -1 to 1 vertically.
        Matrix.frustumM((float[]) view.perspective.data, 0,
                (-1 * ratio), ratio, -1, 1, zNear, zFar
        );

        Camera camera = view.camera;
        if(ratio > 1) {
            // For landscape, half the excess over 1 is removed, so 1.8 becomes 1.4.
            ratio -= (ratio - 1) / 2;
        } else {
            ratio = StringHelper.lerp(1, ratio, 2, ratio);
        }

        camera.aspect = ratio;
        if(camera == null) {
            new MapActorView().onStop();
            return;
        }
        camera.setDistance(10000);

        GlMatrix preTransform = GlMatrix.translate(-1,-1,0);
        // Combines a translation by -1 on x and y with a scale of 2 over the view size. It reads
        // view.size, so it must stay after the size update above.
        view.matrix = GlMatrix.multiply(preTransform, GlMatrix.scaleOf(2f / view.size.x, 2f / view.size.y, 1));

        MapLoader worldMapLoader = view.loader;
        if(worldMapLoader != null) {
            MiniMap miniMap = worldMapLoader.miniMap;
            if(miniMap != null) {
                if(miniMap == null) {
                    new CoordinateSender().send(-7, false);
                    return;
                }
                miniMap.refresh();
            }
        }
    }
}
