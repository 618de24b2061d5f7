/*
 * Handles a tap on a teacher filter header: it opens, keeps open or closes the dropdown, then
 * loads that category's options into the adapter and hides the keyboard. For category "0002" the
 * options are the area names under the selected city code; for the others they come from
 * tutorTypeUtils.
 */
package com.lorvador.bemyteacher.view.topcondition;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.AddressCodeSerializableBean;
import com.lorvador.bemyteacher.datacenter.DataCener;

import java.util.ArrayList;
import java.util.List;

class TeacherLayoutClickListener implements View.OnClickListener {
	final TopConditionTeacherList list;

	TeacherLayoutClickListener(TopConditionTeacherList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		// 判断其他选中项是否全推出了
		if (!CommonUtils.isEmpty(list.selectedTag) && !list.selectedTag.equals(v.getTag())) {
			list.listView.setVisibility(View.VISIBLE);
			list.panel.setVisibility(View.VISIBLE);
		} else {
			boolean s = list.toggle();
			if (!s) {
				return;
			}
		}

		TopConditionTeacherList.refreshArrows(list, v);

		list.items.clear();
		list.selectedTag = (String) v.getTag();

		// 更新数据
		String[] datas = list.tutorTypeUtils.getOtherContentsByType(list.selectedTag);
		if ("0002".equals(list.selectedTag)) {
			// 先获取顶部地址市编码
			String cityCode = DataCener.getInstance().getSelectedCityCode();
			List<AddressCodeSerializableBean> addresses = list.addressCodeUtil.getDistrictsByCode(cityCode);
			ArrayList<String> ads = new ArrayList<String>();
			for (AddressCodeSerializableBean address : addresses) {
				ads.add(address.getArea());
			}
			// Unlike the other branch, this one calls setItems even when the list of areas is
			// empty.
			list.adapter.setItems(ads);
		} else {
			if (!CommonUtils.isEmpty(datas) && datas.length > 0) {
				list.adapter.setItems(CommonUtils.toList(datas));
			}
		}
		list.adapter.notifyDataSetChanged();

		CommonUtils.hideKeyboard(list.context, list.listView);
	}
}
