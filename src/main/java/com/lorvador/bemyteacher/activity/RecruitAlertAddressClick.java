/*
 * Opens the address list screen from the recruitment alert activity on click, using the alert
 * activity both as the launch context and to start it.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityAddressList;

class RecruitAlertAddressClick implements View.OnClickListener {
	final ActivityRecruitmentAlert alert;

	RecruitAlertAddressClick(ActivityRecruitmentAlert recruitmentAlert) {
		alert = recruitmentAlert;
	}

	@Override
	public void onClick(View arg0) {
		Intent i = new Intent(alert, ActivityAddressList.class);
		// The extra is set with the same literal string as key and value.
		i.putExtra("tag", "tag");
		alert.startActivity(i);
	}
}
