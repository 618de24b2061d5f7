/*
 * Row view for one parent evaluation, inflated from view_course_remark. It shows the content,
 * nickname, time, avatar, and a good, medium or bad rating icon with its label. The avatar is
 * loaded through the shared ImageCacheManager instance fetched in each constructor. The list that
 * builds these rows can toggle a divider line on each one.
 */
package com.lorvador.bemyteacher.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewEvaluationBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.hzganggangparents.R;

import java.io.IOException;
import java.io.InputStream;

public class CourseRemarkView extends LinearLayout {

	private TextView contentText;
	private TextView timeText;
	private TextView nameText;
	private TextView evaluationText;
	private ImageView imageView;
	private ImageView iconImage;
	private View lineView;
	/**
	 * Public, and assigned in every constructor, so it is non-null once the view exists.
	 */
	public ImageCacheManager imageCacheManager = null;

	public CourseRemarkView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_course_remark, this);
		findViews();
		imageCacheManager = ImageCacheManager.getInstance(context);
	}

	public CourseRemarkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_course_remark, this);
		findViews();
		imageCacheManager = ImageCacheManager.getInstance(context);
	}

	public CourseRemarkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_course_remark, this);
		findViews();
		imageCacheManager = ImageCacheManager.getInstance(context);
	}

	private void findViews() {
		contentText = (TextView) findViewById(R.id.detail_content);
		timeText = (TextView) findViewById(R.id.detail_time);
		nameText = (TextView) findViewById(R.id.detail_name);
		evaluationText = (TextView) findViewById(R.id.detail_evaluation);
		imageView = (ImageView) findViewById(R.id.detail_img);
		iconImage = (ImageView) findViewById(R.id.detail_icon);
		lineView=findViewById(R.id.detail_line);
	}
	
	/**
	 * Passing true removes the divider with GONE, freeing its space; passing false shows it.
	 */
	public void setLineVisible(boolean visible){
		if(visible){
			lineView.setVisibility(View.GONE);
		}else{
			lineView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Content and nickname always overwrite their views, with null becoming empty. A null
	 * createtime keeps the old time text, and a null smallhead keeps the old avatar.
	 */
	public void bindEvaluation(ParentsViewEvaluationBean bean) {
		if(bean != null){
			contentText.setText(orEmpty(bean.getContent()));
			nameText.setText(orEmpty(bean.getNickname()));
			Long createtime = bean.getCreatetime();
			if (createtime != null) {
				timeText.setText(CommonUtils.formatDateTime(createtime));
			}
			if (bean.getSmallhead() != null) {
				// The URL is stored in the view's tag before displayImage is called with the same
				// URL, a page name and a query suffix.
				imageView.setTag(bean.getSmallhead());
				imageCacheManager.displayImage(imageView, bean.getSmallhead(),
								"ActivityTProductDetail", "?imageMogr2/thumbnail/20000@");
			}
			// orEmpty turns null into "", which falls to the last branch; for example, null, "" or
			// "2" all show talk_good_ico with 好评.
			String praise_degree = orEmpty(bean.getPraise_degree());
			if ("0".equals(praise_degree)) {// 差评
				iconImage.setImageResource(R.drawable.talk_bad_ico);
				evaluationText.setText("差评");
			} else if ("1".equals(praise_degree)) {// 中评
				iconImage.setImageResource(R.drawable.talk_general_ico);
				evaluationText.setText("中评");
			} else{
				iconImage.setImageResource(R.drawable.talk_good_ico);
				evaluationText.setText("好评");
			}
		}
	}
	private String defaultIfEmpty(String result, String defaultValue) {
		return result == null || "".equals(result) ? defaultValue : result;
	}

	private String orEmpty(String result) {
		return defaultIfEmpty(result, "");
	}

	private Bitmap loadAssetBitmap(String filename) {
		AssetManager am = getResources().getAssets();
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = am.open(filename);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
