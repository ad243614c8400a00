/*
 * Shows the user's expired vouchers as a paged list, with a retry panel for failed loads. initView
 * wires refresh to page 1 and load-more to the next page worked out from the held count, both
 * through loadVouchers. onCreate then starts the first refresh, and the retry button starts
 * another. Unlike the active-voucher screen, the held list is cleared only after a page-1 reply is
 * parsed, and both request errors and malformed replies reveal the retry panel.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.Discount;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.adapter.PersoncenterDiscountListAdapter;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.EmptyView;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.BrListView;

public class DiscountVoucherOverDueActivity extends FastActivity {
  @BindView(R.id.common_title)
  TextView mTitle;
  private List<Discount> discountList = new ArrayList<>();
  @BindView(R.id.fragment_discount_voucher_zrclist)
  BrListView mRefreshListView; //代金券列表
  private static final String TAG = DiscountVoucherOverDueActivity.class.getSimpleName();
  private PersoncenterDiscountListAdapter adapter;
  private static final int PAGE_SIZE = 10;
  @BindView(R.id.ll_app_disconnect_network_retry)
  LinearLayout mDisconnectNetworkRoot;

  private void initView() {
    mTitle.setText("历史劵");
    // Empty state with no button text and no click listener.
    final EmptyView emptyView = new EmptyView(this, R.drawable.no_coupon, R.string.no_coupon, false, "", null);
    mRefreshListView.setEmptyView(emptyView);
    mRefreshListView.setOnRefreshStartListener(new BrListView.OnStartListener() {
      @Override
      public void onStart() {
        loadVouchers(1);
      }
    });

    mRefreshListView.setOnLoadMoreStartListener(new BrListView.OnStartListener() {
      @Override
      public void onStart() {
        if (discountList == null) {
          return;
        }
        // Same page arithmetic as the active list: 30 held items request page 4, 34 held items
        // stop loading, and an empty list requests page 1.
        if (discountList.size() % PAGE_SIZE != 0) {
          mRefreshListView.finishLoading();
          return;
        }
        loadVouchers(discountList.size() / PAGE_SIZE + 1);
      }
    });
    // Shares discountList with the adapter; the final 2 is what this screen passes where the
    // active list passes 1.
    adapter = new PersoncenterDiscountListAdapter(this, R.layout.item_disount, discountList, 2);
    mRefreshListView.setAdapter(adapter);
  }

  @OnClick(R.id.back_barbutton) void handlerBack() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_discount_over_due);
    initView();
    // initView must run first so the refresh listener and adapter exist when the first load
    // begins.
    mRefreshListView.refresh();
  }

  /**
   * Reuses the same list refresh as startup instead of repeating the exact request that failed.
   */
  @OnClick(R.id.app_disconnect_network_retry) void agaiRefresh() {
    mRefreshListView.refresh();
  }

  private void loadVouchers(final int pageIndex) {
    RequestParams params = new RequestParams();
    params.putInt("pageIndex", pageIndex);
    params.putInt("pageSize", PAGE_SIZE);
    RequestController.getInstance().getOverdueCouponList(this, new RequestController.OnResponse() {
      @Override
      public void onErrorResponse(int errorCode, String errorMsg) {
        CommonUtils.showToast(errorMsg);
        mRefreshListView.finishLoading();
        mDisconnectNetworkRoot.setVisibility(View.VISIBLE);
      }

      @Override
      public void onSuccessRespose(String result) {
        mRefreshListView.finishLoading();
        // Hidden before parsing, then shown again by the catch if the body is not valid JSON.
        mDisconnectNetworkRoot.setVisibility(View.GONE);
        // Existing items are dropped only after a page-1 response is parsed, so a failed reload
        // keeps them.
        try {
          JSONObject obj = new JSONObject(result);
          // Missing "coupons" adds nothing, and malformed JSON reveals the retry panel.
          if (obj.has("coupons")) {
            String couponsStr = obj.getString("coupons");
            JsonHelp<Discount> help = new JsonHelp<>(Discount.class);
            List<Discount> disounts = help.getItemList(couponsStr);
            if (pageIndex == 1) {
              discountList.clear();
            }
            discountList.addAll(disounts);
            adapter.notifyDataChanged();
          }
        } catch (JSONException e) {
          e.printStackTrace();
          mDisconnectNetworkRoot.setVisibility(View.VISIBLE);
        }
      }
    }, params, TAG);
  }

  /**
   * Opens the screen without the login check that DiscountVoucherActivity.start performs.
   */
  public static void start(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, DiscountVoucherOverDueActivity.class);
    context.startActivity(intent);
  }
}
