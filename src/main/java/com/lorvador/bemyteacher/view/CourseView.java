/*
 * Row view for one of a teacher's courses, inflated from
 * activity_tutor_product_newdetail_objectitem. It shows the subject name, price, sold class hours
 * and evaluation count. bindCourse fills it from a TeacherCourseList, and setDotVisible switches
 * the dot marker.
 */
package com.lorvador.bemyteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.TeacherCourseList;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.hzganggangparents.R;

public class CourseView extends LinearLayout {

	private TextView nameText;
	private TextView priceText;
	private TextView evaluationText;
	private TextView hoursText;
	private View dotView;

	private final int[] sortIcons = new int[] { R.drawable.text_sort1_ico,
			R.drawable.text_sort2_ico, R.drawable.text_sort3_ico, };

	public CourseView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_newdetail_objectitem, this);
		findViews();
	}

	public CourseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_newdetail_objectitem, this);
		findViews();
	}

	public CourseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_newdetail_objectitem, this);
		findViews();
	}

	private void findViews() {
		nameText = (TextView) findViewById(R.id.objectitem_coursname);
		priceText = (TextView) findViewById(R.id.objectitem_courspay);
		evaluationText = (TextView) findViewById(R.id.objectitem_evaluation);
		hoursText = (TextView) findViewById(R.id.objectitem_hours);
		dotView = findViewById(R.id.objectitem_dot);
	}

	public void bindCourse(TeacherCourseList course) {
		if (course != null) {
			// A new TutorTypeUtils is created on each bind to turn the teaching subject value into
			// its first display text.
			nameText.setText(new TutorTypeUtils(getContext())
					.getFirstContent(course.getTeachingsubject()));
			Long price = course.getPrice();
			// A null price leaves the previous price text; a price of 120 shows as "￥120".
			if (price != null) {
				priceText.setText("￥" + price);
			}
			Long soldclasshour = course.getSoldclasshour();
			// Null counts fall back to zero, so a course with no sold hours shows "已开0课时" and one
			// with 12 shows "已开12课时"; evaluations work the same way, giving "评价(0)".
			if (soldclasshour != null) {
				hoursText.setText("已开" + soldclasshour + "课时");
			} else {
				hoursText.setText("已开0课时");
			}
			Long evaluation_nb = course.getEvaluation_nb();
			if (evaluation_nb != null) {
				evaluationText.setText("评价(" + evaluation_nb + ")");
			} else {
				evaluationText.setText("评价(0)");
			}
		}
	}
	
	/**
	 * Passing true makes the dot INVISIBLE while keeping its space in the layout; passing false
	 * shows it.
	 */
	public void setDotVisible(boolean visible){
		if(visible){
			dotView.setVisibility(View.INVISIBLE);
		}else{
			dotView.setVisibility(View.VISIBLE);
		}
	}

}
