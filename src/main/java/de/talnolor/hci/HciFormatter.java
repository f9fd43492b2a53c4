/*
 * Converts dates, times and durations between CalendarHelper or int values and HCI strings. The
 * format depends on the configured HCI version: versions up to _1_06 use CalendarHelper's own
 * strings, and later versions use compact digit strings. setConfig must be called before any
 * format or parse call, because each of those calls reads the version from the shared static
 * context. getVersionEnum throws if the context has no HCI_VERSION.
 */
package de.talnolor.hci;

import android.util.Log;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.hci.model.HCIVersion;
import de.talnolor.main.CalendarHelper;

import java.util.Calendar;
import java.util.Locale;

public class HciFormatter {

	/**
	 * Shared by every static method of this class and by every caller, so it holds one context for
	 * the whole process.
	 */
	private static AppContext config;

	public static void setConfig(AppContext iConfig) {
		config = iConfig;
	}

	/** The context given to setConfig, for readers of stored HCI data. */
	public static AppContext getConfig() {
		return config;
	}

	public static String formatDate(CalendarHelper iCal) {
		String result;

		if (HciConfig.getVersionEnum(config).compareTo(HCIVersion._1_06) <= 0) {
			result = iCal.getDateString();
		} else {
			// Newer versions remove every dash from the date string.
			result = iCal.getDateString().replace("-", "");
		}

		return result;
	}

	public static String formatTime(CalendarHelper iCal) {
		StringBuilder result = new StringBuilder();

		if (HciConfig.getVersionEnum(config).compareTo(HCIVersion._1_06) <= 0) {
			result.append(iCal.formatTime(false));
		} else {
			int hours = iCal.get(Calendar.HOUR_OF_DAY);
			int minutes = iCal.get(Calendar.MINUTE);
			int seconds = iCal.get(Calendar.SECOND);
			// Hours use %d without padding. For example, 9:05:07 becomes "90507", while minutes
			// and seconds always take two digits.
			result.append(String.format(Locale.GERMAN, "%d%02d%02d", hours, minutes, seconds));
		}

		return result.toString();
	}

	public static CalendarHelper parseDate(String iDateTime) {
		CalendarHelper date;

		if (HciConfig.getVersionEnum(config).compareTo(HCIVersion._1_06) <= 0) {
			date = CalendarHelper.parse(iDateTime);
		} else {
			int dateVal1 = Integer.parseInt(iDateTime);
			// Splits the integer into year, month and day digits. For example, 10203 gives 1, 2
			// and 3, which are formatted as "1-02-03" before parsing.
			String dateValS = String.format(Locale.GERMAN, "%d-%02d-%02d", (dateVal1 / 10000), (dateVal1 % 10000 / 100), (dateVal1 % 100));
			date = CalendarHelper.parse(dateValS);
		}

		return date;
	}

	// returns days * 2400 + hours * 100 + minutes, or -1 if the value can not be read
	public static int parseTime(String iStr) {
		// Null, empty and unreadable input all return -1. Failures are logged rather than thrown.
		int result = -1;
		if (iStr == null || iStr.equals("")) return result;

		if (HciConfig.getVersionEnum(config).compareTo(HCIVersion._1_06) <= 0) {
			try {
				// tage hinzufügen
				String[] days = iStr.split("d");
				int offset = 0;
				String timeStr;
				if (days.length == 2) {
					offset = Integer.parseInt(days[0]) * 2400;
					timeStr = days[1];
				} else {
					timeStr = days[0];
				}

				String[] time = timeStr.split(":");
				int hours = Integer.parseInt(time[0]) * 100;
				result = Integer.parseInt(time[1]) + offset + hours;
			} catch (Exception ex) {
				Log.i("HCIFormatter", iStr + " can not be converted", ex);
			}
		} else {
			try {
				// The digits are read as DHHMMSS, and seconds are dropped. For example, "1103000"
				// gives 1*2400 + 10*100 + 30 = 3430.
				Integer timeBase = Integer.parseInt(iStr);
				// tage hinzufügen
				result = timeBase / 1000000 * 2400;
				result += (timeBase % 1000000 / 10000) * 100;
				result += timeBase % 10000 / 100;
			} catch (Exception ex) {
				Log.i("HCIFormatter", iStr + " can not be converted", ex);
			}
		}

		return result;
	}

	/**
	 * Splits the parsed value into hours and minutes. Each day counts as 24 hours, so "1d10:30"
	 * becomes 34 hours and 30 minutes. Unreadable input parses to -1, which gives 0 hours and -1
	 * minutes, so the result is an empty string.
	 */
	public static String formatDuration(String iStr) {
		int timeAll = parseTime(iStr);
		int std = timeAll / 100;
		int min = timeAll % 100;

		// build time string
		String dur = "";
		if (std > 0) {
			dur += "" + std + " " + ResourceStrings.get(std == 1 ? "TIM_1STD" : "TIM_STD") + " ";
		}
		if (min >= 0) {
			dur += min + " " + ResourceStrings.get(min == 1 ? "TIM_1MIN" : "TIM_MIN");
		}

		return dur;
	}

}
