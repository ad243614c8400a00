/*
 * Lists the questions and answers of one service group and offers the same back and person-service
 * actions as the group list screen. A caller opens it through start, which packs the chosen group
 * into the intent. onCreate unpacks the group, takes its service items and only then builds the
 * list.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.mode.ServiceGroupBean;
import com.norvenia.client.mode.ServiceItem;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastActivity;

import java.util.List;

public class CustomerServiceQuestionAndAnswerActivity extends FastActivity {

  private static final String TAG = "CustomerServiceQuestionAndAnswerActivity";

  /**
   * The group travels as a Parcelable extra under SERVICE_BEAN_EXTRA, and onCreate reads it back
   * with the same key.
   */
  public static void start(Activity activity, ServiceGroupBean serviceGroupBean) {
    Intent intent = new Intent(activity, CustomerServiceQuestionAndAnswerActivity.class);
    intent.putExtra(SERVICE_BEAN_EXTRA, serviceGroupBean);
    activity.startActivity(intent);
  }

  public static final String SERVICE_BEAN_EXTRA = "serviceBean";
  @BindView(R.id.common_title)
  TextView mTvTitle;
  @BindView(R.id.lv_serviceQuestionAndAnswer)
  ListView mLvServiceQuestionAndAnswer;

  /**
   * Items of the group passed in the intent, one list row per item.
   */
  private List<ServiceItem> serviceItems;

  private void setupViews() {
    mTvTitle.setText("问题详情");

    mLvServiceQuestionAndAnswer.setAdapter(new CommonAdapter<ServiceItem>(this, serviceItems) {
      @Override public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder =
            CommonViewHolder.obtain(context, convertView, parent, R.layout.item_customer_service_question_and_answer, position);

        ServiceItem serviceItem = items.get(position);
        // The question is shown with a prefix and the answer as it is. For example, the question
        // "How to pay" is shown as "Q: How to pay".
        holder.setText(R.id.tv_question, "Q: " + serviceItem.getQuestion());
        holder.setText(R.id.tv_answer, serviceItem.getAnswer());

        return holder.getRoot();
      }
    });
  }

  /**
   * Both ids arrive here through the binding class. Other ids fall through without any action.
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

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_customer_service_question_and_answer);

    ButterKnife.bind(this);

    // This screen expects to be opened through start. The extra must be present before
    // getServiceItems can be called on it.
    ServiceGroupBean serviceGroupBean = getIntent().getParcelableExtra(SERVICE_BEAN_EXTRA);
    serviceItems = serviceGroupBean.getServiceItems();
    // setupViews runs after serviceItems is set because the adapter is built from that list.
    setupViews();
  }
}
