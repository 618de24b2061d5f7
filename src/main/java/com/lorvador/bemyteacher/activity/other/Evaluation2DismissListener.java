/*
 * Click handler for a dialog button on ActivityEvaluation2: it dismisses the dialog first and then
 * finishes the activity, closing both together.
 */
package com.lorvador.bemyteacher.activity.other;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class Evaluation2DismissListener implements View.OnClickListener
{
	final ActivityEvaluation2 activity;
	final MyDialog            dialog;
	
	Evaluation2DismissListener(ActivityEvaluation2 a, MyDialog d)
	{
		activity = a;
		dialog   = d;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
		activity.finish();
	}
}
