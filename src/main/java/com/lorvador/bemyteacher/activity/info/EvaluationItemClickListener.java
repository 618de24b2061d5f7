/*
 * Item click listener that EvaluationFragment attaches to its list in initViews; it keeps the
 * fragment it was built with, and a tap on a row takes no action.
 */
package com.lorvador.bemyteacher.activity.info;

import android.view.View;
import android.widget.AdapterView;

class EvaluationItemClickListener implements AdapterView.OnItemClickListener {

	private final EvaluationFragment fragment;

	EvaluationItemClickListener(final EvaluationFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
	}
}
