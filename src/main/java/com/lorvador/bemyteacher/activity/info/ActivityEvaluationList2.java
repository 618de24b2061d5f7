/*
 * Shows evaluations as four swipeable pages, one EvaluationFragment for each filter index from 0
 * to 3, each given the same source beans from the intent. The switch and the pager are linked both
 * ways. SwitchPageListener moves the pager and the titles when an option is picked, and
 * PageChangeListener moves the switch and the titles when a page is selected. The switch counts
 * come from the first non-null bean among teacher course, agency course and agency, with the
 * activity bean as the fallback.
 */
package com.lorvador.bemyteacher.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lorvador.bemyteacher.activity.BaseFragmentActivity;
import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseDetailInfoBean;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.view.title.ImageTitle;
import com.lorvador.bemyteacher.view.title.ViewTitle;
import com.lorvador.bemyteacher.view.usesimplify.EvaluationSwitch;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "用户评价"主界面
 *
 */
public class ActivityEvaluationList2 extends BaseFragmentActivity {

	/**
	 * Package-private so the page and switch listeners can drive these views directly.
	 */
	ViewPager	viewPager;
	ViewTitle 	title;
	EvaluationSwitch evaluationSwitch;
	ImageTitle 	imageTitle;

	private EvaluationPagerAdapter pagerAdapter;
	private List<Fragment> fragments;
	private Fragment[] pageFragments;

	private PAgencyCourseDetailInfoBean agencyCourseBean;
	private PViewTeacherCourseDetailInfoBean teacherCourseBean;
	private PAgencyDetailInfoBean agencyBean;
	private PActivityListDetailInfoBean activityBean;
	private Long courseId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation_list2);
		Intent intent = getIntent();
		teacherCourseBean = (PViewTeacherCourseDetailInfoBean) intent.getSerializableExtra("bean");
		agencyCourseBean = (PAgencyCourseDetailInfoBean) intent.getSerializableExtra("agencycoursebean");
		agencyBean = (PAgencyDetailInfoBean) intent.getSerializableExtra("agency");
		activityBean = (PActivityListDetailInfoBean) intent.getSerializableExtra("activity");
		// With no "courseid" extra, the default -1 closes the screen before any views are set up.
		courseId = intent.getLongExtra("courseid", -1);

		if (courseId ==null||-1 == courseId)
			this.finish();
		else{
			applyEvaluationCounts();
		}
	}

	private void applyEvaluationCounts() {
		// initViews must run first, because it creates the pager adapter and finds the views used
		// below.
		initViews();

		viewPager.setAdapter(pagerAdapter);
		evaluationSwitch.setOnOptionSelectedListener(new SwitchPageListener(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		if(teacherCourseBean!=null){//老师的评论
			Long all_nb = teacherCourseBean.getEvaluation_nb();
			Long perfect_nb = teacherCourseBean.getEvaluation_perfect_nb();
			Long notbad_nb = teacherCourseBean.getEvaluation_notbad_nb();
			Long bad_nb = teacherCourseBean.getEvaluation_bad_nb();
			// setOptionCounts is called only when all four counts are present.
			if(all_nb!=null&&perfect_nb!=null&&notbad_nb!=null&&bad_nb!=null){
				evaluationSwitch.setOptionCounts(all_nb,perfect_nb,notbad_nb,bad_nb);
			}
		}else if(agencyCourseBean!=null){//课程评论
			Long all_nb = agencyCourseBean.getEvaluation_nb();
			Long perfect_nb = agencyCourseBean.getEvaluation_perfect_nb();
			Long notbad_nb = agencyCourseBean.getEvaluation_notbad_nb();
			Long bad_nb = agencyCourseBean.getEvaluation_bad_nb();
			if(all_nb!=null&&perfect_nb!=null&&notbad_nb!=null&&bad_nb!=null){
				evaluationSwitch.setOptionCounts(all_nb,perfect_nb,notbad_nb,bad_nb);
			}
		}else if(agencyBean!=null){//机构评论
			Long all_nb = agencyBean.getEvaluation_nb();
			Long perfect_nb = agencyBean.getEvaluation_perfect_nb();
			Long notbad_nb = agencyBean.getEvaluation_notbad_nb();
			Long bad_nb = agencyBean.getEvaluation_bad_nb();
			if(all_nb!=null&&perfect_nb!=null&&notbad_nb!=null&&bad_nb!=null){
				evaluationSwitch.setOptionCounts(all_nb,perfect_nb,notbad_nb,bad_nb);
			}
		}else{//活动评论
			Long all_nb = activityBean.getEvaluation_nb();
			Long perfect_nb = activityBean.getEvaluation_perfect_nb();
			Long notbad_nb = activityBean.getEvaluation_notbad_nb();
			Long bad_nb = activityBean.getEvaluation_bad_nb();
			if(all_nb!=null&&perfect_nb!=null&&notbad_nb!=null&&bad_nb!=null){
				evaluationSwitch.setOptionCounts(all_nb,perfect_nb,notbad_nb,bad_nb);
			}
		}
	}

	private void initViews(){
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		title = (ViewTitle)findViewById(R.id.detail_view);
		evaluationSwitch = (EvaluationSwitch)findViewById(R.id.detail_switch);
		imageTitle = (ImageTitle)findViewById(R.id.detail_img);

		// The adapter is built on the still-empty list and reads it live, so the four fragments
		// added below are what it pages.
		fragments = new ArrayList<>();
		pagerAdapter = new EvaluationPagerAdapter(getSupportFragmentManager(), fragments);
		pageFragments = new Fragment[4];
		for(int i=0; i < pageFragments.length; i++){
			// Fragment i gets filter type i, so the page index, the switch option index and the
			// filter type all line up.
			fragments.add(pageFragments[i]=new EvaluationFragment());
			((EvaluationFragment)pageFragments[i]).setFilterType(i);
			((EvaluationFragment)pageFragments[i]).setDetailInfo(agencyCourseBean, teacherCourseBean, agencyBean, activityBean);
		}
	}

	
	/**
	 * Image events are received here but not acted on.
	 */
	public void onEventMainThread(DetailHolder holder) {
		
	}
	
	public void onEventMainThread(TripleHolder data) {
		
	}


	
	
}
