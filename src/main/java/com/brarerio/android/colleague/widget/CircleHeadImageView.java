/*
 * Draws the current drawable as a bitmap shader filling a circle centered in the view, then
 * strokes a ring around it. Each onDraw gets a bitmap from the drawable, sets a matrix to
 * center-crop it to the circle's diameter and draws two circles with the two paints. Drawables
 * that yield no bitmap fall back to ImageView's own drawing.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆形头像：图片按中心裁成圆形显示，外圈画一道边框（颜色由 setBorderColor 设置）。
 */
public class CircleHeadImageView extends ImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset before each use, so no transform carries over between frames.
     */
    private final Matrix shaderMatrix = new Matrix();
    private int borderColor = Color.WHITE;
    /**
     * 2dp converted to pixels and truncated in the constructor; it sets both the ring's stroke
     * width and how far the picture is inset.
     */
    private int borderWidth;

    public CircleHeadImageView(Context context) {
        this(context, null);
    }

    public CircleHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
    }

    public void setBorderColor(int color) {
        if (color == borderColor) {
            return;
        }
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float radius = Math.min(width, height) / 2f;
        float cx = width / 2f;
        float cy = height / 2f;

        // 按中心裁剪缩放到圆的直径
        float diameter = radius * 2;
        // The larger scale makes the bitmap cover the circle on both axes. Example: a 100 x 80
        // view gives radius 40 and diameter 80; a 200 x 100 bitmap scales by max(0.4, 0.8) = 0.8
        // to 160 x 80, and the translate moves it by (50 - 80, 40 - 40) = (-30, 0), cropping equal
        // parts from left and right.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        shaderMatrix.reset();
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);

        // The picture ends at radius minus borderWidth, and the stroke, centered on radius minus
        // half the width, covers exactly the band from there out to radius, so the ring stays
        // inside the view.
        canvas.drawCircle(cx, cy, radius - borderWidth, bitmapPaint);
        canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rendered into a new ARGB_8888 bitmap at their intrinsic size on
        // every draw; a drawable with no intrinsic size, such as a plain color, gives null and so
        // gets the default drawing.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
