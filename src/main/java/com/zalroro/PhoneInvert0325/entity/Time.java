/*
 * Holds the controller clock fields and formats them like the phone's date-time string; the year
 * is stored as an offset from 2000 and added back when formatting.
 */
package com.zalroro.PhoneInvert0325.entity;

import java.util.Locale;

/**
 * 控制器实时时钟 (寄存器 9013~9015): 秒/分, 时/日, 月/年(2000年起的年数)
 */
public class Time {

	private int second;

	private int minute;

	private int hour;

	private int day;

	private int month;

	/** 2000年起的年数 */
	private int year;

	/**
	 * Only hour and minute are set here; second, day, month and year stay 0 until their setters
	 * run.
	 */
	public Time(int hour, int minute) {
		this.hour = hour;
		this.minute = minute;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * 控制器的日期和时间, 如 2024-05-17 08:30:05 (与手机时间同样的格式)
	 */
	public String getAllString() {
		// Example: year 24, month 5, day 17 gives "2024-05-17"; %02d pads but never truncates
		// larger values.
		return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
				2000 + year, month, day, hour, minute, second);
	}
}
