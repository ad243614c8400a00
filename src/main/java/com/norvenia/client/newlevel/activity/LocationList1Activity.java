/*
 * Lets the user choose a moving address or a city, then hands the choice back through EventBus and
 * closes. One RecyclerView is shared by two adapters: a lettered city list and a list of map POI
 * search results. City names come from the "open city" lists in a stored CityAttributeBean, or
 * from a network request, depending on the "dataType" extra. Typing in the search field starts an
 * asynchronous POI search limited to currentCity. Picking a row posts a
 * SelectAddressResultEventBean that carries the "position" extra and a filled BRPoi, then calls
 * finish().
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.CommonAddress;
import com.norvenia.client.mode.SimpleTextChangeListener;
import com.norvenia.client.newlevel.adapter.AddressSearchResultAdapter;
import com.norvenia.client.newlevel.adapter.CityListWithHeadersAdapter;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.CityBean;
import com.norvenia.client.newlevel.beans.CountryBean;
import com.norvenia.client.newlevel.beans.DomesticCityBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.event.SelectAddressResultEventBean;
import com.norvenia.client.newlevel.component.DividerDecoration;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.utils.InputMethodUnitls;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The "type" extra set in start() chooses the screen title and the picker style. TYPE_FROM gives
 * the search-bar picker, and any other value gives the picker with the letter sidebar.
 * TYPE_DOMESTIC_CITY opens the city list at once, and a pick from that list closes the screen.
 */
public class LocationList1Activity extends Activity {

