/*
 * Binds the address screen's title, detail field, delete icon and address field into the activity.
 * Clicks on the delete icon, back button and confirm button go to their methods through debouncing
 * listeners. The back and confirm views are kept here only for their listeners and have no
 * activity field. unbind clears the fields and listeners and throws if called a second time.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.BrEditText;

public class MoveHouseSelectAddressActivity_ViewBinding implements Unbinder {
  private MoveHouseSelectAddressActivity target;

  private View viewDelete;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public MoveHouseSelectAddressActivity_ViewBinding(MoveHouseSelectAddressActivity target) {
    // With the decor view as root, lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveHouseSelectAddressActivity_ViewBinding(final MoveHouseSelectAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tvCommonTitle'", TextView.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edit_address_edit_address2, "field 'edtDetails'", EditText.class);
    // The delete icon is both a field, whose visibility the text watcher toggles, and a click
    // target that clears the detail text.
    view = Utils.findRequiredView(source, R.id.edit_address_delete2, "field 'imgDetailsDelete' and method 'clearAddress2'");
    target.imgDetailsDelete = Utils.castView(view, R.id.edit_address_delete2, "field 'imgDetailsDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearAddress2();
      }
    });
    target.brEditText = Utils.findRequiredViewAsType(source, R.id.br_edt, "field 'brEditText'", BrEditText.class);
    // Looked up only to attach the click, yet a missing id still throws.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveHouseSelectAddressActivity target = this.target;
    // target is cleared first so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.edtDetails = null;
    target.imgDetailsDelete = null;
    target.brEditText = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
