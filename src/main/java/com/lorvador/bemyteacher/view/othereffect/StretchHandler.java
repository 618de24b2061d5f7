/*
 * Steps StretchScrollView's content back toward scroll offset 0 after release. Each message 1
 * subtracts releaseStep, snaps to 0 on overshoot, scrolls, and re-posts in 20 ms until the offset
 * is 0 or isResetting is cleared. For example, 95 in steps of 9 ends 5 → −4 → 0.
 */
package com.lorvador.bemyteacher.view.othereffect;

import android.os.Handler;
import android.os.Message;

class StretchHandler extends Handler {
    final StretchScrollView owner;

    StretchHandler(StretchScrollView scrollView) {
        this.owner = scrollView;
    }

    @Override
    public void handleMessage(Message message) {
        if ((1 == message.what) && 
                (0 != this.owner.releaseScrollY) && (this.owner.isResetting)) {
            this.owner.releaseScrollY -= this.owner.releaseStep;

            // 步长为0时直接归位，避免停在原处反复发送消息
            if ((this.owner.releaseStep == 0) || ((this.owner.releaseStep < 0) && (this.owner.releaseScrollY > 0)) || ((this.owner.releaseStep > 0) && (this.owner.releaseScrollY < 0))) {
                this.owner.releaseScrollY = 0;
            }

            this.owner.contentView.scrollTo(0, this.owner.releaseScrollY);
            sendEmptyMessageDelayed(1, 20);
        }
    }
}
