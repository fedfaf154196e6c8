/*
 * Exposes the Inflater that GZIPInputStream keeps in its protected inf field, so callers can query
 * the decompression state.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

public final class InflaterGzipInputStream extends GZIPInputStream {

    public InflaterGzipInputStream(InputStream in) throws IOException {
        super(in);
    }

    public Inflater getInflater() {
        return this.inf;
    }
}
