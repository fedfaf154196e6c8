/*
 * Turns a two-letter language tag into DateFormatSymbols and holds a named bundle of locale
 * settings that the copy constructors duplicate. Most tags map to a Locale; "fr" maps instead to
 * twelve pipe-separated short month names, which monthSymbols lays over US symbols. A tag with no
 * entry gets plain US symbols.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class LocaleInfo  {
	
	/**
	 * Values are either a Locale or a month-name string; symbolsFor picks its path by checking
	 * which.
	 */
	public static final Map<String, Object> LOCALES = new TreeMap<String, Object>();
	static {
		LOCALES.put("en", Locale.ENGLISH);
		LOCALES.put("de", Locale.GERMAN);
		LOCALES.put("it", Locale.ITALIAN);
		LOCALES.put("es", new Locale("es", "", ""));
		LOCALES.put("pt", new Locale("pt", "", ""));
		LOCALES.put("da", new Locale("da", "", ""));
		LOCALES.put("sv", new Locale("sv", "", ""));
		LOCALES.put("no", new Locale("no", "", ""));
		LOCALES.put("nl", new Locale("nl", "", ""));
		LOCALES.put("ro", new Locale("ro", "", ""));
		LOCALES.put("sq", new Locale("sq", "", ""));
		LOCALES.put("sh", new Locale("sh", "", ""));
		LOCALES.put("sk", new Locale("sk", "", ""));
		LOCALES.put("sl", new Locale("sl", "", ""));
		LOCALES.put("fr", "jan|f\u00e9v|mar|avr|mai|jun|jui|ao\u00fb|sep|oct|nov|d\u00e9c");
	}
	
	public final String name;
	/** The language and region a parser is set to; missing ones come from the default. */
	public String language;
	public String region;
	public boolean enabled = true;
	public String country;
	public String dateFormat;
    public String timeFormat;
	public String variant;
	public String numberFormat;
    public boolean useFallback;

	public LocaleInfo(String name, String country, String variant) {
        this.name = name;
        this.country = country;
        this.variant = variant;
	}

	public static DateFormatSymbols monthSymbols(String symbols) {
		final StringTokenizer tk = new StringTokenizer(symbols, "|");
		// StringTokenizer treats adjacent pipes as one, so an empty month is dropped rather than
		// counted: "a||b" gives two tokens.
		if (12 != tk.countTokens()) {
			throw new IllegalArgumentException("expecting a pipe-delimited string containing 12 tokens");
		}
		// Thirteen slots as setShortMonths expects, the last for a thirteenth calendar month, left
		// empty after the twelve names.
		final String[] shortMonths = new String[13];
		int i = 0;
		while(tk.hasMoreTokens()) {
			shortMonths[i++] = tk.nextToken();
		}
        shortMonths[i] = "";
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.US);
        dfs.setShortMonths(shortMonths);
		return dfs;
	}
	
	/**
	 * Copies every setting from copy except its name, which the caller supplies.
	 */
	public LocaleInfo(String name, LocaleInfo copy) {
        this.name = name;
        country = copy.country;
        language = copy.language;
        region = copy.region;
        enabled = copy.enabled;
        variant = copy.variant;
        useFallback = copy.useFallback;
        dateFormat = copy.dateFormat;
        timeFormat = copy.timeFormat;
        numberFormat = copy.numberFormat;
	}

	/**
	 * Copies every field, the name included; copy must not be null.
	 */
	public LocaleInfo(LocaleInfo copy) {
        name = copy.name;
        country = copy.country;
        language = copy.language;
        region = copy.region;
        enabled = copy.enabled;
        variant = copy.variant;
        useFallback = copy.useFallback;
        dateFormat = copy.dateFormat;
        timeFormat = copy.timeFormat;
        numberFormat = copy.numberFormat;
	}

	/**
	 * A null tag makes the TreeMap throw NullPointerException. For example "de" gives German
	 * symbols, "fr" the French abbreviations over US ones, and "ja" falls through to US.
	 */
	public static DateFormatSymbols symbolsFor(String tag) {
		Object obj = LOCALES.get(tag);
		if (obj != null) {
			if (obj instanceof Locale) {
				return new DateFormatSymbols((Locale)obj);
			}
			if (obj instanceof String) {
				return monthSymbols((String)obj);
			}
		}
		return new DateFormatSymbols(Locale.US);
	}

}
