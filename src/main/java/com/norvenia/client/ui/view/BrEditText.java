/*
 * Address search box. Each edit restarts a 300 ms delay, after which the trimmed text is sent as
 * an asynchronous POI query limited to the configured current city, and the answer replaces the
 * list shown below. Picking a row turns the match into a BRPoi, writes its address back into the
 * box without a new search, hides the keyboard and passes the poi to the listener. setBrPoi fills
 * the box in the same silent way, whereas setText searches. destroy drops a pending search and
 * stops further callbacks.
 */
package com.norvenia.client.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.CommonAddress;
import com.norvenia.client.mode.SimpleTextChangeListener;
import com.norvenia.client.newlevel.activity.SelectSubCityActivity;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.adapter.PoiListAdapter;
import com.norvenia.client.utils.InputMethodUnitls;

import java.util.ArrayList;
import java.util.List;

/**
 * Address search box: typed text is searched as POIs in the current city and the matches are
 * listed below; picking one reports it to OnSelectAddressListener.
 */
public class BrEditText extends LinearLayout {

    private ImageView imgBack;
    private TextView tvSubCity;
    private EditText etAddress;
    private ImageView imgClear;
    /**
     * Backing list of the adapter. It is cleared and refilled in place and then
     * notifyDataSetChanged is called, so the adapter and the list stay the same objects.
     */
    private final List<CommonAddress> addresses = new ArrayList<>();
    private PoiListAdapter adapter;
    private PoiSearch poiSearch;
    /**
     * Last poi picked from the list or passed to setBrPoi; typing and setText leave it unchanged.
     */
    private BRPoi brPoi;
    private OnSelectAddressListener listener;
    // Set while the text is filled in from a poi, so that no search starts.
    private boolean fillingText;

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the text when it runs, not when it was posted, so only the final text of a
            // burst of typing is searched. The city is read again on each search.
            PoiSearch.Query query = new PoiSearch.Query(etAddress.getText().toString().trim(), null,
                    (String) ConfigUtils.getInstance(getContext()).get(ConfigEnum.CURRECT_CITY));
            // Asks for one page, page number 0, of up to 20 matches, limited to the given city.
            query.setPageSize(20);
            query.setCityLimit(true);
            query.setPageNum(0);
            poiSearch.setQuery(query);
            poiSearch.searchPOIAsyn();
        }
    };

    public BrEditText(Context context) {
        super(context);
        init();
    }

    public BrEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_br_edit_text, this);
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvSubCity = (TextView) findViewById(R.id.tv_sub_city);
        etAddress = (EditText) findViewById(R.id.et_address);
        imgClear = (ImageView) findViewById(R.id.img_clear);
        ListView lvPoi = (ListView) findViewById(R.id.lv_poi);

        // The label is set once here, so a later change of the configured city does not update it.
        tvSubCity.setText((String) ConfigUtils.getInstance(getContext()).get(ConfigEnum.CURRECT_CITY));
        tvSubCity.setVisibility(GONE);
        // The chosen sub-city is posted by SelectSubCityActivity as a SubCityChangeEventBean.
        tvSubCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), SelectSubCityActivity.class));
            }
        });
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        imgClear.setVisibility(GONE);
        imgClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearEditText();
            }
        });

        adapter = new PoiListAdapter(getContext(), addresses, R.drawable.icon_map_marker1);
        lvPoi.setAdapter(adapter);
        lvPoi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAddress(adapter.getItem(position));
            }
        });

        // Created with a null query; searchRunnable sets a real query before each search.
        poiSearch = new PoiSearch(getContext(), null);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                // The list is emptied on every answer, a null one included, so old matches never
                // stay beside a failed or empty result.
                addresses.clear();
                // A late answer for text that has since been cleared is dropped.
                if (poiResult != null && poiResult.getPois() != null && etAddress.length() > 0) {
                    for (PoiItem poiItem : poiResult.getPois()) {
                        addresses.add(new CommonAddress(poiItem));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });

        etAddress.addTextChangedListener(new SimpleTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                imgClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                // Each edit cancels the search posted by the previous edit. Typing "abc" quickly
                // posts three runnables, but only the last one survives.
                removeCallbacks(searchRunnable);
                // Text written by fillText, or text that trims to empty such as "  ", clears the
                // list instead of searching.
                if (fillingText || TextUtils.isEmpty(s.toString().trim())) {
                    addresses.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    postDelayed(searchRunnable, 300);
                }
            }
        });
    }

    private void selectAddress(CommonAddress address) {
        BRPoi poi = new BRPoi();
        poi.setDeliverAddress(address.getAddress());
        poi.setDeliverRemark(address.getAddressremark());
        poi.setDeliverCity(address.getCity());
        poi.setDeliverLat(address.getLat());
        poi.setDeliverLng(address.getLng());
        brPoi = poi;
        // Filled silently so that the chosen address does not start a search whose results would
        // refill the list.
        fillText(poi.getDeliverAddress());
        // The keyboard is hidden before the listener runs.
        InputMethodUnitls.hideKeyboard(etAddress);
        if (listener != null) {
            listener.onSelectAddress(poi, true);
        }
    }

    private void fillText(String text) {
        // The flag must be set before setText, because the text watcher runs inside setText and
        // reads it there.
        fillingText = true;
        etAddress.setText(text);
        etAddress.setSelection(etAddress.length());
        fillingText = false;
    }

    /** Shows the poi's address without searching; positionTag 0 is a start point, else a destination. */
    public void setBrPoi(BRPoi brPoi, int positionTag) {
        this.brPoi = brPoi;
        etAddress.setHint(positionTag == 0 ? R.string.from_where : R.string.to_where2);
        // brPoi must be non-null, since its address is read here; no search follows.
        fillText(brPoi.getDeliverAddress());
    }

    /** The last poi picked or set, or null. */
    public BRPoi getBrPoi() {
        return brPoi;
    }

    /** Puts text in the box and searches for it. */
    public void setText(String text) {
        // Unlike fillText, this leaves fillingText false, so the watcher schedules a search unless
        // the text is blank.
        etAddress.setText(text);
        etAddress.setSelection(etAddress.length());
    }

    public void clearEditText() {
        // Goes through the text watcher, which hides the clear icon, cancels any pending search
        // and empties the list.
        etAddress.setText("");
    }

    public void setImgBackGone() {
        imgBack.setVisibility(GONE);
    }

    public void showSubCity(boolean show) {
        tvSubCity.setVisibility(show ? VISIBLE : GONE);
    }

    /** Focus changes of the input box are what callers care about. */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        etAddress.setOnFocusChangeListener(l);
    }

    public void setOnSelectAddressListener(OnSelectAddressListener listener) {
        this.listener = listener;
    }

    /** Drops a pending search and stops reporting results; call when the host is destroyed. */
    public void destroy() {
        removeCallbacks(searchRunnable);
        // Without this, an answer arriving after destruction would still clear and refill the
        // adapter.
        poiSearch.setOnPoiSearchListener(null);
        listener = null;
    }

    public interface OnSelectAddressListener {
        /** isMatchPoi is true when the poi was picked from the search results. */
        void onSelectAddress(BRPoi poi, boolean isMatchPoi);
    }
}
