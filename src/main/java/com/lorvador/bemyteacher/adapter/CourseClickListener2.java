/*
 * Handles the action button on a followed-course row by sending the course ID, the fixed type code
 * "3" and the row position to the adapter's actionHandler.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;

import com.hzganggangparents.R;

/**
 * @Title: CourseClickListener2.java
 * @Package com.lorvador.bemyteacher.adapter
 * 课程条目按钮点击
 */

class CourseClickListener2 implements View.OnClickListener {
    final CourseListAdapter adapter;

    CourseClickListener2(CourseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // CourseListAdapter.getView sets both tags on each bind.
        long courseid = (Long) v.getTag(R.id.address_arrow);
        Integer index = (Integer) v.getTag(R.id.arrow4);

        // 按课程ID及条目位置发起请求
        adapter.actionHandler.requestCancelCollection(courseid, "3", index);
    }
}
