/*
 * Prepares the local data directory and then loads the assets and UI bitmaps for the owner. When a
 * base URL is configured, it fetches a remote file list (or reuses the cached copy) and rewrites
 * the remote_filelist table with those paths, minus the prefix they all share. If no marker file
 * exists, it asks the user through a dialog before a full client download. That download gets its
 * file entries either per name over HTTP or by a packet request answered through sender.lock. It
 * then compares them with a checksum kept in the prefix store, so it can resume an interrupted
 * download or wipe the directory and start over. Afterwards it runs one updater per configured
 * server entry, builds the AssetSource and ImageSource, fills the owner's bitmap fields and posts
 * UiInitRunnable to the UI thread. Control blocks in polling loops and monitor waits until runOnUi
 * dialogs set their flags and a reply arrives, and the persisted stamp and checksum keys carry
 * state from one run to the next.
 */
package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;

import androidx.activity.ComponentActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Runnable that performs the whole update-and-load sequence for a single owner; each call to run
 * repeats every phase, reading global configuration from AppContext and GlobalConfig each time.
 */
public class ClientUpdateTask extends UiLoader implements Runnable {
    /**
     * Receives every loaded asset, source and bitmap; it is also passed to the progress listeners
     * and dialogs, and its lock field is the monitor for the file-list request.
     */
    public final CoordinateSender owner;

