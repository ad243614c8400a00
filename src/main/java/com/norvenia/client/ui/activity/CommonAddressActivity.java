/*
 * Shows the user's saved favourite addresses and lets them either pick one to hand back to the
 * calling screen or delete entries while in edit mode. onCreate reads the is_finish_point flag,
 * initViews binds the adapter to the addresses list, and loadAddresses then fills that same list
 * from the server. The adapter's row callback, the delete response and the load response all
 * change this one shared list and then call notifyDataSetChanged. Adding an address goes through
 * AddAddressActivity, and a successful result from it triggers a fresh load.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.CommonAddress;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageCommonAddress;
import com.norvenia.client.ui.adapter.CommonAddressAdapter;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CityDataUtils;
import com.norvenia.client.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommonAddressActivity extends FastActivity {

    /**
     * Edit-mode flag, flipped only by click() and copied into the adapter and the button and title
     * texts.
     */
    private boolean editing = false;

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.common_title)
    TextView mTitleText;
    @BindView(R.id.common_right_button)
    Button mButtonRight;
    @BindView(R.id.common_address_btnAdd)
    Button mButtonAdd;

    /**
     * The one list instance shared with the adapter; loads clear and refill it rather than
     * replacing it, so the adapter keeps showing the current contents.
     */
    private List<CommonAddress> addresses;
    private CommonAddressAdapter adapter;

    private static final String TAG = CommonAddressActivity.class.getSimpleName();

    /**
     * onActivityResult reloads the list only when this code comes back together with RESULT_OK.
     */
    private static final int addRequestCode = 10;

    /**
     * Taken from the launch intent; its only use is to log an analytics event when an address is
     * chosen.
     */
    private boolean isFinishPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view fields used by initViews belong to this layout, so it is set first.
        setContentView(R.layout.activity_common_address);

        isFinishPoint = getIntent().getBooleanExtra("is_finish_point",false);

        initViews();
        // Runs after initViews because its callback fills addresses and notifies adapter, both
        // created there.
        loadAddresses();
    }

    /**
     * Started for a result: when the user picks an address in scope, the caller receives result
     * code 18 and a "BRPoi" extra.
     */
    public static void start(Activity context, int requestCode,boolean is_finish_point) {
        Intent intent = new Intent(context, CommonAddressActivity.class);
        intent.putExtra("is_finish_point", is_finish_point);
        context.startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        mTitleText.setText(R.string.common_address);
        addresses = new ArrayList<>();
        adapter = new CommonAddressAdapter(this, addresses);
        mListView.setAdapter(adapter);

        // Each clicked view carries its row position as its tag, and its id tells which part of
        // the row was tapped.
        adapter.setItemClickListener(new CommonAddressAdapter.OnItemContentViewClick() {
            @Override
            public void onItemContentClick(View v) {
                final int position = (int) v.getTag();
                switch (v.getId()) {
                    case R.id.poilist_address:
                        CommonAddress address = addresses.get(position);
                        // An address can be returned only if its city is in scope for the current
                        // city stored in config; otherwise a toast is shown and the screen stays
                        // open.
                        if(CityDataUtils.isCityInScope(CommonAddressActivity.this,address.getCity(), (String) ConfigUtils.getInstance(CommonAddressActivity.this).
                                get(ConfigEnum.CURRECT_CITY))) {

                            if(isFinishPoint){
                                MobclickAgent.onEvent(CommonAddressActivity.this,"overmap_collection_use");
                            }

                            Intent intent = new Intent();
                            intent.putExtra("BRPoi", toBRPoi(addresses.get(position)));
                            intent.putExtra("isCanScopecity",false);
                            //设置返回数据
                            CommonAddressActivity.this.setResult(18,intent);
                            //关闭Activity
                            CommonAddressActivity.this.finish();
                        } else {
                            CommonUtils.showToast("该城市还未开通,敬请期待。");
                        }
                        break;
                    // The delete goes to the server first; the local list is changed only in the
                    // success callback.
                    case R.id.list_item_delete:
                        final CommonAddress addr = addresses.get(position);
                        RequestParams params = new RequestParams();
                        params.putInt("addressId", addr.getId());
                        RequestController.getInstance().deleteCommonAddress(CommonAddressActivity.this, new RequestController.OnResponse() {
                            @Override
                            public void onErrorResponse(int status, String desc) {
                                CommonUtils.showToast(desc);
                            }

                            @Override
                            public void onSuccessRespose(String data) {
                                // Marked as no longer favourite and moved to the end of local
                                // storage before it leaves the visible list.
                                addr.setFavourite(0);

                                new StorageCommonAddress().moveAddressToEnd(addr);

                                // Removed by object, not by index, so the position captured at
                                // click time is not relied on.
                                addresses.remove(addr);
                                adapter.notifyDataSetChanged();
                            }
                        }, params, TAG);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.back_barbutton)
    void back() {
        finish();
    }

    /**
     * A successful response replaces the list with only the entries whose favourite is 1; for
     * example, favourites 1, 0, 1 give two rows. If parsing yields null, the list and the right
     * button stay as they were.
     */
    private void loadAddresses() {
        RequestParams params = new RequestParams();
        RequestController.getInstance().requestCommonAddressList(CommonAddressActivity.this, new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int status, String desc) {
                CommonUtils.showToast(desc);
            }

            @Override
            public void onSuccessRespose(String data) {
                List<CommonAddress> list = new JsonHelp<CommonAddress>(CommonAddress.class).getItemList(data);
                if (list != null) {
                    addresses.clear();
                    for (CommonAddress address : list) {

                        if(address.getFavourite() == 1) {
                            addresses.add(address);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The right button becomes usable only after a list has been parsed, since
                    // click() ignores it while it is not visible.
                    mButtonRight.setText(R.string.collect_address_edit);
                    mButtonRight.setVisibility(View.VISIBLE);
                }
            }
        }, params, TAG);
    }

    @OnClick(R.id.common_right_button)
    void click() {
        // Taps are ignored until the first successful load has made the button visible.
        if (mButtonRight.getVisibility() == View.VISIBLE) {
            editing = !editing;
            adapter.setEditMode(editing);
            if (editing) {
                mButtonRight.setText(R.string.collect_address_finish);
                mTitleText.setText("编辑常用地址");
                // Adding is blocked while in edit mode and enabled again when edit mode ends.
                mButtonAdd.setEnabled(false);
            } else {
                mButtonRight.setText(R.string.collect_address_edit);
                mTitleText.setText("常用地址");
                mButtonAdd.setEnabled(true);
            }
        }
    }

    @OnClick(R.id.common_address_btnAdd)
    void addAddress() {
        AddAddressActivity.launch(CommonAddressActivity.this, addRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == addRequestCode && resultCode == RESULT_OK) {
            loadAddresses();
        }
    }

    /**
     * Copies address, city, latitude, longitude and remark into a new BRPoi; no other fields are
     * set.
     */
    private BRPoi toBRPoi(CommonAddress address){
        BRPoi brPoi = new BRPoi();
        brPoi.setDeliverAddress(address.getAddress());
        brPoi.setDeliverCity(address.getCity());
        brPoi.setDeliverLat(address.getLat());
        brPoi.setDeliverLng(address.getLng());
        brPoi.setDeliverRemark(address.getAddressremark());
        return brPoi;
    }
}
