/*
 * Opens ActivityReleaseRecruit from a ParentCourseListFragment, building the Intent with the
 * fragment's host activity. The clicked view is ignored, so every view given this listener opens
 * the same screen.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.ActivityReleaseRecruit;

class ReleaseRecruitClickListener implements View.OnClickListener{

	final ParentCourseListFragment fragment;
	
	ReleaseRecruitClickListener(ParentCourseListFragment optsFragment){
	
			fragment = optsFragment;
	}
	
	public void onClick(View v) {
		
		Intent intent=new Intent(fragment.getActivity(), ActivityReleaseRecruit.class);
		fragment.startActivity(intent);
	}
}
