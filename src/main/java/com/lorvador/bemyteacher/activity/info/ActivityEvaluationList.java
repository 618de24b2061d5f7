/*
 * Shows a paged list of evaluations for one of four sources (teacher course, agency course, agency
 * or activity), chosen by which serialized bean the launching intent carries along with the
 * "courseid" extra. onCreate wires the switch and the pull-to-refresh list. loadEvaluations then
 * sends the request that matches the source, with the current filter and the running count lastId.
 * One of the four response handlers appends the page to that source's list and advances lastId,
 * and the switch and pull listeners reset or reuse lastId before calling loadEvaluations again.
 * Two further handlers fill row images by tag from the disk or memory cache when an event names
 * this screen.
 */
package com.lorvador.bemyteacher.activity.info;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyAppraisalListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseDetailInfoBean;
import com.lorvador.bemyteacher.event.AgencyAppraisalListHolder;
import com.lorvador.bemyteacher.event.AgencyEvaluateListHolder;
import com.lorvador.bemyteacher.event.AgencyEvaluateData;
import com.lorvador.bemyteacher.event.TeacherCourseAppraisalData;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.teacherdetail.ProductRemarkAdapter;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.lorvador.bemyteacher.view.usesimplify.EvaluationSwitch;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  评价
 *
 */
public class ActivityEvaluationList extends BaseActivity {

