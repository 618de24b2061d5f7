/*
 * Second detail screen for an education organization: a header with background image, logo, name
 * and type badge above a list, plus a follow toggle in the title bar. onCreate checks the id,
 * builds the views, requests the detail and shows the loading view. The AgencyDetailHolder handler
 * hands the result to BeanCopier with the shared detailInfo as target, binds the header and
 * refreshes the adapter. Follow and unfollow go through collect. Its result handlers update the
 * toggle, the adapter, the stored id list and post collectEvent on EventBus. Image-load events
 * repaint views found by tag.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.adapter.AgencyDetailAdapter2;
import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.AgencyDetailHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TextExtraHolder;
import com.lorvador.bemyteacher.event.TimestampCountTextHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.event.UrlHolder;
import com.lorvador.bemyteacher.holder.base.AbstractBase;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.view.LoadingView;
import com.lorvador.bemyteacher.view.othereffect.ImgListView;
import com.lorvador.bemyteacher.view.othereffect.PostImageView;
import com.lorvador.bemyteacher.view.usesimplify.CollectView;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.List;

/**
 * 机构详情页
 * 
 */
public class ActivityAgencyDetail2 extends BaseActivity{
	
	
	ImgListView listView;
	private AgencyDetailAdapter2 adapter;
	/**
	 * Same object passed to AgencyDetailAdapter2; filled in place by the detail handler, never
	 * replaced.
	 */
	private PAgencyDetailInfoBean detailInfo;
	
	private Long eduOrgId;

	private Dialog loadingDialog = null;

	/**
	 * Built once in initViews and reposted on the bus after every successful follow change.
	 */
	private UrlHolder collectEvent;
	
	/**
	 * Holds the header's child views so bindDetail can reach them without lookups; filled in
	 * initViews, so bindDetail must not run before it.
	 */
	private class HeaderHolder{
		private PostImageView bgImage;
		private ImageView smallHeadIcon;
		private TextView nameText;
		private ImageView identityIcon;
	}
	
	private HeaderHolder headerHolder = null;
	private View headerView;

