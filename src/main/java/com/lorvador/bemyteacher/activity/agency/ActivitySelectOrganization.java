/*
 * Shows organization categories as a column of radio buttons and, beside them, a list of the
 * organizations in the selected category. onCreate runs initData, initViews and bindListeners in
 * that order. bindListeners needs the adapter and cached category from initData and the buttons
 * from initViews to pick the starting selection. Clicks on buttons, list rows and the close view
 * go to separate listener classes that receive this activity. startCourseActivity then passes
 * subjectNum, subject and subjectGroup to ActivityAgencyList.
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
import com.lorvador.bemyteacher.activity.mycenter.ActivityAgencyList;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.ArrayList;

public class ActivitySelectOrganization extends BaseActivity {
	
	Context context = null;
	private ListView childListView = null;
	RadioButton[] radioButtons = null;
	private RadioGroup radioGroup;
	private LinearLayout.LayoutParams buttonLayoutParams;
	
	private String defaultSubject = null;
	
	private ParentBasicInfoBean parentBasicInfo;
	
	/**
	 * Initial empty backing list for organizationAdapter. bindListeners replaces the adapter's
	 * items through setItems rather than filling this list.
	 */
	ArrayList<String> organizations = new ArrayList<String>();
	ConditionListAdapter organizationAdapter;
	TutorTypeUtils tutorTypeUtils;
	private TextView firstStrollView;
	
	/*
	 * 机构编号
	 * */
	String subjectNum = null;
	
	/**
	 * 机构名称
	 * */
	String subject = null;
	
	/**
	 * 机构分类
	 * */
	String subjectGroup = null;
	
	/**
	 * 缓存的机构类别
	 * */
	private String organizationCategory = null;
	
	/**
	 * Button position checked when no category is cached. With fewer than three categories no
	 * index matches, so no button is checked and subjectGroup stays null.
	 */
	private int defaultIndex = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_organization);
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
		defaultSubject = getIntent().getStringExtra("default_subject");
		dataCenter = DataCener.getInstance();
		if(!CommonUtils.isEmpty(dataCenter)){
			dataSession = dataCenter.getCometManager();
		}
		
		if(!CommonUtils.isEmpty(dataCenter) && !CommonUtils.isEmpty(dataCenter.getParentInfo())){
			parentBasicInfo = dataCenter.getParentInfo();
		}
		
		organizationAdapter = new ConditionListAdapter(context, organizations, "organization", false);
		organizationAdapter.setAnimated(true);
		tutorTypeUtils = new TutorTypeUtils(context);
		// Cached category name from preferences. When it is empty, bindListeners falls back to
		// defaultIndex; otherwise it checks the button whose tag equals this string.
		organizationCategory = CommonUtils.getPreference(context, "organization_category");
	}
	
	private RadioButton createButton(String text) {
		// Inflating with a null parent drops the item layout's own layout attributes, so the
		// parameters built in initViews are set explicitly. buttonLayoutParams must therefore
		// exist before any button is created.
		RadioButton radioButton = (RadioButton)getLayoutInflater().inflate(R.layout.item_activity_select_subject_radiobutton, null);
		radioButton.setLayoutParams(buttonLayoutParams);
		radioButton.setText(text);
		// The tag holds the category text, so selection code can read the category back with
		// getTag.
		radioButton.setTag(text);
		return radioButton;
	}
	
	private void initViews(){
		Resources resources = getResources();
		// Button height is 50 times the one_dp dimension in pixels, truncated by the cast; for a
		// dimension of 2.75 that gives 137.5, so 137 px.
		float padding = resources.getDimension(R.dimen.one_dp) * 50;
		buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)padding);
		radioGroup = (RadioGroup)findViewById(R.id.doubleListLayout);
		
		// Buttons are created in array order, so index i of radioButtons matches index i of
		// organizationTypes.
		String[] organizationTypes = tutorTypeUtils.getSecondaryContents();
		radioButtons = new RadioButton[organizationTypes.length];
		for (int i = 0; i < organizationTypes.length; i++) {
			RadioButton button = createButton(organizationTypes[i]);
			radioGroup.addView(button);
			radioButtons[i] = button;
		}
		
		childListView = (ListView)findViewById(R.id.list_child);
		firstStrollView = (TextView)findViewById(R.id.first_stroll);
	}
	
	private void bindListeners() {
		for (int i = 0; i < radioButtons.length; i++) {
			if(CommonUtils.isEmpty(organizationCategory)){
				if(i == defaultIndex){
					subjectGroup = (String)radioButtons[defaultIndex].getTag();
					// This local array shadows the field. An empty result leaves the adapter with
					// its previous items, which are still empty at this point.
					String[] organizations = tutorTypeUtils.getContentsOfSecondaryType(subjectGroup);
					if(!CommonUtils.isEmpty(organizations) && organizations.length > 0){
						organizationAdapter.setItems(CommonUtils.toList(organizations));
					}
					radioButtons[i].setChecked(true);
				}else {
					radioButtons[i].setChecked(false);
				}
			}else {
				String tag = (String)radioButtons[i].getTag();
				// If the cached category matches no tag, no button is checked, subjectGroup stays
				// null and the list stays empty.
				if(tag.equals(organizationCategory)){
					subjectGroup = organizationCategory;
					String[] organizations = tutorTypeUtils.getContentsOfSecondaryType(tag);
					if(!CommonUtils.isEmpty(organizations) && organizations.length > 0){
						organizationAdapter.setItems(CommonUtils.toList(organizations));
					}
					radioButtons[i].setChecked(true);
				}else {
					radioButtons[i].setChecked(false);
				}
			}
			radioButtons[i].setOnClickListener(buttonClickListener);
		}
		// Runs only after every checked state is set, since the styles are derived from isChecked.
		updateButtonStyles(radioButtons);
		childListView.setAdapter(organizationAdapter);
		childListView.setOnItemClickListener(itemClickListener);
		firstStrollView.setOnClickListener(new SelectOrganizationCloseListener(this));
	}

	/**
	 * Field initializers run during construction, before onCreate, so both listeners already exist
	 * when bindListeners attaches them.
	 */
	private View.OnClickListener buttonClickListener = new SelectOrganizationCategoryListener(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new SelectOrganizationItemListener(this);
	
	/**
	 * This class never assigns subjectNum or subject; they are package-visible, and any that are
	 * still null are passed as null extras.
	 */
	final void startCourseActivity(){
		Intent intent = new Intent(context, ActivityAgencyList.class);
		intent.putExtra("subjectNum", subjectNum);
		intent.putExtra("subject", subject);
		intent.putExtra("subjectGroup", subjectGroup);
		startActivity(intent);
	}
	
	void updateButtonStyles(RadioButton[] radioButtons) {
		// Checked buttons get size 18 (sp, the setTextSize default) and the title color; all
		// others get 15 and the secondary word color.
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
