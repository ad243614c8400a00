/*
 * Builds and manages the vertical list of address rows for a move: a start row and an end row,
 * each holding a point and a floor. Clicks from every row come through one shared callback, which
 * either opens the address picker or shows a floor dialog. Renumbering the rows or choosing a
 * floor calls requestDistance. That call forwards the points and floors to the listener only when
 * every point is chosen and both floors are set. init and refresh must run before the row-handling
 * methods, because the listener and the row list start as null.
 */
package com.norvenia.client.ui.view.homeview.address;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.ui.activity.MoveHouseSelectAddressActivity;
import com.norvenia.client.ui.dialog.SelectFloorDialog;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * com.norvenia.client.ui.view.homeview.address<br/>
 * Tips:地址详情栏的条目封装,方便代码阅读
 * <pre>
 *      <b>1.addressInfoItemList        用来存放界面所有布局的条目数据,</b>
 *      <b>2.refreshAddressView()   根据条目数据动态添加中间布局</b>
 * </pre>
 */
public class MoveHouseAddressInfoItems extends LinearLayout implements IAddressItems {
    /**
     * Row views in display order; index 0 is the start point and, as built by refresh, index 1 is
     * the destination. Null until refresh runs.
     */
    private List<MoveHouseAddressInfoItem> addressInfoItemList;

    private Activity mActivity;

    /**
     * Cached floors of rows 0 and 1; a value of -1 means not chosen and blocks distance requests.
     */
    private int startFloor = -1;
    private int endFloor = -1;
    public static final int POSITION_FIRST_POI_POSITION = 0;

    private IonRequestCalculateDistance mListener;

    private int carType;