    /**
     * These constants serve as values for both the "type" and the "dataType" extras, and the two
     * extras are read at different points.
     */
    public static final int TYPE_FROM = 1;//选择从哪里搬出
    public static final int TYPE_TO = 2;//选择搬到哪里去
    public static final int TYPE_DOMESTIC_CITY = 3;//选择国内城市
    public static final int TYPE_COUNTRY = 4;//选择国家

    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.iv_center)
    ImageView centerImageView;
    @BindView(R.id.tv_center)
    TextView centerTextView;
    @BindView(R.id.iv_left)
    ImageView leftImageView;
    @BindView(R.id.tv_left)
    TextView leftTextView;
    @BindView(R.id.iv_right)
    ImageView rightImageView;
    @BindView(R.id.tv_right)
    TextView rightTextView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.quickSideBarTipsView)
    QuickSideBarTipsView quickSideBarTipsView;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    @BindView(R.id.tv_city_spinner)
    TextView tvCitySpinner;
    @BindView(R.id.ll_city_spinner)
    LinearLayout llCitySpinner;
    @BindView(R.id.et_address_search)
    EditText etAddressSearch;
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    private StickyRecyclerHeadersDecoration stickyHeaderDecoration;
    private CityListWithHeadersAdapter cityListAdapter;
    private AddressSearchResultAdapter addressSearchAdapter;

    /**
     * Maps each first letter to the position of the first city with that letter in cityList.
     * sortAndIndexCities rebuilds it, and the sidebar reads it to scroll.
     */
    private HashMap<String, Integer> cityIndexMap = new HashMap<>();
    /**
     * Holds the same order the city adapter shows, because click positions are used as indexes
     * into this list.
     */
    private LinkedList<CityBean> cityList = new LinkedList<>();

    private CityAttributeBean cityAttribute;
    /**
     * The service whose open cities fill the list for TYPE_FROM or TYPE_TO. It is set inside
     * loadCityData.
     */
    private CityAttributeBean.SettingBean.ServiceBean deliveryService;
    /**
     * The city that limits POI searches. It starts from the stored config value and is replaced
     * when a city row is picked.
     */
    private String currentCity = (String) ConfigUtils.getInstance(this).get(ConfigEnum.CURRECT_CITY);
    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;
    /**
     * The pending POI search. It is reposted on each edit, so at most one copy waits in the
     * handler queue.
     */
    private Runnable searchRunnable;
    private Handler handler;
    /**
     * Filled by the POI callback and read by position in the address click handler. It is also the
     * list handed to addressSearchAdapter.
     */
    private ArrayList<CommonAddress> commonAddresses = new ArrayList<>();

    @Override
    public Resources getResources() {
        // Each call resets the resource configuration to defaults, for example fontScale back to
        // 1, before the Resources object is returned.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_list1);
        context = this;
        unbinder = ButterKnife.bind(this);
        // loadCityData reads the service entries from this object for the TYPE_FROM and TYPE_TO
        // data types.
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
        centerTextView.setVisibility(View.VISIBLE);
        centerImageView.setVisibility(View.GONE);
        // A missing "type" extra counts as TYPE_FROM here.
        if (getIntent().getIntExtra("type", TYPE_FROM) == TYPE_FROM) {
            centerTextView.setText("选择从哪里搬出");
        } else {
            centerTextView.setText("选择搬到哪里去");
        }
        leftTextView.setVisibility(View.GONE);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setImageResource(R.drawable.icon_back2);
        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        quickSideBarView.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                quickSideBarTipsView.setText(letter, position, y);
                // 有此key则获取位置并滚动到该位置
                if (cityIndexMap.containsKey(letter)) {
                    recyclerView.scrollToPosition(cityIndexMap.get(letter));
                }
            }

            @Override
            public void onLetterTouching(boolean show) {
                quickSideBarTipsView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        cityListAdapter = new CityListWithHeadersAdapter(context);
        recyclerView.setAdapter(cityListAdapter);
        // The decoration is created once. Only the sidebar-style pickers add it, and the other
        // views remove it.
        stickyHeaderDecoration = new StickyRecyclerHeadersDecoration(cityListAdapter);
        recyclerView.addItemDecoration(new DividerDecoration(this));

        llCitySpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUnitls.hideKeyboard(etAddressSearch);
                // Same type test as the title, so "from" screens get the search-style city list
                // and all others get the sidebar list.
                if (getIntent().getIntExtra("type", TYPE_FROM) == TYPE_FROM) {
                    showCityPickerWithSearch();
                } else {
                    showCityPickerWithSidebar();
                }
            }
        });

        addressSearchAdapter = new AddressSearchResultAdapter();
        // poiQuery is still null at this point. searchRunnable calls setQuery with a real query
        // before each searchPOIAsyn.
        poiSearch = new PoiSearch(context, poiQuery);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                // Old results are dropped first, so a null result leaves the list empty.
                commonAddresses.clear();
                // Results that arrive after the field has been cleared are ignored, so stale hits
                // do not show under an empty box.
                if (poiResult != null && !TextUtils.isEmpty(etAddressSearch.getText().toString())) {
                    for (PoiItem poiItem : poiResult.getPois()) {
                        CommonAddress commonAddress = new CommonAddress(poiItem);
                        commonAddresses.add(commonAddress);
                    }
                }
                // The same list instance is passed back and the adapter is told to redraw.
                addressSearchAdapter.setAddresses(commonAddresses);
                addressSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        handler = new Handler();
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                // Builds a fresh query from the current text, limited to currentCity: page 0, 20
                // items per page.
                poiQuery = new PoiSearch.Query(etAddressSearch.getText().toString(), null, currentCity);
                poiQuery.setPageSize(20);
                poiQuery.setCityLimit(true);
                poiQuery.setPageNum(0);
                poiSearch.setQuery(poiQuery);
                poiSearch.searchPOIAsyn();
            }
        };
        etAddressSearch.addTextChangedListener(new SimpleTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty. It cancels any queued search and blanks
                // the results.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    handler.removeCallbacks(searchRunnable);
                    commonAddresses.clear();
                    addressSearchAdapter.notifyDataSetChanged();
                } else {
                    // removeCallbacks before post leaves at most one queued search. Edits made
                    // before the looper runs it collapse into a single query using the latest
                    // text.
                    handler.removeCallbacks(searchRunnable);//现将前面的 检索请求 删除，
                    handler.post(searchRunnable);
                }
            }
        });
        // Here the default is 0, not TYPE_FROM, so a missing "type" extra leads to the address
        // search view.
        if (getIntent().getIntExtra("type", 0) == TYPE_DOMESTIC_CITY) {
            showCityPickerAndFinish();
        } else {
            showAddressSearchResults();
        }

    }

    /**
     * Builds an explicit intent with the three extras read by this activity: "position" is echoed
     * back in the result event, "type" picks the UI and "dataType" picks the city source.
     */
    public static void start(Context context, int type, int dataType, int position) {
        Intent intent = new Intent();
        intent.setClass(context, LocationList1Activity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        intent.putExtra("dataType", dataType);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate did not reach ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 展示带搜索的城市选择列表
     */
    private void showCityPickerWithSearch() {

        // Search-style city list: the search bar stays visible, and the sidebar and sticky headers
        // are hidden.
        llSearchBar.setVisibility(View.VISIBLE);
        quickSideBarTipsView.setVisibility(View.GONE);
        quickSideBarView.setVisibility(View.GONE);
        recyclerView.removeItemDecoration(stickyHeaderDecoration);
        loadCityData();
        cityListAdapter.setOnItemClickListener(new CityListWithHeadersAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes cityList, which matches the adapter order set in
                // sortAndIndexCities.
                CityBean cityBean = cityList.get(position);
                currentCity = cityBean.getCityName();
                tvCitySpinner.setText(currentCity);
                // Switches back to address search for the chosen city, which also clears the city
                // list and the search text.
                showAddressSearchResults();
                InputMethodUnitls.showKeyboard(etAddressSearch);
            }
        });
        recyclerView.setAdapter(cityListAdapter);
    }

    /**
     * 展示城市选择列表，选中即退出页面
     */
    private void showCityPickerAndFinish() {

        llSearchBar.setVisibility(View.GONE);
        quickSideBarTipsView.setVisibility(View.VISIBLE);
        quickSideBarView.setVisibility(View.VISIBLE);
        // This view shows letter headers and the sidebar, and hides the search bar.
        recyclerView.addItemDecoration(stickyHeaderDecoration);
        loadCityData();
        cityListAdapter.setOnItemClickListener(new CityListWithHeadersAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CityBean cityBean = cityList.get(position);
                currentCity = cityBean.getCityName();
                tvCitySpinner.setText(currentCity);
                // A city-only pick has no coordinates, so latitude and longitude are sent as 0.0.
                // The English name goes in the remark field.
                BRPoi poi = new BRPoi();
                poi.setDeliverAddress(cityBean.getCityName());
                poi.setDeliverRemark(cityBean.getCityEnName());
                poi.setDeliverCity(cityBean.getCityName());
                poi.setDeliverLat(0.0);
                poi.setDeliverLng(0.0);
                // The "position" extra, default 0, is echoed so the receiver can tell which slot
                // the pick belongs to.
                EventBus.getDefault().post(new SelectAddressResultEventBean(null, getIntent().getIntExtra("position", 0), poi));
                finish();
            }
        });
        recyclerView.setAdapter(cityListAdapter);
    }

    /**
     * 展示地址搜索结果列表
     */
    private void showAddressSearchResults() {

        quickSideBarView.setVisibility(View.GONE);
        quickSideBarTipsView.setVisibility(View.GONE);
        recyclerView.removeItemDecoration(stickyHeaderDecoration);
        // The city state is cleared and its click listener detached, so a stale city click cannot
        // index the emptied cityList.
        cityIndexMap.clear();
        cityList.clear();
        cityListAdapter.clear();
        cityListAdapter.setOnItemClickListener(null);
        addressSearchAdapter.setOnItemClickListener(new CityListWithHeadersAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BRPoi poi = new BRPoi();
                // The position indexes commonAddresses, which is the list the adapter shows.
                CommonAddress cityBean = commonAddresses.get(position);
                poi.setDeliverAddress(cityBean.getAddress());
                poi.setDeliverRemark(cityBean.getAddressremark());
                poi.setDeliverCity(cityBean.getCity());
                poi.setDeliverLat(cityBean.getLat());
                poi.setDeliverLng(cityBean.getLng());
                EventBus.getDefault().post(new SelectAddressResultEventBean(null, getIntent().getIntExtra("position", 0), poi));
                finish();
            }
        });
        recyclerView.setAdapter(addressSearchAdapter);
        // Clears the old hits and redraws.
        commonAddresses.clear();
        addressSearchAdapter.notifyDataSetChanged();
        // Setting the text to "" fires afterTextChanged with empty input, which cancels any queued
        // search.
        etAddressSearch.setText("");
    }

    private void loadCityData() {
        cityIndexMap.clear();
        cityList.clear();
        // When no "dataType" extra is present, getInt returns 0, no case matches, and the list
        // stays empty.
        switch (getIntent().getExtras().getInt("dataType")) {
            case TYPE_FROM:
                // When several services have type 8, the loop keeps the last one.
                for (CityAttributeBean.SettingBean.ServiceBean serviceBean : cityAttribute.getSetting().getService()) {
                    if (serviceBean.getType() == 8) {
                        deliveryService = serviceBean;
                    }
                }
                String[] openingCities = deliveryService.getOpenCity();
                // Every city gets letter "A", so the stable sort keeps the configured order and
                // the sidebar shows one letter.
                for (String cityName : openingCities) {
                    cityList.add(new CityBean(cityName, null, "A"));
                }
                sortAndIndexCities();
                break;
            case TYPE_TO:
                // Same as above but for the services whose type is 9.
                for (CityAttributeBean.SettingBean.ServiceBean serviceBean : cityAttribute.getSetting().getService()) {
                    if (serviceBean.getType() == 9) {
                        deliveryService = serviceBean;
                    }
                }
                String[] targetCities = deliveryService.getOpenCity();
                for (String cityName : targetCities) {
                    cityList.add(new CityBean(cityName, null, "A"));
                }
                sortAndIndexCities();
                break;
            case TYPE_DOMESTIC_CITY:
                // The request is asynchronous, so cityList is filled and indexed only later,
                // inside onSuccess.
                DataRequester.getInstance(context).requestDomesticCities(new HttpCallbackListener<JsonResultDataBaseBean<List<DomesticCityBean>>>() {
                    @Override
                    public void onFinished(Bundle bundle, String tag, boolean isSuccess) {
                    }

                    @Override
                    public void onSuccess(Bundle bundle, String message, JsonResultDataBaseBean<List<DomesticCityBean>> response) {
                        // With null data the screen cannot show a list, so it shows a toast and
                        // closes, the same as on a request error.
                        if (response.getData() != null) {
                            for (DomesticCityBean cityBean : response.getData()) {
                                cityList.add(new CityBean(cityBean.getName(), null, cityBean.getFirstletter()));
                            }
                            sortAndIndexCities();
                        } else {
                            Toast.makeText(context, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Bundle bundle, String tag, int errorCode, String errorMsg, String des, Exception e) {
                        Toast.makeText(context, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                break;
            case TYPE_COUNTRY:
                DataRequester.getInstance(context).requestCountryList(new HttpCallbackListener<JsonResultDataBaseBean<List<CountryBean>>>() {
                    @Override
                    public void onFinished(Bundle bundle, String tag, boolean isSuccess) {
                    }

                    @Override
                    public void onSuccess(Bundle bundle, String message, JsonResultDataBaseBean<List<CountryBean>> response) {
                        if (response.getData() != null) {
                            for (CountryBean countryBean : response.getData()) {
                                // Countries also carry an English name, which ends up in the
                                // remark field of the BRPoi when the row is picked.
                                cityList.add(new CityBean(countryBean.getName(), countryBean.getName_en(), countryBean.getLetter()));
                            }
                            sortAndIndexCities();
                        } else {
                            Toast.makeText(context, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Bundle bundle, String tag, int errorCode, String errorMsg, String des, Exception e) {
                        Toast.makeText(context, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                break;
        }

    }

    private void sortAndIndexCities() {
        // Collections.sort is stable, so cities with the same letter keep the order in which they
        // arrived.
        Collections.sort(cityList, new Comparator<CityBean>() {
            @Override
            public int compare(CityBean lhs, CityBean rhs) {
                return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
            }
        });
        // Records the first index of each letter. For example, sorted letters A, B, B, C give the
        // map {A:0, B:1, C:3} and the sidebar letters [A, B, C].
        int pos = 0;
        ArrayList<String> letterList = new ArrayList<>();
        for (CityBean cityBean : cityList) {
            String firstLetter = cityBean.getFirstLetter();
            if (!cityIndexMap.containsKey(firstLetter)) {
                cityIndexMap.put(firstLetter, pos);
                letterList.add(firstLetter);
            }
            pos++;
        }
        // The sidebar letters and the adapter contents are rebuilt together, so the map positions
        // line up with the rows shown.
        quickSideBarView.setLetters(letterList);
        cityListAdapter.clear();
        cityListAdapter.addCities(cityList);
    }

    /**
     * Same as showCityPickerWithSearch except that the letter sidebar and sticky headers are
     * shown.
     */
    private void showCityPickerWithSidebar() {

        llSearchBar.setVisibility(View.VISIBLE);
        quickSideBarTipsView.setVisibility(View.VISIBLE);
        quickSideBarView.setVisibility(View.VISIBLE);
        recyclerView.addItemDecoration(stickyHeaderDecoration);
        loadCityData();
        cityListAdapter.setOnItemClickListener(new CityListWithHeadersAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CityBean cityBean = cityList.get(position);
                currentCity = cityBean.getCityName();
                tvCitySpinner.setText(currentCity);
                showAddressSearchResults();
                InputMethodUnitls.showKeyboard(etAddressSearch);
            }
        });
        recyclerView.setAdapter(cityListAdapter);
    }
}
