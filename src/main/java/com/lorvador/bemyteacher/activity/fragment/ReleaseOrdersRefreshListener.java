/*
 * Pull-to-refresh listener for the orders list. Pulling in either direction calls reloadByTab,
 * which re-requests the orders of the currently selected tab instead of loading further pages.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class ReleaseOrdersRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{

	final ReleaseOrdersFragment fragment;
	
	ReleaseOrdersRefreshListener(ReleaseOrdersFragment optsFragment) {
		fragment = optsFragment;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		fragment.reloadByTab();
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		fragment.reloadByTab();
	}

}
