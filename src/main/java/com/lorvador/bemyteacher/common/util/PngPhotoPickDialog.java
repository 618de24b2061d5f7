/*
 * Offers the same two actions and request codes as PhotoPickDialog, but the camera writes a
 * timestamp-named PNG into the shared CommonUtils.pngDir, which is created on demand. The dialog
 * is built through ModifyAvatarDialog's one-argument constructor.
 */
package com.lorvador.bemyteacher.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lorvador.bemyteacher.view.uploadphoto.ModifyAvatarDialog;

import java.io.File;
import java.util.Date;

final class PngPhotoPickDialog extends ModifyAvatarDialog {
    /**
     * Cast to Activity in both actions, so it must be one at runtime.
     */
    final Context activity;
    PngPhotoPickDialog(Context context, Context activity) {
        super(context);
        this.activity=activity;
    }

    @Override
    public void pickFromGallery() {
        dismiss();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.setType("image/*");// jpg jpeg png gif
        ((Activity)activity).startActivityForResult(intent, 5);

    }

    @Override
    public void captureImage() {
        dismiss();
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            try {
            	CommonUtils.imageFileName = "";
            	// Gives names such as 1234567890123.png. The name lives in a shared static that
            	// each capture overwrites, including captures made through PhotoPickDialog.
            	CommonUtils.imageFileName = String.valueOf(new Date().getTime()) + ".png";
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用照相机
                File pngDir = CommonUtils.pngDir;
                // Created before the Uri is built so the camera app has a directory to write into;
                // mkdirs also creates any missing parent directories.
                if (!pngDir.exists()) {
                	pngDir.mkdirs();
                }
                Uri uri = Uri.fromFile(new File(pngDir, CommonUtils.imageFileName));
                cameraIntent.putExtra("orientation", 0);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                ((Activity)activity).startActivityForResult(cameraIntent, 6);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "未找到可用的相机应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
