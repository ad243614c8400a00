/*
 * Lists CityBean entries in a RecyclerView under sticky letter headers, through
 * StickyRecyclerHeadersAdapter. Each row shows the city name and, when present, an English name,
 * with the row height chosen to fit. getHeaderId turns the first character of each city's first
 * letter into an id, so adjacent cities with the same letter share one header. Data is added
 * through addCity and addCities and removed with clear; each of these is followed by a full
 * notifyDataSetChanged.
 */
package com.norvenia.client.newlevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CityBean;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.Collection;

public class CityListWithHeadersAdapter extends RecyclerView.Adapter<CityListWithHeadersAdapter.Holder>
        implements StickyRecyclerHeadersAdapter<CityListWithHeadersAdapter.Holder>{

    private ArrayList<CityBean> cities;
    private ItemClickListener itemClickListener;
    /**
     * Needed to convert dp values into pixels for the row heights.
     */
    private Context context;

    public CityListWithHeadersAdapter(Context context){
        cities = new ArrayList<>();
        this.context = context;
        // Stable ids are turned on and backed by getItemId below.
        setHasStableIds(true);
    }


    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        CityBean cityBean = cities.get(position);
        holder.nameZh.setText(cityBean.getCityName());
        // Rows with an English name get 48dp so the second line fits; rows without one get 34dp.
        if(!TextUtils.isEmpty(cityBean.getCityEnName())){
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = AndroidUtils.dpToPx(context,48);
            holder.itemView.setLayoutParams(params);
            holder.nameEn.setVisibility(View.VISIBLE);
            holder.nameEn.setText(cityBean.getCityEnName());
        }else {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = AndroidUtils.dpToPx(context,34);
            holder.nameEn.setVisibility(View.GONE);
        }

        // The tap reports the position from bind time; callers map it back to a city through
        // getItem.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    public CityBean getItem(int position){
        return cities.get(position);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids come from the bean's hashCode, so cities whose hashCodes match get the same id.
        return getItem(position).hashCode();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout view = (LinearLayout)LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_list_item1, parent, false);
        return new Holder(view);
    }

    /**
     * Header rows reuse Holder. onBindHeaderViewHolder casts itemView to TextView, so the root of
     * the header layout must be a TextView.
     */
    @Override
    public Holder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_header, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindHeaderViewHolder(Holder holder, int position) {
        ((TextView)holder.itemView).setText(String.valueOf(getItem(position).getFirstLetter()));
    }

    @Override
    public long getHeaderId(int position) {
        // The char widens to a long; for example, a first letter of "B" gives header id 66. The
        // first letter must be non-empty, or charAt(0) throws.
        return getItem(position).getFirstLetter().charAt(0);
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

    public void addCity(CityBean city){
        cities.add(city);
        notifyDataSetChanged();
    }

    public void addCities(Collection<? extends CityBean> cities){
        // A null collection is ignored and triggers no refresh.
        if(cities != null){
            this.cities.addAll(cities);
            notifyDataSetChanged();
        }

    }

    public void clear(){
        cities.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
