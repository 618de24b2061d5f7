/*
 * Renders one agency evaluation row with an extra rating icon. bindData picks a good, general or
 * bad icon from the praise degree, then fills the content, nickname and time. setLineVisible hides
 * the divider on the last row.
 */
package com.lorvador.bemyteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.hzganggangparents.R;

public class ProductRemarkView2 extends LinearLayout {

	/**
	 * 内容
	 */
	private TextView contentView;

	/**
	 * 时间
	 */
	private TextView timeView;

	/**
	 * 名字
	 */
	private TextView nameView;
	
	/**
	 * 小红花
	 */
	private ImageView flowerView;

	/**
	 * 分割线
	 */
	private View lineView;

	public ProductRemarkView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_newdetail_parentstalkitem2,
				ProductRemarkView2.this);
		initViews();
	}

	public ProductRemarkView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_newdetail_parentstalkitem2,
				ProductRemarkView2.this);
		initViews();
	}

	public ProductRemarkView2(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_newdetail_parentstalkitem2,
				ProductRemarkView2.this);
		initViews();
	}

	private void initViews() {
		// The flower image comes from the same layout as the text views, so a missing id would
		// make the rating step throw.
		flowerView = (ImageView) findViewById(R.id.detail_flower);
		contentView = (TextView) findViewById(R.id.detail_content);
		timeView = (TextView) findViewById(R.id.detail_time);
		nameView = (TextView) findViewById(R.id.detail_name);
		lineView = findViewById(R.id.detail_line);
	}

	/**
	 * Passing true removes the divider fully with GONE; false makes it visible again.
	 */
	public void setLineVisible(boolean isEnd) {
		if (isEnd) {
			lineView.setVisibility(View.GONE);
		} else {
			lineView.setVisibility(View.VISIBLE);
		}
	}

	public void bindData(PAgencyEvaluateListBean remaarkBean) {
		if (remaarkBean == null) {
			return;
		}
		String flower = remaarkBean.getPraise_degree();
		// Praise degree "2" maps to the good icon, "1" to general and "0" to bad. Null or any
		// other value leaves the current icon as it is.
		if("2".equals(flower)){
			flowerView.setImageDrawable(getResources().getDrawable(R.drawable.talk_good_ico));
		}else if("1".equals(flower)){
			flowerView.setImageDrawable(getResources().getDrawable(R.drawable.talk_general_ico));
		}else if("0".equals(flower)){
			flowerView.setImageDrawable(getResources().getDrawable(R.drawable.talk_bad_ico));
		}
		contentView.setText(valueOrEmpty(remaarkBean.getContent()));
		nameView.setText(valueOrEmpty(remaarkBean.getNickname()));
		// A missing create time leaves the time text unchanged.
		Long dateline = remaarkBean.getCreatetime();
		if (dateline != null) {
			timeView.setText(com.lorvador.bemyteacher.common.util.CommonUtils.formatDateTime(dateline));
		}
	}

	/**
	 * Null and "" fall back to the default. Any other string, including a blank one, passes
	 * through.
	 */
	private String valueOrDefault(String value, String defaultValue) {
		if (value == null || "".equals(value)) {
			return defaultValue;
		}
		return value;
	}

	private String valueOrEmpty(String value) {
		return valueOrDefault(value, "");
	}

}
