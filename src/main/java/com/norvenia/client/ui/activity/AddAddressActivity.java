/*
 * Lets the user pick a place in a BrEditText and saves it to the server as a common address. A
 * caller starts it through launch with a request code, and onCreate installs the selection
 * listener. A selection flagged as an address has its coordinates converted, is packed into a JSON
 * string under addressData and is sent through RequestController. Only a successful response ends
 * the activity with RESULT_OK; an error just shows its message and leaves the screen open for
 * another try.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.utils.LocationUtils;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.BrEditText;
import com.norvenia.client.utils.CommonUtils;
import com.amap.api.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends FastActivity {
    private static final String TAG = AddAddressActivity.class.getSimpleName();

    /**
     * Started for a result, so the caller's onActivityResult sees RESULT_OK only after the address
     * was saved.
     */
    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddAddressActivity.class), requestCode);
    }

    @BindView(R.id.br_edt)
    BrEditText brEditText;

    @OnClick(R.id.back_barbutton)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        initAddressSelectListener();
    }

    @Override
    protected void onDestroy() {
        brEditText.destroy();
        super.onDestroy();
    }

    private void initAddressSelectListener() {
        // Both event keys are reported each time the screen is created, before any address is
        // chosen.
        CommonUtils.reportUmengEvent("often1_addOften1");
        CommonUtils.reportUmengEvent("often2_addOften2");
        brEditText.setOnSelectAddressListener(new BrEditText.OnSelectAddressListener() {
            @Override
            public void onSelectAddress(BRPoi poi, boolean isAddress) {
                // Selections not flagged as addresses are ignored and nothing is sent.
                if (isAddress) {
                    String address = poi.getDeliverAddress();
                    String addressRemark = poi.getDeliverRemark();
                    String deliverLng = poi.getDeliverLng() + "";
                    String deliverLat = poi.getDeliverLat() + "";
                    // The POI's coordinates go through strings and back to doubles, then through
                    // the converter, which takes latitude first; the converted pair is what gets
                    // saved.
                    LatLng gcj02 = LocationUtils.convertBdToOriginalGcj02(Double.parseDouble(deliverLat),
                            Double.parseDouble(deliverLng));
                    String longitude = gcj02.longitude + "";
                    String latitude = gcj02.latitude + "";
                    String city = poi.getDeliverCity();

                    JSONObject addAddrData = new JSONObject();
                    try {
                        addAddrData.put("address", address);
                        addAddrData.put("addressremark", addressRemark);
                        // Key x carries latitude and y carries longitude; the same city string
                        // also fills fromcity and province.
                        addAddrData.put("x", latitude);
                        addAddrData.put("y", longitude);
                        addAddrData.put("city", city);
                        addAddrData.put("fromcity", city);
                        addAddrData.put("province", city);

                        RequestParams params = new RequestParams();
                        params.put("addressData", addAddrData.toString());
                        RequestController.OnResponse listener = new RequestController.OnResponse() {
                            @Override
                            public void onErrorResponse(int code, String message) {
                                CommonUtils.showToast(message);
                            }

                            @Override
                            public void onSuccessRespose(String msg) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        };
                        RequestController.getInstance().addCommonAddress(AddAddressActivity.this, listener, params,
                                TAG);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
