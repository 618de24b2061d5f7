/*
 * Shows one course appraisal in a ProductRemarkView built in code, with no layout resource; the
 * appraisal bean arrives serialized in the starting intent.
 */
package com.lorvador.bemyteacher.activity;

import android.os.Bundle;

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;
import com.lorvador.bemyteacher.view.ProductRemarkView;

/**
 * 单条评价详情（由ActivityTProductEvaluationList打开，extra "evaluation"）
 */
public class ActivityTProductEvaluationDetail extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ProductRemarkView remarkView = new ProductRemarkView(this);
		// The cast expects that appraisal bean type; a missing extra passes null to bindData.
		remarkView.bindData((PViewTeacherCourseAppraisalInfoBean) getIntent()
				.getSerializableExtra("evaluation"));
		setContentView(remarkView);
	}
}
