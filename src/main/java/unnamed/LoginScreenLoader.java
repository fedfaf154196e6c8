/*
 * Either resumes a pending login or shows the login layout. When GlobalConfig.pendingLoad holds a
 * non-empty filename, it connects with that filename and password and then clears both. Otherwise
 * it queues a LayoutLoader for R.layout.login on the game's serial executor.
 */
package unnamed;

import com.motroline.andro.R;

import java.util.HashMap;

public class LoginScreenLoader
implements Runnable {
    public LoginScreenLoader(StartupScreen startupScreen) {
    }

    @Override
    public void run() {
        LoadParams pendingLoad = GlobalConfig.pendingLoad;
        if (pendingLoad != null) {
            String filename = pendingLoad.filename;
            if (filename != null) {
                if (filename == null) {
                    ItemSlotListPacket itemSlotListPacket = new ItemSlotListPacket();
                    itemSlotListPacket.flush();
                    return;
                }
                // An empty filename counts as no pending load and falls through to the login
                // layout.
                if (filename.length() > 0) {
                    ServerInfo serverInfo = GameContext.serverInfo;
                    LoadParams loadParams = GlobalConfig.pendingLoad;
                    GameContext.connect(serverInfo, loadParams.filename, loadParams.password);
                    // Clearing the pair makes the stored credentials single-use: the next run
                    // shows the login screen instead of reconnecting.
                    LoadParams loadParams2 = GlobalConfig.pendingLoad;
                    loadParams2.filename = null;
                    loadParams2.password = null;
                    return;
                }
            }
        }
        ActivityHelper activity = GameContext.activity;
        HashMap<Integer, ViewFactory> hashMap = ViewFactory.views;
        SerialExecutor serialExecutor = GameContext.executor;
        LayoutLoader layoutLoader = new LayoutLoader(activity, R.layout.login);
        if (serialExecutor == null) {
            ActivityHelper activityHelper = new ActivityHelper();
            activityHelper.onPause();
            return;
        }
        serialExecutor.execute(layoutLoader);
    }

}
