/*
 * Shows one teaching diary entry in a ProductRemarkView built in code; ActivityTeachReportDetail
 * inherits this onCreate unchanged.
 */
package com.lorvador.bemyteacher.activity;

import android.os.Bundle;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewTeachingDiaryBean;
import com.lorvador.bemyteacher.view.ProductRemarkView;

/**
 * 教学日志详情页（ActivityTeachManager 按日志类型打开，extra "diary"）。
 */
public class ActivityTeachDetail extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ProductRemarkView remarkView = new ProductRemarkView(this);
		// The view is bound before setContentView, while it is still detached.
		remarkView.bindData((ParentsViewTeachingDiaryBean) getIntent()
				.getSerializableExtra("diary"));
		setContentView(remarkView);
	}
}
