/*
 * Inflates a four-option filter bar for reviews. A tap resets all four backgrounds to the base
 * colour, paints the tapped option white and reports its index, 0 to 3, to the registered
 * listener. Each option's caption can be set as plain text or as a fixed label followed by a
 * count. selectOption highlights an option from code without notifying the listener.
 */
package com.lorvador.bemyteacher.view.usesimplify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.hzganggangparents.R;

public class EvaluationSwitch extends LinearLayout implements View.OnClickListener {

	/**
	 * Holds the same four option layouts by index so that selectOption can address them; filled in
	 * initViews.
	 */
	private LinearLayout[] options;
	private LinearLayout firstOption;
	private LinearLayout secondOption;
	private LinearLayout thirdOption;
	private LinearLayout fourthOption;

	private TextView firstText;
	private TextView secondText;
	private TextView thirdText;
	private TextView fourthText;

	private OnOptionSelectedListener listener = null;

	private Context context;

	public EvaluationSwitch(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.view_evaluation_switch,
				this);
		this.context = context;

		initViews();
	}

	public EvaluationSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_evaluation_switch,
				this);
		this.context = context;

		initViews();
	}

	public EvaluationSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.view_evaluation_switch,
				this);
		this.context = context;

		initViews();
	}

	public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Must run after inflation, because every lookup searches the inflated view_evaluation_switch
	 * children; a layout lacking any of these ids leaves a null, and the setOnClickListener calls
	 * then fail.
	 */
	private void initViews() {
		options = new LinearLayout[4];

		options[0] = firstOption = (LinearLayout) findViewById(R.id.switch_option1);
		options[1] = secondOption = (LinearLayout) findViewById(R.id.switch_option2);
		options[2] = thirdOption = (LinearLayout) findViewById(R.id.switch_option3);
		options[3] = fourthOption = (LinearLayout) findViewById(R.id.switch_option4);

		firstText = (TextView) findViewById(R.id.switch_option_text1);
		secondText = (TextView) findViewById(R.id.switch_option_text2);
		thirdText = (TextView) findViewById(R.id.switch_option_text3);
		fourthText = (TextView) findViewById(R.id.switch_option_text4);

		firstOption.setOnClickListener(this);
		secondOption.setOnClickListener(this);
		thirdOption.setOnClickListener(this);
		fourthOption.setOnClickListener(this);
	}

	public void setOptionTexts(String allText, String goodText,
			String mediumText, String badText) {
		firstText.setText(CommonUtils.nullToEmpty(allText));
		secondText.setText(CommonUtils.nullToEmpty(goodText));
		thirdText.setText(CommonUtils.nullToEmpty(mediumText));
		fourthText.setText(CommonUtils.nullToEmpty(badText));
	}

	/**
	 * Each count is concatenated as it is: allCount 12 shows the first label followed by (12), and
	 * a null Long shows as the text null.
	 */
	public void setOptionCounts(Long allCount, Long goodCount,
			Long mediumCount, Long badCount) {
		firstText.setText("全部(" + allCount + ")");
		secondText.setText("好评(" + goodCount + ")");
		thirdText.setText("中评(" + mediumCount + ")");
		fourthText.setText("差评(" + badCount + ")");
	}

	private void resetBackgrounds() {
		firstOption.setBackgroundColor(getResources().getColor(
				R.color.color_evaluation_switch));
		secondOption.setBackgroundColor(getResources().getColor(
				R.color.color_evaluation_switch));
		thirdOption.setBackgroundColor(getResources().getColor(
				R.color.color_evaluation_switch));
		fourthOption.setBackgroundColor(getResources().getColor(
				R.color.color_evaluation_switch));
	}

	@Override
	public void onClick(View v) {
		// Stays -1 only if the clicked view is none of the four options; the listener still
		// receives -1 in that case.
		int option = -1;

		switch (v.getId()) {
		case R.id.switch_option1:
			resetBackgrounds();
			firstOption.setBackgroundColor(getResources().getColor(
					R.color.white));
			option = 0;
			break;
		case R.id.switch_option2:
			resetBackgrounds();
			secondOption.setBackgroundColor(getResources().getColor(
					R.color.white));
			option = 1;
			break;
		case R.id.switch_option3:
			resetBackgrounds();
			thirdOption.setBackgroundColor(getResources().getColor(
					R.color.white));
			option = 2;
			break;
		case R.id.switch_option4:
			resetBackgrounds();
			fourthOption.setBackgroundColor(getResources()
					.getColor(R.color.white));
			option = 3;
			break;
		}

		if (listener != null)
			listener.onOptionSelected(option);
	}

	/**
	 * Expects 0 to 3, the same indexes onClick reports; any other value throws
	 * ArrayIndexOutOfBoundsException. Unlike a tap, this does not call the listener.
	 */
	public void selectOption(int option) {
		resetBackgrounds();
		options[option].setBackgroundColor(getResources().getColor(
				R.color.white));
	}

	//
	// 点击选项侦听器
	//
	public interface OnOptionSelectedListener {
		/**
		 * Receives the tapped option's index: 0 for the first option through 3 for the fourth.
		 */
		public void onOptionSelected(int option);
	}

}
