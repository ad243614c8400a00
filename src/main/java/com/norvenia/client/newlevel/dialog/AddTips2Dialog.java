/*
 * Lets the user pick a tip. Preset fees from the city attribute config form a single-choice
 * three-column grid, and a text field takes a typed amount. Whichever one changed last sets
 * tipAmount and the "current tip" label. Confirm rejects amounts over 500 with a toast; otherwise
 * it posts a type 8 CommonEventBean carrying the amount under "tip" and dismisses.
 */
package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.adapter.TipsAdapter;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.beans.TipItemBean;
import com.norvenia.client.newlevel.component.DividerGridItemDecoration2;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 加小费弹框
 */
public class AddTips2Dialog extends DialogFragment {
    /**
     * Set through setTipAmount before the dialog opens and shown on the label at creation; grid
     * taps and typing both overwrite it.
     */
    private int tipAmount;
    private TextView currentTipView;
    /**
     * Rebuilt with every item unselected on each onCreateDialog, so a preset tipAmount is never
     * shown as a selected grid item.
     */
    private ArrayList<TipItemBean> tipItems;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CityAttributeBean cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(getActivity()).get(ConfigEnum.CITY_ATTRIBUTE);
        final Dialog dialog = new Dialog(getActivity());
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.add_tips2_dialog, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rcv_tips);
        tipItems = new ArrayList<>();
        // A null config, tips object or fee list throws NullPointerException here.
        for (int fee : cityAttribute.getTips().getFees()) {
            tipItems.add(new TipItemBean(fee, false));
        }
        final EditText tipInput = (EditText) contentView.findViewById(R.id.et_tips);
        currentTipView = (TextView) contentView.findViewById(R.id.tv_current_tip);
        currentTipView.setText(tipAmount + "元");
        final TipsAdapter tipsAdapter = new TipsAdapter(tipItems);
        recyclerView.addItemDecoration(new DividerGridItemDecoration2(getActivity()));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(tipsAdapter);
        tipsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TipItemBean tipItemBean = tipItems.get(i);
                // Tapping a selected fee clears it again: tap 5 and the label reads "5元" with
                // tipAmount 5; tap 5 again and it reads "0元" with 0.
                tipItemBean.setSelected(!tipItemBean.isSelected());
                if (tipItemBean.isSelected()) {
                    currentTipView.setText(tipItemBean.getTip() + "元");
                    tipAmount = tipItemBean.getTip();
                } else {
                    currentTipView.setText("0元");
                    tipAmount = 0;
                }
                // Clears every other item so that at most one fee stays selected.
                for (int j = 0; j < tipItems.size(); j++) {
                    if (j != i) {
                        TipItemBean tipItem = tipItems.get(j);
                        tipItem.setSelected(false);
                    }
                }
                tipsAdapter.notifyDataSetChanged();
            }
        });
        tipInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The label shows the raw text. Typing doesn't clear the grid selection, and a
                // grid tap doesn't clear the text.
                currentTipView.setText(tipInput.getText().toString() + "元");
                // Integer.parseInt throws NumberFormatException for text that isn't a plain int,
                // such as a value above Integer.MAX_VALUE.
                if (!TextUtils.isEmpty(tipInput.getText()))
                    tipAmount = Integer.parseInt(tipInput.getText().toString());
                else
                    tipAmount = 0;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ((TextView) contentView.findViewById(R.id.tv_notifacation)).setText(cityAttribute.getTips().getDesc());
        Button confirm = ((Button) contentView.findViewById(R.id.btn_ok));
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 500 itself passes and 501 is rejected; after a rejection the dialog stays open
                // for another try.
                if (tipAmount > 500){
                    Toast.makeText(getActivity(),"小费金额不能超过500",Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonEventBean eventBean = new CommonEventBean();
                eventBean.setType(8);
                // Receivers read the amount back with getInt("tip").
                eventBean.getBundle().putInt("tip", tipAmount);
                EventBus.getDefault().post(eventBean);
                dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(contentView, new LinearLayout.LayoutParams(AndroidUtils.dpToPx(getActivity(), 280f), LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Only delegates to DialogFragment.show.
        super.show(manager, tag);
    }

    /**
     * Call this before show so that onCreateDialog puts the amount on the label.
     */
    public void setTipAmount(int tipAmount) {
        this.tipAmount = tipAmount;
    }

}
