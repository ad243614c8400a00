/*
 * Binds CommonAddress entries to select_address_item rows showing the address and its remark. A
 * tap on a row's root layout is reported as the row position to an optional
 * OnItemContentViewClick. Rows are recycled through a ViewHolder kept in the view tag, so each
 * getView call sets every field again. setAddresses does not notify, so callers redraw with
 * notifyDataSetChanged after swapping.
 */
package com.norvenia.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.CommonAddress;

import java.util.List;

/**
 * 选取地址列表适配器
 * 适配地址列表布局，展示给用户有关地址选取的明细
 */
public class SelectAddressAdapter extends BaseAdapter implements  View.OnClickListener {

    /**
     * 地址数据集合
     */
    private List<CommonAddress> addresses;
    /**
     * 上下文容器
     */
    private Context context;

    /**
     * xml布局填充器
     */
    private LayoutInflater inflater;
    /**
     * 监听事件
     */
    private OnItemContentViewClick listener;
    /**
     * 构造函数
     * 通过数据初始化地址数据集合
     */
    public SelectAddressAdapter(Context context, List<CommonAddress> addresses) {
        this.addresses = addresses;
        this.context = context;
        // Inflater made once from the context and reused for every new row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public CommonAddress getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommonAddress address = addresses.get(position);
        ViewHolder holder;
        // Only a fresh row gets a new holder. A recycled convertView must carry the holder set by
        // an earlier call here, or the cast fails.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_address_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(address.getAddress());
        holder.remarkText.setText(address.getAddressremark());

        // A new listener is set on every bind so the captured position matches the row's current
        // data. Otherwise a recycled row would report the position it first showed.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap is ignored.
                if (listener != null){
                    listener.onItemContentClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * 更新地址信息
     */
    public void setAddresses(List<CommonAddress> addresses) {
        this.addresses = addresses;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 建立holder缓存，用于存放列表项中的子控件
     */
    public class ViewHolder {
        public TextView text,remarkText;
        public ImageView icon;
        public RelativeLayout rootLayout;
        public ViewHolder(View view) {
            rootLayout = (RelativeLayout) view.findViewById(R.id.remark_item);
            icon = (ImageView) view.findViewById(R.id.remark_icon);
            text = (TextView) view.findViewById(R.id.remark_text);
            remarkText = (TextView) view.findViewById(R.id.remark_explain_text);
        }
    }

    /**
     * Can be set or replaced at any time, since the click handler reads the field when the tap
     * happens.
     */
    public void setListener(OnItemContentViewClick  listener) {
        this.listener = listener;
    }

    public interface OnItemContentViewClick{
        void onItemContentClick(int position);
    }

}
