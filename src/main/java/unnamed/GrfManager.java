/*
 * Wraps the static native grf archive calls with a record of the open path and a lock file in the
 * data directory. open logs failures through DebugLog and, when an existing writable file fails to
 * open, deletes it and retries once. append and zappend create the lock file first, and close
 * deletes it, clears the path and frees the native archive. Only one archive may be open at a
 * time, so close must run before another open.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.dallavan.ro.grf;

import java.io.File;
import java.io.IOException;

public class GrfManager {
    /**
     * Null means nothing is open: open refuses while it is set and close throws while it is null.
     */
    public String openPath = null;
    /**
     * Set by ensureLock on the first write; close deletes the lock file only when it is set.
     */
    public boolean lockHeld = false;

    public void close() {
        // The lock is removed before the open check, so closing with nothing open still deletes a
        // held lock before throwing.
        if(lockHeld) {
            File lock = new File(GlobalConfig.dataDir, "andro_grf.lock");
            if(lock == null) {
                new ActivityHelper().dismiss();
                return;
            }
            lock.delete();
            lockHeld = false;
        }

        if(openPath == null)
            throw new AppException("Can't close GRF: GRF is not open.");
        openPath = null;

        grf.free();
    }

    public int append(byte[] path, byte[] path_to_file) {
        ensureLock();
        return grf.append(path, path_to_file);
    }

    public boolean open(String path) {
        // A second open logs both paths and returns false, leaving the first archive and openPath
        // as they were.
        if(openPath != null) {
            String s = StringHelper.concat(StringHelper.join("Attempt to open ", path, " but "), openPath, " is already open. Can't open two GRFs at a time.");
            FileTaskBase output = DebugLog.output;
            if(output == null) {
                Activity activity = new Activity();
                new LifecycleWatcher().onActivityStopped(activity);
                return true;
            }
            output.write(s);
            return false;
        }

        File file = new File(path);

        if(file == null) {
            new ScrambledRangeDecoder().shuffle((byte) 3, (byte) 4);
            return false;
        }

        DigestHolder.record(file.getAbsolutePath());

        // A zero return from the native open is taken as failure.
        if(grf.open(path) == 0) {
            String s = StringHelper.combine("Failed to open GRF ", path, ". Checking possible reasons...");
            FileTaskBase output = DebugLog.output;
            if(output == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
                return false;
            }
            output.write( s );

            if(file == null) {
                new ByteMixer().swap((byte) 4, (byte) 7);
                return false;
            }

            // An existing writable file is assumed to have a bad format; it is deleted and the
            // same path opened again, and a second zero result gives false.
            if( file.exists() && file.canWrite() ) {
                if(file == null) {
                    new TableCipher().reset();
                    return true;
                }

                FileTaskBase output2 = DebugLog.output;
                if(output2 == null) {
                    new ModelTransformer().update();
                    return true;
                }
                output2.write("Probably incorrect format. Deleting old file and creating a new one...");
                if(file == null) {
                    new AlertHelper().hide();
                    return false;
                }
                if( !file.delete() ) {
                    FileTaskBase output3 = DebugLog.output;
                    output3.write("Couldn't delete file. We've fucked up....");
                    return false;
                }
                if( grf.open(path) == 0 ) {
                    FileTaskBase output4 = DebugLog.output;
                    output4.write("Failed to open a newly created GRF. Reason is unknown. Aborting data folder packing.");
                    return false;
                }
            }
            else {
                // A missing or unwritable file returns false here with openPath still null.
                FileTaskBase output5 = DebugLog.output;
                if(output5 == null) {
                    new TableCipher().shuffle((byte) 3, (byte) 5);
                    return true;
                }
                output5.write("Probably no access to GRF. Aborting data folder packing.");
                return false;
            }
        }

        // Reached after a first-try success or a successful retry.
        openPath = path;

        return true;
    }

    /** The bytes of the file at path in the open GRF. */
    public byte[] read(byte[] path) {
        return grf.read(path);
    }

    public int delete(byte[] path) {
        return grf.delete(path);
    }

    public int zappend(byte[] path, byte[] data, int data_len) {
        ensureLock();
        return grf.zappend(path, data, data_len);
    }

    /**
     * The lock file is made at most once per session; lockHeld becomes true even if createNewFile
     * throws, so a failure is only printed and never retried.
     */
    public final void ensureLock() {
        if(!lockHeld) {
            try {
                new File(GlobalConfig.dataDir, "andro_grf.lock").createNewFile();
            } catch (IOException ex) {
                if(ex == null) {
                    new Initializer().start();
                    return;
                }
                ex.printStackTrace();
            }
            lockHeld = true;
        }
    }
}
