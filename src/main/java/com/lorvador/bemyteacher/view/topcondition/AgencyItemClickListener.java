/*
 * Applies an option chosen in the agency dropdown: toggle closes the visible list, the shown name
 * is mapped to a code for the current category and stored in selectedValues, all five stored codes
 * are reported when the name is not empty, and the name is written into the matching header.
 */
package com.lorvador.bemyteacher.view.topcondition;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.util.CommonUtils;

class AgencyItemClickListener implements AdapterView.OnItemClickListener {
	final TopConditionAgencyCourse course;

	AgencyItemClickListener(TopConditionAgencyCourse course) {
		this.course = course;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		course.toggle();
		// Cast to String, so the adapter's row views must carry String tags.
		String toShowString = (String) v.getTag();
		String key = course.tutorTypeUtils.getOtherCodeByName(course.selectedTag, toShowString);
		course.selectedValues.put(course.selectedTag, key);
		// 回调
		if (!CommonUtils.isEmpty(toShowString)) {
			// A category that was never chosen is passed as null, since HashMap.get returns null
			// for an absent key.
			course.listener.onConditionSelected(course.selectedValues.get("0006"), course.selectedValues.get("0007"), course.selectedValues.get("0003"), course.selectedValues.get("0004"),
					course.selectedValues.get("0005"));
		}
		// 更新界面文字
		for (int i = 0; i < course.conditionLayouts.length; i++) {
			RelativeLayout layout = course.conditionLayouts[i];

			if (layout.getTag().equals(course.selectedTag)) {
				LinearLayout ll = (LinearLayout) layout.getChildAt(0);
				TextView tv = (TextView) ll.getChildAt(0);
				tv.setText(toShowString);
			}
		}
	}
}
