/*
 * Lets the user rate an agency course passed in the "agency_course" extra and write a comment
 * about it. onCreate fills the base fields, finds the views and shows the course. radiobuttoncheck
 * picks one of three ratings, and onevaluatecourse sends the rating and comment through
 * dataSession. The EvaluateCourseHolder reply closes the screen on success.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;
import com.lorvador.bemyteacher.event.EvaluateCourseHolder;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

public class ActivityEvaluateCourse extends BaseActivity {

	private PAgencyCourseDetailInfoBean course;
	private String pageName = "ActivityEvaluateCourse";

	private ImageView courseImage = null;
	private TextView courseName = null;
	private TextView priceText = null;
	private TextView peopleText = null;
	private TextView oldPriceText = null;
	private TextView agencyName = null;
	private TextView agencyPhone = null;
	private RadioButton radioGood = null;
	private RadioButton radioNormal = null;
	private RadioButton radioBad = null;
	private TextView contentText = null;
	private EditText commentEdit = null;

	/**
	 * Hold the course image url and the level and comment last prepared for submission.
	 */
	private String imageUrl = "";
	private String level = "";
	private String comment = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agency_appraisal);
		this.course = (PAgencyCourseDetailInfoBean) this.getIntent().getSerializableExtra("agency_course");
		// Must run before bindCourse, which needs imageCacheManager to load the course image.
		this.initBaseFields();
		this.initViews();
		this.bindCourse();
	}

	private void initBaseFields() {
		context = this;
		dataCenter = DataCener.getInstance();
		// dataSession is only set when dataCenter is not empty. Otherwise it stays as set by the
		// base class.
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		imageCacheManager = ImageCacheManager.getInstance(context);
	}

	private void initViews() {
		this.courseImage = (ImageView) this.findViewById(R.id.appraisal_item_image);
		this.courseName = (TextView) this.findViewById(R.id.appraisal_item_name);
		this.priceText = (TextView) this.findViewById(R.id.appraisal_item_prise);
		this.peopleText = (TextView) this.findViewById(R.id.appraisal_item_people);
		this.oldPriceText = (TextView) this.findViewById(R.id.appraisal_item_old_prise);
		this.agencyName = (TextView) this.findViewById(R.id.appraisal_item_agency_name);
		this.agencyPhone = (TextView) this.findViewById(R.id.appraisal_item_agency_phonenum);
		this.radioGood = (RadioButton) this.findViewById(R.id.appraisal_radiobutton1);
		this.radioNormal = (RadioButton) this.findViewById(R.id.appraisal_radiobutton2);
		this.radioBad = (RadioButton) this.findViewById(R.id.appraisal_radiobutton3);
		this.contentText = (TextView) this.findViewById(R.id.appraisal_item_content);
		this.commentEdit = (EditText) this.findViewById(R.id.appraisal_item_edittext);
	}

	private void bindCourse() {
		if (this.course != null) {
			this.imageUrl = course.getSmallhead();
			if (!CommonUtils.isEmpty(imageUrl)) {
				// Shows the failed-to-load image first and tags the view with the url, then
				// requests the real image under this page's name.
				courseImage.setImageResource(R.drawable.failed_to_load);
				courseImage.setTag(imageUrl);
				imageCacheManager
						.displayImage(courseImage, imageUrl, pageName, "?imageMogr2/thumbnail/20000@");
			}

			this.courseName.setText(CommonUtils.nullToEmpty(course.getCourse_name()));

			// A null price shows nothing, a negative price shows the negotiable label, and any
			// other value is shown with the yuan sign. For example, -1 shows the negotiable label
			// and 120 shows ￥120.
			Long price = this.course.getBymyteacher_course_price();
			if (price == null)
				this.priceText.setText("");
			else if (0 > price)
				this.priceText.setText("面议");
			else
				this.priceText.setText("￥" + price);

			// A null signup count is shown as the text "null" by string concatenation.
			this.peopleText.setText("已报名" + this.course.getSignup_people_nb() + "人");

			if (this.course.getOriginal_course_price() != null) {
				this.oldPriceText.setText("￥" + this.course.getOriginal_course_price());
				// The strike-through bit is added to the existing paint flags.
				this.oldPriceText.getPaint().setFlags(this.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}

			this.agencyName.setText(CommonUtils.nullToEmpty(this.course.getEduorg_name()));
			this.agencyPhone.setText(CommonUtils.nullToEmpty(course.getHotline_counseling()));
		}
	}

	/**
	 * Clears all three buttons by hand before checking one, so exactly one stays checked, and
	 * fills contentText with that rating's preset text.
	 */
	public void radiobuttoncheck(View v) {
		switch (v.getId()) {
		case R.id.appraisal_radiobutton1:
			this.clearRadios();
			this.radioGood.setChecked(true);
			this.contentText.setText("教学质量好，教学环境好，性价比高");
			break;
		case R.id.appraisal_radiobutton2:
			this.clearRadios();
			this.radioNormal.setChecked(true);
			this.contentText.setText("教学质量一般，教学环境一般，性价比一般");
			break;
		case R.id.appraisal_radiobutton3:
			this.clearRadios();
			this.radioBad.setChecked(true);
			this.contentText.setText("教学质量差，教学环境差，性价比低");
			break;
		}
	}

	private void clearRadios() {
		this.radioGood.setChecked(false);
		this.radioNormal.setChecked(false);
		this.radioBad.setChecked(false);
	}

	/**
	 * Sends nothing without a course. The first argument is passed as null.
	 */
	private void submitEvaluate() {
		if (this.course == null) {
			return;
		}
		dataSession.requestEvaluateCourse(null, this.course.getCourse_id(), this.level, this.comment);
	}

	public void onevaluatecourse(View v) {
		switch (v.getId()) {
		case R.id.appraisal_item_submit:
			// Good maps to "2", normal to "1", and anything else, including no choice, to "0".
			if (this.radioGood.isChecked()) {
				this.level = "2";
			} else if (this.radioNormal.isChecked()) {
				this.level = "1";
			} else
				this.level = "0";

			this.comment = this.commentEdit.getText().toString().trim();
			// Only a comment that is empty after trimming blocks the submit; it shows a toast
			// instead.
			if ("".equals(this.comment)) {
				dataCenter.showToast(context, "请您填写对课程的意见或建议");
			} else {
				this.submitEvaluate();
			}
			break;
		// Requires a non-empty agency unique id, but opens the agency page with the eduorg id and
		// then closes this screen.
		case R.id.appraisal_option1:
			if (this.course == null || this.course.getEduorg_unique_id() == null
					|| "".equals(this.course.getEduorg_unique_id())) {
				return;
			}
			Intent i = new Intent(this, ActivityAgencyDetail2.class);
			i.putExtra("eduorgid", this.course.getEduorg_id());
			this.startActivity(i);
			this.finish();
			break;
		case R.id.appraisal_option2:
			if (this.course == null || this.course.getHotline_counseling() == null
					|| "".equals(this.course.getHotline_counseling())) {
				return;
			}
			Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.course.getHotline_counseling()));
			this.startActivity(intent2);
			break;
		}
	}

	/**
	 * Success shows a toast and finishes. Any other type shows the error dialog.
	 */
	public void onEventMainThread(EvaluateCourseHolder event) {
		if (200 == event.getType()) {
			dataCenter.showToast(context, "评价成功！");
			this.finish();
		} else {
			this.showErrorDialog();
		}
	}
}
