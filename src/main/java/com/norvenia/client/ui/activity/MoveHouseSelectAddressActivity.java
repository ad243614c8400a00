/*
 * Lets the user pick a moving address for either the origin or the destination, add a detail note,
 * and return the choice to the caller. The caller's position tag is passed both as the request
 * code and as an extra, and it decides which analytics events are reported. A matched place picked
 * in the address field replaces the current POI. Confirm reads the POI back from that field,
 * checks that it has coordinates and an address, stores the note as its remark and returns it with
 * result code 18.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.SimpleTextChangeListener;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.BrEditText;
import com.norvenia.client.utils.CommonUtils;

/**搬家地址输入界面
 */
public class MoveHouseSelectAddressActivity extends FastActivity {
    private static final String EXTRA_POSITION_TAG = "positionTag";
    @BindView(R.id.edit_address_edit_address2)
    EditText        edtDetails;
    @BindView(R.id.edit_address_delete2)
    ImageView       imgDetailsDelete;
    @BindView(R.id.common_title)
    TextView        tvCommonTitle;
    @BindView(R.id.br_edt)
    BrEditText      brEditText;
    /**
     * Starts from the caller's extra and is replaced by matched selections.
     */
    private BRPoi brPoi;
    /**
     * 0 means origin and any other value means destination.
     */
    private int positionTag;

    public static void start(Activity activity, int positionTag, BRPoi brPoi) {
        Intent i = new Intent(activity, MoveHouseSelectAddressActivity.class);
        i.putExtra("BRPoi", brPoi);
        i.putExtra(EXTRA_POSITION_TAG, positionTag);
        // positionTag doubles as the request code, so the caller's onActivityResult can tell
        // origin from destination.
        activity.startActivityForResult(i, positionTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_house_select_address);
        // setupViews must run first because it reads positionTag from the intent, and the branch
        // below depends on that value.
        setupViews();
        if (positionTag == 0) {//出发地
            CommonUtils.reportUmengEvent("moveHome_outAddress");
        } else {//目的地
            CommonUtils.reportUmengEvent("moveHome_inAddress");
        }
    }

    private void setupViews() {
        brPoi = getIntent().getParcelableExtra("BRPoi");
        positionTag = getIntent().getIntExtra(EXTRA_POSITION_TAG, 0);
        brEditText.setImgBackGone();
        brEditText.setOnSelectAddressListener(new BrEditText.OnSelectAddressListener() {
            @Override
            public void onSelectAddress(BRPoi brPoi, boolean isMatchPoi) {
                // Unmatched selections are ignored and the previous POI is kept.
                if (isMatchPoi) {
                    MoveHouseSelectAddressActivity.this.brPoi = brPoi;
                    updateAddress();
                }
            }
        });

        edtDetails.addTextChangedListener(new SimpleTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
                    imgDetailsDelete.setVisibility(View.INVISIBLE);
                } else {
                    imgDetailsDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        updateAddress();
        tvCommonTitle.setText("地址选择");
    }

    private void updateAddress() {
        if (brPoi != null) {
            // The field is prefilled only with a real address; null, empty and the two placeholder
            // strings are skipped. The event below is still reported whenever brPoi is non-null.
            if (brPoi.getDeliverAddress() != null && !"".equals(brPoi.getDeliverAddress()) && !getResources().getString(R.string.from_where).equals(brPoi.getDeliverAddress()) && !getResources().getString(R.string.to_where2).equals(brPoi.getDeliverAddress())) {
                brEditText.setBrPoi(brPoi, positionTag);
            }
            if (positionTag == 0) {//出发地
                CommonUtils.reportUmengEvent("outAddress_areaDetail1");
            } else {//目的地
                CommonUtils.reportUmengEvent("inAddress_areaDetail2");
            }
        }
    }

    @OnClick(R.id.back_barbutton)
    void back() {
        finish();
    }

    @OnClick(R.id.edit_address_delete2)
    void clearAddress2() {
        edtDetails.setText("");
    }

    @OnClick(R.id.btnConfirm)
    void confirm() {
        String addressDetail = edtDetails.getText() == null ? "" : edtDetails.getText().toString();
        // Read from the address field rather than the stored field, so whatever the view holds at
        // confirm time is what gets returned.
        brPoi = brEditText.getBrPoi();

        // A latitude or longitude of exactly 0 counts as missing, as does a null or empty address.
        if (brPoi == null || brPoi.getDeliverLat() == 0 || brPoi.getDeliverLng() == 0 || brPoi.getDeliverAddress() == null || "".equals(brPoi.getDeliverAddress())) {
            CommonUtils.showToast("地址信息不正确");
            return;
        }

        //存储地址详情
        brPoi.setDeliverRemark(addressDetail);

        Intent i = new Intent();
        i.putExtra("BRPoi", brPoi);
        // Uses result code 18 rather than RESULT_OK, so the caller must check for 18.
        setResult(18, i);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Guarded because the field may be null by the time this runs.
        if (brEditText != null)
            brEditText.destroy();
        super.onDestroy();
    }
}
