/*
 * Lists all evaluations of one tutor. The tutor is given by the pushuserid extra, and the screen
 * closes at once without it. A pull-to-refresh list with scroll loading shows the rows through
 * AppraisalAdapter, and tapping a row opens ActivityTProductEvaluationDetail with that evaluation.
 * Each TeacherCourseAppraisalData reply ends both refresh indicators, then replaces or extends the
 * shared list based on the offset the reply carries. Baidu StatService is paused and resumed along
 * with the activity.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.adapter.AppraisalAdapter;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.TeacherCourseAppraisalData;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityTProductEvaluationList extends BaseActivity {

	private PullToRefreshListView refreshList;
	private ListView listView;
	private List<PViewTeacherCourseAppraisalInfoBean> evaluations;
	private TextView titleText;
	private AppraisalAdapter adapter;
	/**
	 * Replaced by the offset each reply carries; it decides whether that reply's rows replace the
	 * list or extend it.
	 */
	Long pageOffset = 0L;
	private Long pageSize = 10l;
	private String pushUserId, tutorNickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_evaluation_list);
		Intent idIntent = getIntent();
		pushUserId = idIntent.getStringExtra("pushuserid");
		tutorNickname = idIntent.getStringExtra("tutornickname");
		// pushUserId is required and closes the screen when missing or empty; the tutor nickname
		// is used only in the title.
		if (pushUserId == null || "".equals(pushUserId)) {
			finish();
			return;
		}
		titleText = (TextView) findViewById(R.id.product_evaluation_title);
		titleText.setText(tutorNickname+"的总评价");
		initViews();
		onLoadComplete();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	public void initViews() {
		initList();
	}

	final void onLoadComplete() {
	}

	private void initList() {
		refreshList = (PullToRefreshListView) findViewById(R.id.pullto_listview);
		// Loading more comes from scrolling to the end, not from a pull-up gesture.
		refreshList.setPullLoadEnabled(false);
		refreshList.setPullRefreshEnabled(true);
		refreshList.setScrollLoadEnabled(true);

		evaluations = new ArrayList<PViewTeacherCourseAppraisalInfoBean>();
		adapter = new AppraisalAdapter(ActivityTProductEvaluationList.this,
				evaluations);
		listView = refreshList.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 减去列表头部占用的位置
				position -= listView.getHeaderViewsCount();
				PViewTeacherCourseAppraisalInfoBean appraisalInfobean = null;
				// Positions outside the data, such as header or footer rows, are ignored.
				if (evaluations != null && position >= 0 && position < evaluations.size()) {
					appraisalInfobean = evaluations.get(position);
				}
				if (appraisalInfobean != null) {
					Intent intent = new Intent(ActivityTProductEvaluationList.this,
							ActivityTProductEvaluationDetail.class);
					intent.putExtra("evaluation", appraisalInfobean);
					startActivity(intent);
				}
			}
		});
		refreshList.setOnRefreshListener(new EvaluationRefreshListener(this));

		updateRefreshTime();

		refreshList.doPullRefreshing(true, 500);

	}

	private void updateRefreshTime() {
		String lastRefreshTime = formatTime(System.currentTimeMillis());
		refreshList.setLastUpdatedLabel((CharSequence) lastRefreshTime);
	}

	/**
	 * Returns null only for 0; the current time passed in from updateRefreshTime never hits that
	 * case.
	 */
	private String formatTime(long lastTime) {
		if (lastTime == 0) {
			return null;
		}
		return CommonUtils.formatDateTime(lastTime);
	}

	@Override
	public void back(View view) {
		finish();
	}

	public void onEventMainThread(TeacherCourseAppraisalData evaluationList) {
		refreshList.onPullDownRefreshComplete();
		refreshList.onPullUpRefreshComplete();
		if (evaluationList != null && evaluationList.getType() == 200 && evaluationList.getAppraisals() != null) {
			// A reply with fewer rows than pageSize (10) turns off loading more.
			if (evaluationList.getId() < pageSize) {
				refreshList.setHasMoreData(false);
			}

			// The offset decides between replacing and appending. Offset 0 with 10 rows replaces
			// the list, offset 10 with 10 rows also replaces it, and offset 20 with 4 rows appends
			// them and, being under 10, ends loading more.
			pageOffset = evaluationList.getParentId();
			if(pageOffset < 10L){
				evaluations.clear();
			}
			if(pageOffset == 10L && evaluationList.getId() == 10L){
				evaluations.clear();
			}
			
			evaluations.addAll(evaluationList.getAppraisals());
			adapter.notifyDataSetChanged();
			
		} else if (evaluationList == null || evaluationList.getType() != 200) {
			showErrorDialog();
		}

	}

}
