/*
 * A small wrapper that inflates main_page_remark_view and exposes the remark TextView's content as
 * a plain String through getText, setText and clear. initView runs in both constructors, so the
 * accessors can be used right after the view is built.
 */
package com.norvenia.client.ui.view.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;

public class MainPageRemarkView extends RelativeLayout {

    private Context mContext;
    private TextView mainPageExtraNeedMessage;

    public MainPageRemarkView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView(){
        View remarkView = View.inflate(mContext, R.layout.main_page_remark_view, this);
        mainPageExtraNeedMessage = (TextView) remarkView.findViewById(R.id.main_page_extra_need_message);
    }
    /**
     * Clearing goes through setText with an empty string, so getText returns "" afterwards.
     */
    public void clear(){
        setText("");
    }

    public String getText() {
        return mainPageExtraNeedMessage.getText().toString();
    }
    public void setText(String text) {
        mainPageExtraNeedMessage.setText(text);
    }

    public MainPageRemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

}
