/*
 * Shows the detail page of one activity chosen by the "activityId" intent extra. onCreate reads
 * the extra and the shared singletons, binds the views, builds a share popup, then asks the data
 * session for the detail. Replies arrive as event objects handled by the onEventMainThread
 * overloads. A detail event fills the header image and text fields and arms the sign-up button,
 * and a sign-up event shows a success or error dialog. Two image events put a loaded bitmap into
 * the header once a cache holds it, and a Frontia social share object is set up with client ids
 * for several platforms.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.ActivitySignUpHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.PActivityDetailHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.othereffect.ImgListView;
import com.hzganggangparents.R;

import java.io.IOException;

public class ActivityActivityDetail extends BaseActivity {
	/**
	 * Passed as the owner tag to displayImage; the image events carry it back and are ignored
	 * unless it matches, so loads started by other screens do not touch this one.
	 */
	private String tag = "ActivityActivityDetail";

	private View topView = null;
	private ImageView titleBgImage = null;
	private TextView adText = null;
	private TextView remindKey1 = null;
	private TextView remindKey2 = null;
	private TextView remindKey3 = null;
	private TextView joinNumText = null;
	private TextView timeText = null;
	private TextView addressText = null;
	private TextView organizationText = null;
	private TextView wayText = null;
	private TextView phoneText = null;
	private TextView qqText = null;
	private TextView qqRoomText = null;
	private TextView introductionText = null;
	private Button submitButton = null;

	/**
	 * Defaults to 0 when the intent carries no "activityId" extra; the request methods cast it to
	 * long for the data session.
	 */
	private Integer activityId = 0;

	private ParentBasicInfoBean parentInfo;
	
	private ImgListView imgListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activitydetail);

		// Order matters: initData sets activityId, dataSession and imageCacheManager,
		// which initViews, requestDetail and showDetail then use. requestDetail calls dataSession
		// directly, so it must run after that setup.
		initData();
		initViews();
		requestDetail();
		// The share object is fetched only after Frontia.init; each setClientId call registers an
		// app id for one platform, keyed by the media type's string form.
		Frontia.init(getApplicationContext(),"YOUR_FRONTIA_API_KEY");
		 socialShare = Frontia.getSocialShare();	
		 socialShare.setContext(this);

		socialShare.setClientId(FrontiaAuthorization.MediaType.SINAWEIBO.toString(), "YOUR_SINA_WEIBO_APP_ID");
		socialShare.setClientId(FrontiaAuthorization.MediaType.QZONE.toString(), "YOUR_QQ_APP_ID");
		socialShare.setClientId(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "YOUR_QQ_APP_ID");
		// Only the QQ friend platform is given a client name here.
		socialShare.setClientName(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "必有我师");
	    socialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), "YOUR_WEIXIN_APP_ID");

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化数据中心及图片缓存
	 */
	private void initData() {
		activityId = getIntent().getIntExtra("activityId", 0);

		dataCenter = DataCener.getInstance();
		
		// Both lookups use the same empty check on the data center; when it fails, dataSession and
		// parentInfo are left unchanged.
		if (!CommonUtils.isEmpty(dataCenter))
			dataSession = dataCenter.getCometManager();

		if (!CommonUtils.isEmpty(dataCenter))
			if (!CommonUtils.isEmpty(dataCenter.getParentInfo()))
				parentInfo = dataCenter.getParentInfo();

		// context is inherited rather than declared here; this cache manager is the one showDetail
		// uses to load the header image.
		imageCacheManager = ImageCacheManager.getInstance(context);

	}

	/**
	 * @category 初始化UI实例对象
	 */
	private void initViews() {
		parentView = findViewById(R.id.activity_partent);
		topView = findViewById(R.id.agency_activity_detail_top);
		titleBgImage = (ImageView) findViewById(R.id.title_bg);
		adText = (TextView) findViewById(R.id.agency_activity_detail_top_adtext);
		remindKey1 = (TextView) findViewById(R.id.agency_activity_detail_top_remind_key1);
		remindKey2 = (TextView) findViewById(R.id.agency_activity_detail_top_remind_key2);
		remindKey3 = (TextView) findViewById(R.id.agency_activity_detail_top_remind_key3);		
		joinNumText = (TextView) findViewById(R.id.agency_activity_detail_top_remind_joinnum);
		timeText = (TextView) findViewById(R.id.agency_activity_detail_time);
		addressText = (TextView) findViewById(R.id.agency_activity_detail_address);
		organizationText = (TextView) findViewById(R.id.agency_activity_detail_organization);
		wayText = (TextView) findViewById(R.id.agency_activity_detail_way);
		phoneText = (TextView) findViewById(R.id.agency_activity_detail_phonenumber);
		qqText = (TextView) findViewById(R.id.agency_activity_detail_qq);
		qqRoomText = (TextView) findViewById(R.id.agency_activity_detail_qqroom);
		introductionText = (TextView) findViewById(R.id.agency_activity_detail_introduction);
		submitButton = (Button) findViewById(R.id.agency_activity_detail_submit);
		// 分享popup显示
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because the view becomes the PopupWindow's content;
		// out_side_view inside it gets a click listener further down.
		View popupView = mLayoutInflater.inflate(
				R.layout.activity_share_popwindow, null);
		View parent = popupView.findViewById(R.id.out_side_view);
		// pop有一个特性，就是当设置了背景后，会隐含这个特性，其效果是：点击窗口外消失！
		sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置点击其他位置消失
		sharePopup.setFocusable(true);
		// ARGB colour with alpha 0xb0 over black, giving a dimmed backdrop behind the share panel.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		sharePopup.setBackgroundDrawable(dw);
		// 设置动画
		sharePopup.setAnimationStyle(android.R.style.Animation_Toast);
		parent.setOnClickListener(new DismissDialogClickListener(this));

	}

	/**
	 * 显示详细信息
	 * 
	 * @param bean
	 */
	private void showDetail(PActivityListDetailInfoBean bean) {
		// The header is resized and loaded only when a background picture URL is present;
		// otherwise the layout's own size and image remain.
		if (!CommonUtils.isEmpty(bean.getBgpicture())) {
			DisplayMetrics dm = new DisplayMetrics();
			dm = context.getResources().getDisplayMetrics();
			int x = dm.widthPixels;

			// Height is two fifths of the screen width, so a 1080-pixel-wide screen gives a 1080 x
			// 432 header.
			int y = x * 2  / 5;
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(x, y);

			titleBgImage.setLayoutParams(param);
			
			
			// The placeholder is set first and the URL is stored as the view's tag, so the image
			// events can find this ImageView by tag and replace the placeholder once the bitmap is
			// ready.
			titleBgImage.setImageResource(R.drawable.failed_to_load);
			titleBgImage.setTag(bean.getBgpicture());
			// The suffix argument is built as "?imageMogr2/thumbnail/40000@" (40 * 1000 = 40000),
			// and tag marks this screen as the owner of the request.
			imageCacheManager.displayImage(titleBgImage,
					bean.getBgpicture(), tag, "?imageMogr2/thumbnail/"
							+ (40 * 1000) + "@");
			
		}
		// Each text field is written only when its value is non-empty, so missing values leave the
		// layout's default text.
		if (!CommonUtils.isEmpty(bean.getActivity_name()))
			adText.setText(bean.getActivity_name());

		// Both dates are required; with start and end formatted as A and B the text reads "A日至B日".
		if (!CommonUtils.isEmpty(bean.getStart_time())
				&& !CommonUtils.isEmpty(bean.getEnd_time()))
			timeText.setText(CommonUtils.formatDate(bean.getStart_time()) + "日至" + CommonUtils.formatDate(bean.getEnd_time())
					+ "日");
		
		if (!CommonUtils.isEmpty(bean.getSignup_people_nb()))
			joinNumText.setText("已参与" + bean.getSignup_people_nb() + "人");
		if (!CommonUtils.isEmpty(bean.getActivity_address()))
			addressText.setText(bean.getActivity_address());
		if (!CommonUtils.isEmpty(bean.getSponsor_name()))
			organizationText.setText(bean.getSponsor_name());

		// submitButton gets its listener only here, so the button has no handler from this class
		// until a detail event has been shown.
		submitButton.setOnClickListener(submitListener);
	}

	

	/**
	 * 请求详细信息
	 */
	private void requestDetail() {
		// Skipped when CommonUtils treats activityId as empty; the reply arrives later as a
		// PActivityDetailHolder event.
		if (!CommonUtils.isEmpty(activityId)) {
			
			
			dataSession.requestActivityDetail((long) activityId);
		}
	}

	/**
	 * Sends the sign-up request for the current activity; the outcome is delivered to the
	 * ActivitySignUpHolder handler below.
	 */
	final void requestParticipants() {
		if (!CommonUtils.isEmpty(activityId)) {
			
			
			dataSession.requestActivitySignUp((long) activityId);
		}
	}

	/**
	 * Created together with this activity and attached to submitButton in showDetail.
	 */
	private View.OnClickListener submitListener = new ActivityDetailSignupListener(
			this);

	
