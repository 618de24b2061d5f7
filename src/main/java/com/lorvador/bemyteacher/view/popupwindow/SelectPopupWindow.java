/*
 * Serves as the base popup for the picker windows: it is full width, one third of the display high
 * and focusable, with a slide animation and a transparent background. Subclasses add their own
 * views after this constructor runs.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.hzganggangparents.R;

public class SelectPopupWindow extends PopupWindow {
    int popupHeight;
    public SelectPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, because it is cast to get the window manager.
        WindowManager wm = ( ( Activity ) context ).getWindowManager();
        // 弹窗高度取屏幕高度的三分之一
        popupHeight = wm.getDefaultDisplay().getHeight() / 3;
        // popupHeight is set before applyDefaults, which passes it to setHeight. For example, a
        // display 1920 pixels high gives 640.
        applyDefaults();
    }

    public SelectPopupWindow(Context context) {
        super(context);
        WindowManager wm = ( ( Activity ) context ).getWindowManager();
        // 弹窗高度取屏幕高度的三分之一
        popupHeight = wm.getDefaultDisplay().getHeight() / 3;
        applyDefaults();
    }
    private void applyDefaults() {
        this.setWidth( LayoutParams.MATCH_PARENT );
        this.setHeight( popupHeight );
        this.setFocusable( true );
        this.setAnimationStyle( R.style.AnimRBtoLT );
        // Color 0 has zero alpha, so the background drawable is fully transparent.
        this.setBackgroundDrawable( new ColorDrawable( 0 ) );
    }
}
