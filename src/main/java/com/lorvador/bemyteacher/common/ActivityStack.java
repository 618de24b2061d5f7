/*
 * Keeps a process-wide static stack of activities that callers push and remove, so any code can
 * reach the top activity or finish them all. Lookups return null instead of throwing when the
 * stack is empty.
 */
package com.lorvador.bemyteacher.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * activity堆栈管理
 */
public class ActivityStack {
	/**
	 * Shared by every caller and kept in push order, so the top is the most recently pushed
	 * activity not yet popped or removed.
	 */
	private static Stack<Activity> activityStack = new Stack<Activity>();
	private ActivityStack() {}

	/**
	 * 销毁一个activity
	 */
	public static void finishActivity(Activity activity) {
		if(activity != null) {
			activity.finish();
			activityStack.remove(activity);
		}
	}

	/**
	 * 从堆栈中弹出一个元素(释放栈顶元素)
	 */
	public static Activity popActivity() {
		return !activityStack.isEmpty() ? activityStack.pop() : null;
	}
	
	/**
	 * 返回栈顶元素
	 */
	public static Activity peekActivity() {
		return activityStack != null && !activityStack.isEmpty() ? activityStack.peek() : null;
	}
	
	/**
	 * 返回栈顶元素同peekActivity
	 */
	public static Activity getTopActivity() {
		return !activityStack.isEmpty() ? activityStack.lastElement() : null;
	}

	/**
	 * 从堆栈中移除指定元素
	 */
	public static void removeActivity(Activity activity) {
		if(activity != null) {
			activityStack.remove(activity);
		}
	}
	
	/**
	 * 添加一个元素到堆栈
	 */
	public static void pushActivity(Activity activity) {
		if(activity != null && activityStack != null) {
			activityStack.push(activity);
		}
	}

	/**
	 * 销毁所有activity
	 */
	public static void finishAllActivities() {
		while (!activityStack.isEmpty()) {
			// Popping first means the remove inside finishActivity finds nothing, and each pass
			// finishes exactly the activity just taken off the top.
			finishActivity(popActivity());
		}
		activityStack.clear();
	}
	
	/**
	 * 返回当前堆栈中元素个数
	 */
	public static int getActivityCount() {
		return activityStack != null ? activityStack.size() : 0;
	}
	
	/**
	 * 返回堆栈副本
	 */
	public static ArrayList<Activity> getActivityList() {
		// Returns a new list, so callers can iterate or change it without altering the stack.
		return new ArrayList<Activity>(activityStack);
	}
}
