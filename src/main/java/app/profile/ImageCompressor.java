package app.profile;

import android.graphics.BitmapFactory;

/**
 * The sample size ImageCompressThread decodes a picked photo with: the largest power of two that
 * keeps the decoded image at least as large as the size it is scaled to.
 */
public class ImageCompressor {
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        while (reqWidth > 0 && reqHeight > 0 && height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
