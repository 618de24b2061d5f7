package com.hzganggangparents;

/**
 * Styleables read by view.othereffect.ImgListView and PullScrollView, under the name those views
 * use. The arrays and their index order come from res/values/attrs.xml through R.
 */
public final class Attrs {

	public static final class styleable {
		/** index 0 = headerLayout (reference), 1 = footerLayout (reference) */
		public static final int[] ImgListView = R.styleable.ImgListView;
		/** index 0 = pullHeader (reference), 1 = topOffset (dimension), 2 = bottomOffset (dimension) */
		public static final int[] PullScrollView = R.styleable.PullScrollView;
	}
}
