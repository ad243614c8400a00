// Stand-in for QuickSideBar's QuickSideBarTipsView: a bubble showing the picked letter beside the side bar.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class QuickSideBarTipsView extends TextView {

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        setTextColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Shows letter with its middle at the given y of the side bar; the bubble is drawn only once it has a letter. */
    public void setText(String letter, int position, float y) {
        setText(letter);
        setBackgroundColor(0x99000000);
        setTranslationY(y - getHeight() / 2f);
    }
}
