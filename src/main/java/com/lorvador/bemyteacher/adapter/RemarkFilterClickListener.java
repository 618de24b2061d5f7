/*
 * Opens ActivityRemarkFilter, with no extras, from the owner adapter's context.
 * RecruitmentDetailAdapter sets this listener on the header's filter view each time it binds
 * details.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityRemarkFilter;

/**
 * @Package com.lorvador.bemyteacher.adapter
 * @ClassName RemarkFilterClickListener
 * @Description: 留言过滤点击事件监听
 */
class RemarkFilterClickListener implements View.OnClickListener{

	final  RecruitmentDetailAdapter owner;
	
	RemarkFilterClickListener(RecruitmentDetailAdapter owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, ActivityRemarkFilter.class);
		owner.context.startActivity(intent);
	}

}
