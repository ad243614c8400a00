/*
 * Shows a feedback conversation as a list whose rows use one of two layouts, chosen by item type 0
 * or 1 as registered with BaseMultiItemQuickAdapter.
 */
package com.norvenia.client.newlevel.adapter;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.FeedbackConversionInfoBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FeedbackConversionAdapter extends BaseMultiItemQuickAdapter<FeedbackConversionInfoBean.DetailsBean,BaseViewHolder>{

    public FeedbackConversionAdapter(List<FeedbackConversionInfoBean.DetailsBean> data) {
        super(data);
        // The type each DetailsBean reports decides which of these layouts its row uses.
        addItemType(0, R.layout.adapter_feedback_conversion1);
        addItemType(1, R.layout.adapter_feedback_conversion2);
    }

    /**
     * convert sets tv_time and tv_content whatever the type, so both layouts need views with those
     * two ids.
     */
    @Override
    protected void convert(BaseViewHolder helper, FeedbackConversionInfoBean.DetailsBean item) {
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_content,item.getMessage());
    }
}
