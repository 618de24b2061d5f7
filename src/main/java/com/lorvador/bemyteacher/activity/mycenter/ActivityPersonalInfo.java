/*
 * Edits the signed-in parent's nickname, sex, email and head image, and saves them to the server.
 * initData must run before findViews and fillViews, because it fetches the data center, the data
 * session and the parent info whose values fill the form. Photos picked or taken come back through
 * onActivityResult, which sends them to CropImageActivity; once cropped, each photo is saved and
 * uploaded with the tag "personhead". The upload reply stores the new image key in smallHead and
 * in the shared parent info. saveInfo sends the form, and a PlainValue of type 200 copies the sent
 * values into the shared parent info.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;
import com.lorvador.bemyteacher.common.chat.CropSaveImage;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.qiniu.QiniuUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.PlainValue;
import com.lorvador.bemyteacher.event.QiniuImageData;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.view.CircleView;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.uploadphoto.CropImageActivity;
import com.hzganggangparents.R;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class ActivityPersonalInfo extends BaseActivity{
	/**
	 * Passed to displayImage and matched against DetailHolder extras and TripleHolder values, so
	 * only image replies for this screen are applied.
	 */
	private String TAG="ActivityPersonalInfo";
	
	//图片缓存
	private ImageCacheManager imageCache = null;
	
	//本类所属的Activity
	Context activityContext = null;
	
	//界面View
	private CircleView headView = null;
	private EditText nameEdit = null;
	private LinearLayout inputLayout = null;
	private RadioButton maleButton = null;
	private RadioButton femaleButton = null;
	private EditText emailEdit = null;
	private Button saveButton = null;
	
	//界面View的数据
	private String smallHead = null;
	private String nickname = null;
	private String sex = null;
	private String email = null;
	
	//上传图片的工具类
	private QiniuUtil qiniuUploader = null;
	
	//用户信息
	private ParentBasicInfoBean userInfo;
	/**
	 * Request codes that onActivityResult uses to tell a gallery pick, a camera shot and a crop
	 * result apart.
	 */
	private static final int REQUEST_PICK_IMAGE = 5;
	private static final int REQUEST_CAMERA = 6;
	private static final int REQUEST_CROP = 7;
	//裁剪工具类
	private CropSaveImage cropSaver;
	
	/**
	 * A camera result is read from imageDir plus CommonUtils.imageFileName, so the camera must be
	 * started to write that file.
	 */
	public static final File externalStorageDir = Environment
			.getExternalStorageDirectory();
	public static final File imageDir = new File(externalStorageDir,
			"hzganggangedu/images");
	
	/**
	 * 当Activity创建时调用此方法
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_information);
		initData();//初始化数据和工具类
		findViews();//获取界面View
		fillViews();//给界面View填充数据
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
	
	/*******************************************************************************
	 *                       以下为本类所需方法
	 ***2****************************************************************************/
	/**
	 * 初始化数据中心、用户信息和工具类
	 */
	private void initData() {
		activityContext = this;
		// dataSession is assigned only when a data center exists, and userInfo only when that
		// center also holds parent info; otherwise userInfo stays null and the form starts empty.
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)){
			dataSession = dataCenter.getCometManager();//获取数据访问层的通讯接口
		}
		if (!CommonUtils.isEmpty(dataCenter) && !CommonUtils.isEmpty(dataCenter.getParentInfo())){
			userInfo = dataCenter.getParentInfo();
		}
		
		imageCache = ImageCacheManager.getInstance(activityContext);//获取图片缓存
		qiniuUploader = new QiniuUtil(activityContext);//上传图片的工具类
	}
	
	/**
	 * 获取界面View
	 */
	private void findViews() {
		headView = (CircleView) findViewById(R.id.main_mine_smallhead);
		nameEdit = (EditText) findViewById(R.id.personal_edit_name);
		inputLayout = (LinearLayout) findViewById(R.id.input_linlayout);
		maleButton = (RadioButton) findViewById(R.id.radiobutton1);
		femaleButton = (RadioButton) findViewById(R.id.radiobutton2);
		emailEdit = (EditText) findViewById(R.id.personal_edit_mail);
		saveButton = (Button) findViewById(R.id.login_login_btn);
	}
	
	/**
	 * 给界面View填充数据
	 */
	private void fillViews() {
		if (!CommonUtils.isEmpty(userInfo)){
			smallHead = userInfo.getSmallhead();
			nickname = userInfo.getNickname();
			sex = userInfo.getSex();
			email = userInfo.getEmail();
		}
		
		// The upload icon shows first and stays when there is no head key. The tag lets the
		// DetailHolder and TripleHolder handlers find this view by its image key.
		headView.setImageResource(R.drawable.upload_image_ico);
		if (!CommonUtils.isEmpty(smallHead)) {
			headView.setTag(smallHead);
			imageCache.displayImage(headView,
					smallHead, TAG,"?imageMogr2/thumbnail/20000@");
		}
		headView.setOnClickListener(headClickListener);
		nameEdit.setText(nickname);
		// "0" checks male and "1" checks female; any other value leaves both buttons as the layout
		// set them.
		if (!CommonUtils.isEmpty(sex)){
			if (sex.equals("0")) {
				maleButton.setChecked(true);
				femaleButton.setChecked(false);
			}
			if (sex.equals("1")) {
				maleButton.setChecked(false);
				femaleButton.setChecked(true);
			}
		}
		emailEdit.setText(email);
		saveButton.setOnClickListener(saveClickListener);
	}
	
	private View.OnClickListener headClickListener = new PersonalInfoCopyClickListener(this);
	
	/**
	 * 保存信息
	 */
	final void saveInfo() {
		nickname = nameEdit.getText().toString();
		if (maleButton.isChecked() && !femaleButton.isChecked()) {
			sex = "0";
		} else {
			sex = "1";
		}

		try {
			// Takes the head key from the shared parent info, where the upload handler stores it;
			// any exception keeps the smallHead already held.
			smallHead = DataCener.getInstance().getParentInfo().getSmallhead();
		} catch (Exception e) {

		}
		email = emailEdit.getText().toString();
		// An empty email is accepted. A non-empty email that fails isEmail only shows a toast and
		// sends nothing.
		if (!"".equals(email) && !CommonUtils.isEmail(email)) {
			dataCenter.showToast(activityContext, "邮箱格式不正确!");
		} else {
			dataSession.requestUpdatePersonalInformation(nickname, smallHead,
					sex, email);
		}

	}
	
	/**
	 * 更新本地用户
	 */
	private void updateLocalUser() {
		// Called only after a save reply of type 200, so the shared parent info changes only when
		// the server accepted the values.
		if (dataCenter.getParentInfo() == null) {
			return;
		}
		dataCenter.getParentInfo().setNickname(nickname);
		dataCenter.getParentInfo().setSmallhead(smallHead);
		dataCenter.getParentInfo().setSex(sex);
		dataCenter.getParentInfo().setEmail(email);
	}
	
	private View.OnClickListener saveClickListener = new PersonalInfoReloadClickListener(this);
	
	/**
	 *  选择图片后执行该方法
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent paramIntent) {
		String path = null;

		// Created on the first result and reused for later crops.
		if (cropSaver == null) {
			cropSaver = new CropSaveImage(activityContext);
		}

		// 从相册选取照片
		if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
			if (paramIntent != null) {
				Uri uri = paramIntent.getData();
				Cursor cursor;
				
				// 检查图片的形式
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					// 查询选择图片
					cursor = activityContext.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
					// A null cursor or an empty result means the image cannot be found, so the
					// user sees a toast and no crop starts; the cursor is closed on each path
					// after it is opened.
					if (null == cursor) {
						Toast.makeText(activityContext, "图片没找到", Toast.LENGTH_SHORT).show();
						return;
					}
					// 获取图片路径
					if (!cursor.moveToFirst()) {
						cursor.close();
						Toast.makeText(activityContext, "图片没找到", Toast.LENGTH_SHORT).show();
						return;
					}
					path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();
					
					// 启动图片剪切AC
			        Intent intent = new Intent(activityContext,CropImageActivity.class);
			        intent.putExtra("path", path);
			        intent.putExtra("src", "FragmentMainMine");
			        startActivityForResult(intent, REQUEST_CROP);
			        
				} else {
					Intent intent = new Intent(activityContext, CropImageActivity.class);
		             intent.putExtra("path", uri.getPath());
		             startActivityForResult(intent,REQUEST_CROP);
				}
			}
	    	
	    	// 拍照取图片
	    } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
	    	
	    	// 获取图片路径
	    	File rawImage = new File(imageDir, CommonUtils.imageFileName);
	    	
	    	// 启动图片剪切AC
	        Intent intent = new Intent(activityContext,CropImageActivity.class);
	        intent.putExtra("path", rawImage.getAbsolutePath());
	        startActivityForResult(intent, REQUEST_CROP);
	        
	        // 切完照片后返回保存照片并上传
	    } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
			if (paramIntent != null) {
				path = paramIntent.getStringExtra("path");
				// The current time in milliseconds names the saved copy, so each crop gets a new
				// file name unless two crops happen in the same millisecond.
				String rePath = String.valueOf(new Date().getTime());
				
				path = cropSaver.saveImage(path,rePath);
				BitmapFactory.decodeFile(path);
				// saveImage may return null, and in that case no upload starts.
				if (path != null) {
					//上传照片
					qiniuUploader.uploadImage(Uri.parse(path), "personhead");
				}
			}
		} 
	}
	
	/**
	 * 监听图片是否上传成功
	 * 
	 * @param event
	 */
	public void onEventMainThread(QiniuImageData event) {
		// A null or empty image means the upload failed, and nothing else changes.
		if ((null == event.getImage()) || "".equals(event.getImage())) {
			Toast.makeText(activityContext, "上传失败,请重新上传", Toast.LENGTH_SHORT).show();
			return;
		}
		// Uploads with other tags are ignored. The key goes into the shared parent info because
		// saveInfo reads it from there; an error while writing it is ignored, and the local
		// smallHead is still updated.
		if ("personhead".equals(event.getTag())) {
				try {
					DataCener.getInstance().getParentInfo().setSmallhead(event.getKey());
				} catch (Exception e) {
					
				}
				smallHead = event.getKey();
				// Shows the failed_to_load image before the new key is displayed, so that image
				// stays if the key is empty.
				headView.setImageResource(R.drawable.failed_to_load);
				if (!CommonUtils.isEmpty(smallHead)) {
					headView.setTag(smallHead);
					imageCache.displayImage(headView, smallHead, TAG,"?imageMogr2/thumbnail/20000@");
				}
		}

	}
	
	/**
	 * 监听服务器保持是否成功
	 * 
	 * @param value
	 */
	public void onEventMainThread(PlainValue value) {
		if ((value != null) && (200 == value.getType())) {
			// Posts the plain string "basicinfoupdate" on the default EventBus for any subscribers
			// of String events.
			EventBus.getDefault().post("basicinfoupdate");
			
			final MyDialog tipDialog = this.showMessageDialog("保存成功");
			// Copies the values saveInfo sent into the shared parent info.
			updateLocalUser();

			tipDialog.setSubmitListener(new PersonalInfoDialogConfirmListener(this, tipDialog));
		} else {
			showMessageDialog("保存失败");
			
		}
	}
	
	/**
	 * 监听服务器返回的图片是否成功
	 * @param event
	 */
	public void onEventMainThread(DetailHolder event) {
		if ((event == null) || (event.getExtra() == null)
				|| (!TAG.equals(event.getExtra()))) {
			return;
		}
		
		String teacherId = event.getLabel();
		String rePath = event.getCode();

		// findViewWithTag also checks headView itself, so it matches when the label equals the tag
		// set by fillViews or by the upload handler.
		ImageView headImageView = (ImageView) headView.findViewWithTag(teacherId);

		DiskCache diskCache = ImageCacheManager.getInstance(activityContext).getDiskCache();
		Bitmap headBitmap = null;
		try {
			// Decodes the disk-cache entry stored under the code path; an IOException is only
			// logged.
			headBitmap = ImageCacheManager.getInstance(activityContext).decodeSnapshot(diskCache.get(rePath));

			if((null != headImageView) && (null != headBitmap)){
				headImageView.setImageBitmap(headBitmap);
			}		

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 监听更新图片是否成功
	 * @param event
	 */
	public void onEventMainThread(TripleHolder event) {
		if ((event == null) || (event.getValue() == null)
				|| (!TAG.equals(event.getValue()))) {
			return;
		}

		String imageUrl = event.getName();

		BitmapCache bitmapCache = BitmapCache.getInstance(activityContext);
		ImageView headImageView = (ImageView) headView
				.findViewWithTag(imageUrl);
		if (!CommonUtils.isEmpty(imageUrl)) {
			// The cached bitmap is set on the view even if the cache returns null.
			Bitmap headBitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(imageUrl));
			if (headImageView != null) {
				headImageView.setImageBitmap(headBitmap);

			}
		}
	}
	
}
