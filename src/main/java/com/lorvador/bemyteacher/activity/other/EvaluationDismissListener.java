/*
 * Click handler for a dialog on ActivityEvaluation: it dismisses the dialog before finishing the
 * activity, so the dialog is not left showing.
 */
package com.lorvador.bemyteacher.activity.other;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class EvaluationDismissListener implements View.OnClickListener
{
	final ActivityEvaluation activity;
	final MyDialog          dialog;
	
	EvaluationDismissListener(ActivityEvaluation a, MyDialog d)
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
