/*
 * Handles clicks for ReleaseOrdersFragment, switching on the view id. The title opens the tab
 * drop-down, the right button starts FragmentCourseToActivity, and each of the four tabs closes
 * the drop-down, renames the title, stores its index in currentTab and requests matching orders.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.hzganggangparents.R;

class ReleaseOrdersClickListener implements View.OnClickListener {
	
	final ReleaseOrdersFragment fragment;
	
	ReleaseOrdersClickListener(ReleaseOrdersFragment optsFragment){
		fragment = optsFragment;
	}
	
	public void onClick(View v) {
		
		switch(v.getId()){
		
		case R.id.main_top_title:
			// The window is shown before animateArrow runs, so animateArrow sees it showing and
			// rotates the arrow up.
			fragment.dropDownWindow.showAsDropDown(fragment.titleBar, 0, -15);
			fragment.animateArrow();
			break;
			
		case R.id.main_top_right_btn:
			Intent intent = new Intent(fragment.context, FragmentCourseToActivity.class);
			fragment.startActivity(intent);
			break;
			
		// Dismissing first makes animateArrow see the window closed and rotate the arrow down.
		// currentTab is set before any request, so replies handled later filter by this tab. Tab 0
		// goes through reloadOrders, which checks orderLoader itself.
		case R.id.order_tab1:{
			fragment.dropDownWindow.dismiss();
			fragment.animateArrow();
			fragment.titleText.setText("全部订单");
			fragment.currentTab = 0;
			fragment.reloadOrders();
			break;}
		// The remaining tabs each request one list, so only that list is replaced, but mergeOrders
		// still merges all three held lists.
		case R.id.order_tab2:{
			fragment.dropDownWindow.dismiss();
			fragment.animateArrow();
			fragment.titleText.setText("老师课程");
			fragment.currentTab = 1;
			if (fragment.orderLoader != null) fragment.orderLoader.requestParentsViewCourseList();
			break;} 
		case R.id.order_tab3:{
			fragment.dropDownWindow.dismiss();
			fragment.animateArrow();
			fragment.titleText.setText("机构课程");
			fragment.currentTab = 2;
			if (fragment.orderLoader != null) fragment.orderLoader.requestAgencyCourseOrderList();
			break;
			}
		case R.id.order_tab4:{
			fragment.dropDownWindow.dismiss();
			fragment.animateArrow();
			fragment.titleText.setText("活动报名");
			fragment.currentTab = 3;
			if (fragment.orderLoader != null) fragment.orderLoader.requestActivityOrderList();
			break;
			}
		default:
			break;
		}
	}
}
