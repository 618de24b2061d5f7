/*
 * One tappable history entry, inflated from item_history_item, holding the text set by setHistory
 * and the dialog passed in at creation.
 */
package com.lorvador.bemyteacher.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzganggangparents.R;

public class HistoryRemarkView extends LinearLayout {
	TextView historyText;
	private LinearLayout itemLayout;
	private Intent intent = null;
	private Context context;
	Dialog dialog;

	public HistoryRemarkView(Context context, Dialog dialog) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.item_history_item, this);
		this.context = context;
		this.dialog = dialog;
		intent = new Intent();
		findViews();
	}

	private void findViews() {
		historyText = (TextView) findViewById(R.id.item_history);
		itemLayout = (LinearLayout) findViewById(R.id.history_item_layout);
	}

	public void setHistory(String history) {
		historyText.setText(history);
	}

	/**
	 * Until this is called the row ignores taps. The listener receives this view, whose
	 * package-visible fields hold the text view and the dialog.
	 */
	public void setClickListener() {
		itemLayout.setOnClickListener(new HistoryRemarkClickListener(this));
	}

}
