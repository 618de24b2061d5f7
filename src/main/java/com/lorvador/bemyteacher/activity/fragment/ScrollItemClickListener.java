/*
 * Routes a click on a home feed item to the screen that its banner entry names. The clicked view
 * carries its list position as a tag; the listener looks that entry up in the owning
 * IndexFragment's secondBannerList, turns the first character of its jump type into a number, and
 * builds an intent from the entry's jump id or URL. Any exception inside the switch or the start
 * call ends in a short error toast instead of a crash.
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
import com.lorvador.bemyteacher.bean.infobean.PAppScrollListInfoBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

/**
 * Description :首页瀑布流item监听器
 */
class ScrollItemClickListener implements View.OnClickListener {

    /**
     * The IndexFragment whose secondBannerList and context each click reads at click time.
     */
    final IndexFragment adapter;
    ScrollItemClickListener(IndexFragment su) {
        adapter = su;
    }


    @Override
    public void onClick(View v) {
        // The item's list position, read from the view's tag stored under the key
        // R.id.action_settings.
        int pos = (Integer) v.getTag(R.id.action_settings);
        Intent intent = null;
        try {
            // Only the first character counts: a jump type of "3" gives '3' - '0' = 3, and "12"
            // would give 1. An empty string throws here and is caught below.
            int ProductType = adapter.secondBannerList.get(pos).getJump_type().charAt(0) - '0';

            switch (ProductType) {
                case 0:
                    //链接跳转
                    String text = adapter.secondBannerList.get(pos).getJump_url();
                    Uri uri = Uri.parse(text);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    break;
                case 1:
                    //家教跳转到特定老师
                    intent = new Intent(adapter.context, ActivityTProductDetail3.class);
                    // Jump ids are parsed with Long.valueOf, so a non-numeric id throws
                    // NumberFormatException and reaches the catch; the same holds for the other id
                    // cases.
                    intent.putExtra("tutorid", Long.valueOf(adapter.secondBannerList.get(pos).getJump_id()));
                    break;
                case 2:
                    //线上课程
                    intent = new Intent(adapter.context, ActivityTCourseDetail.class);
                    intent.putExtra("courseid", Long.valueOf(adapter.secondBannerList.get(pos).getJump_id()));
                    break;
                case 3:
                    //线下课程特定机构跳转
                    intent = new Intent(adapter.context, ActivityAgencyDetail2.class);
                    intent.putExtra("eduorgid", Long.valueOf(adapter.secondBannerList.get(pos).getJump_id()));
                    break;
                case 4:
                    //线下课程特定课程跳转
                    intent = new Intent(adapter.context, ActivityCourseIntroduction.class);
                    intent.putExtra("courseid", Long.valueOf(adapter.secondBannerList.get(pos).getJump_id()));
                    break;
                case 5:
                    //活动跳转
                    intent = new Intent(adapter.context, ActivityActivityDetail3.class);
                    intent.putExtra("activity_id", Long.valueOf(adapter.secondBannerList.get(pos).getJump_id()));
                    break;
                case 6:
                    //视频
                    StatService.onEvent(adapter.context, "0005", "视频", 1);
                    String url = adapter.secondBannerList.get(pos).getJump_url();
                    // Relative paths get the image server domain prepended, so "v/a.mp4" becomes
                    // that domain followed by "v/a.mp4"; full http or https URLs pass unchanged.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = DataCener.getInstance().getImageServerDomain() + url;
                    }

                    //直接获取uri解析,跳转到系统界面播放视频
                    Uri playuri = Uri.parse(url);
                    // Pages ending in html are opened as a plain view; anything else is typed as
                    // video/mp4 so the system offers a video player.
                    if (url.endsWith("html")) {
                        intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(playuri);
                    } else {
                        //先指定视频的类型
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(playuri, "video/mp4");
                    }
                    break;
                case 7:
                    //精品课程跳转
                    intent = new Intent(adapter.context, ActivityFestivalListShow.class);
                    break;
                case 8:
                    //完善信息
                    if(!DataCener.getInstance().hasToken()) {
                        intent = new Intent(adapter.context, ActivityLogin.class);
                        Toast.makeText(adapter.context,"请先登录",Toast.LENGTH_SHORT).show();
                    }else {
                        intent = new Intent(adapter.context, ActivityPersonalInfo.class);
                    }
                    break;
                case 9:
                    //查看教学视频
                    intent = new Intent(adapter.context,ActivityAllVideo.class);
                    break;
            }
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            // Any failure above, such as a bad index, an empty jump type or an unparsable id,
            // shows this error toast.
            Toast.makeText(adapter.context, "数据错误", 500).show();
        }

    }
}
