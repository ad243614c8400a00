// Stand-in for QuickSideBar's touch listener: letter picked and touch state.
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    /** letter under the finger, its index and the touch y in the side bar. */
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
