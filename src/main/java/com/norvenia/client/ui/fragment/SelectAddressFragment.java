/*
 * Lists the user's saved common addresses, most recent first, and returns the one tapped to the
 * host activity as a delivery point. Two buttons hand control to the host instead, to open the
 * common-address screen or the map tab. The addresses are loaded from local storage once, when the
 * view is created.
 */
package com.norvenia.client.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.CommonAddress;
import com.norvenia.client.storage.StorageCommonAddress;
import com.norvenia.client.ui.activity.SelectAddressActivity;
import com.norvenia.client.ui.adapter.SelectAddressAdapter;
import com.norvenia.client.ui.base.FastFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectAddressFragment extends FastFragment {

    private final static String TAG = SelectAddressFragment.class.getSimpleName();

    @BindView(R.id.list_view)
    ListView mListView;

    private SelectAddressActivity activity;
    private SelectAddressAdapter adapter;

    @Override
    public String getPageName() {
        return TAG;
    }

    @OnClick(R.id.select_address_common_address)
    void jumpToCollectAddress() {
        activity.openCommonAddress();
    }

    @OnClick(R.id.select_address_map)
    void jumpToSelectAddressMap() {
        activity.showMapTab();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejecting any other host early means the click handlers below can call
        // SelectAddressActivity methods without checking.
        if (context instanceof SelectAddressActivity) {
            activity = (SelectAddressActivity) context;
        } else {
            throw new RuntimeException(TAG + "'s host must be SelectAddressActivity!");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_address, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<CommonAddress> commonAddresses = new ArrayList<>();
        // The adapter keeps this list, so filling commonAddresses below changes its contents
        // directly.
        adapter = new SelectAddressAdapter(getAppController().getApplicationContext(), commonAddresses);
        mListView.setAdapter(adapter);
        adapter.setListener(new SelectAddressAdapter.OnItemContentViewClick() {
            @Override
            public void onItemContentClick(int position) {
                // Copies address, city, coordinates and remark into a new BRPoi; finishWithPoi on
                // the host then receives it.
                CommonAddress commonAddress = adapter.getItem(position);
                BRPoi poi = new BRPoi();
                poi.setDeliverAddress(commonAddress.getAddress());
                poi.setDeliverCity(commonAddress.getCity());
                poi.setDeliverLat(commonAddress.getLat());
                poi.setDeliverLng(commonAddress.getLng());
                poi.setDeliverRemark(commonAddress.getAddressremark());
                SelectAddressFragment.this.activity.finishWithPoi(poi);
            }
        });

        StorageCommonAddress storeKeyInfo = new StorageCommonAddress();

        // May return null, in which case the list stays empty.
        List<CommonAddress> commonAddressList =storeKeyInfo.load();

        if(commonAddressList != null){

            commonAddresses.clear();
            commonAddresses.addAll(commonAddressList);

            // Addresses without a last-use time get a placeholder time
            for (int i = 0; i < commonAddresses.size(); i++) {
                // This mutates the stored CommonAddress objects themselves, not copies of them.
                if (commonAddresses.get(i).getLast_use_time() == null || TextUtils.isEmpty(commonAddresses.get(i).getLast_use_time())) {
                    commonAddresses.get(i).setLast_use_time("0000-00-00 00:00:00");
                }
            }
            // Orders by getTime() from largest to smallest: times 5, 9 and 7 sort as 9, 7, 5.
            // Collections.sort is stable, so equal times keep their loaded order.
            Collections.sort(commonAddresses, new Comparator<CommonAddress>() {
                public int compare(CommonAddress arg0, CommonAddress arg1) {
                    if (arg0.getTime() > arg1.getTime()) {
                        return -1;
                    } else if (arg0.getTime() < arg1.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        // Runs even when nothing was loaded, so the list shows as empty.
        adapter.notifyDataSetChanged();
    }
}
