/*
 * Crops a bitmap to its centered square and paints that square as an anti-aliased circle on a new
 * bitmap of the same side, for use as a Picasso transformation. The input bitmap and the
 * intermediate square are recycled, so callers must not reuse the bitmap they pass in.
 */
package com.caltazo.solnonia;

import com.squareup.picasso.Transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class CircleTransform implements Transformation {
    @Override
    public String key() {
        // Picasso uses this fixed key to tell cached circular results apart from untransformed
        // ones.
        return "circle";
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // For a 300x200 image, size is 200, x is 50 and the vertical offset is 0.
        int x = (bitmap.getWidth() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(bitmap, x, (bitmap.getHeight() - size) / 2, size, size);
        if (squared != bitmap) {
            bitmap.recycle();
        }
        Bitmap output = Bitmap.createBitmap(size, size, bitmap.getConfig());
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The radius is half the side, so the circle touches all four edges.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        squared.recycle();
        return output;
    }
}
