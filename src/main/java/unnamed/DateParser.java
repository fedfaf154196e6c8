package unnamed;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Parses the dates of a server's directory listing. Recent entries carry a time and no year
 * ("MMM d HH:mm"), older ones a year ("MMM d yyyy"). A recent date that would lie more than a
 * day in the future belongs to the year before. setLocale takes other formats (the locale's
 * country and variant fields, as LocaleInfo's three-part constructor sets them) and month names
 * (by its dateFormat language code).
 */
public class DateParser implements ParserFactory, ResultCallback2 {
    public SimpleDateFormat defaultFormat = new SimpleDateFormat("MMM d yyyy", Locale.US);
    public SimpleDateFormat recentFormat = new SimpleDateFormat("MMM d HH:mm", Locale.US);

    public DateParser() {
        this.defaultFormat.setLenient(false);
        this.recentFormat.setLenient(false);
    }

    @Override
    public Calendar parse(String text) throws ParseException {
        Calendar now = Calendar.getInstance();
        Calendar result = Calendar.getInstance();
        ParsePosition position = new ParsePosition(0);
        if (this.recentFormat != null) {
            java.util.Date date = this.recentFormat.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                result.setTime(date);
                result.set(Calendar.YEAR, now.get(Calendar.YEAR));
                Calendar tomorrow = (Calendar) now.clone();
                tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                if (result.after(tomorrow)) {
                    result.add(Calendar.YEAR, -1);
                }
                return result;
            }
        }
        position = new ParsePosition(0);
        java.util.Date date = this.defaultFormat.parse(text, position);
        if (date == null || position.getIndex() != text.length()) {
            throw new ParseException("Timestamp could not be parsed with older or recent DateFormat: " + text,
                    position.getErrorIndex());
        }
        result.setTime(date);
        return result;
    }

    @Override
    public void setLocale(LocaleInfo locale) {
        DateFormatSymbols symbols = LocaleInfo.symbolsFor(locale.dateFormat);
        if (locale.country != null) {
            this.defaultFormat = new SimpleDateFormat(locale.country, symbols);
            this.defaultFormat.setLenient(false);
        }
        if (locale.variant != null) {
            this.recentFormat = new SimpleDateFormat(locale.variant, symbols);
            this.recentFormat.setLenient(false);
        } else {
            this.recentFormat = null;
        }
    }
}
