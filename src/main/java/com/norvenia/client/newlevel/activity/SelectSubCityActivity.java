/*
 * Lets the user pick a delivery city from a grid, or take the current located city, then
 * broadcasts the choice over EventBus and closes. onCreate reads the city list and current city
 * name, and a tap reads the current location, all from ConfigUtils by key, so those entries must
 * be stored before this screen opens. Each selection posts a SubCityChangeEventBean holding a name
 * and a LatLng for whichever subscriber listens; nothing is returned as an activity result.
 */
package com.norvenia.client.newlevel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.norvenia.client.R;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.event.SubCityChangeEventBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.newlevel.utils.LocationUtils;
import com.norvenia.client.utils.CommonUtils;
import com.bluerhino.client.ui.map.bean.BRLocation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市页面
 *
 */
public class SelectSubCityActivity extends Activity {

    @BindView(R.id.back_barbutton)
    ImageView backBarbutton;
    @BindView(R.id.common_left_text)
    TextView commonLeftText;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right_button)
    Button commonRightButton;
    @BindView(R.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R.id.current_city_textview)
    TextView currentCityTextview;
    @BindView(R.id.city_gridview)
    GridView cityGridview;

    private CityAttributeBean cityAttribute;
    private CityListAdapter adapter;
    private android.content.Context context;
    private Unbinder unbinder;

    /**
     * Every resource lookup resets the shared Resources to a default Configuration, so font scale
     * goes back to 1.0 and text ignores the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sub_city);
        context = this;
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);

        commonTitle.setText("选择收货城市");

        backBarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The stored city attribute is cast and walked without null checks, so the config must
        // already hold it with a setting and a city list.
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
        List<CityAttributeBean.SettingBean.ScopecityBean> cities = cityAttribute.getSetting().getScopecity();
        String currectCityName = (String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY);
        currentCityTextview.setText(currectCityName);
        // The adapter and the click listener share this one list, so grid position N always refers
        // to the same city in both.
        adapter = new CityListAdapter(cities);
        cityGridview.setAdapter(adapter);

        cityGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Element 1 of the city's poi list goes in as the first coordinate and element 0
                // as the second. Keep this order matched to LocationUtils.convertBdToOriginalGcj02.
                LatLng destCityCame = LocationUtils.convertBdToOriginalGcj02(
                        cities.get(position).getPoi().get(1), cities.get(position).getPoi().get(0));
                // The event carries the tapped city's name together with its converted coordinate.
                EventBus.getDefault().post(new SubCityChangeEventBean(cities.get(position).getName(), destCityCame));
                finish();
            }
        });

        currentCityTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the last stored location instead of the grid; the posted name is the
                // located city passed through CommonUtils.trimAfterCity, with latitude and
                // longitude taken as they are.
                BRLocation location = (BRLocation) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_LOCATION);
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                EventBus.getDefault().post(new SubCityChangeEventBean(CommonUtils.trimAfterCity(location.getCity()), ll));
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unbind throws when called twice and unbinder is only set once bind has
        // run.
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    public static void launch(Context context){
        context.startActivity(new Intent(context,SelectSubCityActivity.class));
    }

    /**
     * Adapts the scope-city list to the grid, one text row per city showing its name.
     */
    private static class CityListAdapter extends BaseAdapter {

        private List<CityAttributeBean.SettingBean.ScopecityBean> cities;

        public CityListAdapter(List<CityAttributeBean.SettingBean.ScopecityBean> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public CityAttributeBean.SettingBean.ScopecityBean getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id, which is all the click listener needs since it reads the
            // list by position.
            return position;
        }

        @SuppressLint({"ViewHolder", "ResourceAsColor"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each call inflates a fresh row from the application's
            // base context.
            LinearLayout cityLayout = (LinearLayout) View.inflate(ApplicationController.getInstance().getBaseContext(), R.layout.select_current_city_item, null);
            ((TextView) cityLayout.findViewById(R.id.current_city_item_textview)).setText(getItem(position).getName());
            return cityLayout;
        }



    }



}
