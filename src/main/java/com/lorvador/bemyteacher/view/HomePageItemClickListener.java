/*
 * Turns a tap on a home-page recommendation into navigation. The first character of the item's
 * jump type picks the target; the jump id or url fills the intent, and the item's context starts
 * it. Any exception along the way, such as an empty jump type or a non-numeric id, is caught and
 * shown as an error toast.
 */
package com.lorvador.bemyteacher.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.ActivityTCourseDetail;
import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.activity.agency.ActivityActivityDetail3;
import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail2;
import com.lorvador.bemyteacher.activity.agency.ActivityCourseIntroduction;
import com.lorvador.bemyteacher.activity.agency.ActivityFestivalListShow;
import com.lorvador.bemyteacher.activity.mycenter.ActivityPersonalInfo;
import com.lorvador.bemyteacher.datacenter.DataCener;

class HomePageItemClickListener implements View.OnClickListener {
	final HomePageItem item;

	HomePageItemClickListener(HomePageItem item) {
		this.item = item;
	}

	public void onClick(View v) {
		try {
			Intent intent = null;
			// Subtracting '0' maps a digit character to 0-9, so "3" selects the agency case. Only
			// the first character is read, so "31" also gives 3.
			switch (item.recommendedInfo.getJump_type().charAt(0)
					- (int) '0') {
			case 0:
				Uri uri = Uri.parse(item.recommendedInfo
						.getJump_url());
				intent = new Intent(Intent.ACTION_VIEW,
						uri);
				break;
			case 1:
				intent = new Intent(item.context,
						ActivityTProductDetail3.class);
				// Long.valueOf throws NumberFormatException on a non-numeric jump id, and that
				// exception is caught by the handler at the end.
				intent.putExtra(
						"tutorid",
						Long.valueOf(item.recommendedInfo
								.getJump_id()));
				break;
			case 2:
				intent = new Intent(item.context,
						ActivityTCourseDetail.class);
				intent.putExtra(
						"courseid",
						Long.valueOf(item.recommendedInfo
								.getJump_id()));
				break;
			case 3:
				intent = new Intent(item.context,
						ActivityAgencyDetail2.class);
				intent.putExtra(
						"eduorgid",
						Long.valueOf(item.recommendedInfo
								.getJump_id()));
				break;
			case 4:
				intent = new Intent(item.context,
						ActivityCourseIntroduction.class);
				intent.putExtra(
						"courseid",
						Long.valueOf(item.recommendedInfo
								.getJump_id()));
				break;
			case 5:
				intent = new Intent(item.context,
						ActivityActivityDetail3.class);
				intent.putExtra(
						"activity_id",
						Long.valueOf(item.recommendedInfo
								.getJump_id()));
				break;
			case 6:
				StatService.onEvent(item.context,
						"0005", "视频", 1);
				String url = item.recommendedInfo
						.getJump_url();
				// A relative path is prefixed with the image server domain, so "/v/a.mp4" becomes
				// that domain followed by "/v/a.mp4".
				if (!url.startsWith("http://") && !url.startsWith("https://")) {
					url = DataCener.getInstance()
							.getImageServerDomain()
							+ url;
				}
				uri = Uri.parse(url);
				// A url ending in html opens as a plain VIEW intent. Any other url is typed
				// video/mp4 so that a video player can take it.
				if (url.endsWith("html")) {
					intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(uri);
				} else {
					intent = new Intent(
							Intent.ACTION_VIEW);
					intent.setDataAndType(uri,
							"video/mp4");
				}

				break;
			case 7:
				intent = new Intent(item.context,
						ActivityFestivalListShow.class);
				break;
			case 8:
				// Without a token the user is sent to the login screen with a prompt toast,
				// instead of to the personal info page.
				if (!DataCener.getInstance().hasToken()) {
					intent = new Intent(item.context,
							ActivityLogin.class);
					Toast.makeText(
							item.context,
							"请先登录",
							Toast.LENGTH_SHORT)
							.show();
				} else {
					intent = new Intent(item.context,
							ActivityPersonalInfo.class);
				}
				break;
			}
			item.context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(item.context, "数据错误", 500).show();
		}
	}
}
