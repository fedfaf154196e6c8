/*
 * Base TextParser whose filter returns the list unchanged and whose readEntry reads one line per
 * entry, giving null at end of stream.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

public abstract class TextProcessor
implements TextParser
{
    @Override
    public List<String> filter(List<String> strings) {
        return strings;
    }

    @Override
    public String readEntry(BufferedReader reader)
            throws IOException {
        return reader.readLine();
    }
}
