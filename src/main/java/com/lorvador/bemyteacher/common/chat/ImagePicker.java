/*
 * Turns an image picked from the gallery or taken with the camera into a chat message.
 * onActivityResult resolves a file path and writes a 300-dp JPEG copy, named by the current
 * millisecond time, into AppConstants.IMAGE_DIR. It also caches a 100-dp bitmap under that time
 * plus "small", then passes both names to ChatDataDao.sendImageMessage with the shared messages
 * list. It then updates the peer's last-message entry in ChatUserManager and refreshes the session
 * adapter, scrolling the list to its last row. createThumbnail and cacheThumbnail share one
 * scaling rule.
 */
package com.lorvador.bemyteacher.common.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.lorvador.bemyteacher.chat.adapter.ChatSession;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.database.chat.MessageSerializableBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Handles image selection and caching for chat messages.
 */
public class ImagePicker {
    /**
     * These codes must match the ones used when the pick and capture activities are started.
     */
    private static final int requestPickImage = 5;
    private static final int requestCaptureImage = 6;

    private Context context = null;

    /**
     * Output folder for the 300-dp copies; createThumbnail creates it when it is missing.
     */
    private File imageDir = new File(AppConstants.IMAGE_DIR);
    private ChatDataDao dataDao = null;

    private List<MessageSerializableBean> messages = null;
    private ChatSession session;
    private ListView messageList;
    private String nickname = null;
    private String peerId = null;

    private ImageCacheManager cacheManager = null;
    private ChatUserManager userManager = null;

    public ImagePicker(Context context, ChatDataDao dataDao,
                       List<MessageSerializableBean> messages, ChatSession session, ListView listView,
                       String nickname, String peerId) {
        this.context = context;
        this.dataDao = dataDao;
        this.messages = messages;
        this.session = session;
        this.messageList = listView;
        this.nickname = nickname;
        this.peerId = peerId;
        this.cacheManager = ImageCacheManager.getInstance(context);
        this.userManager = ChatUserManager.getInstance(context);
    }

