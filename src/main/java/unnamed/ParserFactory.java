package unnamed;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Turns the date text of a directory listing line into a calendar date.
 */
public interface ParserFactory {
    Calendar parse(String text) throws ParseException;
}
