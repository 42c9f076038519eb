/*
 * Builds one centred white TextView per title inside a horizontal LinearLayout, and after the
 * normal view drawing paints a divider to the right of every tab and an indicator bar along the
 * bottom of the selected one. Text size, bold and capitals are read only when setTitles builds the
 * tabs, so they must be set before it. A tap stores the index, redraws and then tells the
 * listener.
 */
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the tab strip library the app was built with, which no package registry serves:
 * a scrolling row of text tabs, the selected one underlined in the indicator colour. Only the
 * members the app calls exist.
 */
public class SlidingTabStrip extends HorizontalScrollView {
    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private OnTabClickListener listener;
    private int selected;
    private int indicatorColor;
    private int indicatorHeight;
    private int dividerColor;
    private int dividerWidth;
    private int textSize;
    private boolean bold;
    private boolean allCaps;

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Bold tab text. */
    public void enableBoldText() {
        bold = true;
    }

    /** The colour of the lines between tabs. */
    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /** The indicator's height in pixels. */
    public void setIndicatorHeight(int px) {
        indicatorHeight = px;
    }

    /** The indicator's colour. */
    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    /** Tab text in capitals. */
    public void enableAllCaps() {
        allCaps = true;
    }

    /** Makes a tab per title; the first is selected. */
    public void setTitles(String[] titles) {
        tabs.removeAllViews();
        for (int index = 0; index < titles.length; index++) {
            final TextView tab = new TextView(getContext());
            final int position = index;
            tab.setText(titles[index]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(0xFFFFFFFF);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAllCaps(allCaps);
            tab.setPadding(textSize, 0, textSize, 0);
            tab.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    selected = position;
                    invalidate();
                    if (listener != null)
                        listener.onTabClick(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        selected = 0;
    }

    /** Told the index of a tapped tab. */
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    /** The tab text size in pixels. */
    public void setTextSize(int px) {
        textSize = px;
    }

    /** The width of the lines between tabs in pixels. */
    public void setDividerWidth(int px) {
        dividerWidth = px;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int index = 0; index < tabs.getChildCount(); index++) {
            final View tab = tabs.getChildAt(index);
            paint.setColor(dividerColor);
            canvas.drawRect(tab.getRight(), 0, tab.getRight() + dividerWidth, getHeight(), paint);
            if (index == selected) {
                paint.setColor(indicatorColor);
                canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), paint);
            }
        }
    }
}
