/*
 * Advances the owner's scroller, scrolls the owner to its current Y, and re-posts itself on the
 * owner until the scroller reports finished.
 */
package com.lorvador.bemyteacher.view.othereffect;

class OverScrollFling implements Runnable {
    final OverScrollView owner;

    OverScrollFling(OverScrollView scrollView) {
        this.owner = scrollView;
    }

    @Override
    public void run() {
        this.owner.scroller.computeScrollOffset();
        this.owner.scrollTo(0, this.owner.scroller.getCurrY());
        if (!this.owner.scroller.isFinished())
            this.owner.post(this);
    }
}
