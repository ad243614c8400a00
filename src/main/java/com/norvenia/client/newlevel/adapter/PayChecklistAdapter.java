/*
 * Lists the optional extra services on the order form for one service type. The constructor
 * removes, from the caller's own list, every item whose abled value for that type is not 1. Each
 * row shows name, HTML sub-name, description and pay text, all looked up with the service type as
 * a string key. The checked state lives on each bean, and every toggle reports the total checked
 * count to the listener.
 */
package com.norvenia.client.newlevel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.utils.CommonUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 下单页-额外服务列表适配器
 */
public class PayChecklistAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private List<CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean> items;
    private Context context;
    private PayChecklistAdapter.OnItemCheckedChange listener;
    /**
     * Used as a map key in text form, so type 3 looks up "3".
     */
    private int serviceType;

    public PayChecklistAdapter(Context context,int serviceType,List<CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean> items){
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.serviceType = serviceType;
        //过滤掉abled不为1的项
        Iterator<CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean> iterator = this.items.iterator();
        while (iterator.hasNext()){
            CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean item = iterator.next();
            if (item.getAbled().get(""+serviceType) != 1){
                iterator.remove();
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Standard ListView recycling: a new row stores its holder in the view tag, and a reused
        // row reads it back.
        if (view == null){
            holder = new ViewHolder();
            // Inflated without a parent, so the root layout params from XML are not applied.
            view = inflater.inflate(R.layout.pay_checklist_item,null);
            holder.llDescription = (LinearLayout) view.findViewById(R.id.ll_description);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvDescription = (TextView) view.findViewById(R.id.tv_descpition);
            holder.tvPayType = (TextView) view.findViewById(R.id.tv_pay_type);
            holder.ivCheckbox = (ImageView) view.findViewById(R.id.iv_checkbox);
            holder.llCheckboxBar = (LinearLayout) view.findViewById(R.id.ll_checkbox_bar);
            holder.tvSubName = (TextView) view.findViewById(R.id.tv_sub_name);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        final CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean item = items.get(position);
        if (item != null){
            // 详情点击事件
            holder.llDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(context,item.getUrl());
                    // Only the first four positions report an analytics event; later rows open the
                    // page without one.
                    switch (position){
                        case 0:
                            CommonUtils.reportUmengEvent("Confirmorder_Extraservice1");
                            break;
                        case 1:
                            CommonUtils.reportUmengEvent("Confirmorder_Extraservice2");
                            break;
                        case 2:
                            CommonUtils.reportUmengEvent("Confirmorder_Extraservice3");
                            break;
                        case 3:
                            CommonUtils.reportUmengEvent("Confirmorder_Extraservice4");
                            break;
                    }
                }
            });

            holder.tvName.setText(item.getName());
            // extcue is rendered as HTML, so markup in it is styled, not shown as literal text.
            holder.tvSubName.setText(Html.fromHtml(item.getExtcue()));

            holder.tvDescription.setText(item.getDesc().get(""+serviceType));

            holder.tvPayType.setText(item.getIsFree().get(""+serviceType));
            // 设置是否可选
            if (item.getAbled().get(""+serviceType) == 1){
                holder.llCheckboxBar.setEnabled(true);
                holder.tvPayType.setTextColor(Color.parseColor("#777777"));
                holder.llCheckboxBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setChecked(!item.isChecked());
                        holder.ivCheckbox.setImageResource(item.isChecked()?R.drawable.icon_checkbox_checked1:R.drawable.icon_checkbox_uncheck1);
                        if (listener != null){
                            // Recounts the whole list on each toggle rather than adjusting a
                            // running total. With 5 items and 2 checked, the listener gets 2. The
                            // loop variable shadows the outer item.
                            int checkedCount = 0;
                            for (CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean item:items){
                                if (item.isChecked()){
                                    checkedCount ++;
                                }
                            }
                            listener.onCheckedCountChanged(checkedCount);
                        }
                    }
                });
                holder.ivCheckbox.setImageResource(item.isChecked()?R.drawable.icon_checkbox_checked1:R.drawable.icon_checkbox_uncheck1);
            }else {
                // A disabled row gets no new click listener.
                holder.llCheckboxBar.setEnabled(false);
                holder.tvPayType.setTextColor(Color.parseColor("#E1E1E1"));
                holder.ivCheckbox.setImageResource(R.drawable.icon_checkbox_disabled1);
            }
        }


        return view;
    }

    public void setOnItemCheckedChange(PayChecklistAdapter.OnItemCheckedChange listener) {
        this.listener = listener;
    }

    public interface OnItemCheckedChange{
        void onCheckedCountChanged(int count);
    }

    /**
     * Holds the row's widgets so getView can skip findViewById on reused views.
     */
    private static class ViewHolder{
        LinearLayout llDescription,llCheckboxBar;
        TextView tvName,tvDescription,tvPayType,tvSubName;
        ImageView ivCheckbox;
    }
}
