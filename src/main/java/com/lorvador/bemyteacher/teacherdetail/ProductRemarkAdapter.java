/*
 * Lists remark rows from one of four bean lists and binds each to a ProductRemarkView; each
 * constructor sets exactly one list. Count, item and view lookups test the lists for null in a
 * fixed order and use the first one set. Newly built rows slide in with staggered delays while the
 * list first fills, and only the last row shows its line.
 */
package com.lorvador.bemyteacher.teacherdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.lorvador.bemyteacher.bean.infobean.PAgencyAppraisalListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.view.ProductRemarkView;
import com.hzganggangparents.R;

import java.util.List;

public class ProductRemarkAdapter extends BaseAdapter {
	private Context context;

	private ImageCacheManager imageCacheManager = null;

	private List<PViewTeacherCourseAppraisalInfoBean> appraisals;

	private long animStartTime = 0;

	private List<PAgencyAppraisalListInfoBean> agencyAppraisals;

	private List<PAgencyEvaluateListBean> evaluations;

	private List<PAgencyEvaluateListBean> evaluateList;

	/**
	 * The int argument only sets this overload's signature apart, since all the List parameters
	 * erase to plain List and would otherwise clash.
	 */
	public ProductRemarkAdapter(Context context, int i,
			List<PAgencyEvaluateListBean> evaluations) {
		this.context = context;
		this.evaluateList = evaluations;
		imageCacheManager = ImageCacheManager.getInstance(this.context);
	}

	public ProductRemarkAdapter(Context context,
			List<PViewTeacherCourseAppraisalInfoBean> appraisals) {
		this.context = context;
		this.appraisals = appraisals;
		imageCacheManager = ImageCacheManager.getInstance(this.context);
	}

	public ProductRemarkAdapter(Context context,
			List<PAgencyAppraisalListInfoBean> agencyAppraisals, int i) {
		this.context = context;
		this.agencyAppraisals = agencyAppraisals;
		imageCacheManager = ImageCacheManager.getInstance(this.context);

	}

	/**
	 * Putting the list first is what separates this overload from the one taking the same list
	 * type after an int.
	 */
	public ProductRemarkAdapter(List<PAgencyEvaluateListBean> evaluations,
			Context context) {
		this.context = context;
		this.evaluations = evaluations;
		imageCacheManager = ImageCacheManager.getInstance(this.context);
	}

	@Override
	public int getCount() {
		// Uses the first non-null list in the order appraisals, agency appraisals, evaluations,
		// evaluate list.
		return appraisals != null ? appraisals.size()
				: agencyAppraisals != null ? agencyAppraisals.size()
						: (evaluations != null ? evaluations.size()
								: (evaluateList != null ? evaluateList.size()
										: appraisals.size()));
	}

	@Override
	public Object getItem(int position) {
		if (appraisals != null) {
			return getAppraisal(position);
		} else if (agencyAppraisals != null) {
			return agencyAppraisals.get(position);
		} else if (evaluations != null) {
			return evaluations.get(position);
		}
		return evaluateList.get(position);
	}

	public PViewTeacherCourseAppraisalInfoBean getAppraisal(int position) {
		return appraisals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// Only freshly built rows can animate; recycled views skip this block and are only
		// rebound.
		if (convertView == null) {
			v = new ProductRemarkView(context);

			// Building a new view for row 0 restarts the one-second window.
			if (position == 0) {
				animStartTime = System.currentTimeMillis();
			}
			// Rows slide in only during the first second after the first row is built
			long lastTime = 1000;
			if (lastTime > System.currentTimeMillis() - animStartTime) {
				Animation ani = AnimationUtils.loadAnimation(context,
						R.anim.slide_right_in);
				// The delay grows with position: row 3 waits 600 ms, so rows appear one after
				// another.
				ani.setStartOffset(position * 200);
				v.startAnimation(ani);
			}

		} else {
			v = convertView;
		}
		// The view class is the same for every list; only the bound bean type differs.
		if (appraisals != null) {
			ProductRemarkView pv = (ProductRemarkView) v;
			pv.bindData(appraisals.get(position));
		} else if (evaluations != null) {
			ProductRemarkView pv = (ProductRemarkView) v;
			pv.bindData(evaluations.get(position));
		} else if (agencyAppraisals != null) {
			ProductRemarkView pv = (ProductRemarkView) v;
			pv.bindData(agencyAppraisals.get(position));
		} else {
			ProductRemarkView pv = (ProductRemarkView) v;
			pv.bindData(evaluateList.get(position));
		}

		// Only position getCount() - 1 shows its line; the else resets recycled views that were
		// once last.
		if (position == getCount() - 1) {
			((ProductRemarkView) v).setLineVisible(true);
		} else {
			((ProductRemarkView) v).setLineVisible(false);
		}

		return v;
	}
}
