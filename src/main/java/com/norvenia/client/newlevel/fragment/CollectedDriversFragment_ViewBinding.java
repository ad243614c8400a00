/*
 * Binds CollectedDriversFragment's list view: the constructor finds the PullToRefreshRecyclerView
 * by id in the inflated view and stores it in the fragment's field.
 */
package com.norvenia.client.newlevel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

public class CollectedDriversFragment_ViewBinding implements Unbinder {
  private CollectedDriversFragment target;

  @UiThread
  public CollectedDriversFragment_ViewBinding(CollectedDriversFragment target, View source) {
    this.target = target;

    target.ptrfRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrfRecyclerView, "field 'ptrfRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedDriversFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks on ptrfRecyclerView rely on this reset.
    target.ptrfRecyclerView = null;
  }
}
