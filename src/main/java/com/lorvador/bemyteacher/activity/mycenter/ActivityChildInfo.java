/*
 * Edits the child's profile: name, sex, interests, grade and head image. onCreate first reads the
 * child from the data center's parent info, then builds the views, then fills the form and
 * attaches listeners; each step uses fields set by the step before it. A new head goes through the
 * gallery or camera, then the crop screen, then an upload tagged childhead, and the QiniuImageData
 * event stores the returned key and shows the image. Saving sends the form through dataSession,
 * and a 200 PlainResult copies the sent values into the cached child info and posts
 * basicinfoupdate. Image-ready events draw the head only while its view tag still matches.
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
import android.widget.TextView;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.BaseActivity;
import com.lorvador.bemyteacher.bean.infobean.ParentsPersonalChildInfoBean;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.common.chat.CropSaveImage;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.jdbc.GradeUtils;
import com.lorvador.bemyteacher.common.qiniu.QiniuUtil;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.PlainResult;
import com.lorvador.bemyteacher.event.QiniuImageData;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.view.CircleView;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;
import com.lorvador.bemyteacher.view.uploadphoto.CropImageActivity;
import com.hzganggangparents.R;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**子女信息
 */
public class ActivityChildInfo extends BaseActivity {
	/**
	 * Passed to displayImage and matched against the extra or value of incoming image events.
	 */
	private String tag = "ActivityChildInfo";
	/**
	 * Request codes matched in onActivityResult; the gallery and camera results lead to the crop
	 * screen, and the crop result leads to the upload.
	 */
	private final static int REQUEST_GALLERY = 5;
	private final static int REQUEST_CAMERA = 6;
	private final static int REQUEST_CROP = 7;
	/**
	 * 外部存储文件夹
	 */
	public final static File externalStorageDir = Environment
			.getExternalStorageDirectory();
	/**
	 * 图片存储路径
	 */
	public final static File imageDir = new File(externalStorageDir,
			"hzganggangedu/images");
	/**
	 * Created on the first onActivityResult and reused after that.
	 */
	private CropSaveImage cropSaver; // 裁剪保存图片工具类
	SingleSelectPopupWindow gradePopup;
	private ParentsPersonalChildInfoBean childInfo;
	private ImageCacheManager imageCache = null;
	//控件
	private CircleView headView = null; //上传头像
	/**
	 * Holds the head key: the stored value at bind time, the uploaded key after an upload, and the
	 * data center's value at save time.
	 */
	private String smallHeadUrl = null;
	private EditText nameEdit = null; //孩子姓名
	private RadioButton maleButton = null; //孩子性别
	private RadioButton femaleButton = null; //孩子性别
	private EditText characterEdit = null; //孩子爱好
	private LinearLayout gradeLayout = null; //孩子年级
	private Button saveButton = null; //保存
	//字段
	private String childName = null;
	private String childSex = null;
	private String interests = null;
	/**
	 * Holds a grade code after bindData but the display name after saveChildInfo, which is why
	 * both the request and the local update pass it through getGradeCode.
	 */
	private String grade = null;
	
