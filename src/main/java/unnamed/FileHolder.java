/*
 * Holds one File; the parent archive argument is accepted but not stored.
 */
package unnamed;

import java.io.File;

public class FileHolder {

    public final File file;

    public FileHolder(RarArchive parent, File file) {
        this.file = file;
    }

}
