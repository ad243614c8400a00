/*
 * Renders each function entry as a cell showing its name and an icon chosen from its numeric type
 * code. The caller supplies the row layout.
 */
package com.norvenia.client.newlevel.adapter;

import android.support.annotation.Nullable;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.FunctionItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FunctionsAdapter extends BaseQuickAdapter<FunctionItemBean, BaseViewHolder> {

    /**
     * Unlike the other adapters here, the layout resource comes from the caller, so the same
     * binding can serve different cell layouts as long as they contain tv_function_name and
     * iv_function_icon.
     */
    public FunctionsAdapter(int layoutResId, @Nullable List<FunctionItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FunctionItemBean item) {
        holder.setText(R.id.tv_function_name, item.getName());
        // Type codes do not map to icons in numeric order: type 8 shows icon_function6 and type 9
        // shows icon_function5. A code with no case, such as 2 or 11, sets no image, so the view
        // keeps whatever it already shows.
        switch (item.getType()) {
            case 1:
                holder.setImageResource(R.id.iv_function_icon, R.drawable.icon_function1);
                break;
            case 5:
                holder.setImageResource(R.id.iv_function_icon, R.drawable.icon_function2);
                break;
            case 6:
                holder.setImageResource(R.id.iv_function_icon, R.drawable.icon_function3);
                break;
            case 7:
                holder.setImageResource(R.id.iv_function_icon, R.drawable.icon_function4);
                break;
            case 8:
                holder.setImageResource(R.id.iv_function_icon, R.drawable.icon_function6);
                break;
            case 9:
                holder.setImageResource(R.id.iv_function_icon, R.drawable.icon_function5);
                break;
            case 10:
                holder.setImageResource(R.id.iv_function_icon, R.drawable.icon_function7);
                break;
            case 12:
                holder.setImageResource(R.id.iv_function_icon, R.drawable.icon_function8);
                break;
        }
    }
}
