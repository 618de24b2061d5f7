/*
 * Sends the header collect view's current collected state to the hosting activity's collect method
 * on click; hosts of any other type get no action.
 */
package com.lorvador.bemyteacher.teacherdetail;

import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail;

class CollectClickListener implements View.OnClickListener {
	final TutorProductDetailAdapter owner;

	CollectClickListener(TutorProductDetailAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.context instanceof ActivityTProductDetail) {
			((ActivityTProductDetail) owner.context)
					.collect(owner.holder.collectView.isCollected());
		}

	}
}
