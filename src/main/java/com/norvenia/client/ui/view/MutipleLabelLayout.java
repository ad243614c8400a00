/*
 * Lays out a list of text labels as outlined, rounded tags that wrap onto a new row when a row
 * would exceed the view's measured width. setList stores the labels, colour and radius and posts a
 * rebuild that clears the children and runs init. init adds horizontal rows to this vertical
 * layout.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.newlevel.utils.AndroidUtils;

import java.util.List;

/**
 *Des:展示标签的列表，多行显示
 */
public class MutipleLabelLayout extends LinearLayout{

    private List<String> mList;
    private Context mContext;
    private String color;
    private int radius;

    public MutipleLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MutipleLabelLayout(Context context) {
        super(context);
        mContext = context;
    }

    private void init() {
        // 把本布局设置为垂直放置，每一行是一个水平的线性布局
        this.setOrientation(VERTICAL);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout ll = new LinearLayout(mContext);
        // 设置一行的layout为水平放置
        ll.setOrientation(HORIZONTAL);
        this.addView(ll, layoutParams);

        // The width comes from the last measure pass. setList posts init so it runs after the
        // current message, by which time the view has normally been measured.
        int width = getMeasuredWidth();

        int LineWidth = 0;
        if (mList != null) {
            for (String label : mList) {
                TextView tv = new TextView(mContext);
                GradientDrawable gd = new GradientDrawable();//创建drawable
                gd.setCornerRadius(radius);

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so color must be a valid colour string.
                gd.setStroke(1, Color.parseColor(color));
                tv.setBackgroundDrawable(gd);

                tv.setText(label);
                tv.setSingleLine();
                tv.setTextColor(Color.parseColor(color));
                tv.setPadding(10, 0, 10, 0);

                LayoutParams ll_p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                ll_p.leftMargin = AndroidUtils.dpToPx(mContext,4);
                ll_p.rightMargin = AndroidUtils.dpToPx(mContext,4);
                ll_p.topMargin = AndroidUtils.dpToPx(mContext,4);
                tv.setLayoutParams(ll_p);
                ll.addView(tv);

                // measure(0, 0) asks for the label's natural size, and the row width adds both
                // side margins. For example, with width 300 and labels 90 px wide with 8 px
                // margins on each side, a row grows to 106, then 212, then 318. The third label
                // therefore moves to a new row, which starts at 106.
                tv.measure(0, 0);
                LineWidth = LineWidth + tv.getMeasuredWidth() + ll_p.leftMargin + ll_p.rightMargin;
                //换行加Linearlayout
                if (LineWidth > width) {
                    //换行之前要得到上一行的Linearlayout，remove掉最后一个子元素
                    ll.removeView(tv);
                    ll = new LinearLayout(mContext);
                    ll.setOrientation(HORIZONTAL);
                    this.addView(ll);

                    ll.addView(tv);
                    tv.measure(0, 0);
                    LineWidth = tv.getMeasuredWidth() + ll_p.leftMargin + ll_p.rightMargin;
                }
            }

        }

    }

    public void setList(List<String> list,String color ,int radius) {
        this.mList = list;
        this.color = color;
        this.radius = radius;
        // new Handler() binds to the calling thread's Looper, so setList must be called on a
        // thread that has one, normally the UI thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                init();
            }
        });
    }
}
