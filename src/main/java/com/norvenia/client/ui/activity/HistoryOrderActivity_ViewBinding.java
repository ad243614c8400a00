/*
 * Binds the history-order screen's title and list views onto fields of the activity, and routes
 * back-button clicks to its back() method. unbind() undoes this.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

import zrc.widget.BrListView;

public class HistoryOrderActivity_ViewBinding implements Unbinder {
  private HistoryOrderActivity target;

  private View viewBackBarbutton;

  @UiThread
  public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryOrderActivity_ViewBinding(final HistoryOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.history_order_recyclerView, "field 'mListView'", BrListView.class);
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'back'");
    viewBackBarbutton = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so back()
    // runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryOrderActivity target = this.target;
    // A second unbind() throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mListView = null;

    // Clearing the listener stops the button from keeping the anonymous listener, and through it
    // the activity, alive.
    viewBackBarbutton.setOnClickListener(null);
    viewBackBarbutton = null;
  }
}
