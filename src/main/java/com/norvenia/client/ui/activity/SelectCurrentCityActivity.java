/*
 * Lets the user choose the current city, either from the list of open cities or from the device
 * location. onCreate requests city data from DataRequester while a Handler-driven frame animation
 * runs. On success the response is cached under CITY_ATTRIBUTE, the "isChangeStorage" and
 * "isGoHome" extras are read, and the grid, the click handler and the location lookup are set up,
 * so no grid item can be picked before the request succeeds. A grid choice is written to
 * CURRECT_CITY, and a CityChangedEventBean is posted when the city differs from the cached
 * setting. Then either MainActivity opens or RESULT_OK is returned. A failed request shows a
 * reload button that repeats the request.
 */
package com.norvenia.client.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.constant.Animation;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.event.CityChangedEventBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CityDataUtils;
import com.norvenia.client.utils.CommonUtils;
import com.bluerhino.client.ui.map.LocationUtils;
import com.bluerhino.client.ui.map.bean.BRLocation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCurrentCityActivity extends FastActivity {

    private final String TAG = SelectCurrentCityActivity.class.getSimpleName();

    @BindView(R.id.back_barbutton)
    ImageView mBackBarButton;

    @BindView(R.id.common_title)
    TextView mCommonTitle;

    @BindView(R.id.current_city_textview)
    TextView mCurrentCity;

    @BindView(R.id.city_gridview)
    GridView mCityGridView;

    // 是否是选择首页城市，默认为选择
    private boolean changeStorage;
    // 是否返回首页，默认为true
    private boolean goHome;

    /**
     * Null until a fix with an address arrives or, when goHome is false, until the cached
     * CURRECT_LOCATION is read.
     */
    private BRLocation currentLocation;

    /**
     * Stays null if no CITY_ATTRIBUTE is cached, in which case currentCity() reports every located
     * city as not open.
     */
    private List<String> openCities ;

    private CityListAdapter adapter;

    @BindView(R.id.btn_reload)
    Button reloadButton;

    @BindView(R.id.iv_loading)
    ImageView loadingImageView;

    @BindView(R.id.rl_loading)
    RelativeLayout loadingRelativeLayout;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_current_city);
        // Set before loadCityAttribute, which passes it to DataRequester and ConfigUtils.
        context = this;
        loadCityAttribute();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued animation frame, so the handler stops posting once the activity is
        // destroyed.
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setupGridItemClick() {
        mCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // cityName stays empty when no city data is cached, so any choice then counts as a
                // change.
                CityAttributeBean cityAttributeBean = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
                String cityName = "";
                if(cityAttributeBean!=null){
                    cityName = cityAttributeBean.getSetting().getCity();
                }
                // The new city is stored before the event is posted, so subscribers that read
                // CURRECT_CITY see the new value.
                ConfigUtils.getInstance(context).put(ConfigEnum.CURRECT_CITY,adapter.getItem(position));
                // Compared with the city in the cached settings, not with the previous
                // CURRECT_CITY.
                if(!adapter.getItem(position).equals(cityName)){
                    postCityChanged();
                }
                // With goHome, MainActivity opens; otherwise the caller gets RESULT_OK with an
                // empty intent.
                if (goHome) {
                    jumpToMainActivity();
                } else {
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    private void locateCurrent() {
        // With goHome true the cached location is not read, so a new fix is requested unless an
        // earlier success in this instance already set currentLocation.
        if (!goHome) {
            currentLocation = (BRLocation) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_LOCATION);
        }
        if (currentLocation == null) {
            // A fix without an address restarts location and is discarded. The city text is
            // enabled only once a fix with an address arrives.
            LocationUtils.getInstance().setLocationListener(new LocationUtils.LocationListener() {
                @Override
                public void onLocationReceived(BRLocation bdLocation) {

                    // 没有地址时重新定位
                    if (!bdLocation.isHasAddr()) {
                        try {
                            LocationUtils.getInstance().startLocation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    currentLocation = bdLocation;

                    mCurrentCity.setText(CommonUtils.trimAfterCity(bdLocation.getCity()));
                    mCurrentCity.setEnabled(true);
                    // Cached so that a later launch with goHome false can skip locating.
                    ConfigUtils.getInstance(context).put(ConfigEnum.CURRECT_LOCATION,bdLocation);
                }
            });

            try {
                LocationUtils.getInstance().startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A known location is shown at once, without requesting a new fix.
            mCurrentCity.setText(CommonUtils.trimAfterCity(currentLocation.getCity()));
            mCurrentCity.setEnabled(true);

        }
    }

    private void updateBackButton() {
        // Hidden when no current city is stored. onSuccess calls this before the goHome check,
        // which sets the visibility again.
        if (isCurrentCityEmpty()) {
            mBackBarButton.setVisibility(View.GONE);
        } else {
            mBackBarButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.current_city_textview)
    void currentCity() {
        // The text is enabled only after locateCurrent sets currentLocation. trimAfterCity trims
        // the city name before it is matched.
        String currentCity = CommonUtils.trimAfterCity(currentLocation.getCity());
        // && binds tighter than ||, so this reads as (city non-null and list loaded and
        // isCityInScope against the stored city) or (list loaded and list contains the city). A
        // located city that appears in openCities therefore passes through the second part even
        // when the scope check is false.
        if(  currentCity !=null&& openCities!=null&&CityDataUtils.isCityInScope(context,currentCity,(String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY))|| (openCities!=null&&openCities.contains(currentCity))) {
            // With changeStorage, the located city is stored, MainActivity opens and then the
            // change event is posted. Otherwise the location itself is returned with RESULT_OK and
            // nothing is stored.
            if (changeStorage) {
                ConfigUtils.getInstance(this  ).put(ConfigEnum.CURRECT_CITY,CommonUtils.trimAfterCity(currentLocation.getCity()));
                jumpToMainActivity();
                postCityChanged();
            }else {
                Intent intent = new Intent();
                intent.putExtra("location",currentLocation);
                setResult(RESULT_OK,intent);
                finish();
            }
        }else{
            CommonUtils.showToast("定位城市暂未开通，敬请期待。");
        }
    }

    @OnClick(R.id.back_barbutton)
    void jumpToMainActivity() {
        // Starts MainActivity from the application context with no extra flags, then closes this
        // screen. It runs both from the back button and after a choice.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void setTitle() {
        mCommonTitle.setText(R.string.select_current_city_title);
    }

    private void postCityChanged() {
        EventBus.getDefault().post(new CityChangedEventBean());
    }

    private void loadOpenCities() {
        // Reads the cache that onSuccess has just written, or an older one if the response carried
        // no data.
        CityAttributeBean cityAttributeBean = (CityAttributeBean) ConfigUtils.getInstance(ApplicationController.getInstance()).get(ConfigEnum.CITY_ATTRIBUTE);
        if(cityAttributeBean!=null) {
            openCities = cityAttributeBean.getOpenCitys();
            adapter = new CityListAdapter(openCities);
            // Each load replaces the adapter with one built over the new list.
            mCityGridView.setAdapter(adapter);
        }
    }

    private boolean isCurrentCityEmpty() {
        // The cast expects CURRECT_CITY to hold a CharSequence; a null or empty value counts as
        // empty.
        return TextUtils.isEmpty((CharSequence) ConfigUtils.getInstance(this).get(ConfigEnum.CURRECT_CITY));
    }

    public static void start(Context context, boolean isChangeStorage,boolean isGoHome) {
        Intent intent = new Intent(context, SelectCurrentCityActivity.class);
        intent.putExtra("isChangeStorage", isChangeStorage);
        intent.putExtra("isGoHome", isGoHome);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, boolean isChangeStorage, boolean isGoHome, int requestCode) {
        Intent intent = new Intent(activity, SelectCurrentCityActivity.class);
        intent.putExtra("isChangeStorage", isChangeStorage);
        intent.putExtra("isGoHome", isGoHome);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Each message shows the next frame and wraps to 0 after the last index of frameDrawableIds:
     * with the index at frameLength - 1, the next frame is 0. Only the low four bits of what are
     * used as the state. State 3 draws from altFrameDrawableIds with the same index, so that array
     * must be at least as long as frameDrawableIds.
     */
    private Handler loadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int frameLength = Animation.frameDrawableIds.length;
            int msgWhat = msg.what & 0x0F;
            animationIndex++;
            if (animationIndex >= frameLength) {
                animationIndex = 0;
            }
            if (loadingImageView != null) {
                if (msgWhat == 3) {
                    loadingImageView.setImageResource(Animation.altFrameDrawableIds[animationIndex]);
                } else {
                    loadingImageView.setImageResource(Animation.frameDrawableIds[animationIndex]);
                }
            }
            // STATE_LOADING re-posts itself every ANIMATION_INTERVAL ms, which keeps the loop
            // running. A success or failure message draws one last frame and clears the queue,
            // which also drops the pending loading message.
            if (msgWhat == STATE_LOADING) {
                loadingHandler.sendEmptyMessageDelayed(msg.what, ANIMATION_INTERVAL);
            } else {
                loadingHandler.removeCallbacksAndMessages(null);
            }
        }
    };
    /**
     * 30 ms between frames, about 33 frames per second.
     */
    private static final long ANIMATION_INTERVAL = 30L;
    private int animationIndex;
    /**
     * The loading, success and failure states carried in Message.what.
     */
    private static final byte STATE_LOADING = 0x01;
    private static final byte STATE_SUCCESS = 0x02;
    private static final byte STATE_FAILED = 0x03;

    private void loadCityAttribute() {
        // Hidden while a request is in progress; onError shows it again.
        reloadButton.setVisibility(View.GONE);
        loadingHandler.sendEmptyMessage(STATE_LOADING);
        DataRequester.getInstance(context).requestCityData(new HttpCallbackListener<JsonResultDataBaseBean<CityAttributeBean>>() {
            @Override
            public void onSuccess(Bundle request, String url, JsonResultDataBaseBean<CityAttributeBean> response) {

                // All UI work is skipped when the bound layout field is null.
                if (loadingRelativeLayout != null) {
                    loadingHandler.sendEmptyMessage(STATE_SUCCESS);
                    loadingRelativeLayout.setVisibility(View.GONE);
                    CityAttributeBean cityAttributeBean = response.getData();
                    if (cityAttributeBean != null) {
                        //更新缓存
                        ConfigUtils.getInstance(context).put(ConfigEnum.CITY_ATTRIBUTE, cityAttributeBean);
                    }
                    // Both extras default to true and are read only here. Until the first success,
                    // both flags keep their initial false.
                    changeStorage = getIntent().getBooleanExtra("isChangeStorage", true);
                    goHome = getIntent().getBooleanExtra("isGoHome", true);
                    updateBackButton();
                    setTitle();
                    loadOpenCities();
                    setupGridItemClick();
                    locateCurrent();
                    // Sets the visibility again after updateBackButton, so goHome alone decides
                    // it.
                    if (goHome) {
                        mBackBarButton.setVisibility(View.GONE);
                    } else {
                        mBackBarButton.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(Bundle request, String url, int code, String errMsg, String errDetailMsg, Exception e) {
                // Each retry calls loadCityAttribute again, which hides the button and restarts
                // the animation. The listener is replaced on every error.
                reloadButton.setVisibility(View.VISIBLE);
                loadingHandler.sendEmptyMessage(STATE_FAILED);
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCityAttribute();
                    }
                });
            }

            @Override
            public void onFinished(Bundle request, String url, boolean isSuccess) {

            }
        }, (String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY));
    }

    /**
     * Keeps the list it is given rather than a copy. getCount, getItem and getItemId map directly
     * to the list's size, element and index.
     */
    private static class CityListAdapter extends BaseAdapter {

        private List<String> cities;

        public CityListAdapter(List<String> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public String getItem(int arg0) {
            return cities.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @SuppressLint({"ViewHolder", "ResourceAsColor"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item view on every call instead of reusing convertView, using the
            // application's base context.
            LinearLayout view = (LinearLayout) View.inflate(ApplicationController.getInstance().getBaseContext(), R.layout.select_current_city_item, null);
            TextView cityTextView = (TextView)view.findViewById(R.id.current_city_item_textview);
            cityTextView.setText(getItem(position));
            return view;
        }
    }
}
