/*
 * Renders a weekly lesson schedule as a table: a header row, then one block for each run of
 * weekdays that share the same lesson times. setLessons is the entry point. It sorts the lessons,
 * turns each one into a TimeSlot bucketed by weekday, and builds each day's time text. It then
 * records which days have lessons and where each run of equal time texts ends, and finally calls
 * render. render reads those parallel arrays, so it can only run after setLessons has filled them;
 * each date cell carries a DateTimeItem holding a full and a shortened date list.
 */
package com.lorvador.bemyteacher.view.table;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.DateTimeItem;
import com.lorvador.bemyteacher.bean.infobean.TeachTimeBean;
import com.hzganggangparents.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TeachTimeTable extends LinearLayout {

	private Context context;

	private LinearLayout rootLayout;
	private final String separator = ",";
	private final String ellipsis = "...";
	private final String rangeSeparator = "~";
	private final String spaceSeparator = " ";
	private final String[] weekdayNames = { "周一", "周二", "周三", "周四", "周五", "周六",
			"周日" };
	/**
	 * Weights for the weekday, date and time cells; the time cell's weight is set against a whole
	 * weight-1 block that holds the weekday and date cells.
	 */
	private final float[] columnWeights = { 4, 1, 3 };
	private final int tableBackground = R.drawable.plan_table_bg;
	private final int commentColor = getResources().getColor(
			R.color.font_comment);
	private final int cellPadding = (int) (3 * getResources().getDimension(
			R.dimen.one_dp));
	private final int[] textSizes = { 17, 17, 15, 13 };

	private List<TeachTimeBean> lessons;
	private List<TimeSlot> timeSlots;
	/**
	 * Weekdays (Monday 0 to Sunday 6) that have at least one lesson, in ascending order;
	 * dayGroups, timeTexts and groupEnd are indexed by position in this list, not by weekday.
	 */
	private List<Integer> weekdayIndexes = new ArrayList<Integer>();
	private List<TimeSlot>[] dayGroups;
	/**
	 * True at the last entry of each run of adjacent entries with equal time text; the final entry
	 * is always true.
	 */
	private boolean[] groupEnd;

	private String[] timeTexts;

	private Calendar calendar = Calendar.getInstance();
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

	public TeachTimeTable(Context context) {
		super(context);
		this.context = context;
		this.setOrientation(VERTICAL);
	}

	public TeachTimeTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setOrientation(VERTICAL);
	}

	public TeachTimeTable(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.context = context;
		this.setOrientation(VERTICAL);
	}

	/**
	 * Removes all child views first, so calling setLessons again replaces the table instead of
	 * appending to it.
	 */
	private void render() {
		this.removeAllViews();
		this.setBackgroundResource(tableBackground);
		buildHeader();
		// start is the first position of the run that ends at i; it trails i while groupEnd is
		// false and catches up after each run is drawn.
		int start = 0;
		for (int i = 0; i < groupEnd.length; i++) {
			if (groupEnd[i]) {
				LinearLayout groupLayout = new LinearLayout(context);
				groupLayout.setLayoutParams(matchWrapParams());
				groupLayout.setOrientation(HORIZONTAL);
				// A one-day run gives a single horizontal row; longer runs stack their day rows
				// vertically beside one shared time cell.
				if (start == i) {
					LinearLayout rowLayout = new LinearLayout(context);
					rowLayout.setLayoutParams(weightedParams(1));
					rowLayout.setOrientation(HORIZONTAL);

					TextView rowWeekDay = new TextView(context);
					rowWeekDay.setLayoutParams(weightedParams(columnWeights[0]));
					rowWeekDay.setText(weekdayNames[weekdayIndexes.get(start)]);
					rowWeekDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
							textSizes[1]);
					styleCell(rowWeekDay);
					rowLayout.addView(rowWeekDay);

					String dates = "";
					String shortDates = "";
					List<TimeSlot> slots = dayGroups[start];
					// Now minus 86,400,000 ms; a slot starting at or before this is more than a
					// day old.
					Long cutoff = new Date().getTime() - 24L * 3600 * 1000;
					for (int j = 0; j < slots.size(); j++) {
						// Each distinct date appears once in the full list, even when a day has
						// several slots on it.
						if (dates.indexOf(dateFormat.format(slots.get(j).start)) == -1) {
							dates += dateFormat.format(slots.get(j).start) + separator;
						}
						if (shortDates.indexOf(dateFormat.format(slots.get(j).start)) == -1) {
							// dates older than a day are collapsed into the ellipsis
							if (slots.get(j).start.getTime() <= cutoff) {
								// Lessons are sorted by start time, so old dates come first and
								// the ellipsis lands once at the front. For three dates where only
								// the first is over a day old, the short text is the ellipsis
								// followed by the other two joined by commas.
								if (!shortDates.startsWith(ellipsis)) {
									shortDates += ellipsis;
								}
							} else {
								shortDates += dateFormat.format(slots.get(j).start)
										+ separator;
							}
						}
					}
					// Drops the trailing comma; a short text made only of old dates stays as the
					// bare ellipsis.
					if (dates.endsWith(separator)) {
						dates = dates.substring(0, dates.length() - separator.length());
					}
					if (shortDates.endsWith(separator)) {
						shortDates = shortDates.substring(0, shortDates.length() - separator.length());
					}

					// Content is the full date list and Bak the shortened one. FullTextShown true marks the
					// full text as currently shown.
					DateTimeItem item = new DateTimeItem();
					item.setContent(dates);
					item.setFullTextShown(true);
					item.setBak(shortDates);
					TeachTitmeTableTextView rowDate = new TeachTitmeTableTextView(
							context, item);
					rowDate.setLayoutParams(weightedParams(columnWeights[1]));
					rowDate.setContentTextSize(TypedValue.COMPLEX_UNIT_DIP,
							textSizes[2]);
					rowDate.setContentTextColor(commentColor);
					rowDate.setContentGravity(Gravity.CENTER);
					rowDate.setContentPadding(cellPadding, cellPadding,
							cellPadding, cellPadding);
					rowDate.setBackgroundResource(tableBackground);
					rowDate.setContentText(item.getContent());

					rowLayout.addView(rowDate);

					TextView rowTime = new TextView(context);
					rowTime.setLayoutParams(weightedParams(columnWeights[2]));
					rowTime.setText(timeTexts[start]);
					rowTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
							textSizes[3]);
					styleCell(rowTime);

					groupLayout.addView(rowLayout);
					groupLayout.addView(rowTime);
					start++;
				} else {
					LinearLayout rowLayout = new LinearLayout(context);
					rowLayout.setLayoutParams(weightedParams(1));
					rowLayout.setOrientation(VERTICAL);

					// Draws each day from start through i, which leaves start at i + 1 for the
					// next run.
					for (; start <= i; start++) {
						LinearLayout row2 = new LinearLayout(context);
						row2.setLayoutParams(matchWrapParams());

						TextView rowWeekDay = new TextView(context);
						rowWeekDay
								.setLayoutParams(weightedParams(columnWeights[0]));
						rowWeekDay.setText(weekdayNames[weekdayIndexes
								.get(start)]);
						rowWeekDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
								textSizes[1]);
						styleCell(rowWeekDay);
						row2.addView(rowWeekDay);

						String dates = "";
						String shortDates = "";
						List<TimeSlot> slots = dayGroups[start];
						Long cutoff = new Date().getTime() - 24L * 3600 * 1000;
						for (int j = 0; j < slots.size(); j++) {
							if (dates.indexOf(dateFormat.format(slots.get(j).start)) == -1) {
								dates += dateFormat.format(slots.get(j).start) + separator;
							}
							if (shortDates.indexOf(dateFormat.format(slots.get(j).start)) == -1) {
								if (slots.get(j).start.getTime() <= cutoff) {
									if (!shortDates.startsWith(ellipsis)) {
										shortDates += ellipsis;
									}
								} else {
									shortDates += dateFormat.format(slots.get(j).start)
											+ separator;
								}
							}
						}
						if (dates.endsWith(separator)) {
							dates = dates.substring(0, dates.length() - separator.length());
						}
						if (shortDates.endsWith(separator)) {
							shortDates = shortDates.substring(0, shortDates.length() - separator.length());
						}

						DateTimeItem item = new DateTimeItem();
						item.setContent(dates);
						item.setFullTextShown(true);
						item.setBak(shortDates);
						TeachTitmeTableTextView rowDate = new TeachTitmeTableTextView(
								context, item);
						rowDate.setLayoutParams(weightedParams(columnWeights[1]));
						rowDate.setContentTextSize(TypedValue.COMPLEX_UNIT_DIP,
								textSizes[2]);
						rowDate.setContentTextColor(commentColor);
						rowDate.setContentGravity(Gravity.CENTER);
						rowDate.setContentPadding(cellPadding, cellPadding,
								cellPadding, cellPadding);
						rowDate.setBackgroundResource(tableBackground);
						rowDate.setContentText(item.getContent());

						row2.addView(rowDate);

						rowLayout.addView(row2);
					}

					TextView rowTime = new TextView(context);
					rowTime.setLayoutParams(weightedParams(columnWeights[2]));
					// Every day in the run has the same text, so the run's last entry supplies the
					// shared time cell.
					rowTime.setText(timeTexts[i]);
					rowTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
							textSizes[3]);
					styleCell(rowTime);

					groupLayout.addView(rowLayout);
					groupLayout.addView(rowTime);

				}
				this.addView(groupLayout);
			}
		}
	}

	/**
	 * Mirrors the row structure: an empty weekday cell and the date title sit inside a weight-1
	 * block, then the time title follows, so the header columns line up with the rows below.
	 */
	private void buildHeader() {
		LinearLayout headerLayout = new LinearLayout(context);
		headerLayout.setLayoutParams(matchWrapParams());
		headerLayout.setOrientation(HORIZONTAL);

		LinearLayout headerLayout2 = new LinearLayout(context);
		headerLayout2.setLayoutParams(weightedParams(1));
		headerLayout2.setOrientation(HORIZONTAL);

		TextView headerWeekDay = new TextView(context);
		headerWeekDay.setLayoutParams(weightedParams(columnWeights[0]));
		headerWeekDay.setBackgroundResource(tableBackground);
		headerLayout2.addView(headerWeekDay);

		TextView headerDate = new TextView(context);
		headerDate.setLayoutParams(weightedParams(columnWeights[1]));
		headerDate.setText("上课日期");
		headerDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizes[0]);
		styleCell(headerDate);

		headerLayout2.addView(headerDate);

		TextView headerTime = new TextView(context);
		headerTime.setLayoutParams(weightedParams(columnWeights[2]));
		headerTime.setText("上课时间");
		headerTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizes[0]);
		styleCell(headerTime);

		headerLayout.addView(headerLayout2);
		headerLayout.addView(headerTime);

		this.addView(headerLayout);
	}

	private void styleCell(TextView view) {
		view.setTextColor(commentColor);
		view.setGravity(Gravity.CENTER);
		view.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
		view.setBackgroundResource(tableBackground);
	}

	private LayoutParams matchWrapParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Both dimensions match the parent, and the weight sets the share along the parent's
	 * orientation; matching heights also let a shared time cell stretch beside the stacked day
	 * rows.
	 */
	private LayoutParams weightedParams(float weight) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		params.weight = weight;
		return params;
	}

	private LayoutParams weightedWrapParams(float weight, int gravity) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.weight = weight;
		return params;
	}

	public void setLessons(List<TeachTimeBean> lessons) {

		// Bubble sort by start time, done in place, so the caller's list is reordered too; an
		// empty or one-item list skips both loops.
		for (int i = 0; i < lessons.size() - 1; i++) {
			for (int j = 1; j < lessons.size() - i; j++) {
				if (lessons.get(j - 1).getStarttime()
						.compareTo(lessons.get(j).getStarttime()) > 0) {
					TeachTimeBean temp = lessons.get(j - 1);
					lessons.set(j - 1, lessons.get(j));
					lessons.set(j, temp);
				}
			}
		}

		this.lessons = lessons;
		timeSlots = new ArrayList<TimeSlot>();
		List<TimeSlot>[] dayOfWeek = new List[7];
		for (int i = 0; i < dayOfWeek.length; i++) {
			dayOfWeek[i] = new ArrayList<TimeSlot>();
		}
		for (int i = 0; i < this.lessons.size(); i++) {
			TimeSlot timeSlot = new TimeSlot(this.lessons.get(i).getStarttime(),
					this.lessons.get(i).getEndtime());
			timeSlots.add(timeSlot);
			dayOfWeek[timeSlot.weekday].add(timeSlot);
		}
		String[] daysOfTime = new String[7];
		for (int i = 0; i < dayOfWeek.length; i++) {
			String s = "";
			for (int j = 0; j < dayOfWeek[i].size(); j++) {
				// A slot is skipped when its start time already begins a range in the text, so
				// repeats on other weeks appear once. Two Monday lessons 09:00-10:00 and
				// 14:00-15:00 give "09:00~10:00 14:00~15:00".
				if (s.indexOf(timeFormat.format(dayOfWeek[i].get(j).start) + rangeSeparator) == -1) {
					s += timeFormat.format(dayOfWeek[i].get(j).start)
							+ rangeSeparator
							+ timeFormat.format(dayOfWeek[i].get(j).end)
							+ spaceSeparator;
				}
			}
			if (s.endsWith(spaceSeparator)) {
				s = s.substring(0, s.length() - spaceSeparator.length());
			}
			daysOfTime[i] = s;
		}
		// Cleared because this list is a field reused across calls, whereas the arrays below are
		// allocated anew.
		weekdayIndexes.clear();
		for (int i = 0; i < daysOfTime.length; i++) {
			if (!"".equals(daysOfTime[i])) {
				weekdayIndexes.add(i);
			}
		}

		dayGroups = new List[weekdayIndexes.size()];
		timeTexts = new String[weekdayIndexes.size()];
		groupEnd = new boolean[weekdayIndexes.size()];
		// consecutive weekdays with identical times share one time cell
		for (int i = 0; i < weekdayIndexes.size(); i++) {
			// Monday and Tuesday at 09:00~10:00 and Thursday at 14:00~15:00 give weekdayIndexes
			// [0, 1, 3] and groupEnd [false, true, true], so render draws Monday and Tuesday as
			// one block and Thursday alone. Days without lessons between two entries don't break a
			// run.
			timeTexts[i] = daysOfTime[weekdayIndexes.get(i)];
			dayGroups[i] = dayOfWeek[weekdayIndexes.get(i)];
			if (i == weekdayIndexes.size() - 1) {
				groupEnd[i] = true;
				break;
			}
			if (daysOfTime[weekdayIndexes.get(i)]
					.equals(daysOfTime[weekdayIndexes.get(i + 1)])) {
				groupEnd[i] = false;
			} else {
				groupEnd[i] = true;
			}
		}
		// With no lessons the arrays are empty and render draws only the header.
		render();

	}

	/**
	 * One lesson's start and end instants plus the weekday of its start, computed in the default
	 * time zone through the table's shared Calendar.
	 */
	private class TimeSlot {
		private Date start;
		private Date end;
		private int weekday;

		private TimeSlot(Long startTime, Long endTime) {
			this.start = new Date(startTime);
			this.end = new Date(endTime);
			dateFormat.format(this.start);
			calendar.setTime(this.start);
			// Monday is 0, Sunday is 6
			this.weekday = calendar.get(Calendar.DAY_OF_WEEK) - 2;
			// Calendar counts Sunday as 1 and Saturday as 7, so subtracting 2 leaves Sunday at -1,
			// which is moved to the end of the week here.
			if (this.weekday == -1) {
				this.weekday = 6;
			}
		}
	}

}
