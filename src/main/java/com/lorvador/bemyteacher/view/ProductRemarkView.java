/*
 * Renders one comment row inflated from a single layout: the content text, a nickname, a formatted
 * time and a divider line. Each bindData overload takes a different remark bean type but fills the
 * same three text views the same way. setLineVisible hides the divider on the last row. Callers
 * build the view, then bind one bean and set the line state.
 */
package com.lorvador.bemyteacher.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.PAgencyAppraisalListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherMessageListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewEvaluationBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsViewTeachingDiaryBean;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.hzganggangparents.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * A compound LinearLayout whose children come from the inflated layout. The child fields are
 * looked up once at construction and reused by every bind.
 */
public class ProductRemarkView extends LinearLayout {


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
	 * 分割线
	 */
	private View lineView;

	/**
	 * All three constructors inflate the same layout with this view as root, so the children
	 * attach here. Only after that can initViews find them.
	 */
	public ProductRemarkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_newdetail_parentstalkitem,
				ProductRemarkView.this);
		initViews();
	}

	public ProductRemarkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_newdetail_parentstalkitem,
				ProductRemarkView.this);
		initViews();
	}

	public ProductRemarkView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.activity_tutor_product_newdetail_parentstalkitem,
				ProductRemarkView.this);
		initViews();
	}

	/**
	 * Must run after inflation. If an id is missing from the layout, findViewById gives null and
	 * the later setText or setVisibility call throws.
	 */
	private void initViews() {
		contentView = (TextView) findViewById(R.id.detail_content);
		timeView = (TextView) findViewById(R.id.detail_time);
		nameView = (TextView) findViewById(R.id.detail_name);
		lineView = findViewById(R.id.detail_line);
	}

	/**
	 * True marks the last row and removes the divider with GONE, so it takes no space. False shows
	 * the divider again.
	 */
	public void setLineVisible(boolean isEnd) {
		if (isEnd) {
			lineView.setVisibility(View.GONE);
		} else {
			lineView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A null bean leaves the row unchanged. Null or empty content and nickname are shown as empty
	 * text.
	 */
	public void bindData(PAgencyAppraisalListInfoBean remaarkBean) {
		if (remaarkBean == null) {
			return;
		}
		contentView.setText(valueOrEmpty(remaarkBean.getContent()));
		nameView.setText(valueOrEmpty(remaarkBean.getNickname()));
		Long dateline = remaarkBean.getCreatetime();
		// With no create time, the time view keeps whatever text it already had from any earlier
		// bind.
		if (dateline != null) {
			timeView.setText(CommonUtils.formatDateTime(dateline));
		}
	}

	public void bindData(PAgencyEvaluateListBean remaarkBean) {
		if (remaarkBean == null) {
			return;
		}
		contentView.setText(valueOrEmpty(remaarkBean.getContent()));
		nameView.setText(valueOrEmpty(remaarkBean.getNickname()));
		Long dateline = remaarkBean.getCreatetime();
		if (dateline != null) {
			timeView.setText(CommonUtils.formatDateTime(dateline));
		}
	}

	public void bindData(PViewTeacherMessageListInfoBean remaarkBean) {
		if (remaarkBean == null) {
			return;
		}
		contentView.setText(valueOrEmpty(remaarkBean.getContent()));
		nameView.setText(valueOrEmpty(remaarkBean.getNickname()));
		Long dateline = remaarkBean.getCreatetime();
		if (dateline != null) {
			timeView.setText(CommonUtils.formatDateTime(dateline));
		}
	}

	public void bindData(ParentsViewEvaluationBean remaarkBean) {
		if (remaarkBean == null) {
			return;
		}
		contentView.setText(valueOrEmpty(remaarkBean.getContent()));
		nameView.setText(valueOrEmpty(remaarkBean.getNickname()));
		Long dateline = remaarkBean.getCreatetime();
		if (dateline != null) {
			timeView.setText(CommonUtils.formatDateTime(dateline));
		}
	}
	
	public void bindData(ParentsViewTeachingDiaryBean remaarkBean) {
		if (remaarkBean == null) {
			return;
		}
		contentView.setText(valueOrEmpty(remaarkBean.getContent()));
		nameView.setText(valueOrEmpty(remaarkBean.getNickname()));
		Long dateline = remaarkBean.getCreatetime();
		if (dateline != null) {
			timeView.setText(CommonUtils.formatDateTime(dateline));
		}
	}
	
	public void bindData(PViewTeacherCourseAppraisalInfoBean remaarkBean) {
		if (remaarkBean == null) {
			return;
		}
		contentView.setText(valueOrEmpty(remaarkBean.getContent()));
		nameView.setText(valueOrEmpty(remaarkBean.getNickname()));
		Long dateline = remaarkBean.getCreatetime();
		if (dateline != null) {
			timeView.setText(CommonUtils.formatDateTime(dateline));
		}
	}

	/**
	 * Returns defaultValue only for null or "". A whitespace-only value such as " " is returned
	 * unchanged.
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

	/**
	 * Reads a bitmap from the app assets by file name. An IOException, such as a missing file, is
	 * printed and null is returned; decodeStream can also give null for data it cannot decode.
	 */
	private Bitmap loadAssetBitmap(String name) {
		AssetManager assetManager = getResources().getAssets();
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			is = assetManager.open(name);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
