/*
 * Checks the recruitment alert form on click and, if the required fields have values, turns the
 * shown texts into codes and passes them with the stored location to the activity's sendRecruit.
 * The checks run in the order subject, sex, teaching way, class address. The first one that fails
 * shows a toast and returns, so only one missing field is reported per click and nothing is sent.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.jdbc.GradeUtils;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;

class RecruitAlertSubmitClick implements View.OnClickListener {
	final ActivityRecruitmentAlert alert;

	RecruitAlertSubmitClick(ActivityRecruitmentAlert recruitmentAlert) {
		alert = recruitmentAlert;
	}

	@Override
	public void onClick(View arg0) {

		String grade = alert.gradeView.getText().toString();
		String gradecode = new GradeUtils(alert.context)
				.getGradeCode(grade);
		String briefstr = alert.briefEdit.getText().toString();
		String subject = alert.subjectView.getText().toString();
		// The single | evaluates both tests. A subject that is empty, or still shows the
		// placeholder 请选择, stops the submit.
		if ((CommonUtils.isEmpty(subject)) | ("请选择".equals(subject))) {
			alert.dataCenter.showToast(alert.context, "请填写科目!");
			return;
		}
		// For example, subject 数学 gives the title 找数学家教.
		String jobtitle = "找" + subject + "家教";
		TutorTypeUtils tutorTypeUtils = new TutorTypeUtils(alert.context);
		String subjectcode = null;
		String codeOrTypeByContent = tutorTypeUtils
				.getCodeOrTypeByContent(subject);
		// subjectcode stays null when the lookup returns an empty result, and that null is what
		// sendRecruit receives.
		if (!CommonUtils.isEmpty(codeOrTypeByContent)) {
			subjectcode = tutorTypeUtils.getCodeOrTypeByContent(subject);
		}
		String sex = alert.sexView.getText().toString();
		if (CommonUtils.isEmpty(sex)) {
			alert.dataCenter.showToast(alert.context, "请选择性别!");
			return;
		} else {
			// From here sex holds the value mapped from the shown text by
			// FilterConfig.genderValueMap, not the text itself.
			sex = FilterConfig.genderValueMap.get(sex);
		}
		String way = alert.wayView.getText().toString();

		if (CommonUtils.isEmpty(way)) {
			alert.dataCenter.showToast(alert.context, "请选择上课方式!");
			return;
		} else {
			// The shown teaching way is likewise replaced by its value from
			// FilterConfig.teachingMethodBothMap.
			way = FilterConfig.teachingMethodBothMap.get(way);
		}
		String classaddressinfo = alert.classAddressView
				.getText().toString();
		if (CommonUtils.isEmpty(classaddressinfo)) {
			alert.dataCenter.showToast(alert.context, "请填写上课地点!");
			return;
		}
		// The address, address code and coordinates come from the location held by dataCenter, not
		// from the typed class address; both are sent.
		LocationInfoBean v = alert.dataCenter.getLocation();
		String address = v.getAddress();
		String addresscode = v.getAddressCode();
		alert.sendRecruit(gradecode, jobtitle, subjectcode, way, sex,
				briefstr, classaddressinfo, address, v.getLon(), v.getLat(),
				addresscode);

	}
}
