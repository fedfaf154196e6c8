package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The patch-list updater (types 2 and 3): reads the entry's list (inf) from its http (type 2) or
 * ftp (type 3) address, one
 * patch a line as "id FLD|GRF file" ("*" after the file deletes it, a .rar is unpacked), and
 * applies in order the patches above the last id applied, which is kept in the preferences. FLD
 * patches go into the data folder, GRF patches into the entry's archive (grf).
 */
public class ConfigParser extends Updater {
    public final int type;
    /** Where the progress of a download or an unpacking is shown. */
    public FileTaskBase task;

    public ConfigParser(String dataDir, NullFallbackY fallback, int type) {
        super(dataDir, fallback);
        this.type = type;
        this.task = new DownloadProgressListener(AppContext.coordinateSender);
    }

    @Override
    public void process(ServerEntry2 entry) {
        String base = base(entry);
        if (base == null || entry.inf == null) return;
        byte[] list = DownloadState.download(base + "/" + entry.inf, new File(dataDir, entry.inf), true, false, 3, task);
        if (list == null) return;
        String key = "patch_" + entry.inf;
        int last = AppContext.prefixStore.getInt(key, 0);
        for (String line : new String(list, StandardCharsets.UTF_8).split("\r?\n")) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("//")) continue;
            String[] parts = line.split("\\s+", 3);
            if (parts.length < 3) continue;
            int id = Integer.parseInt(parts[0]);
            if (id <= last) continue;
            FileOperation operation = new FileOperation(this, id, parts[1], parts[2]);
            apply(entry, operation);
            last = id;
            AppContext.prefixStore.putInt(key, last);
            AppContext.prefixStore.save();
        }
    }

    /** The address the entry's files are read from: its ftp address for type 3, else its http one. */
    public String base(ServerEntry2 entry) {
        return type == 3 ? entry.ftp : entry.http;
    }

    /** Applies one patch. */
    public void apply(ServerEntry2 entry, FileOperation operation) {
        String name = operation.fileName.replace('\\', '/');
        File target = inside(name);
        task.setMessage(operation.describe());
        switch (operation.type) {
            case FLD:
                target.getParentFile().mkdirs();
                DownloadState.download(base(entry) + "/" + name, target, false, false, 3, task);
                break;
            case FLD_DELETE:
                FileTaskBase.deleteRecursive(target);
                break;
            case RAR:
                DownloadState.download(base(entry) + "/" + name, target, false, false, 3, task);
                unpack(target, operation.fileName);
                target.delete();
                break;
            case GRF: {
                File patch = new File(dataDir, name + ".part");
                byte[] data = DownloadState.download(base(entry) + "/" + name, patch, true, false, 3, task);
                patch.delete();
                GrfManager manager = openGrf(entry);
                manager.zappend(gamePath(name), data, data.length);
                manager.close();
                break;
            }
            case GRF_DELETE: {
                GrfManager manager = openGrf(entry);
                manager.delete(gamePath(name));
                manager.close();
                break;
            }
        }
    }

    /** The entry's archive opened for writing; the archive the data reader holds is let go first. */
    public GrfManager openGrf(ServerEntry2 entry) {
        AssetSource.closeArchive();
        GrfManager manager = new GrfManager();
        String path = new File(dataDir, entry.grf).getPath();
        if (!manager.open(path)) {
            throw new FlaggedException("Cannot open GRF " + path);
        }
        return manager;
    }

    /** A patch's name as the archive keeps it: '\\' separators, in the game's CP949 bytes. */
    public static byte[] gamePath(String name) {
        return name.replace('/', '\\').getBytes(DigestHolder.charsetOf(1));
    }

    /** The file of the given name within the data folder; a name that leads out of it is refused. */
    private File inside(String name) {
        if (!ClientUpdateTask.isInsideDir(dataDir, name)) {
            throw new FlaggedException("Invalid path " + name);
        }
        return new File(dataDir, name);
    }

    /** Unpacks every file of a RAR archive into the data folder. */
    public void unpack(File archive, String label) {
        try {
            RarArchive rar = new RarArchive(archive, new ExtractProgress(this, label));
            try {
                for (FileHeader header = rar.nextFile(); header != null; header = rar.nextFile()) {
                    File out = inside(header.fileName.replace('\\', '/'));
                    out.getParentFile().mkdirs();
                    OutputStream stream = new FileOutputStream(out);
                    try {
                        rar.extract(header, stream);
                    } finally {
                        stream.close();
                    }
                }
            } finally {
                rar.close();
            }
        } catch (IOException | ErrorCodeException e) {
            throw new FlaggedException("Failed to unpack " + label + ": " + e);
        }
    }
}
