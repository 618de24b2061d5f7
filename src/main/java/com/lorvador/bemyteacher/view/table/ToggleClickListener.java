package com.lorvador.bemyteacher.view.table;

import android.view.View;

import com.lorvador.bemyteacher.bean.infobean.DateTimeItem;

/**
 * Flips a date cell between its one-line shortened text with the arrow shown and its full text on
 * unlimited lines with the arrow hidden, using the DateTimeItem's flag to know which one is on
 * screen.
 */
class ToggleClickListener implements View.OnClickListener {
    final TeachTitmeTableTextView textView;

    ToggleClickListener(TeachTitmeTableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // v is the date cell itself, whose tag is the DateTimeItem set when the cell was built.
        DateTimeItem item = (DateTimeItem) v.getTag();
        if (item.isFullTextShown()) {
            this.textView.contentView.setMaxLines(1);
            this.textView.contentView.setText(item.getBak());
            this.textView.arrowView.setVisibility(View.VISIBLE);
            item.setFullTextShown(false);
        } else {
            this.textView.contentView.setMaxLines(Integer.MAX_VALUE);
            this.textView.contentView.setText(item.getContent());
            this.textView.arrowView.setVisibility(View.GONE);
            item.setFullTextShown(true);
        }
    }
}
