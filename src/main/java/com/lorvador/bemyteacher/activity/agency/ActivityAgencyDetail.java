/*
 * Shows an education organization's detail in a list and lets a logged-in user follow or unfollow
 * it. onCreate reads the id from the intent, builds the adapter around an empty
 * PAgencyDetailInfoBean and asks dataSession for the detail. The onEventMainThread methods then
 * receive the detail, image-load notices and follow results. detailInfo is shared with the
 * adapter, so filling it in place and calling notifyDataSetChanged is how new data reaches the
 * list.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.adapter.AgencyDetailAdapter;
import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.AgencyDetailHolder;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TextExtraHolder;
import com.lorvador.bemyteacher.event.TimestampCountTextHolder;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.request.BeanCopier;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.hzganggangparents.R;

import java.io.IOException;
import java.util.List;

/**
 * 机构详情页
 * 
 */
public class ActivityAgencyDetail extends BaseActivity{
	
	private ListView listView;
	private AgencyDetailAdapter adapter;
	/**
	 * Same instance handed to the adapter in initListView; it is filled in place and never
	 * replaced, so the adapter keeps seeing current data.
	 */
	private PAgencyDetailInfoBean detailInfo;
	
	private String eduOrgId;

	/**
	 * Created in onCreate after the id check; shown by collect and dismissed by the two
	 * collection-result handlers.
	 */
	private Dialog loadingDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agency_detail);
		eduOrgId = getIntent().getStringExtra("eduorgid");
		// A missing or empty extra closes the screen before any view or request is set up; the
		// return stops the rest of onCreate from running on a finishing activity.
		if(eduOrgId == null || "".equals(eduOrgId)){
			finish();
			return;
		}
		loadingDialog = dataCenter.createLoadingDialog(this);
		initListView();
		dataSession.requestAgencyDetail(Long.valueOf(eduOrgId));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume; while detailInfo has no id yet it returns at its first check.
		updateCollectState();
	}
	
	@Override
	public void back(View view){
		finish();
	}
	
	/**
	 * 初始化列表
	 */
	private void initListView() {
		listView = (ListView)findViewById(R.id.listview);
		listView.setDivider(null);
		detailInfo = new PAgencyDetailInfoBean();
		adapter = new AgencyDetailAdapter(this,detailInfo);
		listView.setAdapter(adapter);
	}
	

	
	private void updateCollectState(){
		// Does nothing while detailInfo carries no id.
		if(detailInfo == null || detailInfo.getEduorg_id() == null) return;
		List<Long> ids = dataCenter.getCollectEduOrgIds();
		if(ids != null){
			for(int i = 0;i < ids.size();i++){
				Long id = ids.get(i);
				// Long.equals compares values, whereas == on boxed Longs compares references, so
				// two separately boxed 1000L values would fail == but match here; the loop only
				// ever sets collected to true.
				if(id.equals(detailInfo.getEduorg_id())){
					adapter.setCollected(true);
				}
			}
		}
	}

	/**
	 * 收藏机构
	 * @param collected
	 */
	public void collect(boolean collected){
		// Without a token the user is sent to login and no request is made.
		if(!DataCener.getInstance().hasToken()){
			startActivity(new Intent(this, ActivityLogin.class));
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(detailInfo == null || detailInfo.getEduorg_id() == null) return;
		// collected is the current state: true sends a cancel request, false a follow request; the
		// dialog stays up until a TextExtraHolder or TimestampCountTextHolder handler dismisses
		// it.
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
			// Only image events carrying the ActivityAgencyDetail marker are handled; label is
			// matched against view tags and code is the disk-cache key.
			if("ActivityAgencyDetail".equals(event.getExtra())){
				String label = event.getLabel();
				String code = event.getCode();
				
				// findViewWithTag returns null when no attached view carries the tag, such as a
				// row scrolled off screen, hence the null check before setting the bitmap.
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
					// Unlike the disk-cache handler, the bitmap is set here even when the memory
					// cache returns null.
					popImage.setImageBitmap(bitmap);
				}
			}
		}
	}

	public void onEventMainThread(TextExtraHolder holder){
		// Dismissed before the type check so the dialog also closes on failure; type 200 marks
		// success.
		loadingDialog.dismiss();
		if(holder != null && 200 == holder.getType()){
			Toast.makeText(this, "取消成功", 500).show();
			adapter.setCollected(false);
			// The adapter flag is reset before this check, so only the stored id list depends on
			// the id being present.
			if(detailInfo == null || detailInfo.getEduorg_id() == null) return;
			dataCenter.removeCollectEduOrgId(detailInfo.getEduorg_id());
		}else{
			Toast.makeText(this, "取消失败", 500).show();
		}
	}

	public void onEventMainThread(TimestampCountTextHolder holder){
		loadingDialog.dismiss();
		if(holder != null && 200 == holder.getType()){
			showDialog("关注成功，请到“我的”查看。", "ok");
			adapter.setCollected(true);
			if(detailInfo == null || detailInfo.getEduorg_id() == null) return;
			dataCenter.addCollectEduOrgId(detailInfo.getEduorg_id());
		}else{
			Toast.makeText(this, "关注失败", 500).show();
		}
	}
	
	public void onEventMainThread(AgencyDetailHolder holder){
		if(holder != null && 200 == holder.getType()){
			PAgencyDetailInfoBean tmpInfo = (PAgencyDetailInfoBean) holder.getValue();
			try {
				// The fetched bean's fields are handed to BeanCopier with the adapter's detailInfo
				// as target rather than swapping objects; any exception is dropped and the list is
				// refreshed anyway.
				BeanCopier.cpoyObjAttr(tmpInfo,detailInfo,PAgencyDetailInfoBean.class);
			} catch (Exception e) {}
			adapter.notifyDataSetChanged();
			// Runs after the copy so the id it checks can be present.
			updateCollectState();
		}else{
			showErrorDialog();
		}
	}
}
