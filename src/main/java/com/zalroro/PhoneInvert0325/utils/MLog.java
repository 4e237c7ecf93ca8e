/*
 * Sends each log call to logcat and, through println, appends it to a text file in the directory
 * from EpsInvertApp.getPath(). A call passes only when enableLog is set and logLevel's value is at
 * or below the call's level, so with the default Error only e() writes. getPrintStream keeps one
 * appending UTF-8 stream per one-minute bucket and opens log_<bucket>.txt when the bucket changes.
 * printLoc writes to a separate loc.txt, reopened on each call. The file methods are synchronized
 * on the class, so file lines from different threads do not interleave.
 */
package com.zalroro.PhoneInvert0325.utils;

import android.util.Log;

import com.zalroro.PhoneInvert0325.app.EpsInvertApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MLog{
	private final static String Log_Tag = "MLog";
	
	private final static String TAG = "MLog log";
	/**
	 * Length of one log file's time bucket in milliseconds: one minute.
	 */
	private static int period = 60 * 1000;
	private static boolean enableLog = true;
	/**
	 * Threshold for every method; set it to Verbose to let all levels through.
	 */
	public static Level logLevel = Level.Error;

	public enum Level {
		/**
		 * Values rise with severity, so a setting lets its own level and every higher one pass.
		 */
		Verbose(1), Debug(2), Information(3), Warning(4), Error(5);

		protected int value;

		Level(int value) {
			this.value = value;
		}
	};

	public static void d(String tag, String msg) {

		if (enableLog && logLevel.value <= Level.Debug.value) {
			Log.d(tag, msg);
			println(Level.Debug, tag, msg, null);
		}

	}

	public static void d(String tag, String msg, Throwable tr) {
		if (enableLog && logLevel.value <= Level.Debug.value) {
			Log.d(tag, msg, tr);
			println(Level.Debug, tag, msg, tr);
		}
	}

	public static void e(String tag, String msg) {
		if (enableLog && logLevel.value <= Level.Error.value) {
			Log.e(tag, msg);
			println(Level.Error, tag, msg, null);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (enableLog && logLevel.value <= Level.Error.value) {
			Log.e(tag, msg, tr);
			println(Level.Error, tag, msg, tr);
		}
	}

	public static void i(String tag, String msg) {
		if (enableLog && logLevel.value <= Level.Information.value) {
			Log.i(tag, msg);
			println(Level.Information, tag, msg, null);
		}
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (enableLog && logLevel.value <= Level.Information.value) {
			Log.i(tag, msg, tr);
			println(Level.Information, tag, msg, tr);
		}
	}

	public static void v(String tag, String msg) {
		if (enableLog && logLevel.value <= Level.Verbose.value) {
			Log.v(tag, msg);
			println(Level.Verbose, tag, msg, null);
		}
	}

	public static void v(String tag, String msg, Throwable tr) {
		if (enableLog && logLevel.value <= Level.Verbose.value) {
			Log.v(tag, msg, tr);
			println(Level.Verbose, tag, msg, tr);
		}
	}

	public static void w(String tag, String msg) {
		if (enableLog && logLevel.value <= Level.Warning.value) {
			Log.w(tag, msg);
			println(Level.Warning, tag, msg, null);
		}
	}

	public static void w(String tag, String msg, Throwable tr) {
		if (enableLog && logLevel.value <= Level.Warning.value) {
			Log.w(tag, msg, tr);
			println(Level.Warning, tag, msg, tr);
		}
	}

	private static PrintStream stream = null;
	private static PrintStream locstream = null;
	private static long dateInProcessing = -1;
	private final static SimpleDateFormat dateFormater = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS");

	private synchronized static void println(Level level, String tag, String message,
			Throwable exception) {
		// Same gate as the public methods, so println also filters if called directly with a lower
		// level.
		if (enableLog && logLevel.value <= level.value) {
			Date now = new Date();
			PrintStream stream = getPrintStream(now.getTime());
			if (stream != null) {
				try {
					// One tab-separated line of timestamp, level name, tag and message; an
					// exception adds its message and stack trace after it.
					stream.println(dateFormater.format(now) + "\t" + level
							+ "\t" + tag + "\t" + message);
					if (exception != null) {
						stream.println(exception.getMessage());
						exception.printStackTrace(stream);
					}
					stream.flush();
				} catch (Exception ex) {
					// Write failures are only reported to logcat; the logging call does not throw
					// from here.
					Log.e(Log_Tag, "Error in creating Log File: "
							+ ex.getMessage());
				}
			}
		}
	}

	private synchronized static PrintStream getPrintStream(long now) {
		// Bucket index: now = 1,000,000,000,000 ms gives 1,000,000,000,000 / 60,000 = 16,666,666,
		// so the file is log_16666666.txt.
		long date = now / period;
		// Reuses the open stream within the same bucket; dateInProcessing starts at -1, so the
		// first call always opens a file.
		if (dateInProcessing >= 0 && dateInProcessing == date
				&& stream != null) {
			return stream;
		}

		// The previous bucket's stream is closed before the new one is opened.
		if (stream != null) {
			stream.close();
			stream = null;
		}

		String dir = EpsInvertApp.getPath();
		Log.e(TAG, "dir = " + dir);

		FileOutputStream out = null;
		File saveFile = null;
		try {
			String filePath = dir + File.separator + "log_" + date + ".txt";
			saveFile = new File(filePath);
			// Append mode, so a restart within the same minute adds to that minute's file.
			out = new FileOutputStream(saveFile, true);
			try {
				stream = new PrintStream(out, true, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// On an encoding failure stream stays null while the bucket is recorded, and the null
			// check above makes the next call try again. On FileNotFoundException null is returned
			// and println writes nothing.
			dateInProcessing = date;

		} catch (FileNotFoundException ex) {
			Log.e(Log_Tag,
					"Error in creating Log File: " + ex.getMessage(), ex);
		}
		File logDir = new File(dir);
		File[] files = logDir.listFiles();
		if (files != null) {
			HashMap<String, Object> nameMap = new HashMap<String, Object>();
			nameMap.put("loc.txt", null);
			nameMap.put("log_" + date + ".txt", null);
			nameMap.put("log_" + (date - 1) + ".txt", null);
			nameMap.put("log_" + (date - 2) + ".txt", null);
			nameMap.put("log_" + (date - 3) + ".txt", null);
			nameMap.put("log_" + (date - 4) + ".txt", null);
			nameMap.put("log_" + (date - 5) + ".txt", null);
			nameMap.put("log_" + (date - 6) + ".txt", null);
			nameMap.put("log_" + (date - 7) + ".txt", null);
			nameMap.put("log_" + (date - 8) + ".txt", null);
			nameMap.put("log_" + (date - 9) + ".txt", null);
			nameMap.put("log_" + (date - 10) + ".txt", null);
		}
		return stream;
	}

	public synchronized static void printLoc(String tag, String message) {
		Date now = new Date();
		PrintStream stream = getSpecialStream();
		if (stream != null) {
			try {
				stream.println(dateFormater.format(now) + "\t" + tag + "\t"
						+ message);
				stream.flush();
			} catch (Exception ex) {
				Log.e(Log_Tag,
						"Error in creating Log File: " + ex.getMessage());
			}
		}
	}

	private synchronized static PrintStream getSpecialStream() {
		// Closes and reopens loc.txt on every call, so each printLoc line costs a file open.
		if (locstream != null) {
			locstream.close();
			locstream = null;
		}

		String dir = EpsInvertApp.getPath();

		FileOutputStream out = null;
		File saveFile = null;
		try {
			String filePath = dir + File.separator + "loc.txt";
			saveFile = new File(filePath);
			out = new FileOutputStream(saveFile, true);
			try {
				locstream = new PrintStream(out, true, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException ex) {
			Log.e(Log_Tag,
					"Error in creating Log File: " + ex.getMessage(), ex);
		}
		return locstream;
	}
}
