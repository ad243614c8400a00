/*
 * Connects RemarkItem's four annotated fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the item itself, and the two-argument form
 * searches a given source view. Each lookup is required, so a missing id or a view of the wrong
 * type fails while binding, with a message that names the field.
 */
package com.norvenia.client.ui.view.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class RemarkItem_ViewBinding implements Unbinder {
  private RemarkItem target;

  @UiThread
  public RemarkItem_ViewBinding(RemarkItem target) {
    this(target, target);
  }

  @UiThread
  public RemarkItem_ViewBinding(RemarkItem target, View source) {
    this.target = target;

    target.remarkItemTitle = Utils.findRequiredViewAsType(source, R.id.remark_item_title, "field 'remarkItemTitle'", TextView.class);
    target.remarkItemDescribe = Utils.findRequiredViewAsType(source, R.id.remark_item_describe, "field 'remarkItemDescribe'", TextView.class);
    target.remarkItemStateIcon = Utils.findRequiredViewAsType(source, R.id.remark_item_state_icon, "field 'remarkItemStateIcon'", ImageView.class);
    target.remarkItem = Utils.findRequiredViewAsType(source, R.id.remark_item, "field 'remarkItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkItem target = this.target;
    // A binding can be undone only once; a second unbind throws. RemarkItem sets its unbinder to
    // null after unbinding, so it does not call this twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields is why RemarkItem methods that touch these views fail while the item is
    // detached.
    target.remarkItemTitle = null;
    target.remarkItemDescribe = null;
    target.remarkItemStateIcon = null;
    target.remarkItem = null;
  }
}
