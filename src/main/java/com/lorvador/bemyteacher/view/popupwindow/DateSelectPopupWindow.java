/*
 * Shows a year, month and day picker in a popup whose choices can be limited to a date range.
 * Years are kept as offsets from 1900 and months as zero-based numbers, as java.util.Date uses
 * them. The range setters store bounds and call refreshWheels, which rebuilds the three label
 * arrays and their adapters. The three change listeners rebuild the lower wheels as the upper ones
 * move and keep selectedYear, selectedMonth and selectedDay in step; the submit listener reports
 * these values. Labels carry a unit suffix, so values are read back from them with parseNumber.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.CalendarHelper;
import com.lorvador.bemyteacher.view.wheel.OnWheelChangedListener;
import com.lorvador.bemyteacher.view.wheel.WheelVerticalView;
import com.lorvador.bemyteacher.view.wheel.adapter.ArrayWheelAdapter;
import com.hzganggangparents.R;

import java.util.Date;

public class DateSelectPopupWindow extends SelectPopupWindow {
	private TextView                  submitButton;
	private TextView                  cancelButton;
	private WheelVerticalView yearWheel;
	WheelVerticalView                 monthWheel;
	WheelVerticalView                 dayWheel;
	private View                      contentView;
	private CalendarHelper            calendarUtil;
	String[]  yearNames;
	String[]  monthNames;
	String[] dayNames;
	/**
	 * Suffixes for the year, month and day labels, in that order. The listeners index this array
	 * by 0, 1 and 2.
	 */
	String[] unitLabels = new String[]{"年","月","日"};
	/**
	 * The year is an offset from 1900, the month is zero-based and the day is one-based.
	 */
	int selectedYear,selectedMonth,selectedDay;
	// 可选年份范围（相对 1900 年的偏移）
	private int startYear = 0;
	/**
	 * With these defaults the year wheel spans 1900 to 2100, which is 201 entries.
	 */
	private int endYear = 200;
	// 可选月份和日期的起止范围
	private int startMonth = 0;
	/**
	 * Month bounds are zero-based and day bounds are one-based. The range setters assign endMonth
	 * and endDay.
	 */
	private int endMonth = 0;
	private int startDay = 1;
	private int endDay = 0;
	/**
	 * These are created during field initialization, before the constructor body, so applyDefaults
	 * can attach them.
	 */
	private OnWheelChangedListener yearChangeListener = new DateYearChangeListener( this );
	private OnWheelChangedListener monthChangeListener = new DateMonthChangeListener( this ) ;
	private OnWheelChangedListener dayChangeListener = new DateDayChangeListener( this ) ;
	/**
	 * The submit listener calls both methods. The int form gets the offset year and the zero-based
	 * month; the string form gets the labelled text.
	 */
	public interface OnDateSelectListener {
		void onDateSelected(int year, int month, int day);
		void onDateSelected(String year, String month, String day);
	}
	OnDateSelectListener selectListener = null;
    Context context;
	public DateSelectPopupWindow(Context context) {
		super(context);
        this.context = context;
		applyDefaults();
	}

	public DateSelectPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
		applyDefaults();
	}

    private void applyDefaults() {
		contentView =LayoutInflater.from(context).inflate(R.layout.popup_window_select_date, null); // popupWindow的视图
		initViews();
		this.setContentView(contentView);
        // refreshWheels fills the label arrays that the adapters below need.
        refreshWheels();
		monthWheel.setViewAdapter( new ArrayWheelAdapter(context, monthNames) );
		dayWheel.setViewAdapter( new ArrayWheelAdapter(context, dayNames) );
		// Listeners are attached only after the first lists are built. The wheels then go to item
		// 0, which matches the selected values set by the range methods.
		yearWheel.addChangingListener(yearChangeListener);
		monthWheel.addChangingListener(monthChangeListener);
		dayWheel.addChangingListener(dayChangeListener);
		yearWheel.setCurrentItem(0);
		monthWheel.setCurrentItem(0);
		dayWheel.setCurrentItem(0);
		cancelButton.setOnClickListener(new DateDismissListener(this));
		submitButton.setOnClickListener(new DateSubmitListener(this));
	}
	/**
	 * Order matters: the month list depends on the selectedYear set by setYearRange, and the day
	 * list depends on the selectedMonth set by setMonthRange.
	 */
	private void refreshWheels(){
        setYearRange(startYear, endYear);
		setMonthRange(selectedYear );
        setDayRange(selectedYear,selectedMonth);
		yearWheel.setViewAdapter( new ArrayWheelAdapter(context, yearNames));
        monthWheel.setViewAdapter(new ArrayWheelAdapter(context, monthNames));
        monthWheel.setCurrentItem(0);
        dayWheel.setViewAdapter(new ArrayWheelAdapter(context, dayNames));
        dayWheel.setCurrentItem(0);
    }
	private void initViews() {
		submitButton = (TextView) contentView.findViewById(R.id.select_submit);
		cancelButton = (TextView) contentView.findViewById(R.id.select_cancel);
		yearWheel = (WheelVerticalView) contentView.findViewById(R.id.select_address_wheel);
		monthWheel = (WheelVerticalView) contentView.findViewById(R.id.select_address_wheel2);
		dayWheel = (WheelVerticalView) contentView.findViewById(R.id.select_address_wheel3);
		calendarUtil = new CalendarHelper();
	}
	/**
	 * Labels years from start+1900 onward and selects the first one. For example, start 100 and
	 * end 102 give "2000年", "2001年" and "2002年".
	 */
	private void setYearRange(int start, int end) {
		yearNames = new String[end - start + 1] ;
		for (int i = 0; i < yearNames.length; i++)
			yearNames[i] = (start + 1900 + i) + unitLabels[0];
		selectedYear = start;
	}
	/**
	 * Chooses the month list from where the year sits in the range. If the year is both bounds,
	 * both ends are trimmed; the start year trims the front; the end year trims the back; any
	 * other year has all twelve months. For example, startMonth 3 in the start year gives "4月" to
	 * "12月", nine entries, and sets selectedMonth to 3.
	 */
	final void setMonthRange(int selectedYear) {
		if(selectedYear == startYear && selectedYear  == endYear){
			monthNames = new String[endMonth - startMonth + 1];
			for (int i = 0; i < monthNames.length; i++){
				monthNames[i] = (startMonth + i + 1) + unitLabels[1];
			}
			selectedMonth = parseNumber( monthNames[0], unitLabels[1])-1;
		}else if(selectedYear == startYear){
			monthNames = new String[12 - startMonth];
			for (int i = 0; i < monthNames.length; i++){
				monthNames[i] = (startMonth + i + 1) + unitLabels[1];
			}
			selectedMonth = parseNumber( monthNames[0], unitLabels[1])-1;
		}else if(selectedYear == endYear){
			monthNames = new String[endMonth + 1];
			for (int i = 0; i < monthNames.length; i++){
				monthNames[i] = (i + 1) + unitLabels[1];
			}
            selectedMonth = parseNumber( monthNames[0], unitLabels[1])-1;
        }else{
			monthNames = new String[12];
			for (int i = 0; i < monthNames.length; i++){
				monthNames[i] = (i + 1) + unitLabels[1];
			}
            selectedMonth = parseNumber( monthNames[0], unitLabels[1])-1;
		}
	}
	/**
	 * Makes the same choice for days, keyed on year and month together. In the end month, endDay
	 * is first clamped to the month length, which also changes the field. In the start month the
	 * list runs from startDay to the month's end: for example, startDay 10 in a 30-day month gives
	 * 21 entries, "10日" to "30日".
	 */
	final  void setDayRange(int selectedYear, int selectedMonth){
		if(selectedYear == startYear && selectedMonth == startMonth &&
				selectedYear  == endYear && selectedMonth==endMonth){
			int maxday = daysInMonth(selectedYear, selectedMonth);
			if(endDay > maxday ) endDay = maxday;
			dayNames = new String[endDay  - startDay + 1];
			for (int i = 0; i < dayNames.length; i++){
				dayNames[i] = (startDay + i) + unitLabels[2] ;
			}
			selectedDay = parseNumber(dayNames[0], unitLabels[2]);
		}else if(selectedYear == startYear && selectedMonth == startMonth   ){
			dayNames = new String[daysInMonth(selectedYear, selectedMonth)  - startDay + 1];
			for (int i = 0; i < dayNames.length; i++){
				dayNames[i] = (startDay + i) + unitLabels[2];
			}
            selectedDay = parseNumber( dayNames[0], unitLabels[2] );
        }else if( selectedYear == endYear && selectedMonth==endMonth ){
			int maxday = daysInMonth(selectedYear, selectedMonth);
			if(endDay > maxday ) endDay = maxday;
			dayNames = new String[endDay];
			for (int i = 0; i < dayNames.length; i++){
				dayNames[i] = (i + 1) + unitLabels[2] ;
			}
			selectedDay = parseNumber(dayNames[0], unitLabels[2]);
        }else{
			dayNames = new String[daysInMonth(selectedYear, selectedMonth)];
			for (int i = 0; i < dayNames.length; i++){
				dayNames[i] = (i + 1) + unitLabels[2];
			}
            selectedDay = parseNumber( dayNames[0], unitLabels[2] );
		}
	}
	
	/**
	 * The month is zero-based, so 1 is February. Its length comes from the helper, which is given
	 * the full year: for example, offset 124 is looked up as 2024.
	 */
	private int daysInMonth(int year, int month){
		int temp = month;
		switch (month) {
			case 0:
				temp =  31;
				break;
			case 1:
				temp = calendarUtil.getFebruaryDays(year+1900);
				break;
			case 2:
				temp = 31;
				break;
			case 3:
				temp = 30;
				break;
			case 4:
				temp = 31;
				break;
			case 5:
				temp = 30;
				break;
			case 6:
				temp = 31;
				break;
			case 7:
				temp = 31;
				break;
			case 8:
				temp = 30;
				break;
			case 9:
				temp = 31;
				break;
			case 10:
				temp = 30;
				break;
			case 11:
				temp = 31;
				break;
		}
		return temp;
	}
	/**
	 * Strips the unit suffix and parses what comes before it: for example, ("12月", "月") gives 12.
	 * Text without the suffix is parsed whole, and any parse failure gives 0.
	 */
	int parseNumber(String src, String unitLabel){
		int defaultNum = 0;
		try {
			defaultNum = Integer.valueOf(src.endsWith(unitLabel) ? src.substring(0, src.indexOf(unitLabel))
					: src);
		} catch (Exception e) {
		}
		return defaultNum;
	}
	/**
	 * Accepts full years or offsets: values of 1900 or more are reduced by 1900, and smaller
	 * values are kept as offsets. Month and day bounds are widened to cover every whole year, and
	 * then the wheels are rebuilt.
	 */
	public void setYearBounds(int start,int end){
        startYear = start>=1900? start-1900:start;
        endYear =   end>=1900? end-1900:end;
		startDay = 1;
		startMonth = 0;
		endMonth = 11;
		endDay = 31;
		refreshWheels();
	}
	/**
	 * Limits the range to run from the start of the given year up to today. Date.getYear, getMonth
	 * and getDate give the offset year, zero-based month and day of month that this class uses.
	 */
	public void setStartYear(int year) {
		startYear = year>=1900?year-1900:year;
		startDay = 1;
		startMonth = 0;
		Date today = new Date();

		endYear = today.getYear();
		endMonth = today.getMonth();
		endDay =    today.getDate();
		refreshWheels();
	}
	
	/**
	 * Works like setStartYear, but the range starts at the given zero-based month and one-based
	 * day.
	 */
	public void setStartDate(int year,int month,int day) {
		startYear = year>=1900?year-1900:year;
		startMonth = month;
		startDay = day;
		Date today = new Date();
        endYear = today.getYear();
		endMonth = today.getMonth();
		endDay =    today.getDate();
		refreshWheels();
	}
	/**
	 * Sets wheel positions, not values: the year becomes its offset minus startYear, the month is
	 * used as a position and the day becomes day - 1. For example, selectDate(2020, 2, 5) with
	 * startYear offset 100 picks items 20, 2 and 4. The year is set first because the year and
	 * month listeners, when they run, rebuild and reset the wheels below them.
	 */
	public void selectDate(int year,int month,int day){
		int normalizedYear = year>=1900?year-1900:year;
		yearWheel.setCurrentItem(normalizedYear - startYear);
        monthWheel.setCurrentItem(month);
        dayWheel.setCurrentItem(day - 1);
    }
	public void setSelectListener(OnDateSelectListener lis){
		this.selectListener = lis;
	}
}
