/*
 * Shows the confirmation screen after a booking. It reads an OrderInfoBean from the launching
 * Intent, fills a title bar and a tips label, and lets the action button open the detail screen
 * that matches the order type. launch() builds the Intent that onCreate() reads back under the
 * same extra key. The ButterKnife binding made in onCreate() is released in onDestroy().
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.OrderInfoBean;

public class BookingSuccessActivity extends Activity {

    private Context context;
    /**
     * Read once in onCreate(). The click listeners that use it are attached only when it is
     * non-null, because onCreate() finishes early otherwise.
     */
    private OrderInfoBean orderInfo;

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
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_lable2)
    TextView tvLable2;
    @BindView(R.id.btn_action)
    Button btnAction;

    private Unbinder unbinder;

    /**
     * Each call rebuilds the resources with a default Configuration, so settings such as a user
     * font scale are reset to their defaults before any resource is read. It also writes that
     * configuration into the shared Resources object.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_success);
        context = this;
        unbinder = ButterKnife.bind(this);
        // The key must match the one written by launch().
        orderInfo = getIntent().getParcelableExtra("orderInfo");

        // Returning here, before any view or listener setup, keeps getTips() and getOrderType()
        // from running on a null bean.
        if (orderInfo == null) {
            finish();
            return;
        }

        centerTextView.setVisibility(View.VISIBLE);
        centerImageView.setVisibility(View.GONE);
        centerTextView.setText("预约成功");

        leftTextView.setVisibility(View.GONE);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setImageResource(R.drawable.icon_back1);

        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);

        leftImageView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                    BookingSuccessActivity.this.finish();
              }
        });

        tvLable2.setText(orderInfo.getTips());

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 8 and 9 share one detail screen. Any type outside 5 to 9 opens nothing,
                // and the screen still closes below.
                switch (orderInfo.getOrderType()){
                    case 5:
                        CommonMovingOrderDetailActivity.start(context, orderInfo.getOrderNum());
                        break;
                    case 6:
                        HighEndMovingOrderDetailActivity.start(context, orderInfo.getOrderNum());
                        break;
                    case 7:
                        OfficeRelocationOrderDetailActivity.start(context, orderInfo.getOrderNum());
                        break;
                    case 8:
                    case 9:
                        LongDistanceMovingDetailActivity.start(context, orderInfo.getOrderNum());
                        break;
                }
                // Closing after starting the detail screen means Back from that screen does not
                // return here.
                BookingSuccessActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public static void launch(Context context, OrderInfoBean orderInfoBean){
        Intent intent = new Intent();
        intent.setClass(context,BookingSuccessActivity.class);
        intent.putExtra("orderInfo",orderInfoBean);
        context.startActivity(intent);
    }

}
