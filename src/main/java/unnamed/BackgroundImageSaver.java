/*
 * Builds a background picture from texture tiles read through AppContext.resources and writes it
 * as a JPEG to the path given at construction. run picks a texture set from the configured
 * backgroundIndex, loads three rows of tiles and joins them with combine. If a needed tile is
 * missing it falls back to a single bgi_temp.bmp in the same texture folder. When neither source
 * yields a bitmap, nothing is written.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class BackgroundImageSaver implements Runnable {
    public final String path;

    public BackgroundImageSaver(final String path) {
        this.path = path;
    }

    @Override
    public void run() {
        final ResourceManager assets = AppContext.resources;
        Objects.requireNonNull(assets);

        Bitmap bitmapFactory;
        try {
            final int backgroundIndex = AppContext.config.backgroundIndex;
            int n2;
            // A positive backgroundIndex selects set backgroundIndex - 1, so 1 picks set 0; zero
            // or below picks a random set, since Math.random() * 5.0 truncates to 0 through 4.
            if (backgroundIndex > 0) {
                n2 = backgroundIndex - 1;
            } else {
                n2 = (int) (Math.random() * 5.0);
            }

            final ArrayList<Bitmap> tiles = new ArrayList<>();
            // Columns per row: if the first row has no fourth tile this drops to three, and the
            // later rows then also stop at three.
            int n = 4;
            for (int i = 1; i <= 3; ++i) {
                for (int j = 1; j <= n; ++j) {
                    try {
                        // Set 0 leaves the number out of the name, so set 2, row 1, column 3 reads
                        // ...\t2_<prefix>1-3.bmp.
                        final byte[] bytes = assets.files.readBytes(new StringBuilder().append("data\\texture\\")
                                .append(assets.imageSource.settings.textures.folder).append("\\t")
                                .append(n2 == 0 ? "" : (Object) Integer.valueOf(n2)).append("_")
                                .append(assets.imageSource.settings.textures.prefix).append(i).append("-").append(j)
                                .append(".bmp").toString());
                        tiles.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    } catch (final ResourceNotFoundException e2) {
                        // Only a missing fourth tile in the first row switches to three columns.
                        if (i != 1 || j != 4) {
                            throw e2;
                        }
                        n = 3;
                    }
                }
            }

            // The tiles go in the row-major order they were read, together with 3 and the final
            // column count n.
            bitmapFactory = assets.combine(tiles, 3, n);
        } catch (final ResourceNotFoundException e3) {
            final String dataPath = StringHelper.concat(StringHelper.dataPath("data\\texture\\"), assets.imageSource.settings.textures.folder, "\\bgi_temp.bmp");

            bitmapFactory = null;

            try {
                final byte[] bytes = assets.files.readBytes(dataPath);
                bitmapFactory = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (final ResourceNotFoundException e4) {
            }
        }

        if (bitmapFactory == null) {
            return;
        }

        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(this.path);
            // Writes at JPEG quality 50; an IOException ends run without anything further.
            bitmapFactory.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
            fileOutputStream.close();
        } catch (final IOException ex) {
        }
    }
}
