/*
 * Picasso transformation that redraws a bitmap with its content clipped to a rounded rectangle
 * inset by a margin, then strokes a thin coloured circle on top. The source pixels are painted
 * through a clamped BitmapShader into a new ARGB bitmap of the same size. key() folds radius,
 * margin and colour into the cache key, so copies styled differently are cached apart.
 */
package com.normevo.miromarlbc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

public class RoundedTransform implements Transformation {
    private final int radius;
    private final int margin;
    private String color;

    public RoundedTransform(final int radius, final int margin, String color) {
        this.radius = radius;
        this.margin = margin;
        this.color = color;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

        final Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);

        // Picasso expects the input bitmap to be recycled when a transformation returns a
        // different bitmap.
        if (source != output) {
            source.recycle();
        }


        Paint mImagePaint = new Paint();
        // Color.parseColor throws IllegalArgumentException for a colour string it does not
        // recognise.
        mImagePaint.setColor(Color.parseColor(color));
        mImagePaint.setStyle(Paint.Style.STROKE);
        mImagePaint.setAntiAlias(true);
        mImagePaint.setStrokeWidth(2);
        // The centre uses integer division, so a width of 200 and a margin of 10 give x = 95. A 2
        // px stroke straddles its path, so radius - 2 puts the outer edge 1 px inside the radius.
        canvas.drawCircle((source.getWidth() - margin) / 2, (source.getHeight() - margin) / 2, radius - 2, mImagePaint);

        return output;
    }

    @Override
    public String key() {
        return "rounded(radius=" + radius + ", margin=" + margin + ", color=" + color + ")";
    }

}
