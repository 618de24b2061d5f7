/*
 * Opens the agency detail screen when a list row is tapped, passing the agency's eduorg id as the
 * "eduorgid" extra. AgencyListAdapter creates one instance for each row it binds, holding that
 * row's agency.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.agency.ActivityAgencyDetail2;
import com.lorvador.bemyteacher.bean.infobean.PMyAgencyListInfoBean;

class AgencyItemClickListener implements View.OnClickListener {
	final AgencyListAdapter adapter;
	final PMyAgencyListInfoBean agency;

	AgencyItemClickListener(AgencyListAdapter adapter, PMyAgencyListInfoBean agency) {
		this.adapter = adapter;
		this.agency = agency;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ActivityAgencyDetail2.class);
		intent.putExtra("eduorgid", agency.getEduorg_id());
		adapter.context.startActivity(intent);
	}

}
