/*
 * Reads the GL maximum texture size, which needs a current GL context on the calling thread. It
 * stores the size in TextureUtil.maxTextureSize and in the prefix store under
 * "GL_MAX_TEXTURE_SIZE", then hands this task, wrapped in a RunnableExecutor, to the activity
 * helper.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.IntBuffer;

public class GlMaxTextureSizeTask
implements Runnable {
    public final ActivityHelper activity;
    public final long delayMs;
    public final Runnable callback;
    /**
     * Captured when the task is built, not when it runs.
     */
    public final long startTime = System.currentTimeMillis();

    public GlMaxTextureSizeTask(ActivityHelper activityHelper, long l, Runnable runnable) {
        this.activity = activityHelper;
        this.delayMs = l;
        this.callback = runnable;
    }

    @Override
    public void run() {
        // Only index 0 is read back.
        IntBuffer intBuffer = IntBuffer.wrap(new int[2]);
        // 3379 is GL_MAX_TEXTURE_SIZE
        GLES20.glGetIntegerv(3379, intBuffer);
        if (intBuffer == null) {
            new BuySellDialog().clear();
            return;
        }
        // A static field, so every later reader sees the value from the most recent run.
        TextureUtil.maxTextureSize = intBuffer.get(0);
        PrefixStore prefixStore = GameContext.prefixStore;
        int n = TextureUtil.maxTextureSize;
        if (prefixStore == null) {
            new ObjectHelper<>().toString();
            return;
        }
        prefixStore.put("GL_MAX_TEXTURE_SIZE", n);
        ActivityHelper activityHelper = this.activity;
        RunnableExecutor runnableExecutor = new RunnableExecutor(this);
        if (activityHelper == null) {
            StringTable stringTable = new StringTable();
            stringTable.report();
            return;
        }
        activityHelper.execute(runnableExecutor);
    }


}
