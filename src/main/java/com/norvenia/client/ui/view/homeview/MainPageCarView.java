/*
 * A horizontal strip of selectable car types in which exactly one entry is meant to be
 * highlighted. Each CarItem wraps one inflated entry layout and one car entity. Clicking an entry
 * calls selectCar, which clears every item's selection, marks the chosen one and then notifies
 * each registered OnCarChangeCallBack with that item's car type and index. The getters scan
 * mCarItems for the first selected item and return a fixed default when none is selected.
 * getCarList hands out the live list that holds the items.
 */
package com.norvenia.client.ui.view.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.CityData;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:主界面 车型选择界面
 */
public class MainPageCarView  extends LinearLayout {


    /**
     * Holds items in display order. The index into this list is the position that the click
     * handler passes to selectCar.
     */
    private List<CarItem> mCarItems;
    private List<OnCarChangeCallBack> mOnCarChangeCallBackList;

    public MainPageCarView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        this.setBackgroundColor(getResources().getColor(R.color.common_title_head_bg));
        mCarItems = new ArrayList<>();
        mOnCarChangeCallBackList = new ArrayList<>();
    }

    /**
     * 设置车型
     * @param position
     */
    public void selectCar(final int position){
        // Selection is updated before any callback fires, so a callback that reads getCarType or
        // getSelectCarIndex sees the new choice. When the list is empty, nothing is notified. When
        // it is not empty, position must be a valid index or get throws.
        if(mOnCarChangeCallBackList!=null){
            selectCarInner(position);
            for(OnCarChangeCallBack callBack : mOnCarChangeCallBackList){
                if(mCarItems!=null&&mCarItems.size()>0) {
                    callBack.onCarChangeCallBack(mCarItems.get(position).carType,position);
                }
            }
        }
    }

    /**
     * 设置车型
     * @param position
     */
    private void selectCarInner(final int position){
        if(mCarItems!=null&&mCarItems.size()>0) {
            for(CarItem carItem : mCarItems){
                carItem.setSelected(false);
            }
            // Every item is first set to unselected, so a repeated call leaves exactly one
            // highlighted item, or none if this slot holds null.
            if(mCarItems.get(position)!=null){
                mCarItems.get(position).setSelected(true);
            }
        }
    }


    /**
     * 获取被选中的车型类型id
     * @return carType
     */
    public int getCarType(){
        // Returns 0 when no item is selected. It also returns 0 when the selected item's type
        // failed to parse, so a 0 result cannot tell these two cases apart.
        int carType = 0;
        for(CarItem carItem : mCarItems){
            if(carItem.mIsSelected){
                carType = carItem.carType;
                break;
            }
        }
        return carType;
    }


    /**
     * 获取被选中车型的起步价
     * @return carPrice
     */
    public int getStartPrice(){
        int carPrice = 0;
        for(CarItem carItem : mCarItems){
            if(carItem.mIsSelected){
                carPrice = carItem.mPrice;
                break;
            }
        }
        return carPrice;
    }
    /**
     * 获取起始公里数
     * @return
     */
    public String getStartKm(){
        // Defaults to "0" only when nothing is selected. A selected item returns whatever start_km
        // its entity supplied, which may be null.
        String startKm = "0";
        for(CarItem carItem : mCarItems){
            if(carItem.mIsSelected){
                startKm = carItem.mStartKm;
                break;
            }
        }
        return startKm;
    }

    /**
     * 获取被选中的车型图标标识
     * @return
     */
    public int getCarIconId(){
        int iconId = 0;
        for(CarItem carItem : mCarItems){
            if(carItem.mIsSelected){
                iconId = carItem.mCarIcon;
                break;
            }
        }
        return iconId;
    }

    /**
     * 添加车型变更接口
     * @param onCarChangeCallBack car的回调
     */
    public void addOnCarChangeCallBack(OnCarChangeCallBack onCarChangeCallBack){
        mOnCarChangeCallBackList.add(onCarChangeCallBack);
    }


    /**
     * Empties the item list and removes all child views, which also drops the current selection.
     * Registered callbacks are kept.
     */
    public void resetCarData(boolean isCleanSelect){

        mCarItems.clear();
        removeAllViews();
    }

    public List<CarItem> getCarList(){
        return mCarItems;
    }

    /**
     * 获取被选中的车型index
     * @return index，未选中时为-1
     */
    public int getSelectCarIndex(){
        int size = mCarItems.size();
        for (int i=0; i<size; i++){
            if(mCarItems.get(i).mIsSelected){
                return i;
            }
        }
        // Returns -1 when no item is selected, for example right after resetCarData.
        return -1;
    }

    public MainPageCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainPageCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public interface OnCarChangeCallBack{
        /**
         * 车型变更回调
         * @param carType
         */
        void onCarChangeCallBack(int carType,int index);
    }


    public class CarItem {
        public ImageView carIcon;
        public TextView carText;
        public View carBottomLine;
        public boolean mIsSelected;
        public View carLayout;
        public int carType;
        private int mCarIcon;
        public String name;
        public int mPrice;
        public String mStartKm;

        /**
         * Each numeric field is parsed in its own try block, so one bad value leaves only that
         * field at 0 while the others still load. For example, icon_id "abc" keeps mCarIcon at 0,
         * and getCarRes then falls back to the first drawable. The position is captured for the
         * click listener, so it must equal this item's index in mCarItems.
         */
        public CarItem(final int position,View carLayout,CityData.CityEntity.CarEntity carEntity){
            this.carLayout = carLayout;
            carIcon = (ImageView) carLayout.findViewById(R.id.car_icon);
            carText = (TextView) carLayout.findViewById(R.id.car_text);
            carBottomLine = carLayout.findViewById(R.id.car_bottom_line);
            try {
                carType = Integer.parseInt(carEntity.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mPrice = Integer.parseInt(carEntity.getStart_price());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mStartKm = carEntity.getStart_km();
                if(carEntity.icon_id!=null){
                    mCarIcon = Integer.parseInt(carEntity.icon_id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            carIcon.setImageResource(getCarRes(mCarIcon));
            name = carEntity.getName();
            carText.setText(carEntity.getName());
            this.carLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCar(position);
                }
            });
        }

        /**
         * The selected state on the icon drives its selector drawable. The text switches between
         * the brand and secondary colours. The bottom line becomes INVISIBLE rather than GONE, so
         * the layout does not shift.
         */
        public void setSelected(boolean isSelected) {
            this.mIsSelected = isSelected;
            carIcon.setSelected(isSelected);
            int selectColor = getResources().getColor(R.color.brand_sub);
            int notSelectColor = getResources().getColor(R.color.text_sub);
            carText.setTextColor(isSelected?selectColor:notSelectColor);
            carBottomLine.setVisibility(isSelected?VISIBLE:INVISIBLE);
        }

        /**
         * Icon ids 1 to 8 map to specific selectors. Any other id, including 0 after a failed
         * parse, gets the same drawable as id 1.
         */
        private int getCarRes(int carIcon){
            int resId=R.drawable.action_car_xm_selector;
            switch (carIcon){
                case 1:
                    resId = R.drawable.action_car_xm_selector;
                    break;
                case 2:
                    resId = R.drawable.action_car_jb_selector;
                    break;
                case 3:
                    resId = R.drawable.action_car_xh_selector;
                    break;
                case 4:
                    resId = R.drawable.action_car_xh42_selector;
                    break;
                case 5:
                    resId = R.drawable.action_car_xpb_selector;
                    break;
                case 6:
                    resId = R.drawable.action_car_dpb_selector;
                    break;
                case 7:
                    resId = R.drawable.action_car_yiweike_selector;
                    break;
                case 8:
                    resId = R.drawable.action_car_gl42_selector;
                    break;
            }
            return resId;
        }
    }
}
