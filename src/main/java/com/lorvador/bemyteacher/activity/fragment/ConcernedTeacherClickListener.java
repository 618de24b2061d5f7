/*
 * Click handler for a MineFragment: any click starts ActivityConcernedTeacher through the
 * fragment's context with no extras, whichever view was clicked.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityConcernedTeacher;

class ConcernedTeacherClickListener implements View.OnClickListener {
    final MineFragment owner;
	
	ConcernedTeacherClickListener(MineFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, ActivityConcernedTeacher.class);
		owner.context.startActivity(intent);
	}

}
