/*
 * Draws the source through a rounded-rectangle mask onto a new ARGB_8888 bitmap of the same size,
 * then recycles the source. key includes compression, so Picasso caches each rounding separately.
 */
package com.pritetra.lib_base.base_widght;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the corners; the radius is the shorter side divided by the
 * compression value (10 gives a tenth of the side).
 */
public class RoundCornerTransform implements Transformation {

    private final int compression;

    public RoundCornerTransform(int compression) {
        // Zero or a negative value falls back to 10, which also keeps the division below from
        // being by zero.
        this.compression = compression <= 0 ? 10 : compression;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // For a 300×200 picture with compression 4, the radius is 50 px.
        float radius = Math.min(w, h) / (float) compression;
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "roundcorner" + compression;
    }
}
