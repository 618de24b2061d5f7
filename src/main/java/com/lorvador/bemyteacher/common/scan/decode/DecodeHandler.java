/*
 * Decodes barcodes from camera preview frames on the decode thread's looper and reports each
 * outcome to the capture activity's handler. A decode message carries the frame bytes in obj, with
 * width and height in arg1 and arg2. decodeFrame rotates the frame a quarter turn, decodes it with
 * the shared reader, and posts either decode_succeeded with the result and the frame bitmap or
 * decode_failed. A quit message stops the looper and so ends the thread.
 */
package com.lorvador.bemyteacher.common.scan.decode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.ReaderException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.lorvador.bemyteacher.activity.qrcode.CaptureActivity;
import com.lorvador.bemyteacher.common.scan.camera.PlanarSourceFactory;
import com.lorvador.bemyteacher.common.scan.camera.PreviewFrame;
import com.hzganggangparents.R;

import java.util.Hashtable;

final class DecodeHandler extends Handler {

    private static final String TAG = DecodeHandler.class.getSimpleName();

    private final CaptureActivity activity;
    private final MultiFormatReader reader;

    DecodeHandler(CaptureActivity activity,
                  Hashtable<DecodeHintType, Object> hints) {
        reader = new MultiFormatReader();
        reader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.decode:
                decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                // Ends the Looper.loop call in DecodeThread.run, so that thread finishes.
                Looper.myLooper().quit();
                break;
            default:
        }
    }

    /**
     * Rotates the preview frame, decodes it and times how long it took.
     * The same reader is reused from one decode to the next.
     *
     * @param data   The preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decodeFrame(byte[] data, int width, int height) {

        long start = System.currentTimeMillis();

        Result rawResult = null;

        // 数据转换，旋转90度
        byte[] rotatedData = new byte[data.length];
        // Pixel (x, y) of the width-by-height frame lands at row x, column height-1-y of a
        // height-by-width frame, a clockwise quarter turn. With width 4 and height 2, (0,0) goes
        // to index 1 and (3,1) goes to index 6. Only the first width*height bytes are read and
        // written.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++)
                rotatedData[x * height + height - y - 1] = data[x + y * width];
        }
        // Width and height are swapped because the rotated frame is height pixels wide.
        PreviewFrame source= PlanarSourceFactory.getInstance().buildFrame(rotatedData, height, width);

        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

        try {
            rawResult = reader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // continue
        } finally {
            // Reset runs whether or not decoding succeeded, so no state from this frame carries
            // into the next one. A ReaderException just leaves rawResult null and leads to
            // decode_failed.
            reader.reset();
        }

        if (rawResult != null) {
            long end = System.currentTimeMillis();
            Log.d(TAG, "Found barcode (" + (end - start) + " ms):\n" + rawResult.toString());
            Message message = Message.obtain(activity.getHandler(), R.id.decode_succeeded,
                    rawResult);
            Bundle bundle = new Bundle();
            // The frame's bitmap travels in the bundle under DecodeThread.BARCODE_BITMAP, with the
            // Result as the message obj.
            bundle.putParcelable(DecodeThread.BARCODE_BITMAP, source.getBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message message = Message.obtain(activity.getHandler(), R.id.decode_failed);
            message.sendToTarget();
        }
    }

}
