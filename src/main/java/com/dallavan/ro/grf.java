package com.dallavan.ro;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The GRF archive writer (version 0x200) behind GrfManager: one archive open at a time, created when
 * absent. Entries are added from a file or from memory, zlib-compressed, read back, deleted; free()
 * writes the file table and closes the archive. Every call returns 0 on failure.
 * Entry names are the game's CP949 bytes; '/' and '\' and the case of ASCII letters don't matter.
 */
public final class grf {
    private static final byte[] MAGIC = "Master of Magic\0".getBytes(StandardCharsets.ISO_8859_1);
    private static final int HEADER_SIZE = 46;
    private static final int VERSION = 0x200;
    private static final int FLAG_FILE = 1;
    private static final int FLAG_ENCRYPTED = 6;

    /** One entry of the file table; offset counts from the end of the header. */
    private static final class Entry {
        byte[] name;
        int compressedSize;
        int alignedSize;
        int size;
        int flags;
        int offset;
    }

    private static RandomAccessFile file;
    private static LinkedHashMap<String, Entry> entries;
    private static long dataEnd;
    private static boolean dirty;

    private grf() {
    }

    /** Opens the archive at path, creating an empty one when there is no file; 0 when it can't be read. */
    public static synchronized int open(String path) {
        if (file != null) {
            return 0;
        }
        try {
            File f = new File(path);
            boolean created = !f.exists();
            RandomAccessFile raf = new RandomAccessFile(f, "rw");
            try {
                if (created) {
                    file = raf;
                    entries = new LinkedHashMap<>();
                    dataEnd = HEADER_SIZE;
                    dirty = true;
                    save();
                    return 1;
                }
                LinkedHashMap<String, Entry> table = readTable(raf);
                if (table == null) {
                    raf.close();
                    return 0;
                }
                file = raf;
                entries = table;
                dirty = false;
                return 1;
            } catch (IOException | DataFormatException | RuntimeException e) {
                file = null;
                entries = null;
                raf.close();
                return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Adds or replaces the entry path with the contents of the file at pathToFile. */
    public static synchronized int append(byte[] path, byte[] pathToFile) {
        if (file == null) {
            return 0;
        }
        byte[] data;
        try {
            data = Files.readAllBytes(new File(new String(pathToFile, StandardCharsets.UTF_8)).toPath());
        } catch (IOException e) {
            return 0;
        }
        return zappend(path, data, data.length);
    }

    /** Adds or replaces the entry path with the first len bytes of data, compressed with zlib. */
    public static synchronized int zappend(byte[] path, byte[] data, int len) {
        if (file == null || path == null || data == null || len < 0 || len > data.length) {
            return 0;
        }
        byte[] compressed = deflate(data, len);
        try {
            file.seek(dataEnd);
            file.write(compressed);
        } catch (IOException e) {
            return 0;
        }
        Entry entry = new Entry();
        entry.name = normalize(path, false);
        entry.compressedSize = compressed.length;
        entry.alignedSize = compressed.length;
        entry.size = len;
        entry.flags = FLAG_FILE;
        entry.offset = (int) (dataEnd - HEADER_SIZE);
        entries.remove(key(path));
        entries.put(key(path), entry);
        dataEnd += compressed.length;
        dirty = true;
        return 1;
    }

    /** Removes the entry path; 0 when there is none. */
    public static synchronized int delete(byte[] path) {
        if (file == null || path == null) {
            return 0;
        }
        if (entries.remove(key(path)) == null) {
            return 0;
        }
        dirty = true;
        return 1;
    }

    /** The uncompressed contents of the entry path, or null when there is no such file entry. */
    public static synchronized byte[] read(byte[] path) {
        if (file == null || path == null) {
            return null;
        }
        Entry entry = entries.get(key(path));
        if (entry == null || (entry.flags & FLAG_FILE) == 0 || (entry.flags & FLAG_ENCRYPTED) != 0) {
            return null;
        }
        try {
            byte[] compressed = new byte[entry.compressedSize];
            file.seek(HEADER_SIZE + (entry.offset & 0xFFFFFFFFL));
            file.readFully(compressed);
            return inflate(compressed, entry.size);
        } catch (IOException | DataFormatException e) {
            return null;
        }
    }

    /** Writes the file table when anything changed and closes the archive. */
    public static synchronized void free() {
        if (file == null) {
            return;
        }
        try {
            if (dirty) {
                save();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            file = null;
            entries = null;
            dirty = false;
        }
    }

    // Header, then the data, then the compressed file table at dataEnd.
    private static void save() throws IOException {
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        ByteBuffer fields = ByteBuffer.allocate(17).order(ByteOrder.LITTLE_ENDIAN);
        for (Entry entry : entries.values()) {
            table.write(entry.name);
            table.write(0);
            fields.clear();
            fields.putInt(entry.compressedSize).putInt(entry.alignedSize).putInt(entry.size)
                    .put((byte) entry.flags).putInt(entry.offset);
            table.write(fields.array(), 0, 17);
        }
        byte[] plain = table.toByteArray();
        byte[] compressed = deflate(plain, plain.length);

        ByteBuffer tableHead = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        tableHead.putInt(compressed.length).putInt(plain.length);
        file.seek(dataEnd);
        file.write(tableHead.array());
        file.write(compressed);
        file.setLength(dataEnd + 8 + compressed.length);

        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put(MAGIC);
        header.put(new byte[14]);
        header.putInt((int) (dataEnd - HEADER_SIZE));
        header.putInt(0);
        header.putInt(entries.size() + 7);
        header.putInt(VERSION);
        file.seek(0);
        file.write(header.array());
        dirty = false;
    }

    // Reads the header and the file table; null when the file is not a version 0x200 GRF.
    private static LinkedHashMap<String, Entry> readTable(RandomAccessFile raf) throws IOException, DataFormatException {
        if (raf.length() < HEADER_SIZE + 8) {
            return null;
        }
        byte[] head = new byte[HEADER_SIZE];
        raf.seek(0);
        raf.readFully(head);
        for (int i = 0; i < MAGIC.length - 1; i++) {
            if (head[i] != MAGIC[i]) {
                return null;
            }
        }
        ByteBuffer header = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        long tableOffset = header.getInt(30) & 0xFFFFFFFFL;
        int seed = header.getInt(34);
        int count = header.getInt(38) - seed - 7;
        int version = header.getInt(42);
        if (version != VERSION || count < 0 || HEADER_SIZE + tableOffset + 8 > raf.length()) {
            return null;
        }
        byte[] tableHead = new byte[8];
        raf.seek(HEADER_SIZE + tableOffset);
        raf.readFully(tableHead);
        ByteBuffer sizes = ByteBuffer.wrap(tableHead).order(ByteOrder.LITTLE_ENDIAN);
        int compressedLength = sizes.getInt();
        int length = sizes.getInt();
        if (compressedLength < 0 || length < 0 || HEADER_SIZE + tableOffset + 8 + compressedLength > raf.length()) {
            return null;
        }
        byte[] compressed = new byte[compressedLength];
        raf.readFully(compressed);
        ByteBuffer table = ByteBuffer.wrap(inflate(compressed, length)).order(ByteOrder.LITTLE_ENDIAN);

        LinkedHashMap<String, Entry> read = new LinkedHashMap<>();
        for (int n = 0; n < count && table.hasRemaining(); n++) {
            int start = table.position();
            while (table.get() != 0) {
            }
            byte[] name = new byte[table.position() - start - 1];
            table.position(start);
            table.get(name);
            table.get();
            Entry entry = new Entry();
            entry.name = name;
            entry.compressedSize = table.getInt();
            entry.alignedSize = table.getInt();
            entry.size = table.getInt();
            entry.flags = table.get() & 0xFF;
            entry.offset = table.getInt();
            read.put(key(name), entry);
        }
        dataEnd = HEADER_SIZE + tableOffset;
        return read;
    }

    // The lookup key: '/' as '\' and ASCII letters in lower case; the bytes stay as they are
    // otherwise (CP949 names).
    private static String key(byte[] path) {
        return new String(normalize(path, true), StandardCharsets.ISO_8859_1);
    }

    private static byte[] normalize(byte[] path, boolean lowerCase) {
        int length = 0;
        while (length < path.length && path[length] != 0) {
            length++;
        }
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            byte b = path[i];
            if (b == '/') {
                b = '\\';
            } else if (lowerCase && b >= 'A' && b <= 'Z') {
                b = (byte) (b + ('a' - 'A'));
            }
            out[i] = b;
        }
        return out;
    }

    private static byte[] deflate(byte[] data, int len) {
        Deflater deflater = new Deflater();
        deflater.setInput(data, 0, len);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, len / 2));
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) {
            out.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static byte[] inflate(byte[] compressed, int size) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        byte[] out = new byte[size];
        int done = 0;
        while (done < size && !inflater.finished()) {
            int n = inflater.inflate(out, done, size - done);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            done += n;
        }
        inflater.end();
        if (done != size) {
            throw new DataFormatException("entry is shorter than its size");
        }
        return out;
    }
}
