/*
 * Sorts order entries newest first: each entry is a Map whose "creattime" value must be a Long.
 * compare casts both raw objects to maps and compares those times.
 */
package com.lorvador.bemyteacher.activity.fragment;

import java.util.Comparator;
import java.util.Map;

class CreateTimeComparator implements Comparator{
	
	final ReleaseOrdersFragment fragment;
	
	CreateTimeComparator(ReleaseOrdersFragment optsFragment){
		fragment = optsFragment;
	}
	
	public int compare(Object object1, Object object2) {// 实现接口中的方法  
		Map<String, Object> p1 = (Map<String, Object>) object1; // 强制转换
		Map<String, Object> p2 = (Map<String, Object>) object2;   
		return compareCreateTime(p1, p2);  
	} 

	// Newest first
	public int compareCreateTime(Map<String, Object> object1, Map<String, Object> object2) {  
		// A larger time sorts earlier. For example, entries with times 300, 100 and 200 end up
		// ordered 300, 200, 100. Equal times return 0.
		if ((Long)object1.get("creattime") > (Long)object2.get("creattime")) {  
		return -1;  
		} else if ((Long)object1.get("creattime") < (Long)object2.get("creattime")) {  
		return 1;  
		} else {  
		return 0;  
		} 
	} 
}
