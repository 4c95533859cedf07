/*
 * Static logging front end that writes to Android logcat under the tag "c". Each public level
 * method checks the shared minimum level and then hands off to report. report formats the source,
 * method and message, appends an optional stack trace, and picks the matching Log call. The
 * minimum level is one static field shared by every caller, so setLevel or setLevelByCode changes
 * filtering for the whole process.
 */
package cn.fendedex.base.util.log;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class Logger {

	private static final String tag = "c";
	
	/**
	 * Entries below this level are dropped; the DEBUG default lets everything through.
	 */
	private static LogLevel minLevel = LogLevel.DEBUG;

	public static void setLevel(LogLevel level) {
		minLevel = level;
	}
	
	/**
	 * Unknown codes leave the level unchanged: code 7 matches nothing, so the loop ends without
	 * assigning.
	 */
	public static void setLevelByCode(int levelCode) {
		for(LogLevel level: LogLevel.values()) {
			if(level.getLevel() == levelCode) {
				minLevel = level;
				break;
			}
		}
	}

	public static void debug(String traceSource, String traceMethod, String msg) {
		debug(traceSource, traceMethod, msg, null);
	}

	public static void debug(String traceSource, String traceMethod, String msg, Exception e) {
		// Filtering compares numeric codes. With minLevel WARN (3), 3 > 1, so debug returns early,
		// while error sees 3 > 4 as false and logs.
		if (minLevel.getLevel() > LogLevel.DEBUG.getLevel()) {
			return;
		}

		report(LogLevel.DEBUG, traceSource, traceMethod, msg, e);
	}

	public static void info(String traceSource, String traceMethod, String msg) {
		info(traceSource, traceMethod, msg, null);
	}

	public static void info(String traceSource, String traceMethod, String msg, Exception e) {
		if (minLevel.getLevel() > LogLevel.INFO.getLevel()) {
			return;
		}

		report(LogLevel.INFO, traceSource, traceMethod, msg, e);
	}

	public static void warn(String traceSource, String traceMethod, String msg) {
		warn(traceSource, traceMethod, msg, null);
	}

	public static void warn(String traceSource, String traceMethod, String msg, Exception e) {
		if (minLevel.getLevel() > LogLevel.WARN.getLevel()) {
			return;
		}

		report(LogLevel.WARN, traceSource, traceMethod, msg, e);
	}

	public static void error(String traceSource, String traceMethod, String msg) {
		error(traceSource, traceMethod, msg, null);
	}

	public static void error(String traceSource, String traceMethod, String msg, Exception e) {
		if (minLevel.getLevel() > LogLevel.ERROR.getLevel()) {
			return;
		}

		report(LogLevel.ERROR, traceSource, traceMethod, msg, e);
	}

	public static void fatal(String traceSource, String traceMethod, String msg) {
		fatal(traceSource, traceMethod, msg, null);
	}

	public static void fatal(String traceSource, String traceMethod, String msg, Exception e) {
		if (minLevel.getLevel() > LogLevel.FATAL.getLevel()) {
			return;
		}

		report(LogLevel.FATAL, traceSource, traceMethod, msg, e);
	}

	private static void report(LogLevel level, String traceSource, String traceMethod, String msg, Exception e) {
		// Produces e.g. "[Src.run] msg", followed on the next line by the full stack trace when e
		// is given.
		String entry = "[" + traceSource + "." + traceMethod + "] " + msg;
		if (e != null) {
			entry += "\n" + stackTraceToString(e);
		}
		printToLogcat(level, entry);
	}
	
	private static void printToLogcat(LogLevel level, String msg) {
		if(level == LogLevel.DEBUG) {
			Log.d(tag, msg);
		} else if(level == LogLevel.INFO) {
			Log.i(tag, msg);
		} else if(level == LogLevel.WARN) {
			Log.w(tag, msg);
		} else if(level == LogLevel.ERROR) {
			Log.e(tag, msg);
		} else if(level == LogLevel.FATAL) {
			// FATAL goes through Log.e, the same call as ERROR, so the two differ only in
			// filtering.
			Log.e(tag, msg);
		}
	}
	
	private static String stackTraceToString(Exception e) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// printStackTrace writes into the in-memory buffer, which is then turned into a string
		// with the platform default charset.
		e.printStackTrace(new PrintStream(baos));
		return baos.toString();
	}
}
