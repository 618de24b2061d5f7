/*
 * Shows a paged list of evaluations for one of four subjects: an agency course, a teacher course,
 * an agency or an activity. setDetailInfo has to run before the view is created, because initViews
 * binds the adapter to the list of the first non-null detail bean and falls back to the activity
 * list. Refresh callbacks from EvaluationRefreshListener call requestData, which sends a page
 * request built from pageOffset, pageSize and filterType. Each reply comes back over EventBus to
 * the onEventMainThread handler for its type, which advances pageOffset and fills its own list in
 * place. Image events fill row ImageViews found by their tag, and the fragment stays registered
 * with EventBus from onCreateView until onDestroyView.
 */
package com.lorvador.bemyteacher.activity.info;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorvador.bemyteacher.teacherdetail.ProductRemarkAdapter;
import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyAppraisalListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseDetailInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.AgencyAppraisalListHolder;
import com.lorvador.bemyteacher.event.AgencyEvaluateData;
import com.lorvador.bemyteacher.event.AgencyEvaluateListHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TeacherCourseAppraisalData;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshListView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class EvaluationFragment extends Fragment {
	/**
	 * Wrapper that holds the refresh and load-more state; listView is the ListView inside it,
	 * taken in initViews.
	 */
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private View rootView;
	/**
	 * Built once in initViews over the one list that matches the detail bean that is set; the
	 * event handlers change that same list object in place and then notify this adapter.
	 */
	private ProductRemarkAdapter adapter;

	/**
	 * Set through setDetailInfo; which of these is non-null picks both the list shown and the
	 * request sent.
	 */
	private PAgencyCourseDetailInfoBean agencyCourseDetail;
	private PViewTeacherCourseDetailInfoBean teacherCourseDetail;
	private PAgencyDetailInfoBean agencyDetail;
	private PActivityListDetailInfoBean activityListDetail;
	/**
	 * One list per reply type. Each handler fills only its own list, so a reply whose list is not
	 * bound to the adapter changes no visible rows.
	 */
	private List<PAgencyEvaluateListBean> agencyEvaluateList;
	private List<PViewTeacherCourseAppraisalInfoBean> teacherAppraisalList;
	private List<PAgencyAppraisalListInfoBean> agencyAppraisalList;
	private List<PAgencyEvaluateListBean> activityEvaluateList;

	private Dialog loadingDialog;
	// 当前已加载的条数
	Long pageOffset = 0L;
	// 分页查询每页最多的条数
	private Long pageSize = 10L;
	/**
	 * Passed as the first argument of every request in requestData.
	 */
	private Long requestId;
	/**
	 * 0 sends a null filter; 1 sends "2", 2 sends "1" and any other value sends "0", as mapped in
	 * requestData.
	 */
	private int filterType = 0;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroyView, so events reach this fragment only
		// while its view exists; the handlers use pullToRefreshListView and listView, which
		// initViews sets right after.
		EventBus.getDefault().register(this);
		rootView = inflater.inflate(R.layout.fragment_evaluation, null);
		initViews();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Read only when the next request is built; setting it does not reload the list.
	 */
	public void setFilterType(int type) {
		this.filterType = type;
	}

	/**
	 * Must be called before onCreateView: initViews reads these beans once to choose the adapter,
	 * so a later call changes the requests but not the list the adapter shows.
	 */
	public void setDetailInfo(PAgencyCourseDetailInfoBean agencyCourseDetai,
							  PViewTeacherCourseDetailInfoBean teacherCourseDetai,
							  PAgencyDetailInfoBean agencyDetai,
							  PActivityListDetailInfoBean activityListDetai) {
		this.agencyCourseDetail = agencyCourseDetai;
		this.teacherCourseDetail = teacherCourseDetai;
		this.agencyDetail = agencyDetai;
		this.activityListDetail = activityListDetai;
	}

	private void initViews() {
		pullToRefreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.pullto_listview);

		pullToRefreshListView.setPullLoadEnabled(false);
		pullToRefreshListView.setScrollLoadEnabled(true);

		// Created before the adapter so that it holds these list objects; the handlers later clear
		// and add to them rather than replace them.
		teacherAppraisalList = new ArrayList<PViewTeacherCourseAppraisalInfoBean>();
		agencyEvaluateList = new ArrayList<PAgencyEvaluateListBean>();
		agencyAppraisalList = new ArrayList<PAgencyAppraisalListInfoBean>();
		activityEvaluateList = new ArrayList<PAgencyEvaluateListBean>();
		// Tests run in the order agency course, teacher course, agency, with the activity list
		// when none is set. The four ProductRemarkAdapter constructors are told apart by argument
		// order and the extra 0.
		if (agencyCourseDetail != null) {
			adapter = new ProductRemarkAdapter(agencyEvaluateList, getActivity());
		} else if (teacherCourseDetail != null) {
			adapter = new ProductRemarkAdapter(getActivity(),
					teacherAppraisalList);
		} else if (agencyDetail != null) {
			adapter = new ProductRemarkAdapter(getActivity(),
					agencyAppraisalList, 0);
		} else {

			adapter = new ProductRemarkAdapter(getActivity(),
					0, activityEvaluateList);
		}

		listView = pullToRefreshListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EvaluationItemClickListener(this));
		pullToRefreshListView.setOnRefreshListener(new EvaluationRefreshListener(this));
		// Only called here, so the label shows the time the views were built.
		updateRefreshTime();
	}

	private void updateRefreshTime() {
		long time = System.currentTimeMillis();
		String text = formatTime(time);
		pullToRefreshListView.setLastUpdatedLabel((CharSequence) text);
	}

	/**
	 * A time of 0 gives an empty label instead of a formatted date.
	 */
	private String formatTime(final long time) {
		if (0L == time) {
			return "";
		}
		return CommonUtils.formatDateTime(time);
	}

	/**
	 * Package-private so EvaluationRefreshListener can call it. It tests teacher course before
	 * agency course, while initViews tests agency course first; with only one bean set, both pick
	 * the same list. Example: filterType 1 with pageOffset 10 asks for up to 10 items from offset
	 * 10 with filter "2".
	 */
	final void requestData() {
		if (teacherCourseDetail != null) {
			// 获取老师评价
			DataCener.getInstance().getCometManager()
					.requestTeacherCourseAppraisal(
							requestId,
							pageOffset,
							pageSize,
							filterType == 0 ? null
									: filterType == 1 ? "2"
									: filterType == 2 ? "1"
									: "0");
		} else if (agencyCourseDetail != null) {
			// 获取机构评价
			DataCener.getInstance().getCometManager()
					.requestAgencyEvaluateList(
							requestId,
							pageOffset,
							pageSize,
							filterType == 0 ? null
									: filterType == 1 ? "2"
									: filterType == 2 ? "1"
									: "0");
		} else if (agencyDetail != null) {
			// 获取机构评价
			DataCener.getInstance().getCometManager()
					.requestAgencyAppraisalList(
							requestId,
							pageOffset,
							pageSize,
							filterType == 0 ? null
									: filterType == 1 ? "2"
									: filterType == 2 ? "1"
									: "0");
		} else {
			// 获取活动评价
			DataCener.getInstance().getCometManager()
					.requestActivityAppraisal(
							requestId,
							pageOffset,
							pageSize,
							filterType == 0 ? null
									: filterType == 1 ? "2"
									: filterType == 2 ? "1"
									: "0");
		}

	}

	/**
	 * 获取老师评价数据
	 *
	 * @param data
	 */
	@SuppressWarnings("UnusedDeclaration")
	public void onEventMainThread(final TeacherCourseAppraisalData data) {
		// Both animations stop on every reply, so a failed reply still ends the refresh.
		pullToRefreshListView.onPullDownRefreshComplete();
		pullToRefreshListView.onPullUpRefreshComplete();

		// A null reply, a null list or any result code other than 200 leaves the list as it is.
		if (data != null && 200 == data.getType() && data.getAppraisals() != null) {
			if (data.getAppraisals() != null) {
				// The event's parentId and id are reused as scratch: parentId becomes the offset
				// after this page, id the number of items received. Example: pageOffset 10 and 4
				// items give parentId 14 and id 4.
				data.setParentId(pageOffset + data.getAppraisals().size());
				data.setId((long) data.getAppraisals().size());
			}

			// Fewer than pageSize items marks the end of the data; with 4 < 10, load-more is
			// switched off.
			if (data.getId() < pageSize) {
				pullToRefreshListView.setHasMoreData(false);
			}

			// A reply to a request from offset 0, or one that moves the offset, is applied; an
			// empty reply after the first page adds nothing.
			if (pageOffset == 0 || pageOffset != data.getParentId()) {
				pageOffset = data.getParentId();
				// A first page shorter than pageSize replaces the old rows. Example: after a
				// refresh, 7 items give offset 7, the list is cleared and then holds those 7.
				if (pageOffset < pageSize) {
					teacherAppraisalList.clear();
				}
				// A full first page also replaces the rows: offset 0 plus 10 items gives offset 10
				// with id 10. A later page of 10 reaches offset 20 and only appends.
				if (pageOffset.longValue() == pageSize.longValue()
						&& data.getId().longValue() == pageSize.longValue()) {
					teacherAppraisalList.clear();
				}

				teacherAppraisalList.addAll(data.getAppraisals());
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 获取机构评价数据
	 *
	 * @param data
	 */
	@SuppressWarnings("UnusedDeclaration")
	public void onEventMainThread(final AgencyEvaluateListHolder data) {
		// Same paging steps as the teacher handler, applied to agencyEvaluateList, which the
		// adapter shows when agencyCourseDetail is set.
		pullToRefreshListView.onPullDownRefreshComplete();
		pullToRefreshListView.onPullUpRefreshComplete();

		if (data != null && 200 == data.getType() && data.getEvaluations() != null) {
			if (data.getEvaluations() != null) {
				data.setParentId(pageOffset + data.getEvaluations().size());
				data.setId((long) data.getEvaluations().size());
			}

			if (data.getId() < pageSize) {
				pullToRefreshListView.setHasMoreData(false);
			}

			if (pageOffset == 0 || pageOffset != data.getParentId()) {
				pageOffset = data.getParentId();
				if (pageOffset < pageSize) {
					agencyEvaluateList.clear();
				}
				if (pageOffset.longValue() == pageSize.longValue()
						&& data.getId().longValue() == pageSize.longValue()) {
					agencyEvaluateList.clear();
				}

				agencyEvaluateList.addAll(data.getEvaluations());
				adapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * 获取机构评价数据
	 *
	 * @param data
	 */
	@SuppressWarnings("UnusedDeclaration")
	public void onEventMainThread(final AgencyAppraisalListHolder data) {
		// Same paging steps, applied to agencyAppraisalList, which is shown when agencyDetail is
		// the first detail bean set.
		pullToRefreshListView.onPullDownRefreshComplete();
		pullToRefreshListView.onPullUpRefreshComplete();

		if (data != null && 200 == data.getType() && data.getAppraisals() != null) {
			if (data.getAppraisals() != null) {
				data.setParentId(pageOffset + data.getAppraisals().size());
				data.setId((long) data.getAppraisals().size());
			}

			if (data.getId() < pageSize) {
				pullToRefreshListView.setHasMoreData(false);
			}

			if (pageOffset == 0 || pageOffset != data.getParentId()) {
				pageOffset = data.getParentId();
				if (pageOffset < pageSize) {
					agencyAppraisalList.clear();
				}
				if (pageOffset.longValue() == pageSize.longValue()
						&& data.getId().longValue() == pageSize.longValue()) {
					agencyAppraisalList.clear();
				}

				agencyAppraisalList.addAll(data.getAppraisals());
				adapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * 获取活动评价数据
	 *
	 * @param data
	 */
	@SuppressWarnings("UnusedDeclaration")
	public void onEventMainThread(final AgencyEvaluateData data) {
		// Same paging steps for activityEvaluateList, the list shown when no detail bean is set.
		pullToRefreshListView.onPullDownRefreshComplete();
		pullToRefreshListView.onPullUpRefreshComplete();

		if (data != null && 200 == data.getType() && data.getEvaluations() != null) {
			if (data.getEvaluations() != null) {
				data.setParentId(pageOffset + data.getEvaluations().size());
				data.setId((long) data.getEvaluations().size());
			}

			if (data.getId() < pageSize) {
				pullToRefreshListView.setHasMoreData(false);
			}

			if (pageOffset == 0 || pageOffset != data.getParentId()) {
				pageOffset = data.getParentId();
				if (pageOffset < pageSize) {
					activityEvaluateList.clear();
				}
				if (pageOffset.longValue() == pageSize.longValue()
						&& data.getId().longValue() == pageSize.longValue()) {
					activityEvaluateList.clear();
				}

				activityEvaluateList.addAll(data.getEvaluations());
				adapter.notifyDataSetChanged();
			}
		}

	}

	// 从磁盘缓存加载图片
	@SuppressWarnings("UnusedDeclaration")
	public void onEventMainThread(final DetailHolder data) {
		// Only image events tagged "ActivityEvaluationList" are handled; label finds the row's
		// ImageView by tag, and code is the disk cache key.
		if (data != null && data.getExtra() != null
				&& "ActivityEvaluationList".equals(data.getExtra())) {
			String label = data.getLabel();
			String code = data.getCode();
			// Null when no current child view carries this tag, in which case the decoded image is
			// dropped.
			ImageView img = (ImageView) listView.findViewWithTag(label);
			ImageCacheManager cache = ImageCacheManager
					.getInstance(getActivity());
			DiskCache diskCache = cache.getDiskCache();

			try {
				// A cache miss leaves bitmap null, so nothing is decoded or shown.
				Bitmap bitmap = cache.decodeSnapshot(diskCache
						.get(code));
				if (img != null && bitmap != null) {
					img.setImageBitmap(bitmap);
				}
			} catch (IOException e) {
				// A read or decode failure is logged and the row keeps its current image.
				e.printStackTrace();
			}
		}
	}

	// 从内存缓存加载图片
	@SuppressWarnings("UnusedDeclaration")
	public void onEventMainThread(final TripleHolder triple) {
		// name serves both as the ImageView tag and, through toCacheKey, as the memory cache key.
		if (triple != null && triple.getValue() != null
				&& "ActivityEvaluationList".equals(triple.getValue())) {
			String code = triple.getName();
			BitmapCache cache = BitmapCache.getInstance(getActivity());

			ImageView img = (ImageView) listView.findViewWithTag(code);
			if (!CommonUtils.isEmpty(code)) {
				Bitmap b = (Bitmap) cache.get(CommonUtils
						.toCacheKey(code));
				// A memory cache miss gives null, which clears the row's image.
				if (img != null) {
					img.setImageBitmap(b);
				}
			}
		}
	}
}
