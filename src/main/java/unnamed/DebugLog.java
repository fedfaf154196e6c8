package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the static logger used by log (also read as output, target and out) and the tag its
 * lines start with; timestamp formats the current time.
 */
public abstract class DebugLog {
	public static FileTaskBase logger = new ConsoleLogger();
	/** The same logger, under the names the callers read it by. */
	public static final FileTaskBase output = logger, target = logger, out = logger;

	/** The tag the log lines start with. */
	public final static String tag() {
		return "AndRO";
	}

	public final static void print(String message) {
		log(message);
	}
	
	public final static void log(String message) {
		// The field is read once so the null check and the write use the same logger.
		FileTaskBase logger = DebugLog.logger;
		if (logger == null) {
			new DecoySixteen().exit(3);
		} else {
			logger.write(message);
		}
	}
	
	public final static String timestamp() {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		Date date = new Date(System.currentTimeMillis());
		return formatter.format(date);
	}
}
