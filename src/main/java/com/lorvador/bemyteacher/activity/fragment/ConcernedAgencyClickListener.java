/*
 * Click handler for a MineFragment: any click starts ActivityConcernedAgency through the
 * fragment's context with no extras, whichever view was clicked.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityConcernedAgency;

class ConcernedAgencyClickListener implements View.OnClickListener {
    final MineFragment owner;

	ConcernedAgencyClickListener(MineFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, ActivityConcernedAgency.class);
		owner.context.startActivity(intent);
	}

}
