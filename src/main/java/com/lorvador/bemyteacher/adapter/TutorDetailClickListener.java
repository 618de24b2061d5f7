/*
 * Opens ActivityTProductDetail3 for the teacher behind a tapped avatar. The message row's position
 * is read from the view's R.id.icon tag, which RecruitmentDetailAdapter.getView sets, and the
 * message's tutor id goes into the "tutorid" extra.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.hzganggangparents.R;

/**
 * @Package com.lorvador.bemyteacher.adapter
 * @ClassName TutorDetailClickListener
 * @Description: 老师详情点击事件监听
 */
class TutorDetailClickListener implements View.OnClickListener{

	final  RecruitmentDetailAdapter owner;
	
	TutorDetailClickListener(RecruitmentDetailAdapter owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag(R.id.icon);
		Intent intent = new Intent(owner.context,
				ActivityTProductDetail3.class);
		intent.putExtra("tutorid", owner.getMessage(position).getTutorid());
		owner.context.startActivity(intent);
	}

}
