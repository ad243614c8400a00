/*
 * Shows a list of CommonAddress entries in a RecyclerView, one row per entry, with the address as
 * the main line and its remark as a second line that is hidden when empty. Callers supply data
 * through setAddresses or by changing the list returned by getAddresses. A row tap reports its
 * position to the listener set through setOnItemClickListener.
 */
package com.norvenia.client.newlevel.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.CommonAddress;

import java.util.ArrayList;

public class AddressSearchResultAdapter extends RecyclerView.Adapter<AddressSearchResultAdapter.Holder>{

    /**
     * Backing list; it starts empty, so getItemCount is 0 until data is supplied.
     */
    private ArrayList<CommonAddress> addresses;
    private CityListWithHeadersAdapter.ItemClickListener itemClickListener;

    public AddressSearchResultAdapter(){
        addresses = new ArrayList<>();
        // Stable ids stay off, as getItemId is not overridden here.
        setHasStableIds(false);
    }


    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Both branches set the remark line's visibility, so a recycled row that showed a remark for
     * an earlier item is hidden again when the new item has none.
     */
    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        CommonAddress cityBean = addresses.get(position);
        holder.nameZh.setText(cityBean.getAddress());
        if(!TextUtils.isEmpty(cityBean.getAddressremark())){
            holder.nameEn.setVisibility(View.VISIBLE);
            holder.nameEn.setText(cityBean.getAddressremark());
        }else {
            holder.nameEn.setVisibility(View.GONE);
        }

        // The listener captures the position passed at bind time, so the number reported is the
        // adapter position as of the row's last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout view = (LinearLayout)LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_list_item1, parent, false);
        return new Holder(view);
    }


    class Holder extends RecyclerView.ViewHolder{
        TextView nameZh;
        TextView nameEn;

        public Holder(View itemView) {
            super(itemView);
            nameZh = (TextView) itemView.findViewById(R.id.tv_name_zh);
            nameEn = (TextView) itemView.findViewById(R.id.tv_name_en);
        }
    }

    public void setOnItemClickListener(CityListWithHeadersAdapter.ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it reach the rows
     * once a notify call follows.
     */
    public ArrayList<CommonAddress> getAddresses() {
        return addresses;
    }

    /**
     * Only swaps the list reference and makes no notify call, so the displayed rows follow the new
     * list only after a notify is issued.
     */
    public void setAddresses(ArrayList<CommonAddress> addresses) {
        this.addresses = addresses;
    }
}
