/*
 * Lists tutoring subject categories as radio buttons and, for the selected category, the subjects
 * in a list beside them. Category labels come from tutorTypeUtils.prependDefaultContent("") and
 * the list contents from getContentsByCodeOrType. Unlike the organization screen, initViews also
 * chooses the starting selection and attaches every listener, which is why bindListeners is empty.
 * initData must still run first to supply the adapter and the cached tutor_category value.
 * startTeacherList opens ActivityTeacherList with the subjectNum, subject and subjectGroup extras
 * that its initData reads.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvador.bemyteacher.adapter.ConditionListAdapter;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.ArrayList;

public class ActivitySelectSubject extends BaseActivity {
	
	Context context = null;
	private ListView childListView = null;
	RadioButton[] radioButtons = null;
	private RadioGroup radioGroup;
	private LinearLayout.LayoutParams buttonLayoutParams;
	
	private ParentBasicInfoBean parentBasicInfo;
	
	ArrayList<String> subjects = new ArrayList<String>();
	ConditionListAdapter subjectAdapter;
	TutorTypeUtils tutorTypeUtils;
	private TextView firstStrollView;
	
	String subjectNum = null;
	
	String subject = null;
	
	/**
	 * 科目分类
	 * */
	String subjectGroup = null;
	
	/**
	 * 缓存的家教类别
	 * */
	String tutorCategory = null;
	
	/**
	 * Default checked position when tutorCategory is empty. It must be below the number of
	 * categories, or no button gets checked.
	 */
	private int defaultIndex = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_subject);
		initData();
		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initData() {
		context = this;
		dataCenter = DataCener.getInstance();
		if(!CommonUtils.isEmpty(dataCenter)){
			dataSession = dataCenter.getCometManager();
		}

		if(!CommonUtils.isEmpty(dataCenter) && !CommonUtils.isEmpty(dataCenter.getParentInfo())){
			parentBasicInfo = dataCenter.getParentInfo();
		}

		subjectAdapter = new ConditionListAdapter(context, subjects, "tutor", false);
		subjectAdapter.setAnimated(true);
		tutorTypeUtils = new TutorTypeUtils(context);
		// An empty value selects defaultIndex in initViews; otherwise the button whose tag equals
		// this value is checked.
		tutorCategory = CommonUtils.getPreference(context, "tutor_category");
	}

	private RadioButton createButton(String text) {
		// With a null parent the inflated button keeps no layout parameters of its own, hence the
		// explicit setLayoutParams.
		RadioButton radioButton = (RadioButton)getLayoutInflater().inflate(R.layout.item_activity_select_subject_radiobutton, null);
		radioButton.setLayoutParams(buttonLayoutParams);
		radioButton.setText(text);
		radioButton.setTag(text);
		return radioButton;
	}

	private void initViews(){
		Resources resources = getResources();
		float padding = resources.getDimension(R.dimen.one_dp) * 50;
		// Full width and 50 times the one_dp dimension tall. These parameters must be ready before
		// createButton runs in the loop below.
		buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)padding);
		radioGroup = (RadioGroup)findViewById(R.id.doubleListLayout);

		String[] subjectTypes = tutorTypeUtils.prependDefaultContent("");
		radioButtons = new RadioButton[subjectTypes.length];
		for (int i = 0; i < subjectTypes.length; i++) {
			RadioButton button = createButton(subjectTypes[i]);
			radioGroup.addView(button);
			radioButtons[i] = button;
		}

		childListView = (ListView)findViewById(R.id.list_child);
		firstStrollView = (TextView)findViewById(R.id.first_stroll);
		
		// The selection needs both the buttons and the adapter to exist, so it has to follow the
		// button loop.
		for (int i = 0; i < radioButtons.length; i++) {
			if(CommonUtils.isEmpty(tutorCategory)){
				if(i == defaultIndex){
					subjectGroup = (String)radioButtons[defaultIndex].getTag();
					// The tag is the button text, so that same string is the lookup key. An empty
					// or missing result keeps the list empty.
					String[] subjects = tutorTypeUtils.getContentsByCodeOrType(subjectGroup);
					if(!CommonUtils.isEmpty(subjects) && subjects.length > 0){
						subjectAdapter.setItems(CommonUtils.toList(subjects));
					}
					radioButtons[i].setChecked(true);
				}else {
					radioButtons[i].setChecked(false);
				}
			}else {
				String tag = (String)radioButtons[i].getTag();
				// Exact, case-sensitive match against the cached category. When nothing matches,
				// subjectGroup stays null.
				if(tag.equals(tutorCategory)){
					subjectGroup = tutorCategory;
					String[] subjects = tutorTypeUtils.getContentsByCodeOrType(tag);
					if(!CommonUtils.isEmpty(subjects) && subjects.length > 0){
						subjectAdapter.setItems(CommonUtils.toList(subjects));
					}
					radioButtons[i].setChecked(true);
				}else {
					radioButtons[i].setChecked(false);
				}
			}
			radioButtons[i].setOnClickListener(buttonClickListener);
		}
		// Applied once all checked states are final, because the styles are read from isChecked.
		updateButtonStyles(radioButtons);
		childListView.setAdapter(subjectAdapter);
		childListView.setOnItemClickListener(itemClickListener);
		firstStrollView.setOnClickListener(new SelectSubjectCloseListener(this));
	}

	private void bindListeners() {
	}
	
	/**
	 * Initialized during construction, before onCreate, so the listener is non-null when initViews
	 * attaches it.
	 */
	private View.OnClickListener buttonClickListener = new SelectSubjectCategoryListener(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new SelectSubjectItemListener(this);
	
	/**
	 * subjectNum and subject are never set in this class, so they are sent as null unless other
	 * code in the package assigns them.
	 */
	final void startTeacherList(){
		Intent intent = new Intent(context, ActivityTeacherList.class);
		intent.putExtra("subjectNum", subjectNum);
		intent.putExtra("subject", subject);
		intent.putExtra("subjectGroup", subjectGroup);
		startActivity(intent);
	}
	
	void updateButtonStyles(RadioButton[] radioButtons) {
		// Checked buttons are drawn larger (18) in the title color; unchecked ones use 15 and the
		// secondary color.
		for (int i = 0; i < radioButtons.length; i++) {
			if(radioButtons[i].isChecked()){
				radioButtons[i].setTextSize(18);
				radioButtons[i].setTextColor(getResources().getColor(R.color.color_top_title));
			}else {
				radioButtons[i].setTextSize(15);
				radioButtons[i].setTextColor(getResources().getColor(R.color.color_word_second));
			}
		}
	}
}
