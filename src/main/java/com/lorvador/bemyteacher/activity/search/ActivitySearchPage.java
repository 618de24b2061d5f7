/*
 * Runs the global search screen: the user picks a search type from a popup of three labels, types
 * a keyword and submits. doSearch then records "keyword-type" in a history kept in
 * SharedPreferences, redraws the history views and sends a course, teacher or agency request.
 * Replies come back through the onEventMainThread overloads, and a non-empty result opens the
 * matching result activity with the keyword in the "keys" extra. An empty course result instead
 * starts an agency-course search, which a separate overload handles. Hot keys requested at start
 * are drawn as clickable labels, and the listener classes are built with this activity so they can
 * call back into it.
 */
package com.lorvador.bemyteacher.activity.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.adapter.common.DropdownAdapter;
import com.lorvador.bemyteacher.bean.infobean.PSearchTeacherHotKeyInfoBean;
import com.lorvador.bemyteacher.event.AgencyListPageData;
import com.lorvador.bemyteacher.event.FindTeacherCourseListData;
import com.lorvador.bemyteacher.event.MyAgencyListData;
import com.lorvador.bemyteacher.event.SearchHotKeyData;
import com.lorvador.bemyteacher.event.SearchTeacherData;
import com.lorvador.bemyteacher.view.HistoryRemarkView;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

public class ActivitySearchPage extends BaseActivity {
	EditText searchEdit = null;// 搜索输入框
	private LinearLayout spinnerLayout = null;// 下拉层
	private LinearLayout historyBlock = null;// 历史记录层
	TextView spinnerText = null;// 条件选择
	private TextView clearHistoryView = null;//清空搜索记录
	ImageView deleteButton = null;// 删除
	private LinearLayout hotKeyLayout = null;//热词布局
	/**
	 * Holds the history as an int "Status_size" plus one string per entry under "Status_0",
	 * "Status_1", and so on.
	 */
	private SharedPreferences historyPrefs;// 配置文件
	private LinearLayout dropdownView;// 下拉列表
	private DropdownAdapter typeAdapter;// 下拉列表适配器
	private ListView dropdownList;// 下拉列表
	PopupWindow dropdownWindow;// 弹出窗口
	private Context pageContext = null;// 上下文对象
	/**
	 * Order matters: index 0 is the type shown when the page opens, and doSearch compares the
	 * shown label against these same strings.
	 */
	ArrayList<String> typeNames = null;// 下拉列表内容
	/**
	 * Working history that doSearch edits and saveHistory writes out; loadHistory replaces its
	 * contents with what was read back.
	 */
	private ArrayList<String> historyList;// 保存搜索历史
	/**
	 * Entries read from the preferences by the latest loadHistory call.
	 */
	private ArrayList<String> historyItems;
	private LinearLayout historyLayout;
	Intent intent = null;
	/**
	 * Cleared and refilled on every successful hot-key event, not appended to.
	 */
	private List<PSearchTeacherHotKeyInfoBean> hotKeys = new ArrayList<PSearchTeacherHotKeyInfoBean>();
	private	TextView hotKeyView = null;
	private Dialog loadingDialog;