    public MoveHouseAddressInfoItems(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoveHouseAddressInfoItems(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MoveHouseAddressInfoItems(Context context) {
        super(context);
    }

    public MoveHouseAddressInfoItems(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private IAddressItemClick onAddressItemClickListener = new IAddressItemClick() {
        @Override
        public void onAddressItemClick(View view, final int position) {
            switch (view.getId()) {
                case R.id.address_ll:
                    // Any row other than the start row opens only after a start address is picked.
                    // A start point that still holds the from_where placeholder text means none
                    // has been picked.
                    if (position != 0 && addressInfoItemList.get(0).getBrPoi().getDeliverAddress()
                            .equals(getResources().getString(R.string.from_where))) {
                        CommonUtils.showToast("请先选择出发地！");
                        return;
                    }
                    //跳转到地址选择页
                    MoveHouseSelectAddressActivity.start(mActivity, position, addressInfoItemList.get(position).getBrPoi());
                    break;
                case R.id.floor_layout:
                    // The start row reports a different analytics event from every other row.
                    if (position == 0) {
                        CommonUtils.reportUmengEvent("moveHome_elevator1");
                    } else {
                        CommonUtils.reportUmengEvent("moveHome_elevator2");
                    }
                    SelectFloorDialog selectFloorDialog = new SelectFloorDialog();
                    // carType is passed to the dialog, so setCarType affects later floor choices.
                    selectFloorDialog.showFloorDialog(mActivity, carType, new SelectFloorDialog.OnFloorItemClick() {
                        @Override
                        public void onItemClick(String text, int floor) {
                            // Stores the chosen floor on the clicked row, then rereads both cached
                            // floors from rows 0 and 1 only. A row at index 2 or later therefore
                            // never feeds endFloor.
                            addressInfoItemList.get(position).setFloor(text, floor);
                            startFloor = addressInfoItemList.get(POSITION_FIRST_POI_POSITION).getFloor();
                            endFloor = addressInfoItemList.get(POSITION_FIRST_POI_POSITION + 1).getFloor();
                            requestDistance(false);
                            updateAddressList();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * 界面渲染，将条目添加到界面中，供用户查看gui
     */
    private void refreshAddressView() {
        // Removes and re-adds every row so the screen order matches the list, renumbering
        // positions first so clicks report current indices.
        this.removeAllViews();
        //刷新条目位置
        updateAddressList();
        for (MoveHouseAddressInfoItem item : addressInfoItemList) {
            this.addView(item);
        }
    }

    /**
     * 根据坐标位置更改地址列表中某个mBrPoi
     *
     * @param position 选择地址时候所点击的位置
     * @param Brpoi    选择地址的mBrPoi
     */
    private void setPoiList(int position, BRPoi Brpoi) {
        // Stores the point on its row, shows its address and remark, and rebuilds the view, which
        // also triggers a distance check.
        if (position >= POSITION_FIRST_POI_POSITION && position < addressInfoItemList.size()) {
            addressInfoItemList.get(position).setBrPoi(Brpoi);
        }
        //这里是根据用户选择的位置刷新地址,需要设置addressinfo文字(详细地址)
        addressInfoItemList.get(position).setAddressText(Brpoi);
        refreshAddressView();
    }

    /**
     * 刷新地址列表的点击位置
     */
    private void updateAddressList() {
        for (int i = 0; i < addressInfoItemList.size(); i++) { //重新设置id,否则删除中间地址之后出现id变化
            MoveHouseAddressInfoItem item = addressInfoItemList.get(i);
            item.setPosition(i);
        }
        //价格选择重置
        requestDistance(false);
    }

    private boolean compareBRpoi(BRPoi o, BRPoi n) {
        return false;
    }

    @Override
    public void setAddress(ArrayList<BRPoi> paramArrayList) {
    }

    @Override
    public boolean checkNeedCalDistance() {
        ArrayList<BRPoi> brPoiArrayList = getBRPoiList();
        // Returns true only when both floors are non-negative and no row still holds a
        // placeholder. The first row is checked against from_where, the last against to_where and
        // to_where2, and middle rows against ways_where. Example: right after refresh both floors
        // are -1, so the result is false.
        if (brPoiArrayList == null || getFloor()[0] < 0 || getFloor()[1] < 0
                || brPoiArrayList.get(POSITION_FIRST_POI_POSITION).getDeliverAddress().equals(getResources().getString(R.string.from_where))
                || brPoiArrayList.get(brPoiArrayList.size() - 1).getDeliverAddress().equals(getResources().getString(R.string.to_where))
                || brPoiArrayList.get(brPoiArrayList.size() - 1).getDeliverAddress().equals(getResources().getString(R.string.to_where2))) {
            return false;
        }
        for (int i = 1; i < brPoiArrayList.size() - 1; i++) {
            if (brPoiArrayList.get(i).getDeliverAddress().equals(getResources().getString(R.string.ways_where))) {
                return false;
            }
        }
        return true;

    }

    @Override
    public String createRequestParams() {
        JSONArray jsonArray = new JSONArray();
        BRPoi mbrpoi;
        int size = addressInfoItemList.size();
        for (int i = 0; i < size; i++) {
            mbrpoi = addressInfoItemList.get(i).getBrPoi();
            // Marks the first point with deliver type 1 and every later one with 2. This changes
            // the point objects the rows themselves hold.
            if (i == POSITION_FIRST_POI_POSITION) {
                mbrpoi.setDeliverType(1);
            } else {
                mbrpoi.setDeliverType(2);
            }
            try {
                // Serializes each point to JSON text, parses it back and appends it. On a
                // JSONException the trace is printed and that point is left out. Example: a start
                // row and one destination give a two-element array with types 1 and 2.
                String json = new JsonHelp(BRPoi.class).item2Json(mbrpoi);
                JSONObject obj = new JSONObject(json);
                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    @Override
    public ArrayList<BRPoi> getBRPoiList() {
        ArrayList<BRPoi> BRPoiArrayList = new ArrayList<BRPoi>();
        int idsize = addressInfoItemList.size();
        for (int i = 0; i < idsize; i++) {
            BRPoiArrayList.add(addressInfoItemList.get(i).getBrPoi());
        }
        return BRPoiArrayList;

    }

    @Override
    public int[] getFloor() {
        return new int[]{startFloor, endFloor};
    }

    @Override
    public void requestDistance(boolean ifneedCalcuDistance) {
        // Forwards the flag unchanged, and only when the check passes; mListener must already be
        // supplied by init.
        if (checkNeedCalDistance()) {
            mListener.onRequestCalculateDistance(getBRPoiList(), getFloor()[0], getFloor()[1], ifneedCalcuDistance);
        }
    }

    @Override
    public void init(final Activity activity, IonRequestCalculateDistance listener) {
        this.mListener = listener;
        this.mActivity = activity;
    }

    @Override
    public void refresh() {
        // Rebuilds from scratch: two rows whose new points carry placeholder address text, so
        // checkNeedCalDistance treats them as not chosen.
        addressInfoItemList = new ArrayList<>();

        MoveHouseAddressInfoItem brPoiStart = new MoveHouseAddressInfoItem(getContext(), onAddressItemClickListener);
        brPoiStart.setIcon(R.drawable.icon_movehouse_startpoint);
        BRPoi brPoitemp = new BRPoi();
        String FromAddress = getContext().getResources().getString(R.string.from_where);
        brPoitemp.setDeliverAddress(FromAddress);
        brPoiStart.setBrPoi(brPoitemp);
        brPoiStart.setAddressTextByColor(R.string.from_where);
        addressInfoItemList.add(POSITION_FIRST_POI_POSITION, brPoiStart);

        MoveHouseAddressInfoItem brPoi = new MoveHouseAddressInfoItem(getContext(), onAddressItemClickListener);
        brPoi.setIcon(R.drawable.icon_movehouse_endpoint);
        BRPoi brPoiEndtemp = new BRPoi();
        String ToAddress = getContext().getResources().getString(R.string.to_where2);
        brPoiEndtemp.setDeliverAddress(ToAddress);
        brPoi.setBrPoi(brPoiEndtemp);
        brPoi.setAddressTextByColor(R.string.to_where2);
        addressInfoItemList.add(POSITION_FIRST_POI_POSITION + 1, brPoi);
        refreshAddressView();

        // Clears the cached floors and puts the floor prompt on both new rows.
        startFloor = -1;
        endFloor = -1;

        addressInfoItemList.get(POSITION_FIRST_POI_POSITION).resetFloor(POSITION_FIRST_POI_POSITION);
        addressInfoItemList.get(POSITION_FIRST_POI_POSITION + 1).resetFloor(POSITION_FIRST_POI_POSITION + 1);

    }

    @Override
    public void setDialogPhone(String mDialogPhone) {
    }

    /**
     * 设置所选车型
     *
     * @param carType
     */
    @Override
    public void setCarType(int carType) {
        // Relabels every row that already has a floor, using the floor value as an index into the
        // names for the new car type. Example: floor 2 shows the third name. The list must
        // therefore be longer than any stored floor.
        this.carType = carType;
        Log.e("xxx", "carType=" + this.carType);
        List<String> list = SelectFloorDialog.getFloorNames(this.carType);

        // Changes no labels before refresh has built the rows or when no names are returned.
        if (addressInfoItemList != null && list != null) {
            for (MoveHouseAddressInfoItem item : addressInfoItemList) {
                if (item != null && item.getFloor() != -1) {
                    Log.e("xxx", "item.getFloor()=" + item.getFloor());
                    item.setFloor(list.get(item.getFloor()), item.getFloor());
                    Log.e("xxx", "setCarType setFloor ");
                }
            }
        }
    }

    @Override
    public void setAddressName(int position, BRPoi Brpoi) {
        // Applies the picked point at position 0, or elsewhere only when compareBRpoi returns true
        // for the first point and the new one. It then rereads both cached floors from rows 0 and
        // 1.
        BRPoi firstPoi = addressInfoItemList.get(POSITION_FIRST_POI_POSITION).getBrPoi();
        BRPoi anotherPoi = Brpoi;
        if (position == 0 || (firstPoi != null && anotherPoi != null && compareBRpoi(firstPoi, anotherPoi))) {
            setPoiList(position, Brpoi);
            startFloor = addressInfoItemList.get(POSITION_FIRST_POI_POSITION).getFloor();
            endFloor = addressInfoItemList.get(POSITION_FIRST_POI_POSITION + 1).getFloor();
        }
    }

}
