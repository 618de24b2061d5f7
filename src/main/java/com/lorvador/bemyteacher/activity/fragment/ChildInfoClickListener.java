/*
 * Click handler for a MineFragment: any click starts ActivityChildInfo through the fragment's
 * context with no extras, whichever view was clicked.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityChildInfo;

class ChildInfoClickListener implements View.OnClickListener {
    final MineFragment owner;

	ChildInfoClickListener(MineFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(owner.context, ActivityChildInfo.class);
		owner.context.startActivity(intent2);
	}

}
