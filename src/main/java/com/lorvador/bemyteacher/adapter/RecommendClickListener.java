/*
 * Click handler for hotspot recommendation images. It reads the tapped image's position, looks up
 * that entry in the adapter's recommendBannerItems, and maps the entry's jump type to an Intent
 * started from the adapter's context. Types 0 and 6 open URLs through ACTION_VIEW, types 1 to 5
 * open detail screens keyed by the jump id parsed as a long, and types 7 to 9 open fixed screens.
 * Type 8 sends a user without a token to login. Any exception thrown while reading the entry,
 * parsing the id or starting the activity shows a short data-error toast.
 */
package com.lorvador.bemyteacher.adapter;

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

class RecommendClickListener implements View.OnClickListener {
    final HomePageBannerAdapter adapter;

    RecommendClickListener(HomePageBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // This is the position stored under the R.id.action_settings key in setupRecommendPager,
        // so it indexes recommendBannerItems directly.
        int index = (Integer) v.getTag(R.id.action_settings);
        try {
            // Only the first character counts: "5" gives 5 and "57" gives 5. A letter yields a
            // value that matches no case, and an empty jump type throws
            // StringIndexOutOfBoundsException into the catch.
            int jump_type = adapter.recommendBannerItems
                    .get(index).getJump_type().charAt(0) - '0';
            Intent intent = null;
            switch (jump_type) {
                case 0:
                    Uri uri0 = Uri.parse(adapter.recommendBannerItems.get(index).getJump_url());
                    intent = new Intent(Intent.ACTION_VIEW, uri0);
                    break;
                case 1:
                    intent = new Intent(adapter.context, ActivityTProductDetail3.class);
                    // A jump id that is not a valid long throws NumberFormatException, which is
                    // caught below and shown as the data-error toast.
                    intent.putExtra("tutorid",
                            Long.valueOf(adapter.recommendBannerItems
                                    .get(index).getJump_id()));
                    break;
                case 2:
                    intent = new Intent(adapter.context, ActivityTCourseDetail.class);
                    intent.putExtra("courseid",
                            Long.valueOf(adapter.recommendBannerItems
                                    .get(index).getJump_id()));
                    break;
                case 3:
                    intent = new Intent(adapter.context,
                            ActivityAgencyDetail2.class);
                    intent.putExtra("eduorgid",
                            Long.valueOf(adapter.recommendBannerItems
                                    .get(index).getJump_id()));
                    break;
                case 4:
                    intent = new Intent(adapter.context, ActivityCourseIntroduction.class);
                    intent.putExtra("courseid",
                            Long.valueOf(adapter.recommendBannerItems
                                    .get(index).getJump_id()));
                    break;
                case 5:
                    intent = new Intent(adapter.context, ActivityActivityDetail3.class);
                    intent.putExtra("activity_id",
                            Long.valueOf(adapter.recommendBannerItems
                                    .get(index).getJump_id()));
                    break;
                case 6:
                    StatService.onEvent(adapter.context, "0005", "视频", 1);
                    String url = adapter.recommendBannerItems.get(index).getJump_url();
                    // Paths without an http or https scheme are prefixed with the image server
                    // domain, so "video/x.mp4" becomes the domain followed by "video/x.mp4".
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = DataCener.getInstance().getImageServerDomain() + url;
                    }
                    Uri uri = Uri.parse(url);
                    // Addresses ending in "html" are opened as a plain view of the page; any other
                    // address is sent to a player typed as MP4 video.
                    if (!url.endsWith("html")) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/mp4");
                    } else {
                        intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // 设置要播放的视频的网页地址，
                        intent.setData(uri);
                    }
                    break;
                case 7:
                    intent = new Intent(adapter.context, ActivityFestivalListShow.class);
                    break;
                case 8:
                    // A missing token leads to the login screen along with a "please log in first"
                    // toast; a stored token leads to the personal info screen.
                    if (!DataCener.getInstance().hasToken()) {
                        intent = new Intent(adapter.context, ActivityLogin.class);
                        Toast.makeText(adapter.context, "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(adapter.context, ActivityPersonalInfo.class);
                    }
                    break;
                case 9:
                    intent = new Intent(adapter.context, ActivityAllVideo.class);
                    break;
            }
            // Starting the activity sits inside the try, so launch failures end in the same error
            // toast as bad data.
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(adapter.context, "数据错误", 500).show();
        }
    }
}