//	onEvent处理
	public void onEventMainThread(PActivityDetailHolder holder) {
		// getType carries a status code, and only 200 counts as success. A success with an empty
		// detail leaves the screen as it is.
		int statusCode = holder.getType();
		if (statusCode == 200) {
			if (!CommonUtils.isEmpty(holder.getDetail()))
				showDetail(holder.getDetail());
		}
		// error
		else {
			showErrorDialog();
		}

	}

	/**
	 * 报名成功后的回调事件
	 * @param blankHolder
	 */
	public void onEventMainThread(ActivitySignUpHolder blankHolder) {
		// On success the dialog's confirm button gets a listener bound to this activity and the
		// dialog; any other status shows the error dialog.
		if (blankHolder.getType() == 200) {
			final MyDialog dialog = showDialog("恭喜报名成功！请按时参加活动。", "好的");
			dialog.setSubmitListener(new ActivityDetailDismissListener(this,
					dialog));
		} else {
			showErrorDialog();
		}
	}

	/**
	 * 底部分享
	 */
	private View parentView;
	/**
	 * Built in initViews and shown from shareactivity; being package-private, other classes in
	 * this package can access it.
	 */
	PopupWindow sharePopup = null;

	public void onEventMainThread(DetailHolder detailHolder) {
		// Handles disk-cache image events. getExtra must equal this screen's tag, getLabel is the
		// view tag searched inside topView, and getCode is the disk-cache key.
		if (detailHolder != null && detailHolder.getExtra() != null
				&& tag.equals(detailHolder.getExtra())) {
			String tagTemp = detailHolder.getLabel();
			String urlTemp = detailHolder.getCode();
			ImageView userImg = (ImageView) topView.findViewWithTag(tagTemp);
			DiskCache diskCache = ImageCacheManager.getInstance(
					context).getDiskCache();
			try {
				// On a cache miss the bitmap stays null, so nothing is decoded and the
				// placeholder stays in place.
				Bitmap bmp = ImageCacheManager.getInstance(context).decodeSnapshot(
						diskCache.get(urlTemp));
				if (userImg != null && bmp != null)
					userImg.setImageBitmap(bmp);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Memory-cache counterpart of the event above. getValue must match this screen's tag, and
	 * getName is the view tag, converted with toCacheKey before the BitmapCache lookup.
	 */
	public void onEventMainThread(TripleHolder tripleHolder) {
		if (tripleHolder != null && tripleHolder.getValue() != null
				&& tag.equals(tripleHolder.getValue())) {
			String tagTemp = tripleHolder.getName();
			BitmapCache bitmapCache = BitmapCache.getInstance(
					context);
			ImageView img = (ImageView) topView.findViewWithTag(tagTemp);
			if (!CommonUtils.isEmpty(tagTemp)) {
				String keyTemp = CommonUtils.toCacheKey(tagTemp);
				Bitmap bitmapTemp = (Bitmap) bitmapCache.get(keyTemp);
				// Unlike the disk path, the bitmap is set even when the cache returns null.
				if (img != null)
					img.setImageBitmap(bitmapTemp);
			}
		}
	}
	
	
	//百度分享
	private FrontiaSocialShare socialShare;
	private FrontiaSocialShareContent shareContent = new FrontiaSocialShareContent();
	/**
	 * Its public (View) signature fits a layout onClick handler. It anchors the popup at the
	 * bottom of parentView, which initViews must have set first.
	 */
	public void shareactivity(View v){
				sharePopup.showAtLocation(parentView,Gravity.BOTTOM, 0, 0);
		}
	/**
	 * Each callback turns off the header image's drawing cache and logs the outcome; onFailure
	 * logs the error code but not the message.
	 */
	private class ShareListener implements FrontiaSocialShareListener {

	      @Override
	      public void onSuccess() {
	    	  titleBgImage.setDrawingCacheEnabled(false);
	    	  Log.d("Test", "分享成功");
	      }

	      @Override
	      public void onFailure(int errCode, String errMsg) {
	    	  titleBgImage.setDrawingCacheEnabled(false);
	    	  Log.d("Test", "分享错误 " + errCode);
	      }

	      @Override
	      public void onCancel() {
	    	  titleBgImage.setDrawingCacheEnabled(false);
	    	  Log.d("Test", "分享取消 ");	    	  
	      }

	    }
}
