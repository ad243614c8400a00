// Stand-in for QuickSideBar's QuickSideBarView: a vertical letter index; touching it reports the letter under the finger.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

public class QuickSideBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    /**
     * The list starts empty here, so nothing shows until setLetters is called, while the library's
     * view starts with a default letter list.
     */
    private List<String> letters = new ArrayList<>();
    private OnQuickSideBarTouchListener listener;
    private int choose = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    /**
     * Custom attributes such as text size and colours are not read here, unlike the library's
     * view.
     */
    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 18 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        requestLayout();
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (itemHeight * 1.5f) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * letters.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        // Every letter is drawn in the same colour and size here, while the library's view
        // highlights the chosen letter.
        for (int i = 0; i < letters.size(); i++) {
            float y = getPaddingTop() + itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(letters.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        int index = (int) ((y - getPaddingTop()) / itemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (listener != null) listener.onLetterTouching(false);
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) listener.onLetterTouching(true);
                if (index != choose && index >= 0 && index < letters.size()) {
                    choose = index;
                    if (listener != null) listener.onLetterChanged(letters.get(index), index, y);
                }
        }
        return true;
    }
}
