/*
 * Shows the teachers the parent follows in a pull-to-refresh list that can load more on scroll and
 * can switch into an edit mode. onCreate sets up the session, builds the list and its adapter,
 * stamps the refresh time, and starts a refresh. Page results replace or extend teacherList
 * depending on the returned offset. A confirmed removal takes that teacher out of the list by
 * equality, and image events fill row images.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.adapter.TeacherListAdapter;
import com.lorvador.bemyteacher.bean.infobean.PViewCollectTeacherListInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.CollectTeacherListData;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TextExtraHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.event.UrlHolder;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityConcernedTeacher extends BaseActivity{
	
	private String tag = ActivityConcernedTeacher.class.getSimpleName();
	private Context context = null;
	
	/**
	 * Holds the last parent id received; a result repeating this value is not appended again.
	 */
	Long offset = 0L;
	Long pageSize = 10L;
	private RelativeLayout noDataLayout;
	private TextView noDataText;
	private PullToRefreshListView refreshListView;
	private ListView listView;
	private TeacherListAdapter teacherAdapter;
	private List<PViewCollectTeacherListInfoBean> teacherList;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");// 设置日期格式
	/**
	 * Mirrored into the adapter every time it changes.
	 */
	private boolean editMode = false;// 是否是编辑状态
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_concerned_teacher);
		initContext();
		initViews();
		startLoading();
	}
	
	private void initContext() {
		context = this;
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		imageCacheManager = ImageCacheManager.getInstance(context);
	}

	private void initViews() {
		setupListView();
	}

	final void requestTeachers() {
		dataSession.requestCollectTeacherList(offset, pageSize);
	}
	
	/**
	 * Flips edit mode and pushes the new state to the adapter; the View parameter matches the
	 * layout onClick handler signature.
	 */
	public void delete(View view) {
		if (editMode) {
			editMode = false;
			teacherAdapter.setEditMode(editMode);
		} else {
			editMode = true;
			teacherAdapter.setEditMode(editMode);
		}
	}
	
	/**
	 * Only turns edit mode off; calling it when edit mode is already off does nothing.
	 */
	public void cancelEditMode() {
		if (editMode) {
			editMode = false;
			teacherAdapter.setEditMode(editMode);
		}
	}
	
	public boolean isEditMode() {
		return editMode;
	}
	
	/**
	 * Only removes the id from the data center; teacherList and the adapter are left untouched.
	 */
	public void unfollowTeacher(Long id){
		DataCener.getInstance().removeCollectTutorId(id);
	}

	private void setupListView() {
		noDataLayout = (RelativeLayout) findViewById(R.id.no_data_background);
		noDataText = (TextView)findViewById(R.id.no_data_background_text);
		noDataText.setText("您还没关注过老师呢~");
		refreshListView = (PullToRefreshListView) findViewById(R.id.pulltorefresh);
		refreshListView.setNoMoreDataText("无更多关注的老师了~");
		refreshListView.setPullLoadEnabled(false);
		// Unlike the other followed-item lists, this one loads more on scroll.
		refreshListView.setScrollLoadEnabled(true);
		// The list and adapter are created here, so every handler below depends on setupListView
		// having run.
		teacherList = new ArrayList<PViewCollectTeacherListInfoBean>();
		teacherAdapter = new TeacherListAdapter(context, tag, teacherList);
		listView = refreshListView.getRefreshableView();
		listView.setAdapter(teacherAdapter);
		listView.setOnItemClickListener(new ConcernedTeacherItemClickListener(this));
		refreshListView.setOnRefreshListener(new ConcernedTeacherRefreshListener(this));
		updateRefreshTime();
		refreshListView.doPullRefreshing(true, 500);
	}

	private void updateRefreshTime() {
		String refreshTime = formatTime(System.currentTimeMillis());
		refreshListView.setLastUpdatedLabel((CharSequence) refreshTime);
	}

	/**
	 * A value of 0 gives an empty label; any other value is formatted as month-day hour:minute.
	 */
	private String formatTime(long millis) {
		return millis == 0 ? "" : dateFormat.format(new Date(millis));
	}

	public void onEventMainThread(CollectTeacherListData collectTeacher) {
		stopLoading();
		refreshListView.onPullDownRefreshComplete();
		refreshListView.onPullUpRefreshComplete();
		if (collectTeacher != null && 200 == collectTeacher.getType()) {
			// Fewer than ten items in the response marks the end of the data, e.g. an id of 6.
			if (collectTeacher.getId() < 10L) {
				refreshListView.setHasMoreData(false);
			}
			// A result with the same parent id as the current offset only refreshes the empty
			// view, so a repeated page is not added twice.
			if(offset == collectTeacher.getParentId()){
				updateEmptyView();
			}else{
				offset = collectTeacher.getParentId();
				// A new offset below ten clears the list before the append; an offset of exactly
				// ten clears it only when the id is also ten. For example, offset 20 appends to
				// what is already shown.
				if (offset < 10L) {
					teacherList.clear();
				}
				if(offset == 10L){
					if(collectTeacher.getId() == 10L){
						teacherList.clear();
					}
				}
				teacherAdapter.notifyDataSetChanged();
				teacherList.addAll((ArrayList<PViewCollectTeacherListInfoBean>)collectTeacher.getTeachers());
				teacherAdapter.notifyDataSetChanged();
				updateEmptyView();
			}
		} else {
			showErrorDialog();
		}
	}
	
	public void onEventMainThread(TextExtraHolder holder) {
		if (holder != null && 200 == holder.getType()) {
			// The cast to Object picks remove(Object), so the teacher is removed by equality, not
			// by index.
			teacherList.remove((Object) holder.getValue());
			teacherAdapter.notifyDataSetChanged();
			updateEmptyView();
		} else {
			showErrorDialog();
		}
	}
	
	
   public void onEventMainThread(UrlHolder urlHolder) {
		String url = urlHolder.getUrl();
		// Only this label resets to the first page of ten and requests again.
		if ("关注的老师".equals(url)) {
			offset = 0L;
			pageSize = 10L;
			requestTeachers();
		}
	}
	
	public void onEventMainThread(DetailHolder holder) {
		// Only events carrying this screen's tag are handled. The image is decoded from the disk
		// cache under the code key and set on the view tagged with the label, if both exist.
		if (holder != null && holder.getExtra() != null && tag.equals(holder.getExtra())) {
			String url = holder.getLabel();
			String key = holder.getCode();
			ImageView imageView = (ImageView)listView.findViewWithTag(url);
			DiskCache diskCache = ImageCacheManager.getInstance(context).getDiskCache();
			try {
				Bitmap bitmap = ImageCacheManager.getInstance(context).decodeSnapshot(diskCache.get(key));
				if (imageView != null && bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void onEventMainThread(TripleHolder holder) {
		if (holder != null && holder.getValue() != null && tag.equals(holder.getValue())) {
			String key = holder.getName();
			BitmapCache bitmapCache = BitmapCache.getInstance(context);
			// The bitmap is read from the memory cache under the converted key and set whenever
			// the view is found, even if the lookup returns null.
			ImageView imageView = (ImageView)listView.findViewWithTag(key);
			if (!CommonUtils.isEmpty(key)) {
				Bitmap bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(key));
				if (imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}
	
	private void updateEmptyView(){
		if(teacherList.size()==0){
			noDataLayout.setVisibility(View.VISIBLE);
		}else{
			noDataLayout.setVisibility(View.GONE);
		}
	}
}
