/*
 * Click handler for a MineFragment: any click starts ActivityPersonalInfo through the fragment's
 * context with no extras, whichever view was clicked.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityPersonalInfo;

class PersonalInfoClickListener implements View.OnClickListener {
    final MineFragment owner;

	PersonalInfoClickListener(MineFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent1 = new Intent(owner.context, ActivityPersonalInfo.class);
		owner.context.startActivity(intent1);
	}

}
