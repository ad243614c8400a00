/*
 * Shows the customer service screen, with a list of question groups, a phone icon in the title bar
 * and an entry to the person-service screen. onCreate sets the layout, binds the views, loads the
 * groups from bundled text and then builds the list. Loading must come before setupViews because
 * both the adapter and the item click handler read serviceGroups. Tapping a group opens
 * CustomerServiceQuestionAndAnswerActivity for that group, and the back button finishes this
 * screen.
 */
package com.norvenia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.ServiceGroupBean;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.AssetsHelp;

import java.util.List;

public class CustomerServiceActivity extends FastActivity {

  private static final String TAG = "CustomerServiceActivity";

  @BindView(R.id.common_title)
  TextView mTvTitle;
  @BindView(R.id.lv_serviceGroup)
  ListView mLvServiceGroup;
  @BindView(R.id.common_right_iv)
  ImageView commonRightImageView;

  /**
   * Assigned once by loadServiceGroups and read by both the adapter and the item click listener,
   * so a row position indexes straight into this list.
   */
  private List<ServiceGroupBean> serviceGroups;

  private void loadServiceGroups() {
    // AssetsHelp supplies the raw JSON text, and JsonHelp turns it into one ServiceGroupBean per
    // array item.
    String serviceQuestionAnswer = AssetsHelp.getInstance().readServiceQuestionAnswer();
    serviceGroups = new JsonHelp<>(ServiceGroupBean.class).getItemList(serviceQuestionAnswer);
  }

  private void setupViews() {
    mTvTitle.setText("客服中心");

    commonRightImageView.setVisibility(View.VISIBLE);
    commonRightImageView.setImageResource(R.drawable.in_real_time_phone);
    // The right-hand title icon is hidden by default in the layout's title bar, so it is made
    // visible before it gets an image and a listener.
    commonRightImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String phoneNumber = "400-000-0000";
        AndroidUtils.dialPhone(CustomerServiceActivity.this, phoneNumber);
      }
    });

    // Each row shows only the group title. CommonViewHolder.obtain receives convertView so it can
    // reuse a row view that has scrolled off screen.
    mLvServiceGroup.setAdapter(new CommonAdapter<ServiceGroupBean>(CustomerServiceActivity.this, serviceGroups) {
      @Override public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.obtain(context, convertView, parent, R.layout.item_customer_service_group, position);

        holder.setText(R.id.tv_title, items.get(position).getTitle());

        return holder.getRoot();
      }
    });

    mLvServiceGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position picks the group, so tapping the third row passes serviceGroups.get(2)
        // to the next screen.
        CustomerServiceQuestionAndAnswerActivity.start(CustomerServiceActivity.this, serviceGroups.get(position));
      }
    });
  }

  /**
   * Both ids arrive here through the binding class. Any other id matches no case and is ignored.
   */
  @OnClick({ R.id.back_barbutton, R.id.ll_personService })
  public void onClick(View view) {
    switch(view.getId()) {
      case R.id.back_barbutton:
        finish();
        break;
      // 人工客服
      case R.id.ll_personService:
        startActivity(new Intent(this, CustomerPersonServiceActivity.class));
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_customer_service);

    // Binding must follow setContentView because the views are looked up in the window that the
    // layout has just filled.
    ButterKnife.bind(this);

    loadServiceGroups();
    setupViews();
  }
}
