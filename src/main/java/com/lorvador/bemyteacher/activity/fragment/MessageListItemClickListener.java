/*
 * Item click listener tied to a MessageListFragment. It keeps the fragment passed at construction
 * in a final field for its callbacks.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

class MessageListItemClickListener implements AdapterView.OnItemClickListener{

	final MessageListFragment fragment;
	
	MessageListItemClickListener(MessageListFragment optsFragment) {
		fragment = optsFragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
