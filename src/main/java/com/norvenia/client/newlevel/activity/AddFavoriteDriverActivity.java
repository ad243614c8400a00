/*
 * Shows one driver's picture, name and car type, with a button that adds the driver to or removes
 * them from the favourites. The driver arrives as a parcelable extra that start stores under
 * "driverBean", and onCreate draws the button from getFavourite() == 1. A tap sends the driver's
 * did and current favourite flag through DataRequester. Only when that request succeeds does the
 * code flip the flag in the local bean and restyle the button; on error a toast appears and
 * nothing changes.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CollectedDriverBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.utils.CommonUtils;

/**
 * 添加常用司机
 */
public class AddFavoriteDriverActivity extends Activity {

    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;


    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.btn_collect)
    Button btnCollect;

    /**
     * This is the activity itself, used as the context for image loading and for DataRequester.
     */
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favorite_driver);
        ButterKnife.bind(this);
        context = this;

        // The extra must be present, and start always supplies it. Without it, driverBean is null
        // and the calls below that use it throw.
        final CollectedDriverBean.DriverBean driverBean = getIntent().getParcelableExtra("driverBean");

        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("我的车队");

        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);

        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFavoriteDriverActivity.this.finish();
            }
        });

        // The driver picture is loaded into the head icon and drawn as a circle.
        ImageLoad.loadCircle(context, ivHeadIcon, driverBean.getPicture());
        tvUsername.setText(driverBean.getName());
        tvCarType.setText(driverBean.getCarName());

        // Only the value 1 counts as favourited; any other value gets the "收藏" style. The same two
        // styles are repeated in onSuccess, so a style change must be made in both places.
        if (driverBean.getFavourite() == 1) {
            btnCollect.setBackgroundResource(R.drawable.shape_board3);
            btnCollect.setTextColor(Color.parseColor("#333333"));
            btnCollect.setText("已收藏");
        } else {
            btnCollect.setBackgroundResource(R.drawable.shape_board4);
            btnCollect.setTextColor(Color.parseColor("#ffffff"));
            btnCollect.setText("收藏");
        }
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request carries the did turned into a string and the flag as it is before
                // any toggle. For example, a favourited driver sends 1, and on success the bean
                // becomes 0 and the button reads "收藏".
                DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                    @Override
                    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<String> result) {
                        // The flip happens only after success, so the button keeps showing the
                        // last state the server confirmed. Taps made while a request is pending
                        // each send the same old flag.
                        driverBean.setFavourite(driverBean.getFavourite() == 1 ? 0 : 1);

                        if (driverBean.getFavourite() == 1) {
                            btnCollect.setBackgroundResource(R.drawable.shape_board3);
                            btnCollect.setTextColor(Color.parseColor("#333333"));
                            btnCollect.setText("已收藏");
                        } else {
                            btnCollect.setBackgroundResource(R.drawable.shape_board4);
                            btnCollect.setTextColor(Color.parseColor("#ffffff"));
                            btnCollect.setText("收藏");
                        }

                    }

                    @Override
                    public void onError(Bundle bundle, String tag, int status, String showMsg, String originMsg, Exception e) {
                        // On error the bean and the button are left unchanged, so the user can tap
                        // again.
                        CommonUtils.showToast("操作失败，请稍后重试！");
                    }

                    @Override
                    public void onFinished(Bundle bundle, String tag, boolean success) {

                    }
                }, driverBean.getDid() + "", driverBean.getFavourite());

            }
        });

    }


    /**
     * The bean goes into the intent as a parcelable under the same "driverBean" key that onCreate
     * reads back.
     */
    public static void start(Context context, @NonNull CollectedDriverBean.DriverBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, AddFavoriteDriverActivity.class);
        intent.putExtra("driverBean", bean);
        context.startActivity(intent);
    }


}
