/*
 * Shows one address row for a move, inflated from a layout into this LinearLayout. The row has an
 * address line, an optional remark and a floor selector. It keeps the chosen address point, a
 * floor value and its index in the parent list. The address area and the floor area both pass
 * their clicks, with that index, to the callback given at construction, so the receiver tells them
 * apart by view id.
 */
package com.norvenia.client.ui.view.homeview.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;

public class MoveHouseAddressInfoItem extends LinearLayout implements View.OnClickListener {

    /**
     * 标题字体颜色
     */
    private int text_main_color;
    /**
     * 明细字体颜色
     */
    private int text_sub;

    private TextView main_text, sub_text, floor_text;
    private ImageView select_icon;
    private RelativeLayout floor_layout;
    private IAddressItemClick onAddressItemClickListener;
    private LinearLayout address_ll;

    /**
     * -1 means no floor has been chosen; resetFloor restores it and setFloor replaces it.
     */
    private int mFloor = -1;
    private BRPoi mBrPoi;
    /**
     * Set only through setPosition by the owner and reported back on every click.
     */
    private int position;

    public MoveHouseAddressInfoItem(Context context, IAddressItemClick onAddressItemClickListener) {
        super(context);
        init(context, onAddressItemClickListener);
    }

    public MoveHouseAddressInfoItem(Context context, AttributeSet attrs, IAddressItemClick onAddressItemClickListener) {
        super(context, attrs);
        init(context, onAddressItemClickListener);
    }

    public MoveHouseAddressInfoItem(Context context, AttributeSet attrs, int defStyleAttr, IAddressItemClick onAddressItemClickListener) {
        super(context, attrs, defStyleAttr);
        init(context, onAddressItemClickListener);

    }

    /**
     * Inflates the row layout into this view and routes both clickable areas to onClick. The
     * callback is stored as given, so a null one throws on the first click.
     */
    private void init(Context context, IAddressItemClick onAddressItemClickListener) {
        text_main_color = context.getResources().getColor(R.color.text_main);
        text_sub = context.getResources().getColor(R.color.text_sub);
        this.onAddressItemClickListener = onAddressItemClickListener;
        LayoutInflater.from(context).inflate(R.layout.layout_movehouse_addressitem, this);
        this.select_icon = ((ImageView) findViewById(R.id.select_icon));
        this.main_text = ((TextView) findViewById(R.id.main_text));
        this.sub_text = ((TextView) findViewById(R.id.sub_text));
        this.floor_layout = ((RelativeLayout) findViewById(R.id.floor_layout));
        this.floor_text = ((TextView) findViewById(R.id.floor_text));
        this.address_ll = ((LinearLayout) findViewById(R.id.address_ll));

        this.floor_layout.setOnClickListener(this);
        this.address_ll.setOnClickListener(this);
    }

    public BRPoi getBrPoi() {
        return mBrPoi;
    }

    public int getFloor() {
        return mFloor;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View view) {
        onAddressItemClickListener.onAddressItemClick(view, getPosition());
    }

    /**
     * Clears the floor choice and shows a prompt in the sub-text colour. Position 0 asks for an
     * elevator or floor; any other position asks for the new home's elevator or floor.
     */
    public void resetFloor(int postion) {
        mFloor = -1;
        floor_text.setTextColor(text_sub);
        if (postion == 0) {
            floor_text.setText("请选择电梯或楼层");
        } else {
            floor_text.setText("请选择新家电梯或楼层");
        }
    }

    /**
     * 显示地址内容
     *
     * @param poi
     */
    public void setAddressText(BRPoi poi) {
        this.main_text.setTextColor(text_main_color);
        this.main_text.setText(poi.getDeliverAddress());
        // The remark line takes up space only when the remark is non-null and non-empty; otherwise
        // it is set to GONE.
        if ((poi.getDeliverRemark() != null) && (!"".equals(poi.getDeliverRemark()))) {
            this.sub_text.setVisibility(VISIBLE);
        } else {
            this.sub_text.setVisibility(GONE);
        }
        this.sub_text.setText(poi.getDeliverRemark());
    }

    /**
     * Sets the main text from a string resource id and leaves its colour unchanged.
     */
    public void setAddressTextByColor(int res) {
        this.main_text.setText(res);
    }

    public void setBrPoi(BRPoi mBrPoi) {
        this.mBrPoi = mBrPoi;
    }

    /**
     * Stores the floor value and shows its label in the main text colour, undoing the prompt look
     * set by resetFloor.
     */
    public void setFloor(String str, int floor) {
        mFloor = floor;
        this.floor_text.setTextColor(text_main_color);
        this.floor_text.setText(str);
    }

    public void setIcon(int res) {
        this.select_icon.setImageResource(res);
    }

    public void setPosition(int position) {
        this.position = position;
    }


}
