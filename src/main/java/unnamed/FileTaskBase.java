package unnamed;

import android.content.Intent;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Abstract file-task callbacks, plus static helpers for file-system work and for applying item
 * data to the actor.
 */
public class FileTaskBase {

    // As a logger (DebugLog.logger): info, log and write print the line, error prints it to the
    // error stream.
    public void info(String message) {
        System.out.println(message);
    }

    public void log(String message) {
        info(message);
    }

    public void write(String message) {
        info(message);
    }

    public void error(String message) {
        System.err.println(message);
    }

    // The callbacks a task does not take up do nothing: no path, no result, not running, status 0,
    // no chunk, and errors and the end are only logged.
    public void onPathSelected(String path) {
    }

    public Object onActivityResult(int requestCode, Intent data) {
        return null;
    }

    public boolean isRunning() {
        return false;
    }

    public int getStatus(String path) {
        return 0;
    }

    public byte[] readChunk(
            String path,
            long offset,
            boolean reverse,
            FileTaskBase task) {
        return null;
    }

    /** Called as a transfer goes on; a task that shows no progress (a logger) ignores it. */
    public void onProgress(long current, long total, long speed) {
    }

    public void onError(String error) {
        error(error);
    }

    public boolean isCancelled() {
        return false;
    }

    /** Whether the caller runs on the main thread, where the views may be touched. */
    public boolean isReady() {
        return android.os.Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void onFinished(String path) {
        info(path);
    }

    /** Shows a progress text on the loading screen. */
    public void setMessage(String message) {
        ActivityHelper activity = AppContext.activityHelper;
        if (activity != null && activity.animationHelper != null) {
            activity.animationHelper.setStatusText(message);
        }
    }

    /**
     * <p>Recursively collects all regular files under {@code dir}.</p>
     *
     * <p>If {@code dir} is a file, it is added to {@code out}.
     * Directories are scanned recursively and only leaf files are
     * added (no folders).</p>
     */
    public static void collectFiles(
            File dir,
            LinkedList<File> out) {
        // A path that does not exist adds nothing.
        if (!dir.exists()) return;
        if (!dir.isDirectory()) {
            if (out != null) {
                out.add(dir);
            } else {
                new BlockCipherEngine().reset();
            }
            return;
        }
        // listFiles returns null on an I/O error or when access is denied; that directory is
        // skipped silently.
        File[] children = dir.listFiles();
        if (children == null) return;
        // Depth-first. Order within a directory follows listFiles, which is not sorted.
        for (File child : children) {
            collectFiles(child, out);
        }
    }

    /**
     * Queues an effect request.
     * <p>
     * Does nothing if the global effects switch or the <code>visible</code>
     * flag is false.</p>
     */
    public static void queueEffect(
            int effectId,
            int duration,
            int intensity,
            int positionX,
            int positionY,
            int frequency,
            boolean visible,
            int repeatCount) {
        // Both switches are checked before the request is built, so nothing is allocated when
        // either is off.
        if (!visible) return;
        if (!GlobalConfig.effectsEnabled) return;
        // Argument order differs from the parameters: visible is not passed and repeatCount comes
        // last.
        EffectRequest effect = new EffectRequest(
                effectId,
                duration,
                intensity,
                positionX,
                positionY,
                frequency,
                repeatCount);
        if (AppContext.instance != null) {
            AppContext.instance.addEffect(
                    effect,
                    false);
        } else {
            new AlphaHelper2().isStateful();
        }
    }

    /** queueEffect under the name PlayerStatusParser calls it by. */
    public static void update(int effectId, int duration, int intensity, int positionX, int positionY, int frequency, boolean visible, int repeatCount) {
        queueEffect(effectId, duration, intensity, positionX, positionY, frequency, visible, repeatCount);
    }

    // Only the decoy branches call these: two bytes joined, and a task with nothing to let go.
    public int combine(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public int apply(byte a, byte b) {
        return this.combine(a, b);
    }

    public void release() {
    }

    /**
     * <p>Return the number of free bytes on the file system that the path
     * given belongs to.</p>
     *
     * @return the number of free bytes on the volume
     */
    public static long getFreeSpace(String path) {
        File file = new File(path);
        if (file != null) {
            // File.getFreeSpace returns 0 when the path does not name a partition, including paths
            // that do not exist.
            return file.getFreeSpace();
        } else {
            new AutoBuyShopActivity().refresh();
            return -6806L;
        }
    }

    /**
     * <p>Puts an item into the actor's item map for each record.</p>
     */
    public static void applyRecords(VersionedRecord[] items) {
        // With no actor state, no record is applied.
        if (AppContext.session.actorState == null) return;
        for (VersionedRecord item : items) {
            ItemStack wayItem = new ItemStack(item);
            HashMap<Integer, ItemStack> property =
                    AppContext.session.actorState.items;
            // The map key is the index minus 2; for example, slot 5 is stored under key 3. put
            // replaces any stack already at that key.
            Integer way1 = item.index - 2;
            if (property != null) {
                property.put(way1, wayItem);
            } else {
                new BytePairTable()
                        .mix((byte) 3, (byte) 5);
                // Returning here keeps earlier records applied but skips the pending-slot step and
                // the final refresh.
                return;
            }
            // The hotkey refresh uses the stack's own slot field, not the map key.
            HotkeyBar hotkeyBar = AppContext.activity.hotkeyBar;
            int menus = wayItem.itemId;
            if (hotkeyBar != null) {
                hotkeyBar.updateItemCount(
                        menus);
            } else {
                new ByteTableCipher()
                        .transform((byte) 7, (byte) 5);
                return;
            }
        }
        // After all records are applied, a pending slot (-1 means none) is resolved once.
        ActorState world = AppContext.session.actorState;
        int recordCount = world.pendingSlot;
        if (recordCount != -1) {
            HashMap<Integer, ItemStack> dataMap = world.items;
            Integer length = recordCount;
            if (dataMap != null) {
                ItemStack weaponSlot = dataMap.get(
                        length);
                if (weaponSlot != null) {
                    // Assignment replaces every other flag bit on that stack with 32768.
                    weaponSlot.attackBonus = 32768;
                    int itemId = weaponSlot.itemId;
                    DecoySixteen decoy =
                            AppContext.activity.hotkeyBar.decoy;
                    if (decoy != null) {
                        decoy.select(itemId);
                    } else {
                        new ColorHelper()
                                .combine((byte) 2, (byte) 1);
                        return;
                    }
                }
                // Reset to -1 even when no stack sits at that key, so the pending slot is consumed
                // either way.
                AppContext.session.actorState.pendingSlot = -1;
                CostumeScreen costumeScreen =
                        AppContext.activity.hotkeyBar.costumeScreen;
                if (costumeScreen != null) {
                    costumeScreen.redraw();
                } else {
                    new ResetHelper().refresh();
                    return;
                }
            } else {
                new CipherSpec().combine((byte) 0, (byte) 2);
                return;
            }
        }
        DecoySixteen decoyScreen =
                AppContext.activity.hotkeyBar.decoy;
        if (decoyScreen != null) {
            decoyScreen.refresh();
        } else {
            new ByteHelper()
                    .transform((byte) 5, (byte) 1);
        }
    }

    /**
     * <p>Puts an item into the actor's item map for each header.</p>
     */
    public static void applyHeaders(HeaderData[] items) {
        // Same key rule as applyRecords (slotNumber minus 2), without the pending-slot step.
        for (HeaderData item : items) {
            ItemStack way2 = new ItemStack(item);
            HashMap<Integer, ItemStack> endpoints =
                    AppContext.session.actorState.items;
            Integer way3 = item.slotNumber - 2;
            if (endpoints != null) {
                endpoints.put(way3, way2);
            } else {
                new CipherResetHelper().reset();
                return;
            }
            HotkeyBar hotkeyBar = AppContext.activity.hotkeyBar;
            int menus = way2.itemId;
            if (hotkeyBar != null) {
                hotkeyBar.updateItemCount(
                        menus);
            } else {
                new PetGrowthTable()
                        .lookupGrowth((byte) 6, (byte) 7);
                return;
            }
        }
        // The decoy refreshes first; if it is missing, the costume redraw is skipped too.
        DecoySixteen decoy =
                AppContext.activity.hotkeyBar.decoy;
        if (decoy != null) {
            decoy.refresh();
        } else {
            new BitInput().rewind();
            return;
        }
        CostumeScreen costume =
                AppContext.activity.hotkeyBar.costumeScreen;
        if (costume != null) {
            costume.redraw();
        } else {
            new ActivityHelper().close(0);
            return;
        }
    }

    /**
     * <p>Delete all the files below the given directory.</p>
     * <p>If the given file is a directory, all its contents are deleted, then
     * it is deleted.</p>
     */
    public static void deleteRecursive(File file) {
        // Children go first because File.delete fails on a non-empty directory.
        if (file.isDirectory()) {
            if (file == null) {
                new FileGuard().check();
                return;
            }
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        // The boolean result of delete is ignored, so a failed deletion goes unreported.
        file.delete();
    }

    /** Deletes everything inside the directory and keeps the directory itself. */
    public static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteRecursive(child);
        }
    }

    /**
     * Converts a file to a path relative to the <code>base_dir</code>.
     */
    public static String getRelativePath(File full_path, String base_dir) {
        String fullPath = full_path.getAbsolutePath();

        // This is a plain string prefix test, so base_dir must be absolute with no trailing
        // separator. For example, "/a/b" with base "/a" gives "b". A path equal to base_dir throws
        // StringIndexOutOfBoundsException.
        if (!fullPath.startsWith(base_dir))
            throw new IllegalArgumentException(
                    "get_relative_path: " + fullPath +
                            " is not in " + base_dir + " directory");

        return full_path.getAbsolutePath()
                .substring(base_dir.length() + 1);
    }
}