	TextView gradeText = null;
	View parentView = null;
	private GradeUtils gradeUtils = null;
	private QiniuUtil qiniuUploader = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_child_information);
		initData();
		initViews();
		bindData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Leaves childInfo null when there is no data center or parent info, and bindData then leaves
	 * the form empty.
	 */
	private void initData() {
		gradeUtils = new GradeUtils(context);
		dataCenter = DataCener.getInstance();
		if (!CommonUtils.isEmpty(dataCenter)) {
			dataSession = dataCenter.getCometManager();
		}
		if (!CommonUtils.isEmpty(dataCenter) && !CommonUtils.isEmpty(dataCenter.getParentInfo())) {
			childInfo = dataCenter.getParentInfo().getChild();
		}
		imageCache = ImageCacheManager.getInstance(context);
		qiniuUploader = new QiniuUtil(context);
	}
	
	private void initViews() {
		parentView = findViewById(R.id.view_parent);
		headView = (CircleView) findViewById(R.id.child_smallhead);
		nameEdit = (EditText) findViewById(R.id.child_name);
		
		maleButton = (RadioButton) findViewById(R.id.child_male);
		femaleButton = (RadioButton) findViewById(R.id.child_female);
		characterEdit = (EditText) findViewById(R.id.child_charactor);
		gradeLayout = (LinearLayout) findViewById(R.id.child_grade);
		gradeText = (TextView) findViewById(R.id.child_grade_text);
		saveButton = (Button) findViewById(R.id.child_save_btn);
		gradePopup = new SingleSelectPopupWindow(context);
		gradePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
		// Grade choices come back through gradeSelectListener, which is built with this activity.
		gradePopup.setSelectListener(gradeSelectListener);
	}
	
	private void bindData() {
		//按钮
		gradeLayout.setOnClickListener(gradeClickListener);
		headView.setOnClickListener(headClickListener);
		saveButton.setOnClickListener(saveClickListener);
		if(childInfo != null){
			smallHeadUrl = childInfo.getChildsmallhead();
			// The upload icon is shown first and is replaced only if a stored head loads.
			headView.setImageResource(R.drawable.upload_image_ico);
			if(!CommonUtils.isEmpty(smallHeadUrl)){
				// The URL becomes the view tag so the image events below can find headView by it
				// and ignore downloads for any other URL.
				headView.setTag(smallHeadUrl);
				imageCache.displayImage(headView, smallHeadUrl, tag, "?imageMogr2/thumbnail/20000@");
			}
			childName = childInfo.getChildname();
			childSex = childInfo.getChildsex();
			interests = childInfo.getInterests();
			grade = childInfo.getGrade();
			// The stored grade is a code; getGradeName turns it into the label shown, and saving
			// converts it back.
			gradeText.setText(gradeUtils.getGradeName(grade));
			nameEdit.setText(CommonUtils.nullToEmpty(childName));
			// Sex "0" checks male and "1" checks female; any other value leaves both buttons as
			// laid out.
			if(!CommonUtils.isEmpty(childSex)){
				if(childSex.equals("0")){
					maleButton.setChecked(true);
					femaleButton.setChecked(false);
				}
				if(childSex.equals("1")){
					maleButton.setChecked(false);
					femaleButton.setChecked(true);
				}
			}
			characterEdit.setText(CommonUtils.nullToEmpty(interests));
		}
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (cropSaver == null) {
			cropSaver = new CropSaveImage(context); // 裁剪保存图片工具类
		}
		// 从图库中选取
		if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
			if (data != null) {
				Uri uri = data.getData();
				// A URI with an authority goes through the content resolver to read the file path
				// from the DATA column; a URI without one is used as a direct path.
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					// 查询选择图片
					Cursor cursor = context
							.getContentResolver()
							.query(uri, new String[] { MediaStore.Images.Media.DATA },
									null, null, null);
					// 返回 没找到选择图片
					if (null == cursor) {
						Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT)
								.show();
						return;
					}
					// 光标移动至开头 获取图片路径
					if (!cursor.moveToFirst()) {
						cursor.close();
						Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT)
								.show();
						return;
					}
					String pathImage = cursor
							.getString(cursor
									.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();
					Intent intent = new Intent(context, CropImageActivity.class);
					intent.putExtra("path", pathImage);
					// Only this branch sets the src extra.
					intent.putExtra("src", "FragmentMainMine");
					startActivityForResult(intent, REQUEST_CROP);
				} else {
					Intent intent = new Intent(context, CropImageActivity.class);
					intent.putExtra("path", uri.getPath());
					startActivityForResult(intent, REQUEST_CROP);
				}

			}
		}
		// 相机拍摄
		else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			// The camera returns no data, so the photo is expected at imageDir under
			// CommonUtils.imageFileName.
			File pictureFile = new File(imageDir, CommonUtils.imageFileName);
			Intent intent = new Intent(context, CropImageActivity.class);
			intent.putExtra("path", pictureFile.getAbsolutePath());
			startActivityForResult(intent, REQUEST_CROP);

		}
		// 裁剪完成
		else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK
				&& data != null) {
			String cropImagePath = data.getStringExtra("path");
			// The current time in milliseconds names the saved copy, so each crop gets a new file
			// name.
			String str = String.valueOf(new Date().getTime());
			String farmImagePath = cropSaver.saveImage(cropImagePath, str);
			Bitmap headBmp = BitmapFactory.decodeFile(farmImagePath);
			// Uploads only when a saved path exists; the childhead tag is matched again when the
			// QiniuImageData result arrives.
			if (farmImagePath != null) {
				qiniuUploader.uploadImage(Uri.parse(farmImagePath), "childhead");
			}
		}
	}

	public void onEventMainThread(QiniuImageData event) {
		// An empty or missing image counts as a failure whatever the event's tag is.
		if (event.getImage() == null || "".equals(event.getImage())) {
			dataCenter.showToast(context, "上传失败,请重新上传");
			return;
		}

		if ("childhead".equals(event.getTag())) {
			try {
				// Storing the key in the data center lets saveChildInfo send it later. A missing
				// parent or child is skipped without notice, and the local field below is set
				// anyway.
				DataCener.getInstance().getParentInfo().getChild().setChildsmallhead(event.getKey());
			} catch (Exception e) {
			}
			smallHeadUrl = event.getKey();
			// Shown until displayImage delivers the uploaded head.
			headView.setImageResource(R.drawable.failed_to_load);
			if(!CommonUtils.isEmpty(smallHeadUrl)){
				headView.setTag(smallHeadUrl);
				imageCache.displayImage(headView, smallHeadUrl, tag, "?imageMogr2/thumbnail/20000@");
			}
		}
	}

	
	/**
	 * These listener fields are built when the activity object is constructed, each holding a
	 * reference to this activity.
	 */
	private View.OnClickListener headClickListener = new ChildInfoCopyClickListener(ActivityChildInfo.this);
	
	private View.OnClickListener gradeClickListener = new ChildInfoGradeClickListener(ActivityChildInfo.this);
	
	private SingleSelectPopupWindow.OnSingleSelectListener gradeSelectListener = new ChildInfoSelectListener(ActivityChildInfo.this);
	
	private View.OnClickListener saveClickListener = new ChildInfoReloadClickListener(ActivityChildInfo.this);
	
	final void saveChildInfo(){
		// Reloads the head key from the data center; if that lookup throws, the current
		// smallHeadUrl is kept.
		try {
			smallHeadUrl = DataCener.getInstance().getParentInfo().getChild().getChildsmallhead();
		} catch (Exception e) {
		}
		childName = nameEdit.getText().toString().trim();
		// Any state other than male checked, including neither button checked, sends "1".
		if(maleButton.isChecked()){
			childSex = "0";
		}
		else{
			childSex = "1";
		}
		interests = characterEdit.getText().toString().trim();
		// Reads the grade name shown on screen; getGradeCode converts it for the request and for
		// updateLocalChildInfo.
		grade = gradeText.getText().toString();
		// Skipped only when all four values are empty (no head counts as empty); sex is always sent.
		if("".equals(grade) && "".equals(interests) && "".equals(childName) && "".equals(CommonUtils.nullToEmpty(smallHeadUrl))){
			dataCenter.showToast(context, "您还没填写任何信息！");
			return;
		}
		dataSession.requestUpdateChildInformation(childName, smallHeadUrl, childSex, gradeUtils.getGradeCode(grade), interests);
	}
	
	public void onEventMainThread(PlainResult event) {
        // updateLocalChildInfo copies the fields that saveChildInfo just filled, so the cached
        // child matches what was sent.
        if (event != null  && 200 == event.getType()) {
        	// Posts a plain string on the default EventBus, where subscribers taking a String
        	// receive it.
        	EventBus.getDefault().post("basicinfoupdate");
        	MyDialog addConcernDialog = showMessageDialog("保存成功");
        	updateLocalChildInfo();
        	addConcernDialog
    		.setSubmitListener(new ChildInfoDialogConfirmListener(ActivityChildInfo.this, addConcernDialog));
        } else {
        	// A null event or any other type only shows the error dialog and leaves the cached
        	// child untouched.
        	showErrorDialog();
        }
    }
	
	public void onEventMainThread(DetailHolder event) {
		if (event == null || event.getExtra() == null) {
			return;
		}

		// Only images requested with this activity's tag are handled.
		if (!tag.equals(event.getExtra())) {
			return;
		}

		String tag = event.getLabel();
		String realTag = event.getCode();
		// findViewWithTag also checks headView itself, so it returns headView only when its tag is
		// the label; a late download for an older URL therefore stays off the head.
		ImageView view = (ImageView) headView.findViewWithTag(tag);
		DiskCache dc = ImageCacheManager.getInstance(context).getDiskCache();
		try {
			// The code is the disk cache key; a null view or bitmap leaves the head unchanged, and
			// only IOException is caught.
			Bitmap mainpic = ImageCacheManager.getInstance(context).decodeSnapshot(dc.get(realTag));
			if (view != null && mainpic != null) {
				view.setImageBitmap(mainpic);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void onEventMainThread(TripleHolder event) {
		if (event == null || event.getValue() == null) {
			return;
		}
		if (!tag.equals(event.getValue())) {
			return;
		}
		String tag = event.getName();
		BitmapCache bitmapCache = BitmapCache.getInstance(context);
		ImageView view = (ImageView) headView.findViewWithTag(tag);
		if (!CommonUtils.isEmpty(tag)) {
			// A missing cache entry gives null, which clears the head image.
			Bitmap bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(tag));
			if (view != null) {
				view.setImageBitmap(bitmap);
			}
		}
	}
	
	/**
	 * Requires user info to be non-null; does nothing if it has no child. Grade is written as a code, the same as was
	 * sent to the server.
	 */
	private void updateLocalChildInfo(){
		if (dataCenter.getParentInfo().getChild() == null) {
			return;
		}

		dataCenter.getParentInfo().getChild().setChildname(childName);
		dataCenter.getParentInfo().getChild().setChildsmallhead(smallHeadUrl);
		dataCenter.getParentInfo().getChild().setChildsex(childSex);
		dataCenter.getParentInfo().getChild().setGrade(gradeUtils.getGradeCode(grade));
		dataCenter.getParentInfo().getChild().setInterests(interests);
	}
}
