/*
 * Pull-to-refresh listener for a ListView that reloads messages through its MessageListFragment.
 * Both pull directions call loadMessages, so pulling down and pulling up start the same reload.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class MessageListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{

	final MessageListFragment fragment;
	
	MessageListRefreshListener(MessageListFragment optsFragment) {
		fragment = optsFragment;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		fragment.loadMessages();
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		fragment.loadMessages();
	}

}
