/*
 * Decodes an image stream into a bitmap shrunk by a power-of-two factor. Each side must fit within
 * both 1024 pixels and the texture limits held in the static fields. decodeSampledBitmap first
 * reads only the bounds, then asks calculateSampleSize for the factor, rewinds the stream and
 * decodes the pixels.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {

    /**
     * A value of zero or below counts as unset, and 1024 is used in its place.
     */
    static int maxTextureWidth;
    static int maxTextureHeight;


    private static int calculateSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int textureHeight;
        int textureWidth;
        if (ImageUtils.maxTextureWidth > 0) {
            textureWidth = ImageUtils.maxTextureWidth;
        } else {
            textureWidth = 1024;
        }
        if (ImageUtils.maxTextureHeight > 0) {
            textureHeight = ImageUtils.maxTextureHeight;
        } else {
            textureHeight = 1024;
        }
        if (maxWidth > textureWidth) {
            maxWidth = textureWidth;
        }
        if (maxHeight > textureHeight) {
            maxHeight = textureHeight;
        }
        int inSampleSize = 1;
        // The factor doubles until both sides fit. For example, a 4000x3000 image with 1024 limits
        // fails at 1 and at 2 (2000 wide), then stops at 4, giving 1000x750.
        while (true) {
            if (height / inSampleSize <= maxHeight && width / inSampleSize <= maxWidth) {
                return inSampleSize;
            }
            inSampleSize *= 2;
        }
    }

    public static Bitmap decodeSampledBitmap(InputStream imageStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, options);
        int desiredWidth = 1024;
        int desiredHeight = 1024;
        options.inSampleSize = calculateSampleSize(options, desiredWidth, desiredHeight);
        options.inJustDecodeBounds = false;
        try {
            // The bounds pass has consumed the stream, so it must support reset. A failed reset is
            // only logged, and the second decode still runs.
            imageStream.reset();
        } catch (IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }
        return BitmapFactory.decodeStream(imageStream, null, options);
    }
}
