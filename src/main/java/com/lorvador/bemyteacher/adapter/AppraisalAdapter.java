/*
 * Feeds a list of teacher course appraisals to an AdapterView, one ProductRemarkView per row,
 * filled through bindData. The list given to the constructor is kept as is, so later changes to it
 * show once the list view refreshes.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;
import com.lorvador.bemyteacher.view.ProductRemarkView;

import java.util.List;

/**
 * 老师评价Adapter
 *
 */
public class AppraisalAdapter extends BaseAdapter{

	private Context context;//Context
	private List<PViewTeacherCourseAppraisalInfoBean> appraisals;//评价列表
	
	/**
	 * 构造后会将Context和评价列表存入本类变量
	 * @param context 
	 * @param lists 老师评价列表
	 */
	public AppraisalAdapter(Context context,List<PViewTeacherCourseAppraisalInfoBean> lists){
		super();
		this.context = context;
		appraisals = lists;
	}
	
	@Override
	public int getCount() {
		return appraisals.size();
	}

	/**
	 * 根据编号，获得一个教学评价
	 * @param position
	 * @return 教学评价
	 */
	public PViewTeacherCourseAppraisalInfoBean getAppraisal(int position) {
		return appraisals.get(position);
	}
	
	@Override
	public Object getItem(int position) {
		return getAppraisal(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View answer = convertView;
		// A recycled row is cast straight to ProductRemarkView, so the list view must only hand
		// back rows this adapter created; a null convertView gets a fresh view.
		ProductRemarkView view = (ProductRemarkView) ((convertView == null)  ? new ProductRemarkView(context) : answer);
		answer = view;
		view.bindData(getAppraisal(position));
		return answer;
	}

}
