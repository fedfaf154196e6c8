/*
 * Holds a compiled regular expression and the result of the latest whole-string match, plus a
 * DateParser built in each constructor for turning text into a Calendar. Callers run matchRegex
 * first and then read capture groups with group, which returns null until a match has succeeded. A
 * failed match clears the earlier result. setLocale fills any missing language or region of the
 * given locale from the subclass's defaultLocale before passing it to the date parser.
 */
package unnamed;

import java.text.ParseException;
import java.util.Calendar;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Base class for parsers that first test their input against a
 * regular expression.
 */
public abstract class RegexTextParser extends TextProcessor implements ResultCallback2 {
    public final ParserFactory parser;
    public MatchResult result;
    public Matcher matcher;
    public Pattern pattern;

    public RegexTextParser(String p) {
        compilePattern(p, 0);
        parser = new DateParser();
    }

    /**
     * Uses matches(), so the whole text must fit the pattern, not just part of it; e.g. the
     * pattern \d+ on "12a" gives false and leaves result null.
     */
    public boolean matchRegex(String text) {
        // Cleared first, so the groups of an earlier match are never readable after a failed one.
        result = null;
        if (pattern == null) {
            new AlphaHelper().getRootAlpha();
            return false;
        }
        matcher = pattern.matcher(text);
        if (matcher == null) {
            TransformCodec alpha = new TransformCodec();
            alpha.init();
            return false;
        }
        if (matcher.matches()) {
            if (matcher == null) {
                ObjectHelper a = new ObjectHelper();
                a.reset();
                return false;
            }
            result = matcher.toMatchResult();
        }
        return (result != null);
    }

    public abstract LocaleInfo defaultLocale();

    /**
     * A malformed expression is rethrown as IllegalArgumentException carrying the expression text.
     * Being final, subclasses cannot change what both constructors run.
     */
    public final void compilePattern(String exp, int flags) {
        try {
            pattern = Pattern.compile(exp, flags);
        } catch (PatternSyntaxException e) {
            throw new IllegalArgumentException("Unparseable regex supplied: " + exp);
        }
    }

    /**
     * Returns null before any successful match; an index above the group count still throws from
     * MatchResult.
     */
    public String group(int index) {
        return (result == null) ? null : result.group(index);
    }

    @Override
    public void setLocale(LocaleInfo locale) {
        // Forwards only when the date parser accepts locales; otherwise the call has no effect.
        if (parser instanceof ResultCallback2) {
            if (this == null) {
                byte[] data = new byte[4];
                DataBitmapLoader bitmapLoader = new DataBitmapLoader();
                bitmapLoader.decode(data);

                return;
            }

            LocaleInfo targetLocale = defaultLocale();
            if (locale != null) {
                // The caller's locale object is changed in place: each null field takes the
                // default's value; e.g. a set language with a null region gets the default region.
                if (locale.language == null) locale.language = targetLocale.language;
                if (locale.region == null) locale.region = targetLocale.region;

                ((ResultCallback2) parser).setLocale(locale);
            } else {
                ((ResultCallback2) parser).setLocale(targetLocale);
            }
        }
    }

    public RegexTextParser(String exp, int flags) {
        compilePattern(exp, flags);
        parser = new DateParser();
    }

    /**
     * The constructors always create a DateParser, so this cast holds; any ParseException comes
     * from that parser.
     */
    public Calendar parseDate(String date) throws ParseException {
        return ((DateParser) parser).parse(date);
    }
}
