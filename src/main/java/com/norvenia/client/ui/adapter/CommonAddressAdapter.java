/*
 * Lists saved addresses, each with a name line, a detail line and a delete button that appears
 * only in edit mode. Each row's clickable parts carry their position as a tag and send clicks back
 * to this adapter. The adapter forwards those clicks to one registered listener, which reads the
 * view's id and tag to learn what was pressed and on which row. Toggling edit mode redraws every
 * row.
 */
package com.norvenia.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.CommonAddress;

import java.util.List;

public class CommonAddressAdapter extends BaseAdapter implements View.OnClickListener{
    private List<CommonAddress> addresses ;
    private LayoutInflater inflater ;
    /**
     * While true, delete buttons are visible and clicks on the address body are not forwarded.
     */
    private boolean editMode = false;

    private OnItemContentViewClick itemClickListener ;

    public CommonAddressAdapter(Context context, List<CommonAddress> addresses) {
        this.inflater = LayoutInflater.from(context);
        this.addresses = addresses;

    }

    public void setEditMode(boolean flag) {
        this.editMode = flag;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommonAddress address = addresses.get(i);
        ViewHolder holder = null;
        // Rows are recycled. A new row is inflated only when none is offered, and its holder is
        // kept in the view tag so later binds skip the lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.common_address_list_item,viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameText.setText(address.getAddress());
        holder.addressText.setText(address.getAddressremark());

        if (editMode) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        // The listener and position tags are reset on every bind because a recycled row may now
        // show another position. For example, a row first built for position 0 may next be bound
        // to position 7.
        holder.deleteButton.setOnClickListener(this);
        holder.addressLayout.setOnClickListener(this);
        holder.deleteButton.setTag(i);
        holder.addressLayout.setTag(i);
        return view;
    }

    static class ViewHolder {
        public TextView nameText;
        public TextView addressText;
        public Button deleteButton;
        public LinearLayout addressLayout ;

        public ViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.poilist_item_name);
            addressText = (TextView) view.findViewById(R.id.poilist_item_address);
            deleteButton = (Button) view.findViewById(R.id.list_item_delete);
            addressLayout = (LinearLayout) view.findViewById(R.id.poilist_address);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch(id){
            case R.id.poilist_address:
                // In edit mode, taps on the address body are ignored so that only the delete
                // button acts.
                if(!editMode){
                    if(itemClickListener!=null){
                        itemClickListener.onItemContentClick(v);
                    }
                }
                break;
            case R.id.list_item_delete:
                if(itemClickListener!=null){
                    itemClickListener.onItemContentClick(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only one listener is kept. A later call replaces it, and passing null stops forwarding.
     */
    public void setItemClickListener(OnItemContentViewClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemContentViewClick{
        public void onItemContentClick(View view) ;
    }
}