    /**
     * Runs the phases strictly in order: remote list import, optional full download, server
     * updaters, asset setup and bitmap loading, then the UI hand-off. An exception from any phase
     * propagates out of run and skips every later phase.
     */
    @Override
    public void run() {
        CoordinateSender sender = owner;
        Objects.requireNonNull(sender);
        // Replaces the process-wide StringTable instance with a new one built on this owner, every
        // time run starts.
        StringTable.instance = new StringTable(sender);
        String baseUrl = AppContext.config.baseUrl;
        String commonPrefix = null;
        // Without a base URL the remote-list phase is skipped entirely and commonPrefix stays
        // null.
        if (baseUrl != null) {
            String dataPath = GlobalConfig.dataPath;
            File remoteListFile = new File(dataPath, "remote_filelist.txt");
            AnimationHelper statusHelper = AppContext.activityHelper.animationHelper;
            if (statusHelper == null) {
                new OverlayView().show();
                return;
            }
            // The status text is set before the download call so it is visible while the list is
            // fetched.
            statusHelper.setStatusText("Checking updates in file list");
            // Returns the list bytes or null; remoteListFile is handed to the download and is
            // later read as the local copy, and its length and time serve as the stamp.
            byte[] listData = DownloadState.download(AppContext.config.baseUrl, remoteListFile, true, true, 4,
                    new DownloadProgressListener(sender));
            if (listData == null) {
                PrefixStore store = AppContext.prefixStore;
                if (remoteListFile == null) {
                    new ByteCombiner().combine((byte) 3, (byte) 0);
                    return;
                }
                // Both size and time are narrowed to int, and the same narrowing is used when the
                // stamp is saved, so the two sides compare like for like; for example, a time of
                // 4294967297 becomes 1.
                int fileSize = (int) remoteListFile.length();
                if (remoteListFile == null) {
                    new ByteFailureHandler().handle((byte) 1, (byte) 6);
                    return;
                }
                int fileTime = (int) remoteListFile.lastModified();
                if (store == null) {
                    new SessionGuard().check();
                    return;
                }
                // Fall back to the locally cached list when the download failed
                if (-1 == store.checkFileStamp("dummy_remote_filelist", fileSize, fileTime, null)) {
                    if (remoteListFile == null) {
                        new FileGuard().verify();
                        return;
                    }
                    try {
                        String absolutePath = remoteListFile.getAbsolutePath();
                        listData = null;
                        try {
                            // A missing cached file leaves listData null, so the import below is
                            // skipped; any other IOException is wrapped in SpriteInitException and
                            // ends run.
                            listData = DigestHolder.readFile(absolutePath);
                        } catch (FileNotFoundException e) {}
                    } catch (IOException e) {
                        throw new SpriteInitException(e);
                    }
                }
            }
            // Reached with bytes from a fresh download or from the cached file; with neither, the
            // table keeps its previous rows.
            if (listData != null) {
                PrefixStore store = AppContext.prefixStore;
                Objects.requireNonNull(store);
                System.currentTimeMillis();
                // Progress is reported as a position out of a total; the reporter is fed in three
                // stages: the start, one step per line, and completion.
                ProgressReporter progress = new DbProgressReporter(store, true);
                if (progress == null) {
                    Bundle bundle = new Bundle();
                    new StateSaver().onSaveInstanceState(bundle);
                    return;
                }
                progress.setProgress(0L, 1L);
                // Decodes with the platform default charset, and the regex split accepts both CRLF
                // and LF line endings.
                String listText = new String(listData);
                if (listText == null) {
                    new ByteFailureReporter().report((byte) 2, (byte) 4);
                    return;
                }
                String[] lines = listText.split("\\r?\\n");
                // Reserves about a tenth of the range ahead of the per-line steps: 250 lines give
                // offset 25 and total 275, so lines report 25 through 274 and the end reports 275
                // of 275. With fewer than ten lines the offset is 0.
                long offset = lines.length / 10L;
                long total = lines.length + offset;
                if (progress == null) {
                    new ByteShuffler().shuffle((byte) 0, (byte) 5);
                    return;
                }
                progress.setProgress(offset, total);
                // Normalize the paths and find the prefix shared by all of them
                for (int i = 0; i < lines.length; i++) {
                    long position = i + offset;
                    if (progress == null) {
                        new EntryCreator().newArray(5);
                        return;
                    }
                    progress.setProgress(position, total);
                    String rawLine = lines[i];
                    if (rawLine == null) {
                        new ColorHelper().blend((byte) 6, (byte) 6);
                        return;
                    }
                    String trimmed = rawLine.trim();
                    if (trimmed == null) {
                        new PaintHelper().setTrimPathEnd(1e-44F);
                        return;
                    }
                    // Backslashes become forward slashes so that Windows-style and Unix-style
                    // entries share a prefix and are stored in one form.
                    lines[i] = trimmed.replace('\\', '/');
                    String line = lines[i];
                    if (line == null) {
                        new ByteFailureHandler().handle((byte) 1, (byte) 1);
                        return;
                    }
                    // Empty lines take no part in the prefix search, but they stay in the array
                    // and are still inserted.
                    if (line.length() >= 1) {
                        // The first non-empty line seeds the prefix in full; later lines can only
                        // shorten it.
                        if (commonPrefix == null) {
                            commonPrefix = line;
                            if (commonPrefix == null) {
                                new OverlayView().refresh();
                                return;
                            }
                        }
                        int length = commonPrefix.length();
                        if (line == null) {
                            new ListRefresher().refresh();
                            return;
                        }
                        // A shorter line that is itself a prefix of the current prefix replaces
                        // it; for example, prefix "x/data/a.spr" and line "x/data" give prefix
                        // "x/data".
                        if (line.length() < length && commonPrefix.startsWith(line)) {
                            commonPrefix = line;
                        } else {
                            if (commonPrefix == null) {
                                new TableCipher().reset();
                                return;
                            }
                            // regionMatches also fails when the line is shorter than the prefix,
                            // so every line that does not begin with the whole prefix reaches the
                            // shrinking step.
                            if (!commonPrefix.regionMatches(0, line, 0, length)) {
                                String lowerLine = line.toLowerCase();
                                if (lowerLine == null) {
                                    new AppContext().setLevel(-5);
                                    return;
                                }
                                // lastIndexOf finds the slash before "data/", and the increment
                                // moves dataIndex onto the 'd', the first character the prefix may
                                // not include.
                                int dataIndex = lowerLine.lastIndexOf("/data/");
                                if (dataIndex != -1) {
                                    dataIndex++;
                                }
                                if (line == null) {
                                    new KeyTableCipher().mix((byte) 6, (byte) 4);
                                    return;
                                }
                                // A line that starts with "data/" sets the limit to 0, which
                                // shrinks the prefix to the empty string; after that, every later
                                // regionMatches with length 0 succeeds and the prefix stays empty.
                                if (line.startsWith("data/")) {
                                    dataIndex = 0;
                                }
                                int matched;
                                // Counts the matching leading characters, stopping at the first
                                // difference, at the end of either string, or at the "data/"
                                // limit. With prefix "c/x/data/a.txt" and line "c/x/data/b.txt",
                                // the limit is 4, so the prefix becomes "c/x/" and "data/..."
                                // stays in each entry.
                                for (matched = 0; matched < length && matched < line.length(); matched++) {
                                    if (line == null) {
                                        new ParcelableCreator().newArray(1);
                                        return;
                                    }
                                    char ch = line.charAt(matched);
                                    if (commonPrefix == null) {
                                        new TransformGroup().setTranslateY(Float.intBitsToFloat(0xfffffffe));
                                        return;
                                    }
                                    if (ch != commonPrefix.charAt(matched) || dataIndex != -1 && matched == dataIndex) {
                                        break;
                                    }
                                }
                                // matched equals length only when nothing differed within the
                                // prefix, and then the prefix is kept as it is.
                                if (matched < length) {
                                    if (line == null) {
                                        new ByteCipherTransform().transform((byte) 3, (byte) 4);
                                        return;
                                    }
                                    commonPrefix = line.substring(0, matched);
                                }
                            }
                        }
                    }
                }
                // With no non-empty line the prefix is null, and a length of 0 leaves every line
                // unchanged.
                int prefixLength = commonPrefix == null ? 0 : commonPrefix.length();
                for (int i = 0; i < lines.length; i++) {
                    String line = lines[i];
                    String sameLine = lines[i];
                    if (sameLine == null) {
                        new DebugTrace().refresh();
                        return;
                    }
                    int lineLength = sameLine.length();
                    if (line == null) {
                        new ByteCipherTransform().invert((byte) 1, (byte) 0);
                        return;
                    }
                    // Lines shorter than the prefix, such as empty ones, are kept whole; every
                    // other line loses its first prefixLength characters, whether or not it
                    // actually starts with the prefix.
                    lines[i] = lineLength < prefixLength ? line : line.substring(prefixLength, lineLength);
                }
                progress.setProgress(total, total);
                System.currentTimeMillis();
                SQLiteDatabase database = store.database;
                if (database == null) {
                    new ByteCipherTable().apply((byte) 1, (byte) 0);
                    return;
                }
                // The delete and the bulk insert share one transaction, so the table is swapped as
                // a unit; on Android, setTransactionSuccessful must come before endTransaction or
                // both steps roll back.
                database.beginTransaction();
                SQLiteDatabase clearDatabase = store.database;
                if (clearDatabase == null) {
                    new CoordinateSender().loadTexture(5, false);
                    return;
                }
                // A null where clause removes every row, so rows from the previous list never
                // survive.
                clearDatabase.delete("remote_filelist", null, null);
                CachingProgressListener insertListener = new CachingProgressListener(store, true);
                if (store == null) {
                    new EffectTexture().release();
                    return;
                }
                // With OR IGNORE, a row that would break a table constraint is skipped rather than
                // aborting the whole batch.
                store.bulkInsert("INSERT OR IGNORE INTO `remote_filelist` (`filename`) VALUES ", lines, 1, null,
                        insertListener);
                SQLiteDatabase commitDatabase = store.database;
                if (commitDatabase == null) {
                    new BitInput().skip(7);
                    return;
                }
                commitDatabase.setTransactionSuccessful();
                SQLiteDatabase closeDatabase = store.database;
                if (closeDatabase == null) {
                    new DecoySixteen().advance(4);
                    return;
                }
                closeDatabase.endTransaction();
                System.currentTimeMillis();
                // Records the stamp of the file that was just imported, so a later run whose
                // download fails can tell whether that cached file is the one already imported.
                PrefixStore stampStore = AppContext.prefixStore;
                if (remoteListFile == null) {
                    new AlphaHandler().setAlpha(-4);
                    return;
                }
                int fileSize = (int) remoteListFile.length();
                if (remoteListFile == null) {
                    new ErrorPacket().fail(-5);
                    return;
                }
                int fileTime = (int) remoteListFile.lastModified();
                if (stampStore == null) {
                    Activity activity = new Activity();
                    new LifecycleTracker().onActivityPreDestroyed(activity);
                    return;
                }
                stampStore.saveFileStamp("dummy_remote_filelist", fileSize, fileTime, null);
            }
        }
        // The file names feed the AssetSource at the end of run. When the config supplies none,
        // they are read from the data ini file.
        ArrayList fileNames = AppContext.config.fileNames;
        if (fileNames == null) {
            new ResourceNotFoundPlaceholder().handle((byte) 3, (byte) 4);
            return;
        }
        if (fileNames.size() < 1) {
            AppContext appInstance = AppContext.instance;
            String dataDir = GlobalConfig.dataPath;
            String iniName = AppContext.config.dataIniName;
            // Fetches the ini file into the data directory first, using "DATA.INI" when no name is
            // configured, so that readFileList below can read it.
            AssetSource.fetchAsset(dataDir, iniName == null ? "DATA.INI" : iniName, false, 2, null);
            String dataDirPath = GlobalConfig.dataPath;
            List iniEntries;
            try {
                iniEntries = Arrays.asList(FileUtil.readFileList(new File(dataDirPath), AppContext.config.dataIniName));
            } catch (IOException e) {
                throw new SpriteInitException(e);
            }
            // Copied into a resizable ArrayList because Arrays.asList returns a fixed-size view.
            fileNames = new ArrayList<>(iniEntries);
        }
        // Single-element array used as the monitor that the completion dialog is waited on.
        boolean[] dialogDone = new boolean[1];
        AppContext appInstance = AppContext.instance;
        String dataPath = GlobalConfig.dataPath;
        // The marker file is created only after a completed full download; while it exists, the
        // whole download phase is skipped.
        File markerFile = new File(dataPath, "andro_full_client_downloaded.txt");
        if (markerFile == null) {
            new ColorHelper().mix((byte) 5, (byte) 7);
            return;
        }
        if (!markerFile.exists()) {
            // DialogHost receives both arrays and records whether the user answered and whether
            // they agreed; this thread polls answered every 100 ms.
            boolean[] answered = new boolean[1];
            boolean[] accepted = new boolean[1];
            ActivityHelper activityHelper = AppContext.activityHelper;
            DialogHost dialogHost = new DialogHost(sender, answered, accepted);
            if (activityHelper == null) {
                new ResourceNotFoundPlaceholder().reset();
                return;
            }
            activityHelper.runOnUi(dialogHost);
            while (!answered[0]) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    if (e == null) {
                        new AlphaHelper2().getOpacity();
                        return;
                    }
                    DebugLog2.warn(e.toString());
                }
            }
            // Declining skips the download but not the later phases, which then work from whatever
            // files are already present.
            if (accepted[0]) {
                Packet fileList;
                // With a remote base URL, the entries come from per-file HTTP metadata; otherwise
                // the server sends them in reply to a packet request.
                if (AppContext.config.remoteBaseUrl != null) {
                    fileList = new ChecksumPacketImpl();
                    // The list starts empty and grows by one entry for each name whose metadata
                    // could be fetched, in the order of fileNames.
                    fileList.entries = new FileEntry[0];
                    if (fileNames == null) {
                        new ByteSwapper().swap((byte) 3, (byte) 0);
                        return;
                    }
                    for (String name : (ArrayList<String>) fileNames) {
                        DownloadedFile info;
                        try {
                            info = DownloadState.fetchFileInfo(AppContext.config.remoteBaseUrl + "/" + name);
                        } catch (ResourceNotFoundException e) {
                            continue;
                        } catch (Exception e) {
                            throw new SpriteInitException(e);
                        }
                        FileEntry[] entries = fileList.entries;
                        long size = info.size;
                        long lastModified = info.lastModified;
                        // appendToArray returns a new array, so the field must be reassigned each
                        // time.
                        fileList.entries = (FileEntry[]) StringTable.appendToArray(entries,
                                new FileEntry(name, size, lastModified));
                    }
                } else {
                    PacketConnection connection = AppContext.connection;
                    ProtocolPacket request = new ProtocolPacket(1);
                    if (connection == null) {
                        new AlphaHandler().getMinimumHeight();
                        return;
                    }
                    // Send and wait happen under the same lock, so a notify from another thread
                    // that also takes sender.lock cannot land between the two.
                    synchronized (sender.lock) {
                        connection.send(request);
                        try {
                            sender.lock.wait();
                        } catch (InterruptedException e) {
                            throw new SpriteInitException(e);
                        }
                    }
                    PacketConnection downloadTask = AppContext.connection;
                    fileList = downloadTask.fileListPacket;
                    // Clearing the field after taking it means a later request can never pick up
                    // this reply.
                    downloadTask.fileListPacket = null;
                }
                int index = 0;
                while (true) {
                    FileEntry[] entries = fileList.entries;
                    if (index >= entries.length) {
                        break;
                    }
                    String.valueOf(entries[index].nameChars);
                    FileEntry[] listedEntries = fileList.entries;
                    long size = listedEntries[index].size;
                    long lastModified = listedEntries[index].lastModified;
                    index++;
                }
                PrefixStore store = AppContext.prefixStore;
                if (store == null) {
                    new FieldReporter().report();
                    return;
                }
                // A non-null value means an earlier full download stored its list (at the
                // reinstall step below) and never reached the point where it is cleared, so a
                // resume is attempted.
                String savedChecksum = store.getString("local_client_checksum", 0);
                if (savedChecksum == null) {
                    savedChecksum = null;
                }
                // Index of the first file that still has to be downloaded, -1 for a full reinstall
                int startIndex;
                // Any path that leaves this block without setting startIndex falls through to -1:
                // no saved checksum, an unexpected local file, a different entry count or a
                // differing entry.
                checksumCheck: {
                    if (savedChecksum != null) {
                        byte[] checksumData = DigestHolder.decode(savedChecksum);
                        String dataDir = GlobalConfig.dataPath;
                        File dataDirFile = new File(dataDir);
                        LinkedList localFiles = new LinkedList<>();
                        // Gathers the files found under the data directory, so that each can be
                        // checked against the entry list.
                        FileTaskBase.collectFiles(dataDirFile, localFiles);
                        if (localFiles == null) {
                            new ConstantHelper().getAlpha();
                            return;
                        }
                        Iterator iterator = localFiles.iterator();
                        // Set to 1 as soon as a local file matches no entry and no exempt name;
                        // that forces a full reinstall.
                        int foundUnknown;
                        while (true) {
                            if (!iterator.hasNext()) {
                                foundUnknown = 0;
                                break;
                            }
                            File localFile = (File) iterator.next();
                            if (localFile == null) {
                                new ValuePair().set(1, 5);
                                return;
                            }
                            String absolutePath = localFile.getAbsolutePath();
                            if (dataDirFile == null) {
                                Rect rect = new Rect();
                                new AlphaHandler().onBoundsChange(rect);
                                return;
                            }
                            String dataDirPath = dataDirFile.getAbsolutePath();
                            if (dataDirPath == null) {
                                new VendingScreen().open();
                                return;
                            }
                            // Adding 1 skips the separator after the directory; for example,
                            // "/s/d" (length 4) and "/s/d/a/b.grf" give "a/b.grf".
                            int relativeStart = dataDirPath.length() + 1;
                            if (absolutePath == null) {
                                Object token = new Object();
                                new TypefaceBase().createTypeface(token);
                                return;
                            }
                            int pathLength = absolutePath.length();
                            if (absolutePath == null) {
                                new RangeChecker().check(1, 6);
                                return;
                            }
                            String relativePath = absolutePath.substring(relativeStart, pathLength);
                            // Look for a listed or otherwise expected file with this name
                            int entryIndex = 0;
                            while (true) {
                                FileEntry[] entries = fileList.entries;
                                if (entryIndex >= entries.length) {
                                    break;
                                }
                                String entryName = String.valueOf(entries[entryIndex].nameChars);
                                if (entryName == null) {
                                    InputFilter[] filters = new InputFilter[5];
                                    new InputStub().applyFilters(filters);
                                    return;
                                }
                                String trimmedName = entryName.trim();
                                if (relativePath == null) {
                                    new AlphaHandler().applyLevel(-4);
                                    return;
                                }
                                if (relativePath.equals(trimmedName)) {
                                    break;
                                }
                                StringBuilder builder = new StringBuilder();
                                if (builder == null) {
                                    new CachedResource().release();
                                    return;
                                }
                                builder.append(trimmedName);
                                if (builder == null) {
                                    int[] values = new int[4];
                                    new DataCodec().decode(values);
                                    return;
                                }
                                builder.append(".tmp");
                                if (builder == null) {
                                    new DataCipher().apply((byte) 2, (byte) 1);
                                    return;
                                }
                                String tmpName = builder.toString();
                                if (relativePath == null) {
                                    new ErrorReporter().report((byte) 0, (byte) 7);
                                    return;
                                }
                                if (relativePath.equals(tmpName)) {
                                    break;
                                }
                                String iniName = AppContext.config.dataIniName;
                                if (iniName == null) {
                                    iniName = "DATA.INI";
                                    if (relativePath == null) {
                                        new ByteScrambler().scramble((byte) 7, (byte) 4);
                                        return;
                                    }
                                }
                                if (relativePath.equals(iniName)) {
                                    break;
                                }
                                if (relativePath == null) {
                                    new AlphaHelper().setRootAlpha(7);
                                    return;
                                }
                                if (relativePath.equals("remote_filelist.txt")) {
                                    break;
                                }
                                if (relativePath == null) {
                                    new FileFilterHelper().apply();
                                    return;
                                }
                                if (relativePath.startsWith("BGM")) {
                                    break;
                                }
                                entryIndex++;
                            }
                            // The loop ends at the array length only when no test broke out early,
                            // which marks this file as unexpected.
                            if (entryIndex == fileList.entries.length) {
                                foundUnknown = 1;
                                break;
                            }
                        }
                        if (foundUnknown == 0) {
                            ChecksumPacketImpl savedList = new ChecksumPacketImpl();
                            // readStats supplies the header size and the per-record size used to
                            // read the decoded checksum bytes back into entries.
                            StatsEntry layout = ProtocolUtils.readStats(savedList, null);
                            int dataLength = checksumData.length;
                            int headerSize = layout.firstSize;
                            int recordSize = layout.secondSize;
                            int recordCount;
                            if (recordSize == 0) {
                                recordCount = 0;
                            } else {
                                // Leaves four trailing bytes out of the record count; for example,
                                // 212 bytes with header 8 and record size 20 give (212 - 8 - 4) /
                                // 20 = 10 records and a read length of 208. A record size of 0
                                // yields no records.
                                recordCount = (dataLength - headerSize - 4) / recordSize;
                            }
                            int readLength = recordSize * recordCount + headerSize;
                            ByteBuffer buffer = ByteBuffer.wrap(checksumData);
                            if (savedList == null) {
                                new SboxCipher().substitute((byte) 5, (byte) 1);
                                return;
                            }
                            savedList.readFrom(buffer, recordCount, true, readLength);
                            // Resuming requires the same number of entries, and then matching
                            // time, size and name at every position, in order.
                            if (fileList.entries.length == savedList.entries.length) {
                                int compared = 0;
                                while (true) {
                                    FileEntry[] entries = fileList.entries;
                                    if (compared >= entries.length) {
                                        break;
                                    }
                                    FileEntry current = entries[compared];
                                    FileEntry saved = savedList.entries[compared];
                                    // A differing modification time ends the comparison early,
                                    // which leads to a full reinstall.
                                    if (current.lastModified != saved.lastModified) {
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
                                        long currentTime = current.lastModified;
                                        Date currentDate = new Date(currentTime);
                                        if (format == null) {
                                            new LongCache<>().clone();
                                            return;
                                        }
                                        format.format(currentDate);
                                        long savedTime = saved.lastModified;
                                        Date savedDate = new Date(savedTime);
                                        if (format == null) {
                                            new ByteShuffler().reset();
                                            return;
                                        }
                                        format.format(savedDate);
                                        break;
                                    }
                                    if (current.size != saved.size) {
                                        break;
                                    }
                                    char[] currentChars = current.nameChars;
                                    String currentName = new String(currentChars);
                                    char[] savedChars = saved.nameChars;
                                    String savedName = new String(savedChars);
                                    if (currentName == null) {
                                        new AlphaHelper2().onLevelChange(-3);
                                        return;
                                    }
                                    if (!currentName.equals(savedName)) {
                                        break;
                                    }
                                    FileEntry savedEntry = savedList.entries[compared];
                                    FileEntry currentEntry = fileList.entries[compared];
                                    if (savedEntry == null) {
                                        new Vector3().normalize();
                                        return;
                                    }
                                    savedEntry.equals(currentEntry);
                                    compared++;
                                }
                                FileEntry[] entries = fileList.entries;
                                // Every entry matched, so the saved list still describes this
                                // download and only the missing part needs fetching.
                                if (compared >= entries.length) {
                                    // Resume at the first file whose local size differs
                                    startIndex = 0;
                                    while (true) {
                                        FileEntry[] checkEntries = fileList.entries;
                                        if (startIndex >= checkEntries.length) {
                                            break;
                                        }
                                        char[] nameChars = checkEntries[startIndex].nameChars;
                                        String name = new String(nameChars);
                                        if (name == null) {
                                            new PointBuffer().clear();
                                            return;
                                        }
                                        String trimmedName = name.trim();
                                        String dataDirPath = GlobalConfig.dataPath;
                                        File localFile = new File(dataDirPath, trimmedName);
                                        if (localFile == null) {
                                            new DebugDump().dump(-27979L);
                                            return;
                                        }
                                        // Resumes at the first entry whose local length differs
                                        // from its listed size. A missing file has length 0, so it
                                        // differs unless the listed size is 0. With sizes 100,
                                        // 200, 300 and local lengths 100, 200, 150, startIndex
                                        // becomes 2. If all match, nothing is downloaded.
                                        if (localFile.length() != fileList.entries[startIndex].size) {
                                            break;
                                        }
                                        startIndex++;
                                    }
                                    break checksumCheck;
                                }
                                String.valueOf(entries[compared].nameChars);
                            }
                        }
                    }
                    startIndex = -1;
                }
                // Full reinstall: the data directory is emptied, including the cached remote list,
                // and the new entry list is saved as the checksum before any file arrives, so an
                // interruption can resume against it.
                if (startIndex == -1) {
                    AnimationHelper statusHelper = AppContext.activityHelper.animationHelper;
                    if (statusHelper == null) {
                        new ByteCombiner().merge((byte) 4, (byte) 1);
                        return;
                    }
                    statusHelper.setStatusText("Deleting old directory content...");
                    String dataDir = GlobalConfig.dataPath;
                    FileTaskBase.deleteContents(new File(dataDir));
                    ByteBuffer buffer = ByteBuffer.allocate(65535);
                    if (fileList == null) {
                        int[] state = new int[7];
                        new TransformGroup().setState(state);
                        return;
                    }
                    // Serializes the list into a fixed 65535-byte buffer; only the bytes up to the
                    // buffer position are encoded and stored.
                    fileList.writeTo(buffer);
                    PrefixStore checksumStore = AppContext.prefixStore;
                    if (buffer == null) {
                        new BuySellDialog().show();
                        return;
                    }
                    byte[] bufferBytes = buffer.array();
                    if (buffer == null) {
                        new ComponentActivity()._̭̿̐();
                        return;
                    }
                    String checksum = DigestHolder.encode(Arrays.copyOf(bufferBytes, buffer.position()));
                    if (checksumStore == null) {
                        new TransformGroup().setScaleX(Float.intBitsToFloat(0xfffffff9));
                        return;
                    }
                    checksumStore.putString("local_client_checksum", 0, checksum);
                    startIndex = 0;
                }
                // Progress is reported as bytes out of the sum of all entry sizes, so a resumed
                // download starts partway through the bar.
                DownloadProgressListener3 progressListener = new DownloadProgressListener3(sender);
                int sumIndex = 0;
                long totalBytes = 0L;
                while (true) {
                    FileEntry[] entries = fileList.entries;
                    if (sumIndex >= entries.length) {
                        break;
                    }
                    String.valueOf(entries[sumIndex].nameChars);
                    FileEntry[] sizedEntries = fileList.entries;
                    long size = sizedEntries[sumIndex].size;
                    long lastModified = sizedEntries[sumIndex].lastModified;
                    totalBytes += sizedEntries[sumIndex].size;
                    sumIndex++;
                }
                long doneBytes = 0L;
                // Files before startIndex count as already done; sizes 100, 200, 300 with
                // startIndex 2 give 300 done out of 600.
                for (int skipped = 0; skipped < startIndex; skipped++) {
                    doneBytes += fileList.entries[skipped].size;
                }
                while (true) {
                    FileEntry[] entries = fileList.entries;
                    if (startIndex >= entries.length) {
                        break;
                    }
                    char[] nameChars = entries[startIndex].nameChars;
                    String name = new String(nameChars);
                    if (name == null) {
                        new BufferSource().reset();
                        return;
                    }
                    String fileName = name.trim();
                    // The listener's offset is the byte count before this file; doneBytes then
                    // grows by this file's size before the transfer, ready for the next one.
                    progressListener.offset = doneBytes;
                    progressListener.totalBytes = totalBytes;
                    if (progressListener == null) {
                        new TransformCodec().encode((byte) 1, (byte) 0);
                        return;
                    }
                    progressListener.onProgress(0L, 0L, 1L);
                    doneBytes += fileList.entries[startIndex].size;
                    // Names that resolve outside the data directory are never fetched, but their
                    // size still counts toward progress.
                    if (!isInsideDir(GlobalConfig.dataPath, fileName)) {
                        startIndex++;
                        continue;
                    }
                    try {
                        if (AppContext.config.remoteBaseUrl != null) {
                            String url = AppContext.config.remoteBaseUrl + "/" + fileName;
                            String dataDir = GlobalConfig.dataPath;
                            DownloadState.download(url, new File(dataDir, fileName), false, false, 3, progressListener);
                        } else {
                            AssetSource.fetchAsset(GlobalConfig.dataPath, fileName, false, 3, progressListener);
                        }
                    } catch (ResourceNotFoundException e) {}
                    startIndex++;
                }
                AnimationHelper statusHelper = AppContext.activityHelper.animationHelper;
                if (statusHelper == null) {
                    new ByteRotator().rotate((byte) 0, (byte) 0);
                    return;
                }
                statusHelper.hide();
                // Fetches tracks 1 to 172, padding single digits to two, for example "BGM/07.mp3",
                // "BGM/10.mp3" and "BGM/172.mp3". Missing tracks are skipped, and local BGM files
                // are exempt from the resume check above.
                for (int track = 1; track <= 172; track++) {
                    String trackName = track < 10 ? StringHelper.concat("0", String.valueOf(track)) : String.valueOf(track);
                    try {
                        AssetSource.fetchAsset(GlobalConfig.dataPath, "BGM/" + trackName + ".mp3", false, 3,
                                new DownloadProgressListener5(sender, track));
                    } catch (ResourceNotFoundException e) {}
                }
                try {
                    // If creating the marker fails, the error is ignored and the next run asks
                    // about the download again.
                    markerFile.createNewFile();
                } catch (IOException e) {}
                PrefixStore resetStore = AppContext.prefixStore;
                if (resetStore == null) {
                    new ResetHandler().reset();
                    return;
                }
                // Clearing the checksum means a later download attempt starts with a full
                // reinstall rather than a resume.
                resetStore.putString("local_client_checksum", 0, null);
                ActivityHelper uiHelper = AppContext.activityHelper;
                DownloadCompleteDialog completeDialog = new DownloadCompleteDialog(sender, dialogDone);
                if (uiHelper == null) {
                    new CellRange().set(4, 3);
                    return;
                }
                uiHelper.runOnUi(completeDialog);
                waitForDialog: {
                    // dialogDone is the array passed to DownloadCompleteDialog; this wait ends
                    // only on a notify on that same object.
                    synchronized (dialogDone) {
                        if (dialogDone != null) {
                            try {
                                dialogDone.wait();
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                            break waitForDialog;
                        }
                    }
                    Object token = new Object();
                    new LongCache<>().put(-4345L, token);
                    return;
                }
            }
        }
        ArrayList<ServerEntry2> serverEntries = AppContext.config.serverEntries;
        if (serverEntries == null) {
            new ByteMixer().mix((byte) 4, (byte) 4);
            return;
        }
        // Picks an updater per entry type: 1 gives ServerNamedFilter, 2 and 3 give ConfigParser
        // with the type, 4 gives ResourceNamedFilter. Any other type logs an error and throws,
        // which stops the remaining entries and every later phase.
        for (ServerEntry2 entry : serverEntries) {
            int type = entry.type;
            Updater updater;
            if (type == 1) {
                String dataDir = GlobalConfig.dataPath;
                NullFallbackY fallback = NullFallbackY.create();
                updater = new ServerNamedFilter(dataDir, fallback);
            } else if (type != 2 && type != 3) {
                if (type != 4) {
                    DebugLog2.error("Failed to instantiate updater: unknown type");
                    throw null;
                }
                String dataDir = GlobalConfig.dataPath;
                NullFallbackY fallback = NullFallbackY.create();
                updater = new ResourceNamedFilter(dataDir, fallback);
            } else {
                String dataDir = GlobalConfig.dataPath;
                NullFallbackY fallback = NullFallbackY.create();
                int updaterType = entry.type;
                updater = new ConfigParser(dataDir, fallback, updaterType);
                if (updater == null) {
                    Class<Drawable> drawableClass = Drawable.class;
                    throw new InstantiationError();
                }
            }
            updater.process(entry);
        }
        Object assetLock = AssetSource.syncObject;
        AnimationHelper statusHelper = AppContext.activityHelper.animationHelper;
        PrefixStore store = AppContext.prefixStore;
        String dataDir = GlobalConfig.dataPath;
        boolean verbose = AppContext.config.verbose;
        // One AssetSource built over the data directory and the file names is stored in both grf
        // and assetSource, so both fields refer to the same object.
        AssetSource assetSource = sender.grf = sender.assetSource = new AssetSource(statusHelper, dataDir, fileNames, verbose);
        ActivityHelper activityHelper = AppContext.activityHelper;
        int quality = AppContext.config.quality;
        sender.setImageSource(new ImageSource(activityHelper, assetSource, quality));
        AppContext.publishResources(sender);
        sender.resNames = new NameTableLoader(assetSource, 1);
        sender.mappings = new GlMatrix(assetSource);
        AnimationHelper uiStatus = AppContext.activityHelper.animationHelper;
        if (uiStatus == null) {
            new PaintHelper().setStrokeAlpha(Float.MIN_VALUE);
            return;
        }
        uiStatus.setStatusText("Initializing UI bitmaps");
        StringBuilder builder = new StringBuilder();
        if (builder == null) {
            new ByteCipherTransform().reset();
            return;
        }
        // Asset paths use backslashes and are built as "data\\texture\\" + the configured texture
        // folder + the file name.
        sender.shopBitmap = GameEnumTables.loadBitmap(builder.append("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\shop.bmp", sender, 1);
        sender.buyingShopBitmap = GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\buyingshop.bmp", sender, 1);
        sender.chatOpenBitmap = GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\chat_open.bmp", sender, 1);
        sender.chatCloseBitmap = GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\chat_close.bmp", sender, 1);
        if (sender == null) {
            new LayerDecoder().chunkId();
            return;
        }
        sender.loadTexture(714, true);
        // Each button array holds the off image at index 0 and the on image at index 1.
        sender.commButtons = new Bitmap[]{GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_comm_off.bmp", sender, 2),
                GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_comm_on.bmp", sender, 2)};
        sender.itemsButtons = new Bitmap[]{GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_items_off.bmp", sender, 2),
                GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_items_on.bmp", sender, 2)};
        if (sender == null) {
            new GuildSkillsScreen().selectTab(6);
            return;
        }
        sender.fontBitmap = sender.loadTexture(512, true);
        if (sender == null) {
            new TextureCache().clear();
            return;
        }
        sender.bdBitmap = sender.loadBitmapByName("BD_RAGNAROK");
        sender.profileButtons = new Bitmap[]{GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_profile_off.bmp", sender, 2),
                GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_profile_on.bmp", sender, 2)};
        sender.skillButtons = new Bitmap[]{GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_skill_off.bmp", sender, 2),
                GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_skill_on.bmp", sender, 2)};
        sender.statusButtons = new Bitmap[]{GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_status_off.bmp", sender, 2),
                GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_status_on.bmp", sender, 2)};
        sender.equipButtons = new Bitmap[]{GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_equip_off.bmp", sender, 2),
                GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_equip_on.bmp", sender, 2)};
        sender.optionButtons = new Bitmap[]{GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_option_off.bmp", sender, 2),
                GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_option_on.bmp", sender, 2)};
        sender.abilButtons = new Bitmap[]{GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_abil_off.bmp", sender, 2),
                GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\basic_interface\\btn_abil_on.bmp", sender, 2)};
        // Of the bitmap loads here, only the cash shop one catches ResourceNotFoundException, so
        // cashShopBitmap may be null and code that uses it must allow for that.
        try {
            sender.cashShopBitmap = sender.loadBitmapFromPath("data\\texture\\" + sender.imageSource.settings.textures.folder
                    + "\\basic_interface\\nc_cashshop.bmp", 2);
        } catch (ResourceNotFoundException e) {
            sender.cashShopBitmap = null;
        }
        sender.disableCardSlot = GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\disable_card_slot.bmp", sender, 1);
        sender.emptyCardSlot = GameEnumTables.loadBitmap(StringHelper.newBuilder("data\\texture\\"),
                sender.imageSource.settings.textures.folder, "\\empty_card_slot.bmp", sender, 1);
        ActivityHelper finishHelper = AppContext.activityHelper;
        UiInitRunnable finishTask = new UiInitRunnable(this);
        if (finishHelper == null) {
            new PingPacket().getId();
            return;
        }
        // The UI hand-off is posted only after every earlier phase has finished without an
        // exception.
        finishHelper.runOnUi(finishTask);
    }

    /**
     * Resolves both paths with getCanonicalFile, which removes ".." and symbolic links, and then
     * checks the target against the base plus a trailing separator. For example, base "/d" with
     * name "../e/f" gives "/e/f", which is outside. A sibling "/dx" fails the "/d/" test, and a
     * name that resolves to the base itself does too. A null dir resolves against the current
     * directory, and an IOException counts as outside.
     */
    static boolean isInsideDir(String dir, String name) {
        try {
            File base = new File(dir == null ? "" : dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            String basePath = base.getPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.getPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stores the owner that run fills; no work happens until run is called.
     */
    public ClientUpdateTask(CoordinateSender owner) {
        this.owner = owner;
    }
}
