package com.norvenia.client.constant;

import com.norvenia.client.R;

/**
 * Frames of the loading animation; altFrameDrawableIds is the failed look, same length.
 */
public class Animation {

    public static final int[] frameDrawableIds = {
            R.drawable.loading_frame_1, R.drawable.loading_frame_2,
            R.drawable.loading_frame_3, R.drawable.loading_frame_4
    };

    public static final int[] altFrameDrawableIds = {
            R.drawable.loading_failed_frame_1, R.drawable.loading_failed_frame_2,
            R.drawable.loading_failed_frame_3, R.drawable.loading_failed_frame_4
    };
}
