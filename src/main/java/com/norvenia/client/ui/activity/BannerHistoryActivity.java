/*
 * Lists the current promotions in a pull-to-refresh list and opens a tapped one in
 * WebViewActivity. Starting a refresh calls loadHistory, which requests advertisements for the
 * configured city; a non-empty response replaces items, tells the adapter, and stores the list in
 * StorageCurrentBanner. BannerHistoryAdapter reads items directly, so the list always shows
 * whatever the latest successful load put there. Each row's height comes from itemHeight, computed
 * from the screen width during setup.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;
import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.Advertisement;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageCurrentBanner;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import zrc.widget.BrListView;
import zrc.widget.BrListViewAdapter;

public class BannerHistoryActivity extends FastActivity {
    /**
     * Also the request tag, so onDestroy cancels only this screen's requests.
     */
    private static final String TAG = BannerHistoryActivity.class.getSimpleName();

    @BindView(R.id.common_title)
    TextView title;

    @BindView(R.id.banner_listView)
    BrListView brListView;

    @OnClick(R.id.back_barbutton)
    void back() {
        finish();
    }

    private BannerHistoryAdapter historyAdapter;
    /**
     * Starts empty so the adapter counts zero before the first response; each successful load
     * replaces it rather than appending.
     */
    private List<ShareInfoData> items = new ArrayList<>();

    private int itemHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_history);
        setupList();
    }

    private void setupList() {
        historyAdapter = new BannerHistoryAdapter(this, R.layout.item_banner_history);
        title.setText("活动运营中心");
        // The position indexes items directly; sharing is passed as false here. Only positions 0
        // to 3 report an analytics event.
        historyAdapter.setOnItemClickListener(new BrListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WebViewActivity.startWithShare(BannerHistoryActivity.this, items.get(position).getContentUrl(), "活动详情", false, items.get(position));
                switch (position){
                    case 0:
                        CommonUtils.reportUmengEvent("cargoHome_activities1");
                        break;
                    case 1:
                        CommonUtils.reportUmengEvent("cargoHome_activities2");
                        break;
                    case 2:
                        CommonUtils.reportUmengEvent("cargoHome_activities3");
                        break;
                    case 3:
                        CommonUtils.reportUmengEvent("cargoHome_activities4");
                        break;
                }
            }
        });
        brListView.setDividerHeight(15);
        // The refresh start listener is the only path into loadHistory in this class.
        brListView.setOnRefreshStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                loadHistory();
            }
        });
        brListView.setAdapter(historyAdapter);
        // Load-more is off because one response carries the whole list.
        brListView.setNeedLoadMore(false);
        brListView.refresh();

        // Half of the screen width minus 30 pixels, with integer division: a 1080-pixel-wide
        // screen gives (1080 - 30) / 2 = 525.
        itemHeight = (((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth() - 30) / 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestController.getInstance().cancelAllRequests(TAG);
    }

    private void loadHistory() {
        RequestParams params = new RequestParams();
        CityAttributeBean attributeBean = (CityAttributeBean) ConfigUtils.getInstance(this).get(ConfigEnum.CITY_ATTRIBUTE);
        if (attributeBean != null) {
            params.put("cityCode", attributeBean.getSetting().getCode());
        }
        RequestController.getInstance().requestAdvertisements(this, new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int serverCode, String message) {
                // finishLoading runs on both outcomes so the refresh indicator always stops.
                brListView.finishLoading();
                CommonUtils.showToast(message);
            }

            @Override
            public void onSuccessRespose(String res) {
                brListView.finishLoading();

                JsonHelp<Advertisement> jsonHelp = new JsonHelp<>(Advertisement.class);
                Advertisement advertisement = jsonHelp.getItem(res);
                // On an empty or unreadable response the previous items stay on screen and only a
                // toast is shown.
                if (advertisement != null && advertisement.getData() != null && advertisement.getData().size() > 0) {
                    items = advertisement.getData();
                    historyAdapter.notifyDataChanged();

                    // 设置当前banner图片缓存
                    new StorageCurrentBanner().store(items);

                } else {
                    CommonUtils.showToast("暂无活动");
                }
            }
        }, params, TAG);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BannerHistoryActivity.class);
        context.startActivity(intent);
    }

    class BannerHistoryAdapter extends BrListViewAdapter {
        public BannerHistoryAdapter(Context context, int res) {
            super(context, res);
        }

        @Override
        public Object getItemAt(int index) {
            return items.get(index);
        }

        @Override
        public int getDataCount() {
            return items.size();
        }

        @Override
        public View getRowView(int position, View convertView, ViewGroup parent) {
            // Sets the row height on every bind, so recycled rows also get itemHeight.
            convertView.getLayoutParams().height = itemHeight;
            ImageView imageView = (ImageView) convertView.findViewById(R.id.banner_history_image);
            TextView textView = (TextView) convertView.findViewById(R.id.banner_history_desc);

            // Rows use op_image and op_title, not the urls the banner pager uses.
            ImageLoad.loadCircleImage(BannerHistoryActivity.this, imageView, items.get(position).getOp_image(),3);
            textView.setText(items.get(position).getOp_title());
            return convertView;
        }

        @Override
        public long getRowId(int position) {
            // The row id is just the position.
            return position;
        }
    }
}
