/*
 * Draws a weekly timetable of three time slots by seven days as a grid of views and tracks the
 * chosen slots in a boolean matrix. buildTable rebuilds every row from titles and selected,
 * storing each slot's ImageView in cells so a tap can flip the image and the flag together.
 * Selections come in through setSelection as comma-separated two-digit codes. They go out as
 * codes, as readable labels or as a count.
 */
package com.lorvador.bemyteacher.view.usesimplify;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzganggangparents.R;

public class PlanTable extends LinearLayout {

	/**
	 * Row 0 and column 0 hold header labels; selected and cells are offset by one on each axis, so
	 * titles[r + 1][c + 1] labels selected[r][c].
	 */
	private final String[][] titles = new String[][] {
			new String[] { "时间", "周一", "周二", "周三", "周四", "周五", "周六", "周日" },
			new String[] { "上午", "", "", "", "", "", "", "" },
			new String[] { "下午", "", "", "", "", "", "", "" },
			new String[] { "晚上", "", "", "", "", "", "", "" } };
	private final boolean selected[][] = new boolean[3][7];

	private final ImageView[][] cells = new ImageView[3][7];

	private float widthRatio;
	private int backgroundColor = getResources().getColor(
			R.color.color_background);
	private int headerColor = Color.parseColor("#fafafa");
	private final Context context;

	public PlanTable(Context context) {
		super(context);

		this.context = context;
		for (int i = 0; i < selected.length; i++)
			for (int j = 0; j < selected[i].length; j++)
				selected[i][j] = false;

		buildTable(true);
	}

	public PlanTable(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.PlanTable);
		widthRatio = a.getFloat(0, 0.11f);
		widthRatio = widthRatio
				* ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
		a.recycle();

		for (int i = 0; i < selected.length; i++)
			for (int j = 0; j < selected[i].length; j++)
				selected[i][j] = false;

