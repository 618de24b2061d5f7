/*
 * Scrolls the owner to x 0 and to y equal to its content view's top padding.
 */
package com.lorvador.bemyteacher.view.othereffect;

class ScrollToTopAltTask implements Runnable {
    final OverScrollView owner;

    ScrollToTopAltTask(OverScrollView scrollView) {
        this.owner = scrollView;
    }

    @Override
    public void run() {
        this.owner.scrollTo(0, this.owner.contentView.getPaddingTop());
    }
}
