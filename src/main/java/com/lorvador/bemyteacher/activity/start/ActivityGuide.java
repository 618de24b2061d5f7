/*
 * First-run guide that shows three inflated pages in a ViewPager through SplashPagerAdapter and
 * reports pause and resume to Baidu StatService. The dot helpers keep exactly one indicator
 * disabled to mark the current page. They require the layout's ll container to hold at least one
 * ImageView child per page.
 */
package com.lorvador.bemyteacher.activity.start;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.adapter2.SplashPagerAdapter;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityGuide extends Activity implements ViewPager.OnPageChangeListener {

	/** 
	* 定义ViewPager对象 
	*/
	private ViewPager viewPager;

	private SplashPagerAdapter adapter;

	/** 
	* ViewPager的页面 
	*/
	private List<View> pageViews;

	private ImageView[] dotViews;

	/** 
	* 记录当前选中位置 
	*/
	private int currentIndex;
	
	private boolean hasScrolled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		initPages();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// adapter is always set in onCreate through initPages, so no null check is needed here.
		adapter.unregister();
	}

	private void initPages() {
		LayoutInflater inflater = LayoutInflater.from(this);
		pageViews = new ArrayList<View>();
		// 绑定布局文件
		pageViews.add(inflater.inflate(R.layout.what_new_one, null));
		pageViews.add(inflater.inflate(R.layout.what_new_two, null));
		pageViews.add(inflater.inflate(R.layout.what_new_three, null));
		adapter = new SplashPagerAdapter(pageViews, this);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(adapter);
		// 绑定回调
		viewPager.setOnPageChangeListener(this);
	}

	/** 
	* 初始化底部小点 
	*/
	private void initDots() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

		// One dot per page, taken from ll's children in order. A missing child gives null and
		// fails at setEnabled.
		dotViews = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			dotViews[i] = (ImageView) ll.getChildAt(i);
			dotViews[i].setEnabled(true);
		}
		currentIndex = 0;
		// Disabled means selected: the first page starts marked and all others enabled.
		dotViews[currentIndex].setEnabled(false);
	}

	/** 
	* 设置当前页面的位置 
	*/
	private void setCurrentDot(int position) {
		// Out-of-range or unchanged positions are ignored. For example, with 3 pages, position 3
		// or the current index leaves the dots as they are.
		if (position < 0 || position > pageViews.size() - 1 || currentIndex == position) {
			return;
		}
		dotViews[position].setEnabled(false);
		// The old dot is re-enabled only after the new one is disabled, so exactly one stays
		// marked.
		dotViews[currentIndex].setEnabled(true);

		currentIndex = position;
	}

	// 当滑动状态改变时调用
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	// 当前页面被滑动时调用
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	// 当新的页面被选中时调用
	@Override
	public void onPageSelected(int arg0) {
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// StatService pause and resume calls are paired per lifecycle so Baidu statistics can time
		// the page visit.
		StatService.onPause(this);		
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
