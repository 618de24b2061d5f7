/*
 * Base activity that sets up shared app state and common screen behaviour for its subclasses.
 * onCreate initialises Frontia and the DataCener singleton, takes the image caches, and registers
 * the activity with ActivityStack and EventBus; onDestroy undoes both registrations. onResume and
 * onPause report to StatService, and onPause also flushes the disk cache and hides the keyboard.
 * setContentView binds an optional loading view that startLoading and stopLoading drive. finish
 * plays the theme's close animations, which are read in onCreate.
 */
package com.lorvador.bemyteacher.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.common.ActivityStack;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.event.TitleHolder;
import com.lorvador.bemyteacher.view.LoadingView;
import com.lorvador.bemyteacher.view.dialog.MyDialog;
import com.hzganggangparents.R;

public class BaseActivity extends Activity {
	/**
	 * Both ids are filled by loadWindowAnimations from the theme; either stays 0 when the theme
	 * defines none, and 0 tells overridePendingTransition to play no animation on that side.
	 */
	protected int enterAnimResId;
	protected int exitAnimResId;
	String updateContent = null;
	private AlertDialog updateDialog = null;
	public Context context = null;
	public DataCener dataCenter = null;
	public DataCenter dataSession = null;
	public DiskCache diskCache = null;
	public ImageCacheManager imageCacheManager = null;
	private LoadingView loadingView;
	private boolean initialized = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is passed rather than the activity, so the library keeps no
		// reference to a screen that may be destroyed.
		FrontiaApplication.initFrontiaApplication(getApplicationContext());
		loadWindowAnimations();
		context = this;
		dataCenter = DataCener.getInstance();
		imageCacheManager = ImageCacheManager.getInstance(context);
		diskCache = ImageCacheManager.getInstance(context).getDiskCache();
		// Only the first activity to find the comet manager null runs init; later activities reuse
		// the shared instance. dataSession is read after this check so that it sees the manager
		// init created.
		if (DataCener.getInstance().getCometManager() == null) {
			dataCenter.init();
		}
		dataSession = dataCenter.getCometManager();
		// Pushed here and removed in onDestroy, so finishAll reaches every live activity.
		ActivityStack.pushActivity(this);
		// Registration succeeds because this class declares onEventMainThread; it must stay paired
		// with the unregister in onDestroy or the bus keeps the destroyed activity.
		EventBus.getDefault().register(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		
		// The lookup must follow super.setContentView because R.id.loading exists only after
		// inflation; if a layout lacks that id, loadingView is null and startLoading and
		// stopLoading do nothing.
		showLoading();		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// The toast appears on every resume while offline, not only once.
		if (isNetworkUnavailable()) {
			Toast.makeText(this, "温馨提示 当前无网络", 300).show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		if(imageCacheManager != null) {
			imageCacheManager.flushDiskCache();
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		// getCurrentFocus is null when no view has focus, and then there is no window token to
		// hide the keyboard from.
		if (getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.removeActivity(this);
		EventBus.getDefault().unregister(this);
	}

	public void finishAll() {
		ActivityStack.finishAllActivities();
	}

	protected void showUpdateDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(R.string.update);
		dialogBuilder.setMessage(R.string.update_content);
		dialogBuilder.setPositiveButton(getString(R.string.update),
				new UpdateConfirmListener(this));
		dialogBuilder.setNegativeButton(getString(R.string.cancel),
				new DismissDialogListener(this));
		updateDialog = dialogBuilder.create();
		updateDialog.show();
	}

	public void hideKeyboard() {
		// peekDecorView returns null before the window's decor is created, rather than forcing it
		// to be created.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void onEventMainThread(TitleHolder topicTitleHolder) {

		// Only holders of type 200 are handled; the title is stored in updateContent before the
		// dialog opens.
		if (topicTitleHolder.getType() == 200) {

			updateContent = topicTitleHolder.getTitle();

			showUpdateDialog();

		}
	}

	/**
	 * The View parameter lets layouts call this from an onClick attribute.
	 */
	public void back(View view) {
		finish();
	}

	private boolean isNetworkUnavailable() {

		ConnectivityManager cwjManager;

		cwjManager = (ConnectivityManager) this
				.getSystemService(CONNECTIVITY_SERVICE);

		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);

		// Returns true when there is no active network or when the background data setting is off.
		return ((cwjManager.getActiveNetworkInfo() == null || !cwjManager
				.getBackgroundDataSetting()));
	}

	// show error dialog
	protected MyDialog showErrorDialog() {
		final MyDialog myDialog = new MyDialog(this, R.style.dialog_contact);
		myDialog.setTitle("温馨提示");
		myDialog.setContent("很抱歉，请重试，或检查网络看看。");
		myDialog.setSubmitListener(null);
		myDialog.setSubmitText("好的");
		myDialog.hideCancel();

		myDialog.show();
		return myDialog;
	}

	public MyDialog showDialog(String content, String confirmText) {
		MyDialog myDialog = new MyDialog(this, R.style.dialog_contact);
		myDialog.setTitle("温馨提示");
		myDialog.setContent(content);
		myDialog.setSubmitListener(null);
		myDialog.setSubmitText(confirmText);
		myDialog.hideCancel();

		myDialog.show();
		return myDialog;
	}

	/**
	 * Unlike the other helpers, this one keeps the cancel button and labels it with cancelText.
	 */
	public MyDialog showCustomDialog(String content, String submitText,
			String cancelText) {

		MyDialog myDialog = new MyDialog(this, R.style.dialog_contact);
		myDialog.setTitle("温馨提示");
		myDialog.setContent(content);
		myDialog.setSubmitListener(null);
		myDialog.setSubmitText(submitText);
		myDialog.setCancelText(cancelText);
		myDialog.show();
		return myDialog;
	}

	/**
	 * No submit text is set here, so the button keeps whatever text MyDialog has by default.
	 */
	protected MyDialog showMessageDialog(String message) {
		MyDialog myDialog = new MyDialog(this, R.style.dialog_contact);
		myDialog.setTitle("温馨提示");
		myDialog.setContent(message);
		myDialog.setSubmitListener(null);
		myDialog.hideCancel();
		myDialog.show();
		return myDialog;
	}

	/**
	 * 使用系统自带的style文件中定义的activity动画效果
	 */
	protected void loadWindowAnimations() {
		// Two lookups: first the theme's window animation style id, then the close enter and exit
		// animations inside that style.
		TypedArray typedArray = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowAnimationStyle });
		int resourceId = typedArray.getResourceId(0, 0);
		// Each TypedArray is recycled before the variable is reused for the second lookup.
		typedArray.recycle();
		typedArray = getTheme().obtainStyledAttributes(resourceId,
				new int[] { android.R.attr.activityCloseEnterAnimation,
						android.R.attr.activityCloseExitAnimation });
		enterAnimResId = typedArray.getResourceId(0, 0);
		exitAnimResId = typedArray.getResourceId(1, 0);
		typedArray.recycle();
	}

	@Override
	public void finish() {
		super.finish();
		// Must run right after super.finish() so the transition applies to this close.
		overridePendingTransition(enterAnimResId, exitAnimResId);
	}

	public void showLoading() {
		bindLoadingView(R.id.loading);
	}

	/**
	 * Subclasses can bind a different id here, or pass a view directly through setLoadingView.
	 */
	public void bindLoadingView(int loadingResId) {
		loadingView = (LoadingView) findViewById(loadingResId);
	}

	public void setLoadingView(LoadingView loadingView) {
		this.loadingView = loadingView;
	}

	public void startLoading() {
		if (loadingView != null) {
			loadingView.startAnimation();
		}
	}

	public void stopLoading() {
		if (loadingView != null) {
			loadingView.stopAnimation();
		}
	}
}