	/**
	 * initData must run before initViews, which shows typeAdapter's first item as the default
	 * type; loadHistory needs both the preferences from initData and the history views from
	 * initViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_page);
		initData();
		initViews();
		loadHotKeys();
		loadHistory();
	}

	//加载热词
	private void loadHotKeys() {
		// Only starts the request; the labels are built in the SearchHotKeyData handler.
		dataSession.requestSearchHotKey();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		intent = new Intent();
		historyPrefs = this.getSharedPreferences("SearchHistory",
				Context.MODE_PRIVATE);// 初始化配置文件
		pageContext = ActivitySearchPage.this;// 初始化上下文变量
		historyList = new ArrayList<String>();// 初始化搜索历史列表
		historyItems = new ArrayList<String>();
		typeNames = new ArrayList<String>();// 初始化搜索类型列表
		typeNames.add("课程");
		typeNames.add("老师");
		typeNames.add("机构");
		typeAdapter = new DropdownAdapter(this, typeNames);// 将搜索类型添加到适配器里面
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// The same dialog is handed to every HistoryRemarkView, so history clicks and typed
		// searches share one loading dialog.
		loadingDialog = dataCenter.createLoadingDialog(context);
		hotKeyLayout = (LinearLayout) findViewById(R.id.search_hotkey);
		deleteButton = (ImageView) this.findViewById(R.id.input_delete1);
		clearHistoryView = (TextView) this
				.findViewById(R.id.search_clear_history);
		spinnerText = (TextView) this.findViewById(R.id.myspinners_textview);
		searchEdit = (EditText) this.findViewById(R.id.search_edit);
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		// 搜索输入框添加回车键监听事件
		spinnerLayout = (LinearLayout) this.findViewById(R.id.myspinners);
		historyLayout = (LinearLayout) this.findViewById(R.id.search_history_list);
		historyBlock = (LinearLayout) this.findViewById(R.id.search_history_blok);
		// textWatcher and deleteClickListener are field initializers, so they already exist when
		// these lines run.
		searchEdit.addTextChangedListener(textWatcher);
		deleteButton.setOnClickListener(deleteClickListener);
		// Shows the first label, the course type, as the default search type.
		spinnerText.setText((CharSequence) typeAdapter.getItem(0));
		spinnerLayout.setOnClickListener(new SearchPageShowWindowListener(this));
		clearHistoryView.setOnClickListener(new SearchPageLoadClickListener(this));
	}

	/**
	 * 加载搜索历史
	 */
	private void loadHistory() {
		// Clearing first keeps repeated calls from doubling the list; entries Status_0 to
		// Status_(size-1) are then read, and a missing key comes back as null and is kept as a
		// null entry.
		historyItems.clear();
		int size = historyPrefs.getInt("Status_size", 0);
		if (0 == size) {// 没有记录控件不显示
			historyBlock.setVisibility(View.GONE);
		} else {// 读取搜索记录显示出来
			historyBlock.setVisibility(View.VISIBLE);
			for (int i = 0; i < size; i++) {
				historyItems.add(historyPrefs.getString("Status_" + i, null));
			}
			// Syncing historyList with the stored entries means doSearch starts from what was last
			// saved.
			historyList.clear();
			historyList.addAll(historyItems);
			// Views are rebuilt from scratch and at most ten are shown: with size 12 only entries
			// 0 to 9 appear, with size 3 all three do.
			historyLayout.removeAllViews();
			
			if (10 <= size) {
				for (int i = 0; i < 10; i++) {
					HistoryRemarkView history = new HistoryRemarkView(pageContext, loadingDialog);
					history.setHistory(historyItems.get(i));
					historyLayout.addView(history);
					history.setClickListener();
				}
			} else {
				for (int i = 0; i < historyItems.size(); i++) {
					HistoryRemarkView history = new HistoryRemarkView(pageContext, loadingDialog);
					history.setHistory(historyItems.get(i));
					historyLayout.addView(history);
					history.setClickListener();
				}
			}
		}
	}

