package com.hzganggangparents;

/**
 * Styleable read by view.usesimplify.PlanTable, under the name that view uses. The array comes
 * from res/values/attrs.xml through R.
 */
public final class ResourceIds {

	public static final class styleable {
		/** index 0 = widthRatio (float) */
		public static final int[] PlanTable = R.styleable.PlanTable;
	}
}
