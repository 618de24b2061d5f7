/*
 * Shows one tutor's detail page and lets the user follow or unfollow the tutor, book a course,
 * chat or leave a message. onCreate reads the tutor and publish ids from the launching intent,
 * builds a list with an inflated header, and asks the comet manager for the tutor's detail and
 * impression labels. The replies come back through the onEventMainThread overloads, which run on
 * the main thread. They fill teacherDetail, impressionLabels and albumPhotos in place. These are
 * the same objects handed to TutorDetailAdapter in initViews, and the handlers then rebind the
 * header and the adapter. The follow state is read again from the data center on each resume and
 * flipped by the add and cancel reply handlers, which also update that stored list and post
 * followMessage. Every user action sends a user who has no token to the login screen first.
 */
package com.lorvador.bemyteacher.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.chat.ActivityChat;
import com.lorvador.bemyteacher.activity.course.ActivityParentBooking;
import com.lorvador.bemyteacher.activity.other.ActivityParentLeaveMessage;
import com.lorvador.bemyteacher.teacherdetail.TutorDetailAdapter;
import com.lorvador.bemyteacher.bean.infobean.PViewImpressionLabelInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;
import com.lorvador.bemyteacher.bean.infobean.TeacherAlbumInfobean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.ImpressionLabelData;
import com.lorvador.bemyteacher.event.LongValueHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TeacherDetailData;
import com.lorvador.bemyteacher.event.TextExtraHolder;
import com.lorvador.bemyteacher.event.TimestampCountTextHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.event.UrlHolder;
import com.lorvador.bemyteacher.holder.base.PrimaryHolder;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.view.LoadingView;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.othereffect.ImgListView;
import com.lorvador.bemyteacher.view.othereffect.PostImageView;
import com.lorvador.bemyteacher.view.usesimplify.CollectView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 详情界面
 */
public class ActivityTProductDetail3 extends BaseActivity {

	ImgListView imageList;
	RelativeLayout titleLayout;
	TextView titleText;

	private TutorDetailAdapter adapter;
	private List<PViewImpressionLabelInfoBean> impressionLabels;
	private List<TeacherAlbumInfobean> albumPhotos;
	private PViewTeacherDetialInfoBean teacherDetail;

	/**
	 * Both ids come from getLongExtra, so a missing extra gives -1 rather than null.
	 */
	private Long tutorId, publishId;
	private Long pageOffset = 0L;
	private Long pageSize = 10L;

	private Dialog loadingDialog;
	private View headerView;
	private ViewHolder viewHolder = null;
	CollectView collectView;
	/**
	 * Identifies this screen in image events: DetailHolder and TripleHolder events are used only
	 * when their extra or value equals this string, and it is passed to displayImage for the
	 * header icon.
	 */
	private String tag = "ActivityTProductDetail3";

