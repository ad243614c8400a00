/*
 * Reads sizes, colors, text visibility and the starting progress from styled attributes once, in
 * the constructor; afterwards only progress changes, through setProgress, which triggers a redraw.
 * onMeasure sizes the height to fit the taller of the text and the bars. onDraw splits the width
 * into the reached bar, the percentage text and the unreached bar.
 */
package com.calvinex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage drawn between the reached and unreached parts.
 * Looks come from the NumberProgressBar attributes (defaults: NumberProgressBar_Default).
 */
public class NumberProgressBar extends View {

    private int progress;
    private final int max;
    private final float reachedHeight;
    private final float unreachedHeight;
    private final float textOffset;
    private final boolean textVisible;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fallback sizes are in pixels, so each dp default is multiplied by density: a 2 dp
        // reached height is 4 px at density 2.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar,
                R.attr.numberProgressBarStyle, R.style.NumberProgressBar_Default);
        progress = a.getInt(R.styleable.NumberProgressBar_progress_current, 0);
        max = a.getInt(R.styleable.NumberProgressBar_progress_max, 100);
        reachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, 2 * density);
        unreachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, density);
        textOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, 4 * density);
        // enum: 0 visible, 1 invisible
        textVisible = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0;
        reachedPaint.setColor(a.getColor(R.styleable.NumberProgressBar_progress_reached_color, 0xFF3498DB));
        unreachedPaint.setColor(a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, 0xFFCCCCCC));
        textPaint.setColor(a.getColor(R.styleable.NumberProgressBar_progress_text_color, 0xFF3498DB));
        textPaint.setTextSize(a.getDimension(R.styleable.NumberProgressBar_progress_text_size, 12 * density));
        a.recycle();
    }

    /** Sets the progress, 0 to max (100 by default), and redraws. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float barHeight = Math.max(reachedHeight, unreachedHeight);
        // Height is the larger of the text height (descent minus ascent) and the thicker bar,
        // rounded up, plus vertical padding; hidden text counts as 0.
        int height = (int) Math.ceil(Math.max(textVisible ? textPaint.descent() - textPaint.ascent() : 0, barHeight))
                + getPaddingTop() + getPaddingBottom();
        // Width takes the spec size whatever its mode, while height respects the spec through
        // resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Example: with no padding, a width of 200 and progress 30 of 100, reachedEnd is 60.
        float reachedEnd = left + (right - left) * progress / max;
        float unreachedStart = reachedEnd;
        if (textVisible) {
            // Integer division: 30 of 100 prints "30%", and 1 of 3 prints "33%".
            String text = progress * 100 / max + "%";
            float textWidth = textPaint.measureText(text);
            // The text follows the reached end, kept inside the bar.
            float textStart = Math.min(reachedEnd + (progress > 0 ? textOffset : 0), right - textWidth);
            // The reached bar stops one offset before the text, so near the end it is shortened
            // rather than drawn under the text.
            reachedEnd = Math.min(reachedEnd, textStart - textOffset);
            // Ascent is negative, so subtracting half of descent plus ascent puts the text's
            // vertical middle on centerY.
            canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            // The unreached bar resumes one offset after the text.
            unreachedStart = textStart + textWidth + textOffset;
        }
        // At progress 0, or when the text leaves no room, no reached bar is drawn.
        if (progress > 0 && reachedEnd > left) {
            canvas.drawRect(left, centerY - reachedHeight / 2, reachedEnd, centerY + reachedHeight / 2, reachedPaint);
        }
        // Skipped when the text reaches the right edge, as at 100%.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - unreachedHeight / 2, right, centerY + unreachedHeight / 2, unreachedPaint);
        }
    }
}
