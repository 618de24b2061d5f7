package com.lorvador.bemyteacher.view.table;

import android.view.View;

import com.lorvador.bemyteacher.bean.infobean.DateTimeItem;

/**
 * One-time check run after the cell's first layout.
 */
class CollapseRunnable implements Runnable {
    final TeachTitmeTableTextView textView;

    CollapseRunnable(TeachTitmeTableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        if (!this.textView.expanded) {
            this.textView.expanded = true;
            // collapse to one line with an arrow when the full text wraps
            if (this.textView.contentView.getLineCount() > 1) {
                DateTimeItem item = (DateTimeItem) this.textView.getTag();
                this.textView.contentView.setText(item.getBak());
                this.textView.contentView.setMaxLines(1);
                this.textView.arrowView.setVisibility(View.VISIBLE);
                // FullTextShown false marks the short text as shown, so the first tap expands it. Text that
                // fits on one line never gets a click listener.
                item.setFullTextShown(false);
                this.textView.setOnClickListener(this.textView.toggleListener);
            }
        }
    }
}
