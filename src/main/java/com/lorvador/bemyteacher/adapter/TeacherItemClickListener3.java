/*
 * Click handler for search-result rows. It reads the course id and tutor id stored as Long tags on
 * the clicked row, using the same keys SearchTeacherAdapter sets, and starts
 * ActivityTProductDetail3 through the adapter's context with "publishid" and "tutorid" extras.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.hzganggangparents.R;

class TeacherItemClickListener3 implements View.OnClickListener {
	final SearchTeacherAdapter adapter;

	TeacherItemClickListener3(SearchTeacherAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View item) {
		Long publishid = (Long) item
				.getTag(R.id.attention_item_schoolname);
		Long tutorid = (Long) item
				.getTag(R.id.chat_list_time);
		Intent intent=new Intent(adapter.context,ActivityTProductDetail3.class);
		intent.putExtra("tutorid", tutorid);
		intent.putExtra("publishid", publishid);
		adapter.context.startActivity(intent);
		
	}
}
