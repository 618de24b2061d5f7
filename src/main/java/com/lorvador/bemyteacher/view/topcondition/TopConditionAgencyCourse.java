/*
 * Filter bar with three header layouts over one shared dropdown ListView and a mask panel. show()
 * must run first: it builds tutorTypeUtils, stores the panel, finds the headers and list among
 * already inflated children, and attaches the adapter and listeners. The package-level fields are
 * shared with the Agency listeners, which read and write selectedTag, items and selectedValues,
 * call toggle to open or close list and panel together, and call refreshArrows to mark the tapped
 * header.
 */
package com.lorvador.bemyteacher.view.topcondition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.ConditionListAdapter;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 机构页课程列表的上方筛选栏
 */
public class TopConditionAgencyCourse extends LinearLayout {

	Context context;
	ListView listView;
	/**
	 * Created in show over items; AgencyCourseClickListener clears items and passes new options
	 * through setItems.
	 */
	ConditionListAdapter adapter;
	// 筛选条件列表
	ArrayList<String> items = new ArrayList<String>();
	// 上方筛选条件div
	RelativeLayout[] conditionLayouts = new RelativeLayout[3];
	// 选择项
	String selectedTag = null;
	// 每种类型选中值
	HashMap<String, String> selectedValues = new HashMap<String, String>();
	private String pendingTag = null;
	// 条件选择项变化监听器
	AgencyConditionSelectListener listener;
	// 分类字段工具
	TutorTypeUtils tutorTypeUtils;
	// 弹出时候的蒙版界面
	View panel = null;

	// 供同包监听器调用
	static void refreshArrows(TopConditionAgencyCourse course, View view) {
		course.updateArrows(view);
	}

	public TopConditionAgencyCourse(Context context) {
		super(context);
		this.context = context;
	}

	public TopConditionAgencyCourse(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Call after the child views exist, since initViews finds them by id; every listener and
	 * toggle relies on the listView, panel, adapter and tutorTypeUtils set here.
	 */
	public void show(String province, String city, View panel) {
		tutorTypeUtils = new TutorTypeUtils(context);
		this.panel = panel;
		initViews();
		// A cache color hint of 0 is transparent.
		listView.setCacheColorHint(0);
		adapter = new ConditionListAdapter(context, items, "organization", true);
		listView.setAdapter(adapter);
		// Tapping the mask runs toggle, which closes the open list.
		panel.setOnClickListener(closeClickListener);
	}

	// 初始化View
	private void initViews() {
		conditionLayouts[0] = (RelativeLayout) findViewById(R.id.top_condition_layout1);
		conditionLayouts[1] = (RelativeLayout) findViewById(R.id.top_condition_layout2);
		conditionLayouts[2] = (RelativeLayout) findViewById(R.id.top_condition_layout3);
		// Every header shares one listener, which tells headers apart by their tags.
		for (int i = 0; i < conditionLayouts.length; i++) {
			conditionLayouts[i].setOnClickListener(layoutClickListener);
		}
		listView = (ListView) findViewById(R.id.single_listView);
		listView.setOnItemClickListener(itemClickListener);
	}

	// 更新显示的图片
	private void updateArrows(View v) {
		for (int i = 0; i < conditionLayouts.length; i++) {
			RelativeLayout layout = conditionLayouts[i];
			String tag = (String) layout.getTag();
			// Each header needs a String tag and children tagged "arrow" and "arrow2"; the tapped
			// header gets the up arrow and a visible "arrow2", every other one the down arrow with
			// "arrow2" hidden.
			if (tag.equals((String) v.getTag())) {
				ImageView imageView = (ImageView) v.findViewWithTag("arrow");
				TextView textView = (TextView) v.findViewWithTag("arrow2");
				imageView.setBackgroundResource(R.drawable.agency_top_arrow);
				textView.setVisibility(View.VISIBLE);
			} else {
				ImageView imageView2 = (ImageView) layout.findViewWithTag("arrow");
				imageView2.setBackgroundResource(R.drawable.agency_down_arrow);
				TextView textView = (TextView) layout.findViewWithTag("arrow2");
				textView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returns true when it opened the list and false when it closed it; the header listener stops
	 * on false. Closing also resets every arrow.
	 */
	public boolean toggle() {
		boolean state = false;
		if (listView.getVisibility() == View.VISIBLE) {
			listView.setVisibility(View.GONE);
			panel.setVisibility(View.GONE);
			resetArrows();
		} else {
			listView.setVisibility(View.VISIBLE);
			panel.setVisibility(View.VISIBLE);
			state = true;
		}
		return state;
	}

	// 将箭头复位
	public void resetArrows() {
		for (int i = 0; i < conditionLayouts.length; i++) {
			RelativeLayout layout = conditionLayouts[i];
			View imageView2 = layout.findViewWithTag("arrow");
			imageView2.setBackgroundResource(R.drawable.agency_down_arrow);
			View textView = layout.findViewWithTag("arrow2");
			textView.setVisibility(View.GONE);
		}
	}

	// 监听器
	private OnClickListener layoutClickListener = new AgencyCourseClickListener(this);

	// 监听器ITEM
	private AdapterView.OnItemClickListener itemClickListener = new AgencyItemClickListener(this);

	// 点击关闭
	private OnClickListener closeClickListener = new AgencyCloseClickListener(this);

	public void setOnConditionSelectListener(AgencyConditionSelectListener listener) {
		this.listener = listener;
	}

	public ListView getListView() {
		return listView;
	}

	/**
	 * initViews reassigns listView by id, so a list set here before show is replaced, and one set
	 * afterwards gets no adapter or item listener from this class.
	 */
	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/**
	 * 筛选条件变化监听
	 */
	public interface AgencyConditionSelectListener {
		/**
		 * Receives the codes stored under "0006", "0007", "0003", "0004" and "0005", in that
		 * order.
		 */
		void onConditionSelected(String subjectCode, String teachingTypeCode, String functionCode, String levelCode, String methodCode);
	}

}
