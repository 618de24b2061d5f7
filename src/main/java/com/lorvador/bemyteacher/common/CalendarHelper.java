/*
 * Moves one Calendar, which starts at the current time, month by month and derives the numbers
 * needed to lay out a month grid. The methods that set DATE to 1 move this shared calendar, so the
 * order of calls matters.
 */
package com.lorvador.bemyteacher.common;

import java.util.Calendar;

public class CalendarHelper {
	
	private Calendar c = Calendar.getInstance();

	public int getYear() {
		return c.get(Calendar.YEAR);
	}

	public int getMonth() {
		return c.get(Calendar.MONTH) + 1;
	}
	
	public void setCalendarField(int field, int value) {
		c.set(field, value);
	}
	
	public int getFirstDayOffset() {
		c.set(Calendar.DATE, 1);
		// DAY_OF_WEEK counts Sunday as 1, so a month starting on Sunday gives 0 and one starting
		// on Saturday gives 6.
		return c.get(Calendar.DAY_OF_WEEK) - 1;
	}

	public int getDaysInMonth() {
		c.set(Calendar.DATE, 1);
		c.add(Calendar.MONTH, 1);
		// From the 1st, one month forward and then one day back lands on the last day of the same
		// month: February 2024 gives 29, and the calendar is left on that day.
		c.add(Calendar.DATE, -1);
		
		return c.get(Calendar.DATE);
	}

	public int getPreviousMonthLastDay() {
		c.set(Calendar.DATE, 1);
		c.add(Calendar.DATE, -1);

		int lastDay = c.get(Calendar.DATE);
		// Steps forward again so the calendar is back on the 1st of the current month.
		c.add(Calendar.DATE, 1);

		return lastDay;
	}

	public void previousMonth() {
		c.add(Calendar.MONTH, -1);
	}
	
	public void nextMonth() {
		c.add(Calendar.MONTH, 1);
	}

	public int getFebruaryDays(int year) {
		Calendar cd = Calendar.getInstance();
		
		//2月最后一天就是3月的第一天减去1天
		cd.set(year, Calendar.MARCH, 1);
		cd.add(Calendar.DATE, -1);
		
		return cd.get(Calendar.DAY_OF_MONTH);
	}

}