	private EvaluationSwitch evaluationSwitch;
	private PullToRefreshListView pullRefreshListView;
	private ListView listView;
	ProductRemarkAdapter adapter;
	private PAgencyCourseDetailInfoBean agencyCourseBean;
	private PViewTeacherCourseDetailInfoBean teacherCourseBean;
	private PAgencyDetailInfoBean agencyBean;
	private PActivityListDetailInfoBean activityBean;
	List<PAgencyEvaluateListBean> agencyEvaluateList;
	List<PViewTeacherCourseAppraisalInfoBean> teacherAppraisalList;
	List<PAgencyAppraisalListInfoBean> agencyAppraisalList;
	private List<PAgencyEvaluateListBean> evaluateList;
	private Dialog dialog;
	private Long courseId;
	/**
	 * Running count of items loaded so far. It is sent as the paging cursor and reset to 0 to
	 * start again from the first page.
	 */
	Long lastId = 0l;
	/**
	 * Page size sent with each request. The response handlers compare against a literal 10 for
	 * their end-of-data and first-page checks, so the two must change together.
	 */
	private Long pageSize = 10l;
	/**
	 * Index of the selected switch option. loadEvaluations maps 0 to no filter, 1 to "2", 2 to "1"
	 * and anything else to "0".
	 */
	int filterType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation_list);
		Intent intent = getIntent();
		teacherCourseBean = (PViewTeacherCourseDetailInfoBean) intent.getSerializableExtra("bean");
		agencyCourseBean = (PAgencyCourseDetailInfoBean) intent.getSerializableExtra("agencycoursebean");
		agencyBean = (PAgencyDetailInfoBean) intent.getSerializableExtra("agency");
		activityBean = (PActivityListDetailInfoBean) intent.getSerializableExtra("activity");
		// -1 is the default when the extra is absent, and the screen then closes without building
		// any views.
		courseId = intent.getLongExtra("courseid", -1);
		if (courseId ==null||-1 == courseId)
			this.finish();
		else{
			// Views, lists and the adapter must exist before the request goes out, since the
			// response handlers write into them.
			initViews();
			loadEvaluations();
			dialog = dataCenter.createLoadingDialog(this);
			startLoading();
		}	
	}

	private void initViews() {		
		evaluationSwitch = (EvaluationSwitch)findViewById(R.id.detail_switch);
		initListView();
		evaluationSwitch.setOnOptionSelectedListener(new EvaluationTypeListener(this));
		// The source checks here run teacher course first, then agency course, then agency, with
		// the activity bean as the fallback. Counts are shown only when all four are non-null.
		if(teacherCourseBean!=null){//老师的评论
			Long all_nb = teacherCourseBean.getEvaluation_nb();
			Long perfect_nb = teacherCourseBean.getEvaluation_perfect_nb();
			Long notbad_nb = teacherCourseBean.getEvaluation_notbad_nb();
			Long bad_nb = teacherCourseBean.getEvaluation_bad_nb();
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

	private void initListView(){
		pullRefreshListView = (PullToRefreshListView) findViewById(R.id.pullto_listview);
		// Pull-down is off and pull-up is on, so the gesture only pages forward. Restarting from
		// the first page comes from a switch change.
		pullRefreshListView.setPullRefreshEnabled(false);
		pullRefreshListView.setPullLoadEnabled(true);
		teacherAppraisalList = new ArrayList<>();
		agencyEvaluateList = new ArrayList<>();
		agencyAppraisalList = new ArrayList<>();
		evaluateList = new ArrayList<>();
		if(agencyCourseBean!=null){//课程评论
			// The adapter is bound, through its constructor overloads, to the one list matching
			// the source. Here agency course is checked before teacher course.
			adapter = new ProductRemarkAdapter(agencyEvaluateList,this);
		}else if(teacherCourseBean!=null){//老师的评论 
			adapter = new ProductRemarkAdapter(this,teacherAppraisalList);
		}else if(agencyBean!=null){//机构评论
			adapter = new ProductRemarkAdapter(this,agencyAppraisalList,0);
		}else{//活动评论
			adapter = new ProductRemarkAdapter(this,0,evaluateList);
		}
		listView = pullRefreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		pullRefreshListView.setOnRefreshListener(new PullRefreshListener(this));
		// Labels the list with the time it was set up.
		updateRefreshTime();
	}
	
	private void updateRefreshTime(){
		String currentTime = formatTime(System.currentTimeMillis());
		pullRefreshListView.setLastUpdatedLabel((CharSequence) currentTime);
	}

	private String formatTime(long when){
		// A zero time gives an empty label instead of a formatted date.
		if(0==when)
			return "";
		return CommonUtils.formatDateTime(when);
	}

	final void loadEvaluations(){
		// Each branch passes courseId, the running count lastId, the page size and the filter
		// code. For example, filterType 2 sends "1" and filterType 0 sends null.
		if(teacherCourseBean!=null){//老师的评论
			dataSession.requestTeacherCourseAppraisal(courseId,lastId,pageSize,(0 == filterType)? null: ((1 == filterType)? "2": ((2==filterType)?"1":"0")) );
		}else if(agencyCourseBean!=null){//课程评论
			dataSession.requestAgencyEvaluateList(courseId,lastId,pageSize,(0 == filterType)? null: ((1 == filterType)? "2": ((2==filterType)?"1":"0")) );
		}else if(agencyBean!=null){//机构评论
			dataSession.requestAgencyAppraisalList(courseId,lastId,pageSize,(0 == filterType)? null: ((1 == filterType)? "2": ((2==filterType)?"1":"0")) );
		}else{//活动评论
			dataSession.requestActivityAppraisal(courseId,lastId,pageSize,(0 == filterType)? null: ((1 == filterType)? "2": ((2==filterType)?"1":"0")) );
			}
	}
	
	public void onEventMainThread(TeacherCourseAppraisalData data) {
		// Loading and both pull states are ended before the result is checked, so the indicators
		// stop on the error and empty paths too.
		stopLoading();
		pullRefreshListView.onPullDownRefreshComplete();
		pullRefreshListView.onPullUpRefreshComplete();
		// A null event or any type other than 200 shows the error dialog. A 200 with a null list
		// returns without changing anything.
		if(data!= null && 200 == data.getType()){
			if(data.getAppraisals() != null){
				// The event is reused as scratch: parentId holds the new running total and id
				// holds this page's size.
				data.setParentId(lastId+data.getAppraisals().size());
				data.setId((long)data.getAppraisals().size());
			}else{
				return;
			}
			// A page with fewer than 10 items turns pull-up loading off, since nothing further is
			// expected.
			if(data.getId()<10)
				pullRefreshListView.setHasMoreData(false);
			// Skips a page that adds nothing after the first load. For example, lastId 20 with an
			// empty page gives parentId 20, which equals lastId.
			if(lastId ==0 || lastId!= data.getParentId()){
				lastId = data.getParentId();
				// Clears before adding when this is a first page, either a short one (total under
				// 10) or a full one (0 + 10). Pages of 10, 10 and 3 take lastId 0→10 (cleared),
				// 10→20, then 20→23, leaving 23 rows.
				if(lastId<10){
					teacherAppraisalList.clear();
				}
				if(lastId ==10 && data.getId()==10){
					teacherAppraisalList.clear();
				}
				teacherAppraisalList.addAll(data.getAppraisals());
				adapter.notifyDataSetChanged();
			}
		}else{
			showErrorDialog();
		}
	}
	
	/**
	 * Same paging steps as the teacher handler above, applied to the agency course evaluation
	 * list.
	 */
	public void onEventMainThread(AgencyEvaluateListHolder data) {
		stopLoading();
		pullRefreshListView.onPullDownRefreshComplete();
		pullRefreshListView.onPullUpRefreshComplete();
		if(data!= null && 200 == data.getType()){
			if(data.getEvaluations() != null){
				data.setParentId(lastId+data.getEvaluations().size());
				data.setId((long)data.getEvaluations().size());
			}else{
				return;
			}
			if(data.getId()<10)
				pullRefreshListView.setHasMoreData(false);
			if(lastId ==0 || lastId!= data.getParentId()){
				lastId = data.getParentId();
				if(lastId<10){
					agencyEvaluateList.clear();
				}
				if(lastId ==10 && data.getId()==10){
					agencyEvaluateList.clear();
				}
				agencyEvaluateList.addAll(data.getEvaluations());
				adapter.notifyDataSetChanged();
			}
		}else{
			showErrorDialog();
		}
	}
	
	
	/**
	 * Same paging steps as the teacher handler, applied to the agency appraisal list.
	 */
	public void onEventMainThread(AgencyAppraisalListHolder data) {
		stopLoading();
		pullRefreshListView.onPullDownRefreshComplete();
		pullRefreshListView.onPullUpRefreshComplete();
		if(data!= null && 200 == data.getType()){
			if(data.getAppraisals() != null){
				data.setParentId(lastId+data.getAppraisals().size());
				data.setId((long)data.getAppraisals().size());
			}else{
				return;
			}
			if(data.getId()<10)
				pullRefreshListView.setHasMoreData(false);
			if(lastId ==0 || lastId!= data.getParentId()){
				lastId = data.getParentId();
				if(lastId<10){
					agencyAppraisalList.clear();
				}
				if(lastId ==10 && data.getId()==10){
					agencyAppraisalList.clear();
				}
				agencyAppraisalList.addAll(data.getAppraisals());
				adapter.notifyDataSetChanged();
			}
		}else{
			showErrorDialog();
		}
	}
	
	/**
	 * Same paging steps as the teacher handler, applied to the activity evaluation list.
	 */
	public void onEventMainThread(AgencyEvaluateData data){
		stopLoading();
		pullRefreshListView.onPullDownRefreshComplete();
		pullRefreshListView.onPullUpRefreshComplete();
		if(data!= null && 200 == data.getType()){
			if(data.getEvaluations() != null){
				data.setParentId(lastId+data.getEvaluations().size());
				data.setId((long)data.getEvaluations().size());
			}else{
				return;
			}
			if(data.getId()<10)
				pullRefreshListView.setHasMoreData(false);
			if(lastId ==0 || lastId!= data.getParentId()){
				lastId = data.getParentId();
				if(lastId<10){
					evaluateList.clear();
				}
				if(lastId ==10 && data.getId()==10){
					evaluateList.clear();
				}
				evaluateList.addAll(data.getEvaluations());
				adapter.notifyDataSetChanged();
			}
		}else{
			showErrorDialog();
		}
	}
	
	/**
	 * 图片展示
	 */
	public void onEventMainThread(DetailHolder holder) {
		// The extra must be "ActivityEvaluationList", so image events meant for other screens are
		// ignored.
		if(holder != null && null != holder.getExtra() && "ActivityEvaluationList".equals(holder.getExtra())){
			String fileName = holder.getLabel();
			String url = holder.getCode();
			// Row image views are tagged with the file name, so this finds the row showing this
			// image. It gives null if no such view is found.
			ImageView imageView = (ImageView) listView.findViewWithTag(fileName);
			Bitmap bitmap = null;
			DiskCache diskCache = ImageCacheManager.getInstance(context).getDiskCache();
			try {
				// The bitmap is decoded from the disk-cache snapshot stored under the url. An
				// IOException is printed and the image is left unchanged.
				bitmap = ImageCacheManager.getInstance(context).decodeSnapshot(diskCache.get(url));
				if(imageView != null && bitmap != null)
					imageView.setImageBitmap(bitmap);			
			} catch (IOException e) {
				e.printStackTrace();
			}		
		}
	}
	
	public void onEventMainThread(TripleHolder data) {
		// Uses the same screen check as above, but on the event's value. The name carries the
		// image url, which is also the view tag.
		if(data != null && null != data.getValue() && "ActivityEvaluationList".equals(data.getValue())){
			String otherUrl = data.getName();
			BitmapCache bitmapCache = BitmapCache.getInstance(context);
			ImageView view = (ImageView) listView.findViewWithTag(otherUrl);
			if(!CommonUtils.isEmpty(otherUrl)){
				// Reads the in-memory cache under the url's cache key and sets whatever it holds,
				// including null, on the tagged view.
				Bitmap bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(otherUrl));
				if(view!=null)
					view.setImageBitmap(bitmap);
			}
		}
	}
	
	
}
