/*
 * Offers an app update and downloads the new APK. showUpdate picks a forced or an optional dialog
 * by type. showDownloadDialog shows a progress bar and starts a background DownloadThread. That
 * thread streams the file into a download folder on external storage, stores a percentage in
 * downloadProgress and posts MSG_PROGRESS and MSG_FINISHED to an UpdateHandler built around this
 * object. installApk then hands the saved file to the system for installation; it needs
 * downloadDir, which only the download thread sets.
 */
package com.lorvador.bemyteacher.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import com.lorvador.bemyteacher.activity.MainActivityParent;
import com.hzganggangparents.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 检测更新
 */
public class UpdateManager {
	
	/**
	 * Codes sent to handler: progress after every read, and finished once the stream ends.
	 */
	static final int MSG_PROGRESS = 1;
	static final int MSG_FINISHED = 2;
	private static final String APK_NAME = "jiajiaotong.apk";
	/**
	 * Static, so setDownloadUrl changes the source for every instance, not only this one.
	 */
	private static String downloadUrl = "http://app.example/jiajiaotong.apk";
	Context context;
	
	/** 下载保存路径 */ 
    private String downloadDir;

    /**
     * The latest percentage, written by the download thread before each MSG_PROGRESS. It is
     * package-private, so code in this package can read it.
     */
    int downloadProgress;
    
    Long updateType;
    
    /**
     * The download loop checks this after each chunk is written, and once it is true the loop
     * ends.
     */
    boolean cancelled = false;
    
    /**
     * The download thread posts its MSG_PROGRESS and MSG_FINISHED codes here.
     */
    private Handler handler = new UpdateHandler(this);
    
    private Dialog progressDialog;
    RemoteViews notificationView;
    ProgressBar progressBar;
    
    public UpdateManager(Context context) {
        this.context = context;
    }
    
    public void setDownloadUrl(String addr) {
    	downloadUrl = addr;
    }
    
    public void showUpdate(Long type, String message) {
    	updateType = type;
		if(isForceUpdate(type)) {
    		showForceDialog(message);
    	} else {
    		showOptionalDialog(message);
    	}
    }

	/**
	 * 2为强制更新，其他为普通更新
	 */
    private boolean isForceUpdate(Long type) {
    	// Type 2 means a forced update and any other value an optional one. The Long is unboxed
    	// for the comparison, so a null type throws NullPointerException.
    	return 2 == type;
    }
    
    private int getInstalledVersionCode(Context context) {
    	int versionCode = 0;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo("com.szy.update", 0);
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	return versionCode;
    }

