/*
 * Click listener that dismisses the TitlePopup passed to it, whichever view was clicked.
 */
package com.lorvador.bemyteacher.view.chat;

import android.view.View;

//按钮监听类
class PopupDismissListener implements View.OnClickListener {
    final TitlePopup popup;

    PopupDismissListener(TitlePopup popup) {
      this.popup = popup;
    }

    @Override
    public void onClick(View v) {
      this.popup.dismiss();
    }
  }
