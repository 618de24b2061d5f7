/*
 * Opens the target of a tapped header banner image. The view's R.id.action_settings tag gives its
 * position in firstBannerList; that item's jump type picks the screen, and its jump id or jump URL
 * fills the intent, which is started from the fragment's context. Failures inside the try end in
 * an error toast instead of a crash.
 */
package com.lorvador.bemyteacher.activity.fragment;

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
import com.lorvador.bemyteacher.activity.setup.ActivityAllVideo;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

class JumpClickListener implements View.OnClickListener {
    final IndexFragment home;

    JumpClickListener(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {

        Intent intent = null;

        // The position was stored by buildFirstBanner; this read sits before the try block.
        int index = ((Integer) v.getTag(R.id.action_settings)).intValue();
        try {
            // Subtracting 48 turns an ASCII digit into its value: '5' (53) gives 5. Only the first
            // character counts, so "12" acts as 1, and an empty jump type throws into the catch.
            int jumpType = (home.firstBannerList.get(index).getJump_type()
                    .charAt(0)) - 48;
            switch (jumpType) {
                // Types 1 to 5 open a detail screen with the jump id parsed as a Long; a
                // non-numeric id throws NumberFormatException into the catch.
                case 1:
                    intent = new Intent(home.context,
                            ActivityTProductDetail3.class);
                    intent.putExtra("tutorid",
                            Long.valueOf(home.firstBannerList.get(index).getJump_id()));
                    break;
                case 2:
                    // Types 2 and 4 both use the "courseid" key but open different screens.
                    intent = new Intent(home.context, ActivityTCourseDetail.class);
                    intent.putExtra("courseid", Long.valueOf(home.firstBannerList
                            .get(index).getJump_id()));
                    break;
                case 3:
                    intent = new Intent(home.context, ActivityAgencyDetail2.class);
                    intent.putExtra("eduorgid", Long.valueOf(home.firstBannerList
                            .get(index).getJump_id()));
                    break;

                case 4:
                    intent = new Intent(home.context,
                            ActivityCourseIntroduction.class);
                    intent.putExtra("courseid", Long.valueOf(home.firstBannerList
                            .get(index).getJump_id()));
                    break;

                case 5:
                    intent = new Intent(home.context,
                            ActivityActivityDetail3.class);
                    intent.putExtra("activity_id",
                            Long.valueOf(home.firstBannerList.get(index).getJump_id()));
                    break;

                case 7:
                    intent = new Intent(home.context, ActivityFestivalListShow.class);
                    break;

                case 8:
                    // Type 8 needs a login token; without one the login screen opens instead, with
                    // a toast asking the user to log in.
                    if (!DataCener.getInstance().hasToken()) {
                        intent = new Intent(home.context, ActivityLogin.class);
                        Toast.makeText(home.context, "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(home.context, ActivityPersonalInfo.class);

                    }
                    break;
                case 9:
                    intent = new Intent(home.context, ActivityAllVideo.class);
                    break;
                case 6:

                    // Records a statistics event before opening the link.
                    StatService.onEvent(home.context, "0005", "视频", 1);
                    String url = home.firstBannerList.get(index).getJump_url();
                    // Relative URLs get the image server domain prepended, so "/v/a.mp4" becomes
                    // that domain followed by "/v/a.mp4"; http and https URLs pass unchanged.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = DataCener.getInstance().getImageServerDomain() + url;
                    }
                    Uri uri = Uri.parse(url);
                    // URLs ending in "html" use a plain VIEW intent; anything else is typed
                    // video/mp4 so a video player is offered.
                    if (url.endsWith("html")) {
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/mp4");
                    }
                    break;
                case 0:
                    // Type 0 opens the raw jump URL with no domain prefix, unlike type 6.
                    uri = Uri.parse(home.firstBannerList.get(index).getJump_url());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    break;
            }
            home.context.startActivity(intent);
        } catch (Exception e) {
            // Also catches ActivityNotFoundException when no installed app handles the intent.
            Toast.makeText(home.context, "数据错误", 500).show();
        }
    }
}
