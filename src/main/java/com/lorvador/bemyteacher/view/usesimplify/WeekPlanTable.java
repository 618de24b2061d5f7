/*
 * Shows a seven-day plan as a row of day circles and labels joined by six line segments. setPlan
 * clears the three-by-seven selected grid, parseSchedule fills it from comma-separated cell codes,
 * and refreshViews repaints each day from its column. Each segment is then coloured from the text
 * of the two labels it joins. initViews must run after the layout is inflated, because it looks
 * the views up by id.
 */
package com.lorvador.bemyteacher.view.usesimplify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzganggangparents.R;

public class WeekPlanTable extends LinearLayout {
	/**
	 * Index i of each id array is the same day as column i of selected.
	 */
	private final int[] dayLabelIds = new int[] { R.id.week_plan_1,
			R.id.week_plan_2, R.id.week_plan_3, R.id.week_plan_4,
			R.id.week_plan_5, R.id.week_plan_6, R.id.week_plan_7 };
	private final int[] dayCircleIds = new int[] { R.id.week_plan_top1,
			R.id.week_plan_top2, R.id.week_plan_top3, R.id.week_plan_top4,
			R.id.week_plan_top5, R.id.week_plan_top6, R.id.week_plan_top7 };

	/**
	 * Six segments for seven days: segment i lies between day i and day i + 1, which is why
	 * refreshViews skips the segment for i == 6.
	 */
	private final int[] lineIds = new int[] { R.id.week_plan_line1,
			R.id.week_plan_line2, R.id.week_plan_line3, R.id.week_plan_line4,
			R.id.week_plan_line5, R.id.week_plan_line6 };

	/**
	 * Index 0 colours a segment whose two end labels both have text; index 1 colours any other
	 * segment.
	 */
	private final int[] lineColors = new int[] {
			getResources().getColor(R.color.color_word_other),
			getResources().getColor(R.color.color_row) };

	/**
	 * Indexes 0 to 2 match the rows of selected; index 3 labels a day with all three rows set.
	 */
	private final String[] periodNames = new String[] { "上午", "下午", "晚上", "全天" };

	private TextView[] dayLabels;
	private TextView[] dayCircles;
	private View[] dayLines;

	/**
	 * Row is the period (0 to 2) and column is the day (0 to 6).
	 */
	private final boolean selected[][] = new boolean[3][7];

	public WeekPlanTable(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.view_week_plan, this);

		initViews();
	}

	public WeekPlanTable(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_week_plan, this);

		initViews();
	}

	public WeekPlanTable(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_week_plan, this);

		initViews();
	}

	// 初始化生成控件
	private void initViews() {
		dayLabels = new TextView[7];
		dayCircles = new TextView[7];
		for (int i = 0; i < dayLabels.length; i++) {
			dayLabels[i] = (TextView) findViewById(dayLabelIds[i]);
			dayCircles[i] = (TextView) findViewById(dayCircleIds[i]);
		}

		dayLines = new View[lineIds.length];
		for (int i = 0; i < dayLines.length; i++)
			dayLines[i] = findViewById(lineIds[i]);
	}

	// 设定周课程表安排
	public void setPlan(String planCodes) {
		// Clearing first makes each call replace the plan, so cells set by earlier calls do not
		// stay set.
		for (int i = 0; i < selected.length; i++)
			for (int j = 0; j < selected[i].length; j++)
				selected[i][j] = false;

		parseSchedule(planCodes);

		refreshViews();
	}

	// 解析时间表格式
	private void parseSchedule(String scheduleText) {
		if (scheduleText == null || "".equals(scheduleText))
			return;

		// 一节课的情况
		if (-1 == scheduleText.indexOf(",")) {
			try {
				// The last digit is the day, 1 to 7, with 0 also meaning the seventh column, and
				// the rest of the code is the row. So 12 gives row 1, column 1, and 27 gives row
				// 2, column 6. A code of 30 gives row 3, which throws an index error that the
				// catch prints and drops.
				int cellCode = Integer.valueOf(scheduleText.trim());
				int column = cellCode % 10 - 1;
				column = (column == -1) ? 6 : column;
				int row = cellCode / 10;
				selected[row][column] = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 多节课的情况
		else {
			try {
				int cellCode = Integer.valueOf(scheduleText.substring(0,
						scheduleText.indexOf(",")).trim());
				int column = cellCode % 10 - 1;
				column = (column == -1) ? 6 : column;
				int row = cellCode / 10;
				selected[row][column] = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The rest after the first comma is parsed recursively, so a bad part is skipped while
			// later parts still count. A trailing comma leaves an empty rest, which returns at
			// once.
			parseSchedule(scheduleText.substring(scheduleText.indexOf(",") + 1));
		}
	}

	private void refreshViews() {
		for (int i = 0; i < dayLabels.length; i++) {
			// A day with all three rows set shows only the all-day name instead of three names.
			if (selected[0][i] && selected[1][i] && selected[2][i]) {
				dayLabels[i].setText(periodNames[3]);
				dayCircles[i].setBackgroundResource(R.drawable.oval_blue);
				dayLabels[i].setBackgroundResource(R.drawable.big_blue_radius);
				if (i != 6)
					dayLines[i].setBackgroundColor(lineColors[0]);
			} else {
				String words = "";

				// Each name gets a leading newline, and the first newline is then cut off. Rows 0
				// and 2 therefore give the first and third names on two lines.
				for (int j = 0; j < selected.length; j++)
					if (selected[j][i])
						words += "\n" + periodNames[j];

				if (!"".equals(words)) {
					words = words.substring(1);
					dayCircles[i].setBackgroundResource(R.drawable.oval_blue);
					dayLabels[i]
							.setBackgroundResource(R.drawable.big_blue_radius);
					if (i != 6)
						dayLines[i].setBackgroundColor(lineColors[0]);
				} else {
					if (i != 6)
						dayLines[i].setBackgroundColor(lineColors[1]);
					if (i != 0)
						dayLines[i - 1].setBackgroundColor(lineColors[1]);
					dayCircles[i].setBackgroundResource(R.drawable.oval_gray);
					dayLabels[i]
							.setBackgroundResource(R.drawable.big_gray_radius);
					dayLabels[i].setText("");
				}

				dayLabels[i].setText(words);
			}
		}

		// This pass runs last and sets each segment from the text of both its labels, so it
		// decides the final colour of every segment.
		for (int i = 0; i < dayCircles.length - 1; i++) {
			updateLine(dayLabels[i], dayLabels[i + 1], dayLines[i]);
		}

	}

	// 根据两个连续时间点状态确定线段状态
	private void updateLine(TextView textView1, TextView textView2, View line) {
		if ("".equals(textView1.getText().toString())
				|| "".equals(textView2.getText().toString()))
			line.setBackgroundColor(lineColors[1]);
		else
			line.setBackgroundColor(lineColors[0]);
	}

}