	/**
	 * 显示搜索下拉
	 *
	 * @param view
	 */
	public void showWindow(View view) {
		// A new list and PopupWindow are built on every call; the popup takes the spinner row's
		// width and closes on a touch outside it.
		dropdownView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.mypinner_dropdown, null);// 填充下拉列表布局
		dropdownList = (ListView) dropdownView.findViewById(R.id.listView);
		dropdownList.setAdapter(typeAdapter);
		dropdownWindow = new PopupWindow(view);
		dropdownWindow.setWidth(spinnerLayout.getWidth());// 设置列表框的宽度
		dropdownWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);// 高度自适应内容
		dropdownWindow.setBackgroundDrawable(new BitmapDrawable());// 点击列表框以外的区域隐藏列表框
		dropdownWindow.setOutsideTouchable(true);// 点击外部区域可关闭
		dropdownWindow.setFocusable(true);// 获取焦点才能操作
		dropdownWindow.setContentView(dropdownView);// 将填充好的内容载入到弹出框
		dropdownWindow.showAsDropDown(view, 0, 0);// 设置显示的位置（紧接在被点击控件的下面）
		// Choosing a type is handled by SearchPageHotWordItemListener, set after the popup is
		// shown.
		dropdownList.setOnItemClickListener(new SearchPageHotWordItemListener(this));// 下拉列表项点击监听
	}

	// 点击搜索按钮触发搜索
	public void submitsearch(View v) {
		doSearch();
	}

	/**
	 * 	输入内容，执行搜索
	 */
	final void doSearch() {
		// Starts false so the branch for ten or more entries, which edits the list itself, does
		// not append again below.
		boolean isGetHistory = false;//是否保存搜索历史
		//搜索种类
		String type = spinnerText.getText().toString();
		//搜索
		String keyword = searchEdit.getText().toString().trim();
		
		// Holds the same trimmed text as keyword; input drives the requests and searchKey, keyword
		// the history entry.
		String input = searchEdit.getText().toString().trim();
		//搜索条件必须填写
		if ("".equals(input)) {// 判断搜索文本框是否为空
			Toast.makeText(this, "请输入搜索条件", Toast.LENGTH_SHORT).show();
		} else {
			// Entries join keyword and type, so one word searched as a course and as a teacher
			// gives two separate entries.
			String keywordbody = keyword + "-" + type;
			//保存历史记录
			if (0 == historyList.size()) {
				isGetHistory = true;
			} else if (historyList.size() >= 10) {
				// With ten or more entries the search moves to the front: any equal entry is
				// removed, the new one goes to index 0 and the tail is cut back to ten, so a new
				// entry pushes out the one at index 9.
				historyList.remove(keywordbody);
				historyList.add(0, keywordbody);
				while (historyList.size() > 10) {
					historyList.remove(historyList.size() - 1);
				}
			} else {
				// With one to nine entries a new search is appended at the end and a repeated one
				// stays where it is, so this range keeps oldest first.
				isGetHistory = true;
				for (int i = 0; i < historyList.size(); i++) {
					if (historyList.get(i).equals(keywordbody)) {
						isGetHistory = false;
					}
				}
			}
			
			if (isGetHistory) {
				historyList.add(keywordbody);
			}
			// Saving then reloading rebuilds the history views from the stored list and refreshes
			// historyList.
			saveHistory();
			loadHistory();
			// type is the label text, so only the three labels from initData lead to a request.
			if ("课程".equals(type)) {// 判断搜索的内容
				searchKey = input;
				if (!"".equals(input)) {
					String cityCode = dataCenter.getSelectedCityCode();
					// The course search uses the comet manager with the selected city code, offset
					// 0 and a page size of 10.
					dataCenter.getCometManager().requestSearchTeacherCourse(searchKey, null, cityCode, null, null, 0L, 10L);
					loadingDialog.show();
				}
			} else if ("老师".equals(type)) {
				searchKey = input;
				if (!"".equals(input)) {
					// input is passed twice, the second time as the trailing argument; the teacher
					// and agency handlers below act only on events whose tag is non-null.
					dataSession.requestSearchTeacher(input, 0L, 10L, input);
					loadingDialog.show();
				}
			} else if ("机构".equals(type)) {
				searchKey = input;
				if (!"".equals(input)) {
					dataSession.requestSearchTeacherAgency(input, 0L, 10L, input);
					loadingDialog.show();
				}
			}
		}
	}

	/**
	 * 搜索课程结果集
	 * @param event 搜索结果
	 */
	public void onEventMainThread(FindTeacherCourseListData event) {
		// The tag is kept in the keyword field so the agency-course fallback and its handler can
		// reuse it.
		String key = event.getTag();
		// 如果关键字搜索返回数据则显示，否则搜索机构课程
		keyword = key;
		if (null != event && 200 == event.getType()) {
			if (null != event.getTeacherCourses() && event.getTeacherCourses().size() > 0) {
				// The dialog is dismissed only here on success, since the other success path hands
				// off to a second request.
				loadingDialog.dismiss();
				if (null != key) {
					intent.setClass(this, ActivitySearchTeacherCouse.class);
					intent.putExtra("keys", key);
					startActivity(intent);
				} else {
					intent.setClass(this, ActivitySearchTeacherCouse.class);
					intent.putExtra("keys",
							searchKey);
					startActivity(intent);
				}
			} else {
				// No teacher courses: the dialog stays up and an agency-course search goes out
				// with the tag, or searchKey when the tag is null, the values 1.0 and 1.0, the
				// city code, offset 0 and size 10.
				String cityCode = dataCenter.getSelectedCityCode();
				if (null != key) {
					dataSession.requestSearchTeacherAgencyCourse(keyword, null, null, null,
							1.0, 1.0, cityCode, 0L, 10L);
				} else {
					dataSession.requestSearchTeacherAgencyCourse(searchKey, null, null, null,
							1.0, 1.0, cityCode, 0L, 10L);
				}
			}
		} else {
			showMessageDialog("搜索失败");
			loadingDialog.dismiss();
		}
	}

	/**
	 * 搜索机构课程结果集
	 * @param event 搜索结果
	 */
	public void onEventMainThread(AgencyListPageData event) {
		// Ends the chain started by an empty course result, so the dialog is dismissed before any
		// branch.
		loadingDialog.dismiss();
		if (null != event && 200 == event.getType()) {
			if (null != event.getAgencyCourses() && event.getAgencyCourses().size() > 0) {
				// keyword is the tag saved by the course handler; searchKey is used when that tag
				// was null.
				if (keyword != null) {
					intent.setClass(this, ActivitySearchAgencyCourse.class);
					intent.putExtra("keys", keyword);
					startActivity(intent);
				} else {
					intent.setClass(this, ActivitySearchAgencyCourse.class);
					intent.putExtra("keys",
							searchKey);
					startActivity(intent);
				}
			} else {
				showMessageDialog("对不起，您要的课程不存在！");
			}
		} else {
			showMessageDialog("搜索失败");
		}
	}


	/**
	 * 搜索老师的结果集
	 * @param event 搜索老师的结果
	 */
	public void onEventMainThread(SearchTeacherData event) {
		String key = event.getTag();
		// 不带标记的是结果页自己的加载，不是本页的搜索
		if (null == key) {
			return;
		}
		// Dismissed only after the tag check, so untagged events leave this page's dialog as it
		// is.
		loadingDialog.dismiss();
		if (null != event && 200 == event.getType()) {
			if (null != event.getTeachers() && event.getTeachers().size() > 0) {
				if (key != null) {
					intent.setClass(this, ActivitySearchTeacherListShow.class);
					intent.putExtra("keys", key);
					startActivity(intent);
				} else {
					intent.setClass(this, ActivitySearchTeacherListShow.class);
					intent.putExtra("keys",
							searchKey);
					startActivity(intent);
				}
			} else {
				showMessageDialog("对不起，您要的老师不存在！");
			}
		} else {
			showMessageDialog("搜索失败");
		}
	}

	/**
	 * 搜索机构的结果集
	 * @param event
	 */
	public void onEventMainThread(MyAgencyListData event) {
		String key = event.getTag();
		// 不带标记的是结果页自己的加载，不是本页的搜索
		if (null == key) {
			return;
		}
		loadingDialog.dismiss();
		if (null != event && 200 == event.getType()) {
			if (null != event.getAgencies() && event.getAgencies().size() > 0) {
				if (key != null) {
					intent.setClass(this,
							ActivitySearchAgencyListShow.class);
					intent.putExtra("keys", key);
					startActivity(intent);
				} else {
					intent.setClass(this,
							ActivitySearchAgencyListShow.class);
					intent.putExtra("keys",
							searchKey);
					startActivity(intent);
				}
			} else {
				showMessageDialog("对不起，您要的机构不存在！");
			}
		} else {
			showMessageDialog("搜索失败");
		}
	}

	/**
	 * 	保存搜索历史
	 *
	 * @return
	 */
	public boolean saveHistory() {
		// Writes the size, then each entry under its index; keys above the new size are left in
		// place, but loadHistory never reads past Status_size.
		SharedPreferences.Editor editor = historyPrefs.edit();
		editor.putInt("Status_size", historyList.size());
		for (int i = 0; i < historyList.size(); i++) {
			editor.remove("Status_" + i);
			editor.putString("Status_" + i, historyList.get(i));
		}
		// commit writes synchronously and returns whether it succeeded; doSearch and clearHistory
		// ignore that result.
		return editor.commit();
	}

	/**
	 * 清空搜索记录
	 */
	public void clearHistory() {
		// Saving the empty list stores Status_size 0, so a later loadHistory also hides the
		// history block.
		historyList.clear();
		saveHistory();
		historyLayout.removeAllViews();
		historyBlock.setVisibility(View.GONE);
	}

	/**
	 * 获取搜索热词
	 * @param event
	 */
	public void onEventMainThread(SearchHotKeyData event) {
		// On success the label row is rebuilt from the new list; otherwise an error dialog is
		// shown and the old labels stay.
		if (null != event && 200 == event.getType()) {
			hotKeys.clear();
			hotKeys.addAll(event.getHotKeys());
			hotKeyLayout.removeAllViews();
			for (int i = 0; i < hotKeys.size(); i++) {
				PSearchTeacherHotKeyInfoBean hotKeyinfo = hotKeys.get(i);
				hotKeyView = new TextView(pageContext);
				LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Spacing scales one_dp: 5 times for margins and vertical padding, 8 times for
				// horizontal padding, so one_dp of 2px gives 10px and 16px.
				int margin = (int) (5 * getResources().getDimension(
						R.dimen.one_dp));
				int padding = (int) (8 * getResources().getDimension(
						R.dimen.one_dp));
				mParam.setMargins(margin, margin, margin, margin);
				hotKeyView.setBackgroundResource(R.drawable.background_label);
				hotKeyView.setLayoutParams(mParam);
				hotKeyView.setText("" + hotKeys.get(i).getKeyword());
				hotKeyView.setTextColor(getResources().getColor(
						R.color.color_word_accent));
				hotKeyView.setPadding(padding, margin, padding, margin);
				// Each listener carries its own bean so a click knows which hot key was chosen;
				// the hotKeyView field ends up holding only the last label.
				hotKeyView
						.setOnClickListener(new SearchPageHotKeyClickListener(this,
								hotKeyinfo));
				hotKeyLayout.addView(hotKeyView);
			}
		} else {
			showErrorDialog();
		}
	}
	
	
	/**
	 * Last text submitted by doSearch; result handlers use it when an event has no tag.
	 */
	private String searchKey;
	/**
	 * Tag of the latest FindTeacherCourseListData event, read later by the AgencyListPageData
	 * handler.
	 */
	private String keyword;
	
	
	/**
	 * 编辑框监听
	 */
	private TextWatcher textWatcher = new SearchPageTextWatcher(this);
	/**
	 * 删除按钮点击
	 */
	private View.OnClickListener deleteClickListener = new SearchPageClearClickListener(
			this);
	

}
