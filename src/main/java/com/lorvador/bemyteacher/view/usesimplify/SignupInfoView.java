/*
 * Shows one student entry of a sign-up form, with a numbered title, an editable name and a grade
 * field, inflated from view_signup_info. Values go in as display text through setStudentInfo and
 * setGrade. getCourseInfo reads them back into a new PBuyAgencyCourseInfoBean, turning the grade
 * text into a code through GradeUtils.
 */
package com.lorvador.bemyteacher.view.usesimplify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean;
import com.lorvador.bemyteacher.common.jdbc.GradeUtils;
import com.hzganggangparents.R;

public class SignupInfoView extends LinearLayout {

	ImageView deleteButton;

	EditText nameEdit;
	private TextView titleView, gradeView;

	private GradeUtils gradeUtils;

	public SignupInfoView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_signup_info, this);
		gradeUtils = new GradeUtils(context);
		bindViews();
	}

	public SignupInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_signup_info, this);
		gradeUtils = new GradeUtils(context);
		bindViews();
	}

	public SignupInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_signup_info, this);
		gradeUtils = new GradeUtils(context);
		bindViews();
	}

	private void bindViews() {
		deleteButton = (ImageView) findViewById(R.id.detail_delete);
		titleView = (TextView) findViewById(R.id.detail_title);

		nameEdit = (EditText) findViewById(R.id.detail_name);
		gradeView = (TextView) findViewById(R.id.detail_grade);

		nameEdit.addTextChangedListener(new NameTextWatcher(this));

		deleteButton.setOnClickListener(new DeleteClickListener(this));
	}

	/**
	 * The title shows index + 1, so index 0 is titled 学员1. The index is also stored as the grade
	 * view's tag, so one shared listener can tell entries apart through getTag.
	 */
	public void setGradeClickListener(int index, View.OnClickListener listener) {
		titleView.setText("学员" + (index + 1));
		gradeView.setTag(index);
		gradeView.setOnClickListener(listener);
	}

	public void setStudentInfo(int id,
			PBuyAgencyCourseInfoBean signupInfoBeanWithUser) {
		titleView.setText("学员" + (id + 1));
		if (signupInfoBeanWithUser != null) {
			nameEdit.setText(orEmpty(signupInfoBeanWithUser.getName()));
			gradeView.setText(orEmpty(signupInfoBeanWithUser.getGrade()));
		}

	}

	public PBuyAgencyCourseInfoBean getCourseInfo() {
		PBuyAgencyCourseInfoBean pBuyAgencyCourseInfoBean = new PBuyAgencyCourseInfoBean();
		// The grade view holds display text, so it is mapped back to a code here; the name is
		// taken exactly as typed.
		pBuyAgencyCourseInfoBean.setGrade(gradeUtils.getGradeCode(gradeView.getText().toString()));
		pBuyAgencyCourseInfoBean.setName(nameEdit.getText().toString());
		return pBuyAgencyCourseInfoBean;

	}

	public void setGrade(String grade) {
		gradeView.setText(grade);
	}
	
	/**
	 * Turns null into an empty string so setText never receives null; any other value is returned
	 * unchanged.
	 */
	private String orEmpty(String s){
		return  (s == null || "".equals(s)) ? "" : s;
	}

}
