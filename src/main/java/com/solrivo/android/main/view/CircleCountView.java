/*
 * Draws a square view of a bordered, filled circle with centered text. Colors, border width and
 * text are read once from the XML attributes in the constructor. onMeasure chooses the side length
 * and derives the text size from the number of characters. onDraw computes the radius from the
 * measured size, clamping the border first.
 */
package com.solrivo.android.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bddroid.android.wrdhausa.R;

import styleable.StyleableAttrs;

public class CircleCountView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int fillColor;
    private int borderWidth;
    private int borderColor;
    private int radius;
    private int textColor;
    private CharSequence text;

    public CircleCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.circleCountView);
        // The default border is 1dp, so at density 2.0 it is 2px.
        borderWidth = ta.getDimensionPixelSize(R.styleable.CircleCountView_borderWidth, (int) (metrics.density * 1.0f));
        borderColor = ta.getColor(R.styleable.CircleCountView_borderColor, ContextCompat.getColor(context, R.color.default_circle_border_color));
        fillColor = ta.getColor(R.styleable.CircleCountView_fillColor, ContextCompat.getColor(context, R.color.white));
        textColor = ta.getColor(R.styleable.CircleCountView_android_textColor, ContextCompat.getColor(context, R.color.default_circle_text_color));
        text = ta.hasValue(R.styleable.CircleCountView_android_text) ? ta.getString(R.styleable.CircleCountView_android_text) : "";
        ta.recycle();
        // One FILL paint serves both circles: the border color is drawn as a full disc, and the
        // fill color is drawn over it as a smaller disc.
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(borderColor);
        textPaint.setColor(textColor);
        textPaint.setTypeface(null);
    }

    /**
     * Redraws and remeasures, as the text size follows the number of characters.
     */
    public final void setText(CharSequence text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    public final CharSequence getText() {
        return text;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int requestedSize = MeasureSpec.getSize(widthMeasureSpec);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float scaledDensity = metrics.scaledDensity;
        float density = metrics.density;
        int size;
        // AT_MOST always gives 55dp, whatever the limit; EXACTLY and UNSPECIFIED take the given
        // size. The height spec is ignored, so the view is always square.
        if (mode == MeasureSpec.AT_MOST) size = (int) (55 * density);
        else size = requestedSize;
        float dpSize = (size / density);
        // The text size in dp is the side in dp divided by the character count. For example, 55dp
        // and "12" give 27.5dp, which is then multiplied by scaledDensity.
        float dpTextSize = dpSize / text.length();
        float pixelSizeScaled = dpTextSize * scaledDensity;
        textPaint.setTextSize(pixelSizeScaled);
        setMeasuredDimension(size, size);
    }

    @Override
    protected final void onDraw(Canvas canvas) {

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final int min = Math.min(width, height);
        if (min == 0) return;
        // This permanently shrinks the field to a third of the smaller side. For example, min 90
        // with border 40 gives border 30 and radius (90-60)/2 = 15.
        if (min / 3 < borderWidth) borderWidth = min / 3;
        radius = (min - borderWidth * 2) / 2;
        borderPaint.setColor(borderColor);
        // center equals about min/2, so the outer disc of radius center touches the view's edges.
        final float center = radius + borderWidth;
        canvas.drawCircle(center, center, center, borderPaint);
        borderPaint.setColor(fillColor);
        canvas.drawCircle(center, center, radius, borderPaint);
        // Shifting right by one halves the width and the text width, which centers the text
        // horizontally.
        final float xPos=(width >> 1) - ((int)textPaint.measureText(text,0,text.length()) >> 1);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit vertically centered, then one pixel higher.
        final float yPos=(height >> 1) - ((int) (textPaint.ascent() + textPaint.descent()) >> 1)-1
        ;
        canvas.drawText(text,0,text.length(),xPos,yPos, textPaint);
    }

}
