/*
 * Opens the address tagged on a clicked view, with no type if it ends in html and typed as mp4
 * video otherwise.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hzganggangparents.R;

/**
 * 活动视频列表的点击：打开该项的跳转地址，网页用浏览器打开，其余作为视频播放
 */
class VideoItemClickListener implements View.OnClickListener {

    final CampaignVideoAdapter adapter;

    VideoItemClickListener(CampaignVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String, and a null tag throws before any Intent is started.
        String url = (String) v.getTag(R.id.imageview);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The test is case-sensitive, so "a.htm" or "a.HTML" is opened as video.
        if (url.endsWith("html")) {
            intent.setData(uri);
        } else {
            intent.setDataAndType(uri, "video/mp4");
        }
        adapter.context.startActivity(intent);
    }
}
