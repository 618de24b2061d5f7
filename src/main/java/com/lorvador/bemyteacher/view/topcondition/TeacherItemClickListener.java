/*
 * Applies an option chosen in the teacher dropdown: toggle closes the visible list, the shown text
 * becomes a code stored under the current category, the five stored codes are reported when the
 * text is not empty, and the header text is updated. Category "0002" is looked up through the
 * address utility, every other one through tutorTypeUtils.
 */
package com.lorvador.bemyteacher.view.topcondition;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;

class TeacherItemClickListener implements AdapterView.OnItemClickListener {
	final TopConditionTeacherList list;

	TeacherItemClickListener(TopConditionTeacherList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		list.toggle();
		String toShowString = (String) v.getTag();
		String key;
		if ("0002".equals(list.selectedTag)) {
			String cityCode = DataCener.getInstance().getSelectedCity();
			// The shown text here is an area name from the district list built by
			// TeacherLayoutClickListener, and it is prefixed with the selected city before lookup.
			key = list.addressCodeUtil.getDcodeByAddress(cityCode + toShowString);
		} else {
			key = list.tutorTypeUtils.getOtherCodeByName(list.selectedTag, toShowString);
		}
		list.selectedValues.put(list.selectedTag, key);
		// 回调
		if (!CommonUtils.isEmpty(toShowString)) {
			list.listener.onConditionSelected(list.selectedValues.get("0001"), list.selectedValues.get("0002"), list.selectedValues.get("0003"), list.selectedValues.get("0004"),
					list.selectedValues.get("0005"));
		}

		// 更新界面文字
		for (int i = 0; i < list.conditionLayouts.length; i++) {
			RelativeLayout layout = list.conditionLayouts[i];

			// Each header must carry a non-null tag, because equals is called on it; the label is
			// the first child of the header's first LinearLayout child.
			if (layout.getTag().equals(list.selectedTag)) {
				LinearLayout ll = (LinearLayout) layout.getChildAt(0);
				TextView tv = (TextView) ll.getChildAt(0);
				tv.setText(toShowString);
			}
		}
	}
}
