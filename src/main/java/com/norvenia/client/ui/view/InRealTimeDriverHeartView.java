/*
 * Shows a row of five heart images from the driver_heart layout and fills the first few of them to
 * show a count from zero to five. initView inflates the layout, looks up the five ImageViews and
 * gives each one the empty heart. setHeart then redraws all of them from scratch.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvenia.client.R;

/**
 * Description: 实时叫车服务5颗心
 */
public class InRealTimeDriverHeartView extends LinearLayout{

    private Context mContext;
    private ImageView mHeart_1;
    private ImageView mHeart_2;
    private ImageView mHeart_3;
    private ImageView mHeart_4;
    private ImageView mHeart_5;

    /**
     * Both constructors keep the context and build the hearts at once, so setHeart can be called
     * right after construction.
     */
    public InRealTimeDriverHeartView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public InRealTimeDriverHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // inflate attaches the layout to this view, so the heart ids are looked up inside it.
        View view = inflate(mContext, R.layout.driver_heart, this);
        mHeart_1 = (ImageView) view.findViewById(R.id.wait_service_driver_heart_1);
        mHeart_1.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);

        mHeart_2 = (ImageView) view.findViewById(R.id.wait_service_driver_heart_2);
        mHeart_2.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);

        mHeart_3 = (ImageView) view.findViewById(R.id.wait_service_driver_heart_3);
        mHeart_3.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);

        mHeart_4 = (ImageView) view.findViewById(R.id.wait_service_driver_heart_4);
        mHeart_4.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);

        mHeart_5 = (ImageView) view.findViewById(R.id.wait_service_driver_heart_5);
        mHeart_5.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);
    }

    /**
     * Every heart is reset to empty first, so a lower count after a higher one clears the extra
     * hearts. The switch then fills hearts 1 through count; for example, count 3 fills hearts 1, 2
     * and 3 and leaves 4 and 5 empty.
     */
    public void setHeart(int count) {
        mHeart_1.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);
        mHeart_2.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);
        mHeart_3.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);
        mHeart_4.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);
        mHeart_5.setBackgroundResource(R.drawable.in_real_time_driver_heart_no);
        // Counts outside 1 to 5, such as 0, negative values or 6, match no case and leave all five
        // hearts empty.
        switch (count) {
            case 1:
                mHeart_1.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                break;
            case 2:
                mHeart_1.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_2.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                break;
            case 3:
                mHeart_1.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_2.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_3.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                break;
            case 4:
                mHeart_1.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_2.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_3.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_4.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                break;
            case 5:
                mHeart_1.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_2.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_3.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_4.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                mHeart_5.setBackgroundResource(R.drawable.in_real_time_driver_heart_yes);
                break;
        }
    }
}
