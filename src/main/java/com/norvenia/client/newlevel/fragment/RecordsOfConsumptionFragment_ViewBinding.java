/*
 * Points the fragment's month-total label and record list fields at their ids in the inflated
 * layout, and unbind sets both back to null.
 */
package com.norvenia.client.newlevel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

public class RecordsOfConsumptionFragment_ViewBinding implements Unbinder {
  private RecordsOfConsumptionFragment target;

  @UiThread
  public RecordsOfConsumptionFragment_ViewBinding(RecordsOfConsumptionFragment target,
      View source) {
    this.target = target;

    // These are required lookups, so each id must exist in the layout with the expected view type.
    target.tvRechargeOfTheMonth = Utils.findRequiredViewAsType(source, R.id.tv_recharge_of_the_month, "field 'tvRechargeOfTheMonth'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ptrfRecyclerView, "field 'recyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsOfConsumptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the IllegalStateException
    // above.
    this.target = null;

    target.tvRechargeOfTheMonth = null;
    target.recyclerView = null;
  }
}
