/*
 * Removes a teacher row's data from the adapter once its collapse animation ends.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;
import android.view.animation.Animation;

class RemoveAnimationListener implements Animation.AnimationListener {

    final TeacherListAdapter adapter;
    final int position;
    final View itemView;

    RemoveAnimationListener(TeacherListAdapter adapter, int pos, View itemView) {
        this.adapter = adapter;
        this.position = pos;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The list entry is dropped only after the row has collapsed. The holder is flagged as
        // removed so getView inflates a new row instead of reusing this shrunk, hidden view.
        adapter.teachers.remove(position);
        TeacherListAdapter.TeacherItemHolder holder = (TeacherListAdapter.TeacherItemHolder) itemView.getTag();
        holder.removed = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
