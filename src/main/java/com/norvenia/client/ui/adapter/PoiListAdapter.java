/*
 * Shows a list of CommonAddress entries. Each position inflates a poi_list_item row, fills it
 * through the row view's own build method and puts the same icon resource on it. The list is held
 * by reference: setAddresses swaps it and refresh only asks the list to redraw, so a swap must be
 * followed by refresh or notifyDataSetChanged.
 */
package com.norvenia.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvenia.client.R;
import com.norvenia.client.mode.CommonAddress;
import com.norvenia.client.ui.view.PoiListItemView;

import java.util.HashMap;
import java.util.List;

/**
 * 地址列表适配器
 * 该列表以外部传入的执行集合为依据
 */
public class PoiListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;

    private ImageView iconView;
    /**
     * Drawable resource set on the icon of every row, whatever the address.
     */
    private int iconResId;

    public PoiListAdapter(Context context, List<CommonAddress> addresses, int iconResId) {
        this.context = context;
        this.addresses = addresses;
        this.iconResId = iconResId;
    }

    public void refresh(List<HashMap<String, String>> list) {
        this.notifyDataSetChanged();
    }

    public List<CommonAddress> getAddresses() {
        return addresses;
    }

    private List<CommonAddress> addresses;

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CommonAddress getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = View.inflate(context, R.layout.poi_list_item, null);
        iconView = (ImageView) itemView.findViewById(R.id.list_item_icon);
        CommonAddress r = getItem(position);
        // A null entry still yields a row, with the icon set but no address filled in.
        if (r != null) {
            // The inflated layout root must be a PoiListItemView, or the cast inside bindItem
            // throws ClassCastException.
            bindItem(position, itemView, r);
        }
        iconView.setImageResource(iconResId);
        return itemView;
    }

    /**
     * 根据地址信息，填充列表子项
     */
    private void bindItem(int position, View convertView, final CommonAddress r) {
        ((PoiListItemView)convertView).build(r);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 更新地址
     */
    public void setAddresses(List<CommonAddress> addresses) {
        this.addresses = addresses;
    }
}