		buildTable(true);
	}

	public void buildTable(boolean canEdit) {
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.color_background));

		int screenWidth = getResources().getDisplayMetrics().widthPixels;

		int lineSpace = (int) context.getResources().getDimension(
				R.dimen.one_dp);
		// Eight equal columns share the screen width after seven one-dp gaps. For example, width
		// 1080 with a 3 px gap gives (1080 - 21) / 8 = 132, and the header row is 132 * 3 / 4 = 99
		// tall.
		int cellSide = (screenWidth - lineSpace * 7) / 8;

		removeAllViews();

		for (int i = 0; i < titles.length; i++) {
			LinearLayout row = new LinearLayout(context);

			LayoutParams rowLp = new LayoutParams(screenWidth, cellSide);
			if (i == 0) {
				rowLp = new LayoutParams(screenWidth, cellSide * 3 / 4);
				row.setBackgroundColor(headerColor);
			}

			rowLp.topMargin = lineSpace;
			if (titles.length - 1 == i)
				rowLp.bottomMargin = lineSpace;

			row.setLayoutParams(rowLp);
			row.setOrientation(LinearLayout.HORIZONTAL);

			// row2 and column are -1 on the header row and the header column, which get a label
			// TextView; every other position is a selectable slot.
			int row2 = i - 1;
			for (int j = 0; j < titles[i].length; j++) {
				int column = j - 1;

				if (-1 == row2 || -1 == column) {

					TextView cell = new TextView(context);
					LayoutParams cellLp = new LayoutParams(cellSide, cellSide);

					if (-1 == row2) {
						cellLp = new LayoutParams(cellSide, cellSide * 3 / 4);
					}

					if (j != titles[i].length - 1)
						cellLp.rightMargin = lineSpace;

					cell.setLayoutParams(cellLp);
					cell.setGravity(Gravity.CENTER);
					cell.setTextColor(getResources().getColor(
							R.color.color_word_accent));
					cell.setText(titles[i][j]);
					cell.setBackgroundColor(headerColor);
					cell.setOnClickListener(null);

					row.addView(cell);
				} else {
					ImageView cell = new ImageView(context);
					LayoutParams cellLp = new LayoutParams(cellSide, cellSide);

					if (j != titles[i].length - 1)
						cellLp.rightMargin = lineSpace;

					cell.setLayoutParams(cellLp);
					cell.setScaleType(ScaleType.FIT_CENTER);
					cell.setBackgroundColor(Color.WHITE);
					cell.setPadding(lineSpace * 5, lineSpace * 5,
							lineSpace * 5, lineSpace * 5);

					if (!selected[row2][column]) {
						cell.setImageResource(R.drawable.image_none);
					} else {
						cell.setImageResource(R.drawable.yiding);
					}

					if (canEdit)
						cell.setOnClickListener(new CellClickListener(row2,
								column));
					else
						cell.setOnClickListener(null);

					// Each rebuild replaces the stored views, so toggleCell works on the cells
					// currently shown.
					cells[row2][column] = cell;

					row.addView(cell);
				}
			}

			addView(row);
		}
	}

	/**
	 * Walks day by day, then slot by slot, appending the day label, the slot label and a comma.
	 * The trailing comma is cut off, and null is returned when nothing is chosen.
	 */
	public String getSelectionText() {
		String result = "";
		for (int i = 0; i < selected[0].length; i++) {
			for (int j = 0; j < selected.length; j++)
				if (selected[j][i])
					result += titles[0][i + 1] + titles[j + 1][0] + ",";
		}

		return "".equals(result) ? null : result.substring(0,
				result.length() - 1);
	}
	
	public int getSelectedCount(){
		int count = 0;
		for (int i = 0; i < selected[0].length; i++) {
			for (int j = 0; j < selected.length; j++)
				if (selected[j][i])
					count++;
		}
		return count;
	}

	public String getSelectionCode() {
		String result = "";
		for (int i = 0; i < selected[0].length; i++) {
			for (int j = 0; j < selected.length; j++)
				if (selected[j][i]) {
					// Days in columns 0 to 5 become digits 1 to 6, and column 6 becomes 0. For
					// example, selected[1][0] gives 11 and selected[0][6] gives 00.
					int column = i + 1 == 7 ? 0 : i + 1;
					result += String.valueOf(j) + String.valueOf(column) + ",";
				}
		}

		return "".equals(result) ? null : result.substring(0,
				result.length() - 1);
	}

	// 设定选项状态
	public void setSelection(String cellCodes, boolean canEdit) {
		for (int i = 0; i < selected.length; i++)
			for (int j = 0; j < selected[i].length; j++)
				selected[i][j] = false;

		parseSelection(cellCodes);
		removeAllViews();
		buildTable(canEdit);
	}

	/**
	 * Reverses getSelectionCode: the tens digit is the slot row, and the units digit is the day,
	 * with 0 mapped to column 6. So 21 sets selected[2][0] and 00 sets selected[0][6]. An entry
	 * that fails to parse or falls outside the matrix, such as 31, throws inside the try and is
	 * only printed.
	 */
	private void parseSelection(String cellCodes) {
		if (cellCodes == null || "".equals(cellCodes))
			return;

		// 一节课的情况
		if (-1 == cellCodes.indexOf(",")) {
			try {
				int cellCode = Integer.valueOf(cellCodes.trim());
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
				int cellCode = Integer.valueOf(cellCodes.substring(0,
						cellCodes.indexOf(",")).trim());
				int column = cellCode % 10 - 1;
				column = (column == -1) ? 6 : column;
				int row = cellCode / 10;
				selected[row][column] = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Recurses on the text after the first comma; a trailing comma leaves an empty
			// remainder, which the check at the top stops.
			parseSelection(cellCodes.substring(cellCodes.indexOf(",") + 1));
		}
	}

	/**
	 * Flips both the shown image and the flag, keeping the view and selected in step.
	 */
	private void toggleCell(int row, int column) {
		if (selected[row][column]) {
			cells[row][column].setImageResource(R.drawable.image_none);
			selected[row][column] = false;
		} else {
			cells[row][column].setImageResource(R.drawable.yiding);
			selected[row][column] = true;

		}
	}

	private class CellClickListener implements OnClickListener {

		private int row = 0;
		private int column = 0;

		public CellClickListener(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public void onClick(View v) {
			toggleCell(row, column);
		}

	}

}
