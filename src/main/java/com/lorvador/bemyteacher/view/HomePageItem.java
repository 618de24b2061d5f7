/*
 * Home page card that shows either a recommended entry or a best teacher of the month, inflated
 * from fragment_index_item. bindRecommended and bindTeacher fill the same image and text views in
 * different ways and install different click handlers. A recommended entry uses
 * HomePageItemClickListener, while a teacher uses this view's own onClick, which opens the teacher
 * detail screen for the stored tutor id. Images load through the shared ImageCacheManager after a
 * placeholder is set.
 */
package com.lorvador.bemyteacher.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.activity.ActivityTProductDetail3;
import com.lorvador.bemyteacher.bean.infobean.PAppRecommendedListInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PRecommendationTeacherListInfoBean;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.TutorTypeUtils;
import com.hzganggangparents.R;

public class HomePageItem extends LinearLayout implements View.OnClickListener {

	private ImageView imageView;
	private TextView iconText;
	private TextView leftText;
	private TextView priceText;
	private TextView unitText;
	private TextView subjectText;
	/**
	 * The last recommended entry bound; only bindRecommended sets it.
	 */
	PAppRecommendedListInfoBean recommendedInfo;

	private ImageCacheManager imageCache = null;
	Context context;
	
	/**
	 * Set by bindTeacher; onClick does nothing while it is null.
	 */
	private Long tutorId = null;
	
	private View.OnClickListener clickListener = new HomePageItemClickListener(this);

	public HomePageItem(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.fragment_index_item, this);
		imageCache = ImageCacheManager.getInstance(context);
		findViews();
	}

	public HomePageItem(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.fragment_index_item, this);
		imageCache = ImageCacheManager.getInstance(context);
		findViews();
	}

	public HomePageItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.fragment_index_item, this);
		imageCache = ImageCacheManager.getInstance(context);
		findViews();
	}

	private void findViews() {
		imageView = (ImageView) findViewById(R.id.imageview);
		iconText = (TextView) findViewById(R.id.icon);
		leftText = (TextView) findViewById(R.id.textview1);
		priceText = (TextView) findViewById(R.id.textview2);
		unitText = (TextView) findViewById(R.id.textview3);
		subjectText = (TextView) findViewById(R.id.textview4);
	}
	
	/**
	 * A null entry hides the whole card and clears its views. A non-null entry never writes the
	 * price or subject views and never hides iconText, so those keep whatever an earlier bind
	 * left.
	 */
	public void bindRecommended(PAppRecommendedListInfoBean recommendedInfo){
		if(recommendedInfo == null){
			this.setVisibility(View.GONE);
			imageView.setImageResource(R.drawable.image_none);
			leftText.setText("");
			priceText.setText("");
			unitText.setText("");
			subjectText.setText("");
		}else{
			this.setVisibility(View.VISIBLE);
			this.recommendedInfo = recommendedInfo;

			this.setOnClickListener(clickListener);
			imageView.setTag(recommendedInfo.getImage_url());
			// The failed_to_load drawable shows until displayImage replaces it with the image at
			// the URL that is also stored in the tag.
			imageView.setImageResource(R.drawable.failed_to_load);
			imageCache.displayImage(imageView, recommendedInfo.getImage_url(), "FragmentMainIndexNew", "");
			leftText.setText(orEmpty(recommendedInfo.getLeft_title()));
			unitText.setText(orEmpty(recommendedInfo.getRight_title()));
		}
	}
	
	public void bindTeacher(PRecommendationTeacherListInfoBean teacher){
		// Unlike bindRecommended, a null teacher clears the views but keeps the card visible,
		// along with any earlier tutorId and click handler.
		if(teacher == null){
			imageView.setImageResource(R.drawable.image_none);
			leftText.setText("");
			priceText.setText("");
			unitText.setText("");
			subjectText.setText("");
		}else{
			tutorId = teacher.getTutorid();
			this.setOnClickListener(this);
			imageView.setTag(teacher.getSmallhead());
			imageView.setImageResource(R.drawable.failed_to_load);
			imageCache.displayImage(imageView, teacher.getSmallhead(), "FragmentMainIndexNew", "");
			iconText.setVisibility(View.VISIBLE);
			leftText.setText("本月最佳教师-" + orEmpty(teacher.getNickname()));
			subjectText.setText(new TutorTypeUtils(context).getFirstContent(teacher.getSubject()));
			
			// A null price leaves both labels blank. A zero or negative price, such as 0, shows
			// "面议" with no unit. A price of 80 shows "￥80" followed by "/课时".
			Long price = teacher.getPrice();
			if(price == null){
				priceText.setText("");
				unitText.setText("");
			}else if( 0 >= price){
				priceText.setText("面议");
				unitText.setText("");
			}else{
				priceText.setText("￥" + price);
				unitText.setText("/课时");
			}
			
		}
	}
	
	/**
	 * Sets the left, price and unit labels to 15sp; the subject label keeps its layout size.
	 */
	public void setTextSizes(){
		leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		unitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
	}

	private String orEmpty(String result) {
		return result == null || "".equals(result) ? "" : result;
	}


	/**
	 * Launches ActivityTProductDetail3 from the stored context, passing the tutor id as the Long
	 * extra "tutorid".
	 */
	@Override
	public void onClick(View v) {
		if(tutorId != null){
			Intent intent = new Intent(context, ActivityTProductDetail3.class);
			intent.putExtra("tutorid", tutorId);
			context.startActivity(intent);
		}
	}
}
