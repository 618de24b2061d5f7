/*
 * Opens ActivityTCourseDetail for a tapped course row, passing that course's id and teacher
 * nickname. The row position comes from the R.id.address_arrow tag that
 * TeacherCourseAdapter.getView sets, so one listener instance serves every row.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTCourseDetail;
import com.hzganggangparents.R;

/**
 * Click one whose layout is item_search_teachercourse_item
 */
class CourseItemClickListener2 implements View.OnClickListener {
    final TeacherCourseAdapter adapter;

    CourseItemClickListener2(TeacherCourseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.id.address_arrow);
        Intent intent = new Intent(adapter.context, ActivityTCourseDetail.class);
        intent.putExtra("courseid", adapter.courses.get(position).getCourse_id());
        intent.putExtra("nickname", adapter.courses.get(position).getNickname());
        adapter.context.startActivity(intent);

    }
}
