/*
 * Builds one page per car model up front and hands those prebuilt views to a ViewPager. Each page
 * shows a vehicle icon and lines for load, dimensions and volume, and the page title is the car's
 * name. The adapter also implements OnPageChangeListener and forwards page selections to an
 * OnPageSelectListener. This happens only when the adapter has also been registered as the pager's
 * page change listener.
 */
package com.norvenia.client.newlevel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CityAttributeBean;

import java.util.ArrayList;
import java.util.List;

public class CarImageViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{
    /**
     * Prebuilt page views, kept at the same indices as cars; they are built once in the
     * constructor, so later changes to the cars list do not reach them.
     */
    private List<View> views;
    private List<CityAttributeBean.SettingBean.ServiceBean.CarBean> cars;
    private Context context;
    private LayoutInflater inflater;
    private OnPageSelectListener pageSelectListener;

    public CarImageViewPagerAdapter(Context context,List<CityAttributeBean.SettingBean.ServiceBean.CarBean> cars){
        views = new ArrayList<>();
        this.context = context;
        this.cars = cars;
        inflater = LayoutInflater.from(context);
        // Each view is inflated with a null parent, so it has no layout params until the pager
        // adds it.
        for (CityAttributeBean.SettingBean.ServiceBean.CarBean car : cars) {
            View view = inflater.inflate(R.layout.car_image_pager_item,null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
            // Only icon ids "1" to "4" set an image; any other id leaves whatever the item layout
            // shows by default.
            switch (car.getIconId()){
                case "1":
                    imageView.setImageResource(R.drawable.img_car_icon_id1);
                    break;
                case "2":
                    imageView.setImageResource(R.drawable.img_car_icon_id2);
                    break;
                case "3":
                    imageView.setImageResource(R.drawable.img_car_icon_id3);
                    break;
                case "4":
                    imageView.setImageResource(R.drawable.img_car_icon_id4);
                    break;
            }
            TextView tvAttr1 = (TextView) view.findViewById(R.id.tv_attribute1);
            TextView tvAttr2 = (TextView) view.findViewById(R.id.tv_attribute2);
            TextView tvAttr3 = (TextView) view.findViewById(R.id.tv_attribute3);
            // The labels read load, length-width-height and volume, each followed by the car's
            // preformatted string.
            tvAttr1.setText("载重:"+car.getLoadStr());
            tvAttr2.setText("长宽高:"+car.getLwhStr());
            tvAttr3.setText("体积:"+car.getBulkStr());
            views.add(view);
        }
    }

    public void setOnPageSelectListener(OnPageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    @Override
    public int getCount() {
        // The count comes from cars while the pages come from views; the two sizes match as long
        // as cars is not changed after construction.
        return cars.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return cars.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A view is added only when it is not already attached to a parent; the same built view
        // is always returned.
        if(views.get(position).getParent() == null){
            container.addView(views.get(position));
        }

        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view clears its parent, which lets instantiateItem attach the same view
        // again when the page comes back.
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With no listener set, selections are dropped without effect.
        if(pageSelectListener != null){
            pageSelectListener.onPageSelect(position);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public interface OnPageSelectListener{
        void onPageSelect(int position);
    }

}
