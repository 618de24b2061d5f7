/*
 * Click handler for a search-history entry. It splits the entry text into a search term and a
 * category, then asks the comet manager from DataCener to search courses, teachers or agencies for
 * that term, starting at 0 with a count of 10. It then shows the view's dialog.
 */
package com.lorvador.bemyteacher.view;

import android.view.View;

import com.lorvador.bemyteacher.datacenter.DataCener;

/**
 * 设置点击事件
 */
class HistoryRemarkClickListener implements View.OnClickListener {
	final HistoryRemarkView remarkView;

	HistoryRemarkClickListener(HistoryRemarkView view) {
		remarkView = view;
	}

	@Override
	public void onClick(View v) {
		String text = remarkView.historyText.getText().toString();
		// The split is at the last hyphen, so "A-B-老师" gives term "A-B" and category "老师". Text
		// with no hyphen keeps the whole text and gets an empty category, which matches no branch,
		// so nothing happens.
		int sep = text.lastIndexOf('-');
		String[] item = sep < 0 ? new String[] { text, "" }
				: new String[] { text.substring(0, sep), text.substring(sep + 1) };
		if ("课程".equals(item[1])) {
			String city = DataCener.getInstance()
					.getSelectedCityCode();
			DataCener.getInstance()
					.getCometManager()
					.requestSearchTeacherCourse(item[0], null, city,
							null, null, 0L, 10L, item[0]);
			remarkView.dialog.show();
		} else if ("老师".equals(item[1])) {
			DataCener
					.getInstance()
					.getCometManager()
					.requestSearchTeacher(item[0],
							0L, 10L, item[0]);
			remarkView.dialog.show();
		} else if ("机构".equals(item[1])) {
			DataCener
					.getInstance()
					.getCometManager()
					.requestSearchTeacherAgency(item[0],
							0L, 10L, item[0]);
			remarkView.dialog.show();
		}
	}
}
