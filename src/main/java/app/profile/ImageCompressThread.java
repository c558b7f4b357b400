/*
 * Runs off the UI thread and turns a picked image URI into a downsized, upright JPEG at the
 * activity's image file path. The URI is resolved to a file path and decoded twice, first for
 * bounds and then for sampled pixels. The result is redrawn at the computed target size, rotated
 * by EXIF orientation and compressed. Success sends an empty message 0 to the handler, while an
 * exception in the outer block posts a toast on the UI thread and sends nothing.
 * activity.imageCompressor must be set before start, or requireNonNull throws into that failure
 * path.
 */
package app.profile;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import app.listeners.AppUtils;
import sytaria.Main_Reg2;

/**
 * Background thread that shrinks the image to fit 612x816 and rotates it per EXIF. It writes a
 * quality-80 JPEG to getImageFilePath(), then signals the handler; an image it cannot read is
 * reported instead.
 */
public class ImageCompressThread extends Thread {
    public final Main_Reg2 activity;
    public final String imageUri;
    public final Handler handler;

    public ImageCompressThread(Main_Reg2 main_Reg2, String uri, Handler h) {
        activity = main_Reg2;
        imageUri = uri;
        handler = h;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap;
            System.out.println("feedback_update_thread starts");
            String filePath;
            Uri pictureUri = Uri.parse(imageUri);
            Cursor cursor =
                    activity.getContentResolver().query(pictureUri, null, null, null, null);
            // A null cursor falls back to the URI's own path part as the file path.
            if (cursor == null) {
                filePath = pictureUri.getPath();
            } else {
                // Takes the DATA column of the first row as the file path, then closes the cursor.
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                filePath = cursor.getString(idx);
                cursor.close();
            }
            int actualHeight, actualWidth;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without loading pixels, so the
            // returned bitmap is null and is replaced below.
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(filePath, options);
            actualHeight = options.outHeight;
            actualWidth = options.outWidth;
            float maxHeight = 816.0f;
            float maxWidth = 612.0f;
            // Fits the image inside 612x816 while keeping its aspect ratio. A 4000x3000 image has
            // ratio 1.33 > 0.75, is scaled by 612/4000 and becomes 612x459. A 1000x3000 image has
            // ratio 0.33 < 0.75, is scaled by 816/3000 and becomes 272x816. A 3000x4000 image
            // matches 0.75 and becomes 612x816.
            float imgRatio = (float) actualWidth / actualHeight;
            float maxRatio = maxWidth / maxHeight;
            // An image already within both limits keeps its own size as the target.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;
                }
            }
            options.inSampleSize =
                    Objects.requireNonNull(activity.imageCompressor).calculateInSampleSize(options, actualWidth, actualHeight);
            // The second decode loads real pixels at the reduced sample size, and outWidth and
            // outHeight now hold that sampled size.
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16 * 1024];
            try {
                //          load the bitmap from its path
                bitmap = BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError exception) {
                // On out of memory, bitmap stays null, so the drawBitmap call below throws into
                // the outer catch and the toast is shown.
                exception.printStackTrace();
            }
            Bitmap scaledBitmap = null;
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            // These ratios map the sampled bitmap onto the target. For example, a 1000-wide decode
            // drawn into 612 gives ratioX 0.612.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;
            Matrix scaleMatrix = new Matrix();
            // Scaling happens about the target centre, and the bitmap is drawn centred on that
            // same point, so the source centre lands on the target centre.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2,
                    middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            ExifInterface exif;
            try {
                exif = new ExifInterface(filePath);
                // A missing tag reads as 0. Orientations 6, 3 and 8 rotate by 90, 180 and 270
                // degrees, and any other value keeps the identity matrix.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90f);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 3) {
                    matrix.postRotate(180f);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 8) {
                    matrix.postRotate(270f);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                // For a 90 or 270 degree turn, width and height swap, so 612x459 becomes 459x612.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                        scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                // If the EXIF data can't be read, the unrotated scaled bitmap is kept and the file
                // is still written.
                e.printStackTrace();
            }

            System.out.println("####====---" + activity.getImageFilePath());
            String filename = activity.getImageFilePath();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(filename);
                // write the compressed bitmap at the destination specified by filename.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (FileNotFoundException e) {
                // If the file can't be opened, nothing is written, yet the handler is still
                // signalled below.
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            System.out.println("feedback_update_thread ends");
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            // The picked image could not be read: the form keeps its photo and says so.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showToast(activity, "\u0ca6\u0ccb\u0cb7 \u0c95\u0c82\u0ca1\u0cc1\u0cac\u0c82\u0ca6\u0cbf\u0ca6\u0cc6. \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0caa\u0cc1\u0ca8\u0c83 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cbf");
                }
            });
        }
    }
}