    /**
     * Acts only on a successful result for one of the two request codes. A cancelled result, any
     * other code, or a pick with no Intent does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestPickImage && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri imageUri = data.getData();
                // A URI with an authority is looked up through the MediaStore DATA column to get a
                // file path; one without an authority is treated as a file URI and its path is
                // used directly.
                if (!TextUtils.isEmpty(imageUri.getAuthority())) {
                    Cursor cursor = context.getContentResolver().query(
                            imageUri, new String[]{Media.DATA}, null, null, null);
                    // A missing cursor or an empty result shows a toast and returns before
                    // anything is written, sent or recorded as the last message.
                    if (null == cursor) {
                        Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        Toast.makeText(context, "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String imagePath = cursor.getString(cursor.getColumnIndex(Media.DATA));
                    cursor.close();
                    // With a time T, the copy is written as IMAGE_DIR/T and the cache key is T +
                    // "small". thumbImage is also T, because it is the copy's file name.
                    String nowTimeStamp = (new Date().getTime()) + "";
                    String originImage = createThumbnail(imagePath, nowTimeStamp, 300);
                    cacheThumbnail(imagePath, nowTimeStamp + "small", 100);
                    String thumbImage = null;
                    // createThumbnail returns null on I/O failure or an undecodable image. The
                    // message is then sent with null file names.
                    if (originImage != null) {
                        thumbImage = new File(originImage).getName().toString();
                    }
                    dataDao.sendImageMessage(
                            nowTimeStamp + "small", thumbImage, originImage,
                            messages, nickname, peerId);
                    refreshList();
                } else {
                    String imagePath = imageUri.getPath();
                    String nowTimeStamp = (new Date().getTime()) + "";
                    String originImage = createThumbnail(imagePath, nowTimeStamp, 300);
                    cacheThumbnail(imagePath, nowTimeStamp + "small", 100);
                    String thumbImage = null;
                    if (originImage != null) {
                        thumbImage = new File(originImage).getName().toString();
                    }
                    dataDao.sendImageMessage(
                            nowTimeStamp + "small", thumbImage, originImage,
                            messages, nickname, peerId);
                    refreshList();
                }
                // Shared by both pick branches. It records the image label with the current time
                // as the peer's last message.
                userManager.updateLastMessage(false, peerId, "[图片]", CommonUtils.getCurrentTime(), "1");
            }
        } else if (requestCode == requestCaptureImage && resultCode == Activity.RESULT_OK) {
            // The camera result carries no data to read, so the captured file is expected in
            // AppConstants.IMAGE_DIR under CommonUtils.imageFileName.
            File file = new File(AppConstants.IMAGE_DIR, CommonUtils.imageFileName);
            String imagePath = file.getPath();
            String nowTimeStamp = (new Date().getTime()) + "";
            String originImage = createThumbnail(imagePath, nowTimeStamp, 300);
            cacheThumbnail(imagePath, nowTimeStamp + "small", 100);
            String thumbImage = null;
            if (originImage != null) {
                thumbImage = new File(originImage).getName().toString();
            }
            dataDao.sendImageMessage(
                    nowTimeStamp + "small", thumbImage, originImage,
                    messages, nickname, peerId);
            userManager.updateLastMessage(false, peerId, "[图片]", CommonUtils.getCurrentTime(), "1");
            refreshList();
            // Deletes only the captured original after sending; the copy written under the time
            // stamp stays in place.
            file.delete();
        }
    }

    /**
     * Returns the path of a quality-100 JPEG written to imageDir under fileName, with no extension
     * added. It returns null when the image cannot be decoded or the file cannot be written. The
     * first decode reads only the bounds, so the size is known without loading pixels.
     */
    public String createThumbnail(String imagePath, String fileName, int fixedSize) {
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        String imageName = fileName;
        String imageFullPath = imageDir + "/" + imageName;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            int scaleRatio = 0;
            int fixedWidth = originalWidth;
            int fixedHeight = originalHeight;
            float displayDensity = context.getResources().getDisplayMetrics().density;
            // For example, fixedSize 300 at density 2.0 gives targetSize 600. A 4000x3000 image is
            // wider, so scaleRatio = 6, fixedWidth = 600, fixedHeight = 450, and inSampleSize 7 is
            // requested. Scaling applies only when both sides reach targetSize: 4000x500 or
            // 400x400 keep scaleRatio 0 and decode with inSampleSize 1.
            int targetSize = (int) (fixedSize * displayDensity + 0.5f);
            if (originalWidth >= targetSize && originalHeight >= targetSize) {
                if (originalWidth > originalHeight) {
                    scaleRatio = (int) ((double) originalWidth / targetSize);
                    fixedHeight = (int) (originalHeight / ((double) originalWidth / targetSize));
                    fixedWidth = targetSize;
                } else {
                    scaleRatio = (int) ((double) originalHeight / targetSize);
                    fixedHeight = targetSize;
                    fixedWidth = (int) (originalWidth / ((double) originalHeight / targetSize));
                }
            }
            BitmapFactory.Options resizeOptions = new BitmapFactory.Options();
            // The + 1 keeps inSampleSize at least 1 when no scaling applies.
            resizeOptions.inSampleSize = scaleRatio + 1;
            resizeOptions.inJustDecodeBounds = false;
            resizeOptions.outHeight = fixedHeight;
            resizeOptions.outWidth = fixedWidth;
            Bitmap resizedBitmap = BitmapFactory.decodeFile(imagePath, resizeOptions);
            // An undecodable file yields null here, which is returned before any output file is
            // opened.
            if (resizedBitmap == null) {
                return null;
            }
            FileOutputStream output = new FileOutputStream(imageFullPath);
            if (resizedBitmap != null) {
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.flush();
                output.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Logs the written file's size in KB; for example, 51200 bytes logs 50.0k.
        Log.v("ThumbSourceI_size", new File(imageFullPath).length() / 1024d + "k");
        return imageFullPath;
    }

    /**
     * Uses the same scaling as createThumbnail, but the decoded bitmap goes to ImageCacheManager
     * under cacheKey instead of to a file. Every exception is only printed, so a failure here does
     * not stop onActivityResult from sending the message.
     */
    public void cacheThumbnail(String imagePath, String cacheKey, int fixedSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            int scaleRatio = 0;
            int fixedWidth = originalWidth;
            int fixedHeight = originalHeight;
            float displayDensity = context.getResources().getDisplayMetrics().density;
            int targetSize = (int) (fixedSize * displayDensity + 0.5f);
            if (originalWidth >= targetSize && originalHeight >= targetSize) {
                if (originalWidth > originalHeight) {
                    scaleRatio = (int) ((double) originalWidth / targetSize);
                    fixedHeight = (int) (originalHeight / ((double) originalWidth / targetSize));
                    fixedWidth = targetSize;
                } else {
                    scaleRatio = (int) ((double) originalHeight / targetSize);
                    fixedHeight = targetSize;
                    fixedWidth = (int) (originalWidth / ((double) originalHeight / targetSize));
                }
            }
            BitmapFactory.Options resizeOptions = new BitmapFactory.Options();
            resizeOptions.inSampleSize = scaleRatio + 1;
            resizeOptions.inJustDecodeBounds = false;
            resizeOptions.outHeight = fixedHeight;
            resizeOptions.outWidth = fixedWidth;
            Bitmap resizedBitmap = BitmapFactory.decodeFile(imagePath, resizeOptions);
            cacheManager.saveBitmap(cacheKey, resizedBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the session adapter that the shared list changed, then selects the last row so the
     * newest message is in view.
     */
    public void refreshList() {
        session.notifyDataSetChanged();
        messageList.setSelection(messageList.getCount() - 1);
    }
}