	/**
	 * Gates the album re-bind that runs on every scroll-state change; it keeps its declared value
	 * of true throughout this class.
	 */
	private boolean needRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutor_product_detail3);

		Intent tutorIntent = getIntent();
		tutorId = tutorIntent.getLongExtra("tutorid", -1);
		publishId = tutorIntent.getLongExtra("publishid", -1);

		// With no tutor id there is nothing to request, so the screen closes before any view or
		// request is set up.
		if (tutorId == null || -1 == tutorId) {
			finish();
			return;
		}
		// Views, lists and the adapter must exist before the requests go out, because every reply
		// handler writes into them.
		initViews();
		dataCenter.getCometManager().requestTeacherDetail(tutorId);
		dataCenter.getCometManager().requestImpressionLabel(tutorId);
		onLoadComplete();
		if (dataCenter.hasToken()) {
			dataCenter.addReservedId(tutorId);
		}
		// Shown while a follow or unfollow request is pending; the two collection reply handlers
		// dismiss it and the detail reply cancels it.
		loadingDialog = dataCenter.createLoadingDialog(this);
		startLoading();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshCollected();
	}

	/**
	 * Resets to not followed, then sets followed if any stored id equals tutorId by value; for
	 * example, ids [3, 7] with tutorId 7 end followed. A null list leaves the view not followed.
	 */
	private void refreshCollected() {
		setCollected(false);
		List<Long> collectIds = dataCenter.getCollectTutorIds();
		if (null != collectIds) {
			Long collectid;
			for (int i = 0; i < collectIds.size(); i++) {
				collectid = collectIds.get(i);
				if (collectid.equals(tutorId)) {
					setCollected(true);
				}
			}
		}
	}

	/**
	 * isCollected is the view's current state: true sends an unfollow request and false sends a
	 * follow request carrying publishId. The loading dialog stays up until the matching reply
	 * handler (TextExtraHolder for unfollow, TimestampCountTextHolder for follow) dismisses it.
	 */
	public void collect(boolean isCollected) {
		if (!DataCener.getInstance().hasToken()) {
			startActivity(new Intent(ActivityTProductDetail3.this,
					ActivityLogin.class));
			Toast.makeText(ActivityTProductDetail3.this, "请先登录", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (isCollected) {
			loadingDialog.show();
			dataCenter.getCometManager().requestCancelCollection(tutorId, "0");
		} else {
			loadingDialog.show();
			dataCenter.getCometManager().requestCollection(tutorId, "0", publishId);
		}
	}

	/**
	 * Booking needs a token and at least one course. teacherDetail starts empty and is filled only
	 * by the detail reply, so a tap before that reply arrives shows the no-courses toast.
	 */
	public void booking(View view) {
		if (!dataCenter.hasToken()) {
			startActivity(new Intent(ActivityTProductDetail3.this,
					ActivityLogin.class));
			Toast.makeText(ActivityTProductDetail3.this, "请先登录", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (teacherDetail == null || teacherDetail.getCourselist() == null || teacherDetail.getCourselist().size() <= 0) {
			Toast.makeText(ActivityTProductDetail3.this, "该老师未发布任何课程",
					300).show();
			return;
		}
		Intent bookingIntent = new Intent(this, ActivityParentBooking.class);
		bookingIntent.putExtra("product", teacherDetail);
		startActivity(bookingIntent);
	}

	/**
	 * Unlike the other actions, a missing token opens login without a toast. The parent's nickname
	 * is read inside a try, so any failure there counts as having no nickname and leads to the
	 * complete-your-profile dialog.
	 */
	public void chat(View view) {
		if (!dataCenter.hasToken()) {
			startActivity(new Intent(ActivityTProductDetail3.this,
					ActivityLogin.class));
			return;
		}
		String nickname = null;
		try {
			nickname = DataCener.getInstance().getParentInfo().getNickname();
		} catch (Exception e) {
		}

		if (nickname == null || "".equals(nickname)) {
			MyDialog myDialog = new MyDialog(this, R.style.dialog_contact);
			myDialog.setContent("请完善您的基本信息！");
			myDialog.setSubmitListener(new OnCommitClickListener(this, myDialog));
			myDialog.show();
			return;
		}
		if (teacherDetail == null || teacherDetail.getNickname() == null) {
			Toast.makeText(context, "数据不完整", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent chatIntent = new Intent(this, ActivityChat.class);
		chatIntent.putExtra("nickname", teacherDetail.getNickname());
		chatIntent.putExtra("smallhead", teacherDetail.getSmallhead());
		chatIntent.putExtra("tutorid", tutorId);
		chatIntent.putExtra("persontype", "tutor");
		// When the tutor has no unique user id, a fixed fallback value is sent as pushuserid.
		chatIntent.putExtra("pushuserid",
				(teacherDetail.getUniqueuserid() != null ? teacherDetail
						.getUniqueuserid() : "123456789"));
		startActivity(chatIntent);
	}

	public void review(View view) {
		if (!dataCenter.hasToken()) {
			startActivity(new Intent(ActivityTProductDetail3.this,
					ActivityLogin.class));
			Toast.makeText(ActivityTProductDetail3.this, "请先登录", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		Intent LeaveIntent = new Intent(this, ActivityParentLeaveMessage.class);
		LeaveIntent.putExtra("tutorid", tutorId);
		startActivity(LeaveIntent);
	}

	@Override
	public void back(android.view.View view) {
		finish();
	}

	/**
	 * Changes only the view; the data center's followed-id list is updated separately in the reply
	 * handlers.
	 */
	public void setCollected(boolean collected) {
		collectView.setCollected(collected);
	}

	final void onLoadComplete() {

	}

	private UrlHolder followMessage;

	/**
	 * The header is inflated first because every ViewHolder field is looked up inside it rather
	 * than in the activity layout.
	 */
	private void initViews() {
		albumPhotos = new ArrayList<TeacherAlbumInfobean>();
		// Built once and posted through the EventBus after each successful add or cancel.
		followMessage = new UrlHolder();
		followMessage.setUrl("关注的老师");
		collectView = (CollectView) findViewById(R.id.product_detail_collect);
		titleLayout = (RelativeLayout) findViewById(R.id.top_title_layout);
		titleText = (TextView) findViewById(R.id.top_text);

		collectView.setOnClickListener(clickListener);
		headerView = LayoutInflater.from(this).inflate(
				R.layout.activity_tutor_product_detail_item3_top, null);

		imageList = (ImgListView) findViewById(R.id.listview);
		viewHolder = new ViewHolder();
		setLoadingView((LoadingView) findViewById(R.id.loading));

		viewHolder.photoView = (PostImageView) headerView
				.findViewById(R.id.detail_img);
		viewHolder.iconView = (ImageView) headerView
				.findViewById(R.id.product_detail_icon);
		viewHolder.nameView = (TextView) headerView
				.findViewById(R.id.product_detail_name);
		viewHolder.sexAgeView = (TextView) headerView
				.findViewById(R.id.product_detail_sexage);
		viewHolder.homeView = (TextView) headerView
				.findViewById(R.id.product_detail_home);
		viewHolder.photoView.setBitmapListener(new HeaderImageListener(this));
		imageList.setHeaderView(headerView);

		// Created empty and handed to the adapter. teacherDetail is assigned only here, so later
		// replies change this same instance and the adapter keeps pointing at it.
		teacherDetail = new PViewTeacherDetialInfoBean();
		impressionLabels = new ArrayList<PViewImpressionLabelInfoBean>();

		adapter = new TutorDetailAdapter(this, teacherDetail, impressionLabels,
				tutorId, albumPhotos);
		imageList.setAdapter(adapter);
		imageList.setOnScrollListener(scrollListener);
	}

	/**
	 * Album images are re-applied whenever scrolling changes state, because the rows holding them
	 * are created and found again as the list scrolls.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (needRefresh) {
				Bitmap imageBitmap;
				DiskCache diskCache;
				ImageView imageView;
				try {
					diskCache = ImageCacheManager.getInstance(
							context).getDiskCache();
					// Each photo's view is found by its URL tag, and its bitmap is decoded from
					// the disk cache under the URL plus the thumbnail suffix. Photos whose view is
					// not on screen, or whose bitmap is not cached, are skipped. Any exception
					// stops the rest of the loop silently.
					for (int i = 0; i < albumPhotos.size(); i++) {
						imageBitmap = null;
						imageView = (ImageView) imageList
								.findViewWithTag(albumPhotos.get(i)
										.getImg_url());
						imageBitmap = ImageCacheManager.getInstance(context)
								.decodeSnapshot(diskCache.get(albumPhotos.get(i)
										.getImg_url()
										+ "?imageMogr2/thumbnail/20000@"));

						if (imageView != null && imageBitmap != null) {
							int screenWidth = CommonUtils.getScreenWidth();
							// Scales the height to the screen width while keeping the aspect
							// ratio; for example, a 400x300 bitmap on a 1080-pixel-wide screen
							// gets 1080*300/400 = 810. Multiplying before dividing keeps integer
							// precision.
							int height = screenWidth
									* imageBitmap.getHeight()
									/ imageBitmap.getWidth();
							imageView
									.setLayoutParams(new android.widget.AbsListView.LayoutParams(
											screenWidth, height));
							imageView.setImageBitmap(imageBitmap);
						}
					}
				} catch (Exception e) {
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Position 0 is the header. While it is the first visible row, the title bar uses the
			// detail background and hides its text; past it, the bar switches to the chat bar
			// drawable and shows the title.
			if (firstVisibleItem < 1) {
				titleLayout
						.setBackgroundResource(R.color.production_detail_title_bg);
				titleText.setVisibility(View.GONE);
			} else {
				titleLayout.setBackgroundResource(R.drawable.title_chat_bar);
				titleText.setVisibility(View.VISIBLE);
			}
		}

	};

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(final View v) {
			// Logged-out users get a dialog whose confirm button opens login. collect() repeats
			// the token check for callers that reach it directly.
			if (!DataCener.getInstance().hasToken()) {
				MyDialog myDialog = new MyDialog(ActivityTProductDetail3.this,
						R.style.dialog_contact);
				myDialog.setContent("亲，如需关注老师请先登录！");
				myDialog.setSubmitListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						startActivity(new Intent(ActivityTProductDetail3.this,
								ActivityLogin.class));
					}
				});
				myDialog.show();

				return;
			}

			switch (v.getId()) {
			case R.id.product_detail_collect:
				collect(collectView.isCollected());
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Runs only after a detail reply. It replaces the album list contents, picks a cover and fills
	 * the header texts.
	 */
	private void bindTeacherData() {
		if (teacherDetail != null) {
			albumPhotos.clear();
			albumPhotos.addAll(teacherDetail.getTutor_album_photos());
			adapter.bindAlbumImages();

			// 随机选一张默认封面图
			int[] arrImages = new int[] { R.drawable.defaultpic1,
					R.drawable.defaultpic15, R.drawable.defaultpic16 };
			// Math.random() is in [0, 1), so index is 0, 1 or 2, which always lands inside the
			// three drawables.
			int index = (int) (Math.random() * 3);
			int id = 0;
			try {
				id = arrImages[index];
			} catch (Exception e) {
			}

			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
			viewHolder.photoView.setImageBitmap(bitmap);
			// The placeholder is shown first. The URL tag lets the image event handlers find this
			// header icon through imageList.findViewWithTag, since the header is part of that
			// list.
			viewHolder.iconView.setImageResource(R.drawable.failed_to_load);
			if (teacherDetail.getSmallhead() != null) {
				viewHolder.iconView.setTag(teacherDetail.getSmallhead());
				imageCacheManager.displayImage(viewHolder.iconView,
						teacherDetail.getSmallhead(), tag, "?imageMogr2/thumbnail/20000@");
			}

			viewHolder.nameView.setText(nullToEmpty(teacherDetail.getNickname()));
			// Only "0" shows 男; any other value, including null, shows 女. For example, sex "0"
			// with age "30" gives "男\t30岁\t".
			String sex = "0".equals(teacherDetail.getSex()) ? "男" : "女";
			String age = nullToEmpty(teacherDetail.getAge());
			viewHolder.sexAgeView.setText(sex + "\t" + age + "岁\t");

			String teachAge = nullToEmpty(teacherDetail.getTeach_age());
			// A trailing 年 is cut so it is not doubled: "5年" becomes "5" and is shown as "教龄:5年".
			// An empty value leaves the label as laid out.
			if (teachAge.endsWith("年")) {
				teachAge = teachAge.substring(0, teachAge.indexOf("年"));
			}
			if (!"".equals(teachAge)) {
				viewHolder.homeView.setText("教龄:" + teachAge + "年");
			}
		}
	}

	/**
	 * Returns "" for null; any other string, including "", comes back unchanged.
	 */
	private String nullToEmpty(String str) {
		if (str == null || "".equals(str)) {
			return "";
		}
		return str;
	}

	/**
	 * Only a type 200 reply replaces the shared label list before the adapter rebinds its labels;
	 * other replies are ignored.
	 */
	public void onEventMainThread(ImpressionLabelData result) {
		if (result != null && 200 == result.getType()) {
			List<PViewImpressionLabelInfoBean> list = result.getData();
			impressionLabels.clear();
			impressionLabels.addAll(list);
			adapter.bindLabels();
		}
	}

	/**
	 * Reply to an unfollow request. On success the id is also removed from the data center so that
	 * refreshCollected agrees on the next resume, and followMessage is posted for other
	 * subscribers.
	 */
	public void onEventMainThread(TextExtraHolder result) {
		loadingDialog.dismiss();
		if (result != null && 200 == result.getType()) {
			Toast.makeText(this, "取消成功", 500).show();
			setCollected(false);
			dataCenter.removeCollectTutorId(tutorId);
			adapter.jian();
			EventBus.getDefault().post(followMessage);
		} else {
			Toast.makeText(this, "取消失败", 500).show();
		}
	}

	/**
	 * Reply to a follow request; it mirrors the unfollow handler, adding the id to the data center
	 * instead of removing it.
	 */
	public void onEventMainThread(TimestampCountTextHolder result) {
		loadingDialog.dismiss();
		if (result != null && 200 == result.getType()) {
			showDialog("关注成功，请到“我的”查看。", "ok");
			setCollected(true);
			dataCenter.addCollectTutorId(tutorId);
			adapter.add();
			EventBus.getDefault().post(followMessage);
		} else {
			Toast.makeText(this, "关注失败", 500).show();
		}
	}

	/**
	 * The label is the image URL used as a view tag and the code is the disk-cache file name. Only
	 * events whose extra equals this screen's tag are used, and an IOException leaves the view
	 * unchanged.
	 */
	public void onEventMainThread(DetailHolder value) {
		if (value != null && value.getExtra() != null) {
			if (this.tag.equals(value.getExtra())) {
				String url = value.getLabel();
				String fileName = value.getCode();
				ImageView imageView = (ImageView) imageList
						.findViewWithTag(url);
				Bitmap imageBitmap = null;
				DiskCache diskCache;
				try {
					diskCache = ImageCacheManager.getInstance(context)
							.getDiskCache();
					imageBitmap = ImageCacheManager.getInstance(context)
							.decodeSnapshot(diskCache.get(fileName));

					if (imageView != null && imageBitmap != null) {
						imageView.setImageBitmap(imageBitmap);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads the memory cache under the URL's cache key. The result is set even when the lookup
	 * returns null, which clears the view's image.
	 */
	public void onEventMainThread(TripleHolder value) {
		if (value != null && value.getValue() != null) {
			if (this.tag.equals(value.getValue())) {
				String imageUrl = value.getName();
				BitmapCache cache = BitmapCache.getInstance(context);
				ImageView imageView = (ImageView) imageList
						.findViewWithTag(imageUrl);
				if (!CommonUtils.isEmpty(imageUrl)) {
					Bitmap imageBitmap = (Bitmap) cache
							.get(CommonUtils.toCacheKey(imageUrl));
					if (imageView != null) {
						imageView.setImageBitmap(imageBitmap);
					}
				}
			}
		}
	}

	/**
	 * Loading stops on every reply, whatever its code. A failed copy is swallowed, and the header
	 * and adapter are then bound from whatever teacherDetail already holds. A null or non-200
	 * reply shows the error dialog.
	 */
	public void onEventMainThread(TeacherDetailData teacherDetailData) {

		stopLoading();
		loadingDialog.cancel();
		if (teacherDetailData != null && 200 == teacherDetailData.getType()) {
			PViewTeacherDetialInfoBean teacherDetailInfoBean = teacherDetailData
					.getData();
			try {
				BeanCopier.cpoyObjAttr(teacherDetailInfoBean, teacherDetail,
						PViewTeacherDetialInfoBean.class);
			} catch (Exception e) {
			}
			bindTeacherData();
			adapter.bindDetail();
		} else {
			showErrorDialog();
		}
	}

	public void onEventMainThread(LongValueHolder result) {
		// Code 1900 re-enables the label given by getLongValue() and shows the daily-limit message.
		// Code 200 raises that label's count. Other codes are ignored.
		if (1900 == result.getType()) {
			adapter.enableLabel(result.getLongValue());
			showMessageDialog("呜呜~今日贴标签的次数已经用完啦~");
			return;
		} else if (200 == result.getType()) {
			adapter.increaseLabelCount(result.getLongValue());
			return;
		}

	}

	/**
	 * Holds the header's views, found once in initViews and written by bindTeacherData.
	 */
	private class ViewHolder {
		private PostImageView photoView;
		private ImageView iconView;
		private TextView nameView, sexAgeView, homeView;
	}

	/**
	 * Any non-null PrimaryHolder event closes this screen.
	 */
	public void onEventMainThread(PrimaryHolder holder) {
		if (holder != null) {
			finish();
		}

	}
}
