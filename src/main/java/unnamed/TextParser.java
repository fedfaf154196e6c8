package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

/**
 * readBlock may throw IOException from the reader; the other methods work on strings.
 */
public interface TextParser {

    String readBlock(BufferedReader reader) throws IOException;

    EmptyMarker2 parseMarker(String block);

    List<String> parseLines(List<String> menuLines);
}
