package unnamed;

import com.dallavan.ro.grf;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Reads the client's data files by their game path ("data\\texture\\x.bmp"): first a loose file
 * under the data folder, then each GRF archive of the data list (DATA.INI) in order. fetchAsset
 * copies a file shipped in the app's assets into the data folder.
 */
public class AssetSource {
    /** Held while the asset source is being built or a fetch writes into the data folder. */
    public static final Object syncObject = new Object();

    private static final Charset NAME_CHARSET = Charset.isSupported("x-windows-949")
            ? Charset.forName("x-windows-949") : AppContext.CHARSET;

    /** The archive grf has open now, or null. */
    private static String openArchive;

    public final AnimationHelper status;
    public final String dataDir;
    public final ArrayList<String> archives = new ArrayList<String>();
    public final boolean verbose;

    public AssetSource(AnimationHelper status, String dataDir, ArrayList fileNames, boolean verbose) {
        closeArchive();
        this.status = status;
        this.dataDir = dataDir;
        this.verbose = verbose;
        if (fileNames != null) {
            for (Object name : fileNames) {
                if (name != null && name.toString().toLowerCase().endsWith(".grf")) {
                    this.archives.add(name.toString());
                }
            }
        }
    }

    /** The contents of the data file; ResourceNotFoundException when neither the folder nor an archive has it. */
    public byte[] readBytes(String path) {
        File loose = new File(this.dataDir, path.replace('\\', '/'));
        if (loose.isFile()) {
            try {
                return Files.readAllBytes(loose.toPath());
            } catch (IOException e) {
                if (this.verbose) {
                    DebugLog2.log("Cannot read " + loose + ": " + e);
                }
            }
        }
        byte[] name = path.replace('/', '\\').getBytes(NAME_CHARSET);
        for (String archive : this.archives) {
            File file = new File(this.dataDir, archive);
            if (!file.isFile()) {
                continue;
            }
            byte[] data;
            synchronized (grf.class) {
                if (!file.getPath().equals(openArchive)) {
                    if (openArchive != null) {
                        grf.free();
                        openArchive = null;
                    }
                    if (grf.open(file.getPath()) == 0) {
                        throw new FileException(file, null);
                    }
                    openArchive = file.getPath();
                }
                data = grf.read(name);
            }
            if (data != null) {
                return data;
            }
        }
        throw new ResourceNotFoundException(null, path, null);
    }

    /** Lets go of the archive the reader holds open, so that it can be written or opened anew. */
    public static void closeArchive() {
        synchronized (grf.class) {
            if (openArchive != null) {
                grf.free();
                openArchive = null;
            }
        }
    }

    public byte[] read(String path) {
        return readBytes(path);
    }

    public byte[] readData(String path) {
        return readBytes(path);
    }

    public byte[] readFile(String path) {
        return readBytes(path);
    }

    /** The data file as a stream. */
    public InputStream open(String path) {
        return new ByteArrayInputStream(readBytes(path));
    }

    /**
     * Copies the asset shipped with the app under name into dataDir. An existing file is kept
     * unless overwrite is set. attempts is how often a failed copy is tried. The listener is told
     * the bytes copied so far.
     */
    public static void fetchAsset(String dataDir, String name, boolean overwrite, int attempts, FileTaskBase listener) {
        File target = new File(dataDir, name);
        if (target.isFile() && !overwrite) {
            return;
        }
        IOException failure = null;
        for (int attempt = 0; attempt < Math.max(1, attempts); attempt++) {
            synchronized (syncObject) {
                try (InputStream in = AppContext.activity.getAssets().open(name)) {
                    File parent = target.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[16384];
                        long done = 0;
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (listener != null) {
                                listener.onProgress(done, -1, attempt);
                            }
                        }
                    } catch (IOException e) {
                        target.delete();
                        throw e;
                    }
                    return;
                } catch (FileNotFoundException e) {
                    throw new ResourceNotFoundException(e, name, null);
                } catch (IOException e) {
                    failure = e;
                }
            }
        }
        throw new ResourceNotFoundException(failure, name, "Cannot copy asset");
    }

    public static void load(String dataDir, String name, boolean overwrite, int attempts, FileTaskBase listener) {
        fetchAsset(dataDir, name, overwrite, attempts, listener);
    }
}
