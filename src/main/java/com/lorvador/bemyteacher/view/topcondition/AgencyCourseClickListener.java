/*
 * Handles a tap on one of the agency filter headers: it opens, keeps open or closes the dropdown,
 * then fills it with the options of the tapped header's category and hides the keyboard.
 */
package com.lorvador.bemyteacher.view.topcondition;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;

/**
 * 上方位置的监听器
 */
class AgencyCourseClickListener implements View.OnClickListener {
	final TopConditionAgencyCourse course;

	AgencyCourseClickListener(TopConditionAgencyCourse course) {
		this.course = course;
	}

	@Override
	public void onClick(View v) {
		// 判断其他选中项是否全推出了
		if (!CommonUtils.isEmpty(course.selectedTag) && !course.selectedTag.equals(v.getTag())) {
			course.listView.setVisibility(View.VISIBLE);
			course.panel.setVisibility(View.VISIBLE);
		} else {
			boolean s = course.toggle();
			if (!s) {
				return;
			}
		}

		TopConditionAgencyCourse.refreshArrows(course, v);
		course.items.clear();
		course.selectedTag = (String) v.getTag();
		// 更新数据
		String[] datas = course.tutorTypeUtils.getOtherContentsByType(course.selectedTag);
		if (!CommonUtils.isEmpty(datas) && datas.length > 0) {
			course.adapter.setItems(CommonUtils.toList(datas));
		}
		course.adapter.notifyDataSetChanged();

		CommonUtils.hideKeyboard(course.context, course.listView);
	}
}
