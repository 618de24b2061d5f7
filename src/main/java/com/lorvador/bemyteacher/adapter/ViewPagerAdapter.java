/*
 * Pager adapter over a fixed list of pre-built views. instantiateItem adds the page's view at
 * index 0 of the ViewPager and returns that view itself as the page key. isViewFromObject
 * therefore compares by identity, and destroyItem removes the same view again. A null list yields
 * zero pages.
 */
package com.lorvador.bemyteacher.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	//界面列表      
	private final List<View> views;

	public ViewPagerAdapter (List<View> views){      
		this.views = views;      
	}      

	@Override      
	public int getCount() {
		return views!=null?views.size():0;

	}      

	@Override      
	public Object instantiateItem (View container, int position){          
		((ViewPager) container).addView (views.get (position), 0);          
		return views.get (position);      
	}      

	@Override      
	public boolean isViewFromObject (View view, Object object){          
		return view==object;      
	}      

	@Override      
	public void destroyItem (View container, int position, Object object){          
		((ViewPager) container).removeView (views.get (position));      
	}  

}
