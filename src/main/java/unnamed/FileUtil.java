package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.InflaterInputStream;

/**
 * File helpers of the downloader: cutting a written file, reading a file whole, unpacking a
 * zlib stream, and reading the archive names of the data ini.
 */
public class FileUtil {

    /** Cuts the file behind the stream to size bytes. */
    public static void truncate(FileOutputStream out, long size) throws IOException {
        out.getChannel().truncate(size);
    }

    /**
     * Reads dir + name whole. A missing file throws when mustExist is set and gives null
     * otherwise.
     */
    public static byte[] getFile(String dir, String name, boolean mustExist) throws IOException {
        File file = new File(dir, name);
        if (!file.isFile()) {
            if (mustExist) {
                throw new FileNotFoundException(file.getPath());
            }
            return null;
        }
        InputStream in = new FileInputStream(file);
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    /**
     * Unpacks a zlib stream when inflate is set; the bytes are returned as they are otherwise.
     * The buffer, when given, is used for the copy.
     */
    public static byte[] readBytes(byte[] data, boolean inflate, byte[] buffer) throws IOException {
        if (!inflate || data == null) {
            return data;
        }
        InputStream in = new InflaterInputStream(new java.io.ByteArrayInputStream(data));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
            byte[] chunk = buffer != null ? buffer : new byte[16384];
            int read;
            while ((read = in.read(chunk)) > 0) {
                out.write(chunk, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * The archive names of the data ini in dir (default DATA.INI), ordered by their number:
     * "1=update.grf" comes before "2=data.grf". A missing ini gives an empty list.
     */
    public static String[] readFileList(File dir, String iniName) throws IOException {
        File ini = new File(dir, iniName == null ? "DATA.INI" : iniName);
        TreeMap<Integer, String> names = new TreeMap<Integer, String>();
        if (!ini.isFile()) {
            return new String[0];
        }
        BufferedReader reader = new BufferedReader(new FileReader(ini));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                try {
                    int order = Integer.parseInt(line.substring(0, eq).trim());
                    String name = line.substring(eq + 1).trim();
                    if (name.length() > 0) {
                        names.put(order, name);
                    }
                } catch (NumberFormatException e) {
                    // section headers and other keys are not archive entries
                }
            }
        } finally {
            reader.close();
        }
        ArrayList<String> list = new ArrayList<String>();
        for (Map.Entry<Integer, String> entry : names.entrySet()) {
            list.add(entry.getValue());
        }
        return list.toArray(new String[0]);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[16384];
        int read;
        while ((read = in.read(chunk)) > 0) {
            out.write(chunk, 0, read);
        }
        return out.toByteArray();
    }
}
