package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * readEntry may throw IOException from the reader; the other methods work on strings.
 */
public interface TextParser {

    String readEntry(BufferedReader reader) throws IOException;

    EmptyMarker2 find(String block);

    List<String> filter(List<String> menuLines);
}