	/**
	 * The forced and optional dialogs share the title, the message and an UpdateRetryListener
	 * positive button. They differ only in the negative label and listener: UpdateActivityListener
	 * here, UpdateRechargeListener in showOptionalDialog.
	 */
	private void showForceDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.soft_update_title);
        builder.setMessage(message);
        // 更新
        builder.setPositiveButton(R.string.soft_update_updatebtn, new UpdateRetryListener(this) );
        // 稍后更新
        builder.setNegativeButton(R.string.soft_update_later2, new UpdateActivityListener(this) );
        
        Dialog noticeDialog = builder.create();
        noticeDialog.show();
	}
	
	private void showOptionalDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.soft_update_title);
        builder.setMessage(message);
        // 更新
        builder.setPositiveButton(R.string.soft_update_updatebtn, new UpdateRetryListener(this) );
        // 稍后更新
        builder.setNegativeButton(R.string.soft_update_later, new UpdateRechargeListener(this));
        
        Dialog noticeDialog = builder.create();
        noticeDialog.show();
    }
	
	public void deleteRecursively(File file) {
		// Renames the target to its own path plus the current time in milliseconds, then works
		// only on the renamed entry. If the rename fails, newFile does not exist and nothing is
		// deleted.
		File newFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
		file.renameTo(newFile);
		if (newFile.isDirectory()) {
	        String[] fileNames = newFile.list();
	        for (int i=0; i<fileNames.length; i++) {
	        	File temp = new File(newFile, fileNames[i]);
	        	if (temp.isDirectory()) {
	                // Subdirectories go through the same rename-then-delete step, so each
	                // directory is emptied before newFile.delete removes it.
	                deleteRecursively(temp);
	            } else {
	                if (!temp.delete()) {
	                }
	            }
	        }
		}
		newFile.delete();
	}
    
    /**
     * 显示下载进度对话框
     */
    final void showDownloadDialog(){
        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.soft_updating);
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated layout supplies the ProgressBar that is kept in progressBar for later
        // progress updates.
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar)v.findViewById(R.id.update_progress);
        builder.setView(v);
        // 取消更新
        builder.setNegativeButton(R.string.soft_update_cancel, new UpdateForceListener(this));
        progressDialog = builder.create();
        progressDialog.show();
        // 下载文件
        startDownload();
    }

    @SuppressWarnings("deprecation")
    private void showDownloadNotification() {
        Notification notification;
        notification = new Notification(R.drawable.ic_launcher, "正在下载", System.currentTimeMillis());
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR; 
        notificationView = new RemoteViews(context.getPackageName(), R.layout.download_notification_layout);
        notificationView.setProgressBar(R.id.download_progressbar, 100, 0, false);
        notificationView.setTextViewText(R.id.name, "老师通.apk 正在下载...");
        notification.contentView = notificationView;
        Intent notificationIntent = new Intent(context, MainActivityParent.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, notification);
        startDownload();
    }

    /**
     * 开启下载线程
     */
    private void startDownload(){
		DownloadThread downloadThread = new DownloadThread();
        // Each call starts a new DownloadThread, so the network work runs off the calling thread.
        downloadThread.start();
    }
    
    private class DownloadThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream ins = null;
            FileOutputStream fos = null;
            // The download runs only when external storage is mounted. Otherwise no file is
            // written and no MSG_FINISHED is posted, but the dialog is still dismissed at the end
            // of run.
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    String mSavePath = sdpath + "exampleapp" + "/";
                    File path = new File(mSavePath);
                    if( !path.exists() ) {
                    	path.mkdir();
                    }
                    downloadDir = mSavePath + "download";
                    URL url = new URL(downloadUrl);
                    
                    conn = (HttpURLConnection)url.openConnection();
                    conn.connect();
                    
                    // Total size in bytes from the response, used as the divisor for progress. It
                    // is -1 when the server sends no length.
                    int length = conn.getContentLength();
                    ins = conn.getInputStream();
                    
                    File file = new File(downloadDir);
                    if( !file.exists() ) {
                    	file.mkdir();
                    }
                    File apkFile = new File(downloadDir, APK_NAME);
                    if (!apkFile.exists()) {
                    	deleteRecursively(apkFile);
                    	apkFile.createNewFile();
                    }
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        int numread = ins.read(buf);
                        // Progress is the running total divided by length, times 100 and
                        // truncated: with length 2048, the first 1024-byte read gives 50 and the
                        // second gives 100.
                        count += numread;
                        // 计算进度条位置
                        downloadProgress = (int) (((float) count / length) * 100);
                        // 更新进度
                        handler.sendEmptyMessage(MSG_PROGRESS);

                        // read returns -1 at the end of the stream. That ends the loop and posts
                        // MSG_FINISHED, after the MSG_PROGRESS already sent on this pass.
                        if(numread <= 0){
                            // 下载完成
                        	handler.sendEmptyMessage(MSG_FINISHED);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while( !cancelled ); //点击取消就停止下载.
                    
                    fos.close();
                    ins.close();
                }
            } catch(MalformedURLException e) {
                e.printStackTrace();
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try { fos.close(); } catch(IOException e) { e.printStackTrace(); }
                }
                if (ins != null) {
                    try { ins.close(); } catch(IOException e) { e.printStackTrace(); }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // 取消下载对话框显示
            if (progressDialog != null) {
            	// Reached after success, after cancellation and after a caught exception, since
            	// the catch blocks only log.
            	progressDialog.dismiss();
            }
        }
    };

    /**
     * 安装APK文件
     */
    final void installApk(){
        File apkfile = new File(downloadDir, APK_NAME);
        // With no file at the expected path there is nothing to install, so the method returns
        // without starting anything.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity work from a context that is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        context.startActivity(i);
    }

}
