/*
 * Shrinks a list row's height frame by frame and hides it with View.GONE at the end.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {

    final TeacherListAdapter adapter;
    final View itemView;
    final int startHeight;

    CollapseAnimation(TeacherListAdapter adapter, View itemView, int startHeight) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The final frame makes the view GONE rather than leaving it at zero height. Earlier
        // frames set height = startHeight - startHeight*t, e.g. 120 px at t = 0.25 gives 90, and
        // requestLayout applies it.
        if (interpolatedTime == 1)
            itemView.setVisibility(View.GONE);
        else {
            itemView.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
            itemView.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
