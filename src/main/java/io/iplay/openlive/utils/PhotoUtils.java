/*
 * Bitmap helpers: toRoundBitmap returns a new circular bitmap and leaves its input as it was, and
 * savePhoto writes a bitmap as a PNG file and returns where it went.
 */
package io.iplay.openlive.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtils {

    /**
     * The largest centred circle of the bitmap, transparent outside. The uri is not needed.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap, Uri tempUri) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int size = Math.min(w, h);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle is drawn first as the mask; with SRC_IN the bitmap then keeps only pixels
        // that land on it, so the corners stay transparent.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Negative offsets centre the source: a 200x100 bitmap gives size 100 and is drawn at x =
        // -50, y = 0, so its middle square is used.
        canvas.drawBitmap(bitmap, (size - w) / 2f, (size - h) / 2f, paint);
        return output;
    }

    /**
     * Writes the bitmap as PNG to dir/name.png (making dir) and returns that path, or null when it
     * cannot be written.
     */
    public static String savePhoto(Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A failure to open or write gives null, so callers must check before using the path.
            return null;
        }
    }
}
