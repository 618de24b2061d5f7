/*
 * Checks the release-recruitment form and, if it passes, asks for confirmation before publishing.
 * It converts grade, sex and teaching way into codes, looks up a subject code and builds the job
 * title. All values then go to an AddressSubmitListener bound to the confirm dialog's submit
 * button. Checks run in the order grade, subject, sex, way, address; the first empty one shows a
 * toast and stops.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.common.config.FilterConfig;
import com.lorvador.bemyteacher.common.jdbc.GradeUtils;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class ReleaseRecruitSubmitClick implements View.OnClickListener {
	final ActivityReleaseRecruit recruit;

	ReleaseRecruitSubmitClick(ActivityReleaseRecruit activityReleaseRecruit) {
		recruit = activityReleaseRecruit;
	}

	@Override
	public void onClick(View v) {
		String grade = recruit.gradeText.getText().toString();
		if ("".equals(grade)) {
			recruit.dataCenter.showToast(recruit.context, "请选择年级!");
			return;
		} else {
			// From here grade holds the code returned by GradeUtils, not the shown text.
			grade = new GradeUtils(recruit.context).getGradeCode(grade);
		}
		String briefstr = recruit.briefEdit.getText().toString();
		String subject = recruit.subjectText.getText().toString();
		if ((CommonUtils.isEmpty(subject)) | ("请选择".equals(subject))) {
			recruit.dataCenter.showToast(recruit.context, "请填写科目!");
			return;
		}
		String fullSubject;
		// For stage 小学, 初中 or 高中, subject is rebuilt as the stage plus selectedSubject, e.g. 初中
		// and 数学 give 初中数学. Any other stage leaves the shown subject unchanged.
		if (!CommonUtils.isEmpty(recruit.selectedStage)) {
			if ("小学".equals(recruit.selectedStage)) {
				fullSubject = "小学" + recruit.selectedSubject;
				subject = fullSubject;
			}
			if ("初中".equals(recruit.selectedStage)) {
				fullSubject = "初中" + recruit.selectedSubject;
				subject = fullSubject;
			}
			if ("高中".equals(recruit.selectedStage)) {
				fullSubject = "高中" + recruit.selectedSubject;
				subject = fullSubject;
			}
		}
		// With that example the title is 找初中数学家教, and the full name is also what the code lookup
		// uses.
		String jobtitle = "找" + subject + "家教";
		TutorTypeUtils tutorTypeUtils = new TutorTypeUtils(recruit.context);
		String subjectcode = null;
		String code = tutorTypeUtils.getCodeOrTypeByContent(subject);
		// subjectcode stays null when the lookup returns an empty result.
		if (!CommonUtils.isEmpty(code)) {
			subjectcode = tutorTypeUtils.getCodeOrTypeByContent(subject);

		}
		String sex = recruit.sexText.getText().toString();
		if (CommonUtils.isEmpty(sex)) {
			recruit.dataCenter.showToast(recruit.context, "请选择性别!");
			return;
		}
		// sex and way are replaced by their FilterConfig map values only after their emptiness
		// checks pass.
		sex = FilterConfig.genderValueMap.get(sex);
		String way = recruit.wayText.getText().toString();

		if (CommonUtils.isEmpty(way)) {
			recruit.dataCenter.showToast(recruit.context, "请选择上课方式!");
			return;
		}
		way = FilterConfig.teachingMethodBothMap.get(way);
		String classaddressinfo = recruit.addressText.getText().toString();
		if (CommonUtils.isEmpty(classaddressinfo)) {
			recruit.dataCenter.showToast(recruit.context, "请填写上课地点!");
			return;
		}
        // Nothing is sent here; the gathered values reach AddressSubmitListener, which is tied to
        // this dialog's submit button.
        MyDialog dialog = recruit.showCustomDialog("发布成功之后，老师将会给您留言。","发布","不发布了");
		dialog.setSubmitListener(new AddressSubmitListener(this,grade,jobtitle,subjectcode,way,sex,briefstr,classaddressinfo,dialog));
	}
}