	RelativeLayout titleLayout;
	TextView titleText;
	CollectView collectView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agency_detail2);
		// getLongExtra falls back to 0 when the extra is absent, so a missing id ends the screen
		// here.
		eduOrgId = getIntent().getLongExtra("eduorgid",0);
		if(eduOrgId == null || 0 == eduOrgId){
			finish();
			return;
		}
		loadingDialog = dataCenter.createLoadingDialog(this);
		initViews();
		// The loading view started here is stopped at the top of the AgencyDetailHolder handler,
		// whether the result succeeded or not.
		dataSession.requestAgencyDetail(eduOrgId);
		startLoading();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		updateCollectState();
	}
	
	@Override
	public void back(View view){
		finish();
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		collectEvent = new UrlHolder();
		collectEvent.setUrl("关注的机构");
		collectView = (CollectView)findViewById(R.id.detail_collect);
		titleLayout = (RelativeLayout)findViewById(R.id.top_title_layout);
		titleText = (TextView)findViewById(R.id.top_text);
		// collectClickListener is a field initializer, so it already exists when onCreate reaches
		// this line.
		collectView.setOnClickListener(collectClickListener);
		
		// Inflated with no parent and given to the list as its header; the HeaderHolder lookups
		// below search this view, not the activity layout.
		headerView = LayoutInflater.from(this).inflate(R.layout.activity_agency_detail_top, null);
		listView = (ImgListView)findViewById(R.id.listview);
		headerHolder = new HeaderHolder();
		setLoadingView((LoadingView)findViewById(R.id.loading));
		headerHolder.identityIcon = (ImageView)headerView.findViewById(R.id.detail_identity_ico);
		headerHolder.bgImage = (PostImageView)headerView.findViewById(R.id.detail_img);
		headerHolder.smallHeadIcon = (ImageView)headerView.findViewById(R.id.detail_icon);
		headerHolder.nameText = (TextView)headerView.findViewById(R.id.detail_name);
		headerHolder.bgImage.setBitmapListener(new AgencyDetail2BitmapListener(this));
		
		// The adapter gets the still-empty bean; data appears only after the detail handler fills
		// it.
		detailInfo = new PAgencyDetailInfoBean();
		adapter = new AgencyDetailAdapter2(this,detailInfo);
		listView.setHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(scrollListener);
	}

	private void bindDetail() {
		if(detailInfo != null){
			if(detailInfo.getBgpicture() != null){
				// Each header image is tagged with its URL before displayImage, and
				// ActivityAgencyDetail is passed as the marker that the DetailHolder and
				// TripleHolder handlers check.
				headerHolder.bgImage.setTag(detailInfo.getBgpicture());
				imageCacheManager.displayImage(headerHolder.bgImage,detailInfo.getBgpicture(),"ActivityAgencyDetail","");
			}
			if(detailInfo.getSmallhead() != null){
				headerHolder.smallHeadIcon.setTag(detailInfo.getSmallhead());
				// The small icons are requested with an extra query suffix; the background image
				// is requested with none.
				imageCacheManager.displayImage(headerHolder.smallHeadIcon,detailInfo.getSmallhead(),"ActivityAgencyDetail","?imageMogr2/thumbnail/20000@");
			}
			headerHolder.nameText.setText(emptyIfNull(detailInfo.getEduorg_name()));

			if(detailInfo.getEduorg_type_img() != null && !"".equals(detailInfo.getEduorg_type_img())){
				headerHolder.identityIcon.setTag(detailInfo.getEduorg_type_img());
				imageCacheManager.displayImage(headerHolder.identityIcon,detailInfo.getEduorg_type_img(),"ActivityAgencyDetail","?imageMogr2/thumbnail/20000@");
			}else{
				// An absent or empty type image clears the badge, so an icon from a previous
				// binding does not remain.
				headerHolder.identityIcon.setImageDrawable(null);
			}
		}
	}

	/**
	 * Maps null and "" to ""; any other string, such as "abc", is returned unchanged.
	 */
	private String emptyIfNull(String target){
		if(target == null || "".equals(target)){
			return "";
		}
		return target;
	}
	

	
	/**
	 * Only ever turns the toggle on; the off state is set by the cancel result handler.
	 */
	private void updateCollectState(){
		if(detailInfo == null || detailInfo.getEduorg_id() == null) return;
		List<Long> ids = dataCenter.getCollectEduOrgIds();
		if(ids != null){
			for(int i = 0;i < ids.size();i++){
				Long id = ids.get(i);
				// equals compares values, while boxed Longs outside -128 to 127 are separate
				// objects, so two boxed 500L values fail == but match here.
				if(id.equals(detailInfo.getEduorg_id())){
					setCollectChecked(true);
				}
			}
		}
	}

	public void setCollectChecked(boolean checked) {
		collectView.setCollected(checked);
	}

	/**
	 * 收藏机构
	 * @param collected
	 */
	public void collect(boolean collected){
		if(!DataCener.getInstance().hasToken()){
			startActivity(new Intent(this, ActivityLogin.class));
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
			return;
		}

		if(detailInfo == null || detailInfo.getEduorg_id() == null) return;
		// collected is the current state: true sends a cancel request, false a follow request; the
		// dialog stays up until a result handler dismisses it.
		if(collected){
			loadingDialog.show();
			dataCenter.getCometManager().requestCancelCollection(detailInfo.getEduorg_id(),"2");
		}else{
			loadingDialog.show();
			dataCenter.getCometManager().requestCollection(detailInfo.getEduorg_id(),"2");
		}
	}

	public void onEventMainThread(DetailHolder event){
		if(event != null && event.getExtra() != null){
			if("ActivityAgencyDetail".equals(event.getExtra())){
				String label = event.getLabel();
				String code = event.getCode();

				// Looks up the view by the tag bindDetail set; null when no matching view is
				// attached.
				ImageView popImage = (ImageView)listView.findViewWithTag(label);
				Bitmap bitmap = null;
				DiskCache diskCache = ImageCacheManager.getInstance(this).getDiskCache();
				try {
					bitmap = ImageCacheManager.getInstance(this).decodeSnapshot(diskCache.get(code));
					if(popImage != null && bitmap != null){
						popImage.setImageBitmap(bitmap);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Refreshes the rows after the direct image update, whether or not the decode
				// succeeded.
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void onEventMainThread(TripleHolder holder) {
		if(holder != null && holder.getValue() != null && "ActivityAgencyDetail".equals(holder.getValue())) {
			String pid = holder.getName();
			BitmapCache bitmapCache = BitmapCache.getInstance(context);
			ImageView popImage = (ImageView)listView.findViewWithTag(pid);

			Bitmap bitmap = null;
			if(!CommonUtils.isEmpty(pid)) {
				bitmap = (Bitmap)bitmapCache.get(CommonUtils.toCacheKey(pid));
				if(popImage != null){
					popImage.setImageBitmap(bitmap);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(TextExtraHolder holder){
		// Dismissed before the type check so the dialog also closes on failure; type 200 marks
		// success.
		loadingDialog.dismiss();
		if(holder != null && 200 == holder.getType()){
			Toast.makeText(this, "取消成功", 500).show();
			setCollectChecked(false);
			if(detailInfo == null || detailInfo.getEduorg_id() == null) return;
			// adapter.jian(), the id removal and the bus post run only past the id check, while
			// the toast and toggle above run for every type-200 result.
			adapter.jian();
			dataCenter.removeCollectEduOrgId(detailInfo.getEduorg_id());
			EventBus.getDefault().post(collectEvent);
		}else{
			Toast.makeText(this, "取消失败", 500).show();
		}
	}

	public void onEventMainThread(TimestampCountTextHolder holder){
		loadingDialog.dismiss();
		if(holder != null && 200 == holder.getType()){
			showDialog("关注成功，请到“我的”查看。", "ok");
			setCollectChecked(true);
			if(detailInfo == null || detailInfo.getEduorg_id() == null) return;
			// adapter.add(), the id addition and the bus post run only past the id check; the
			// dialog and toggle above do not depend on it.
			adapter.add();
			dataCenter.addCollectEduOrgId(detailInfo.getEduorg_id());
			EventBus.getDefault().post(collectEvent);
		}else{
			Toast.makeText(this, "关注失败", 500).show();
		}
	}
	
	public void onEventMainThread(AgencyDetailHolder holder){
		// Stopped first so the failure path also ends the loading view.
		stopLoading();
		if(holder != null && 200 == holder.getType()){
			PAgencyDetailInfoBean tmpInfo = (PAgencyDetailInfoBean) holder.getValue();
			try {
				BeanCopier.cpoyObjAttr(tmpInfo,detailInfo,PAgencyDetailInfoBean.class);
			} catch (Exception e) {}
			// Order matters: header binding and loadCollectCount read the copied data, and
			// updateCollectState needs the id the copy supplies.
			bindDetail();
			adapter.loadCollectCount();
			adapter.notifyDataSetChanged();
			updateCollectState();
		}else{
			showErrorDialog();
		}
	}

	/**
	 * Any non-null AbstractBase event closes this screen, whatever its contents.
	 */
	public void onEventMainThread(AbstractBase event) {
		if(event != null){
			finish();
		}
	}


	/**
	 * Both listeners receive this activity when it is constructed, before onCreate runs.
	 */
	private View.OnClickListener collectClickListener = new AgencyDetail2CollectListener(this);
	
	private AbsListView.OnScrollListener scrollListener = new AgencyDetailScrollListener(this);
	
}
