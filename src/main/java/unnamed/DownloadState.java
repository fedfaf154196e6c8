package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads files of the update over HTTP (or FTP) into the data folder and keeps the figures of the
 * download in progress (its URL, its size, which file of how many) for the progress listeners.
 */
public class DownloadState {
    /**
     * The session state for a map load from what the native side holds for it: with nothing held
     * the current session goes on (a new one when there is none yet).
     */
    public static ErrorPacketJ parse(byte[] data, Object unused, boolean keep, boolean reset, int offset, Object unused2) {
        ErrorPacketJ session = AppContext.session;
        if (session == null || reset || (data != null && data.length > offset && !keep)) {
            session = new ErrorPacketJ();
        }
        return session;
    }

    public static URL url;
    public static long totalBytes;
    public static int currentIndex;
    public static int totalFiles;

    /**
     * Fetches url into target, trying up to attempts times. A file the server does not have throws
     * ResourceNotFoundException, unless quiet is set: then a failure returns null. With keepData
     * the bytes are returned as well.
     */
    public static byte[] download(String address, File target, boolean keepData, boolean quiet, int attempts,
            FileTaskBase listener) {
        IOException failure = null;
        for (int attempt = 0; attempt < Math.max(1, attempts); attempt++) {
            URLConnection connection = null;
            try {
                url = new URL(address);
                connection = url.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                // ftp:// addresses (the FTP patch lists) have no status; a missing file fails to open.
                int status = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : HttpURLConnection.HTTP_OK;
                if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                    if (quiet) return null;
                    throw new ResourceNotFoundException(null, address, "Not found on the server");
                }
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + status + ": " + address);
                }
                totalBytes = connection.getContentLengthLong();
                File parent = target.getParentFile();
                if (parent != null) parent.mkdirs();
                File temp = new File(target.getPath() + ".tmp");
                ByteArrayOutputStream copy = keepData ? new ByteArrayOutputStream() : null;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[16384];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        if (copy != null) copy.write(buffer, 0, n);
                        done += n;
                        if (listener != null) listener.onProgress(done, n, totalBytes);
                    }
                }
                target.delete();
                if (!temp.renameTo(target)) {
                    throw new IOException("Cannot move " + temp + " to " + target);
                }
                long modified = connection.getLastModified();
                if (modified > 0) target.setLastModified(modified);
                return copy == null ? null : copy.toByteArray();
            } catch (FileNotFoundException e) {
                if (quiet) return null;
                throw new ResourceNotFoundException(e, address, null);
            } catch (IOException e) {
                failure = e;
            } finally {
                if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
            }
        }
        if (quiet) return null;
        throw new SpriteInitException(failure, address);
    }

    /** Asks the server for the size and modification time of one file (a HEAD request). */
    public static DownloadedFile fetchFileInfo(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000);
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new ResourceNotFoundException(null, address, "Not found on the server");
            }
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + ": " + address);
            }
            return new DownloadedFile(connection.getContentLengthLong(), connection.getLastModified());
        } finally {
            connection.disconnect();
        }
    }
}
