/*
 * Opens the tutor product detail screen for a tapped teacher row. It reads two Long values from
 * the row view's tags under R.id.attention_item_schoolname and R.id.chat_list_time and sends them
 * as "publishid" and "tutorid". TeacherListAdapter2 sets both tags from the teacher's tutor id.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.hzganggangparents.R;

class TeacherItemClickListener2 implements View.OnClickListener {
	final TeacherListAdapter2 adapter;

	TeacherItemClickListener2(TeacherListAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Long publishId = (Long) v.getTag(R.id.attention_item_schoolname);
		Long tutorId = (Long) v.getTag(R.id.chat_list_time);
		Intent intent = new Intent(adapter.context,
				ActivityTProductDetail3.class);
		intent.putExtra("tutorid", tutorId);
		intent.putExtra("publishid", publishId);
		adapter.context.startActivity(intent);
	}
}
